package functions;

import kotlin.Function;

/**
 * A function that takes 1 argument.
 */
public interface Function1<P1, R> extends Function<R> {

    /**
     * Receives its single argument as p1 and returns R.
     */
    R invoke(P1 p1);
}
