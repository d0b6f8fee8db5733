package functions;

import kotlin.Function;

/**
 * A function that takes 0 arguments.
 */
public interface Function0<R> extends Function<R> {

    /**
     * Takes no arguments and returns a result of type R.
     */
    R invoke();
}
