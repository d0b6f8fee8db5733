package functions;

import nullness.NotNull;
import runtime.FunctionBase;
import unsigned.Function;
import unsigned.SinceKotlin;

/**
 * A function that takes an arbitrary number of arguments.
 */
@SinceKotlin(version = "1.3")
public interface VarargFunction<R> extends Function<R>, FunctionBase<R> {

    @Override
    int getArity();

    /**
     * All arguments come in one non-null array, so their count is unchecked.
     */
    R invokeVararg(@NotNull java.lang.Object... args);
}
