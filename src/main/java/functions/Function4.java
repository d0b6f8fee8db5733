package functions;

import kotlin.Function;

/**
 * A function that takes 4 arguments.
 */
public interface Function4<P1, P2, P3, P4, R> extends Function<R> {

    /**
     * Arguments arrive in declared order, p1 through p4; returns R.
     */
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4);
}
