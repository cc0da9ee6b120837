/*
 * Abstract holder for an AtomicOp that is set after construction. Subclasses supply execute and
 * applyResult for a given operation, and getAtomicOp throws an uninitialized-property exception if
 * it is read before setAtomicOp.
 */
package unnamed;

import kotlinx.coroutines.internal.AtomicOp;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public abstract class AtomicOpHolder {
    @NotNull
    public AtomicOp<?> op;

    public abstract void applyResult(@NotNull AtomicOp<?> operation, @Nullable Object result);

    @NotNull
    public final AtomicOp<?> getAtomicOp() {
        AtomicOp<?> currentOp = this.op;
        // op starts null despite its NotNull mark, so this check is what rejects reads made before
        // setAtomicOp.
        if (currentOp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("atomicOp");
        }

        return currentOp;
    }

    public final void setAtomicOp(@NotNull AtomicOp<?> operation) {
        this.op = operation;
    }

    @Nullable
    public abstract Object execute(@NotNull AtomicOp<?> operation);
}
