package functions;

import kotlin.Function;

/**
 * A function that takes 3 arguments.
 */
public interface Function3<P1, P2, P3, R> extends Function<R> {

    /**
     * Arguments arrive in declared order, p1 through p3; returns R.
     */
    R invoke(P1 p1, P2 p2, P3 p3);
}
