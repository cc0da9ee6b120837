package unnamed;

import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public abstract class AtomicOpHolder {
    @NotNull
    public Operation<?> op;

    public abstract void applyResult(@NotNull Operation<?> operation, @Nullable Object result);

    @NotNull
    public final Operation<?> getAtomicOp() {
        Operation<?> currentOp = this.op;
        if (currentOp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("atomicOp");
        }

        return currentOp;
    }

    public final void setAtomicOp(@NotNull Operation<?> operation) {
        this.op = operation;
    }

    @Nullable
    public abstract Object execute(@NotNull Operation<?> operation);
}
