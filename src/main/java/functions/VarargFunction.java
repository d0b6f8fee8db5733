package functions;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.FunctionBase;
import kotlin.Function;
import kotlin.SinceKotlin;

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
