package unnamed;

public abstract class AtomicOpHolder {
    @NotNull
    public Operation<?> op;

    public abstract void applyResult(@NotNull Operation<?> operation, @Nullable Object result);

    @NotNull
    public final Operation<?> getAtomicOp() {
        Operation<?> currentOp = this.op;
        if (currentOp == null) {
            Preconditions.requireSet("atomicOp");
        }

        return currentOp;
    }

    public final void setAtomicOp(@NotNull Operation<?> operation) {
        this.op = operation;
    }

    @Nullable
    public abstract Object execute(@NotNull Operation<?> operation);
}
