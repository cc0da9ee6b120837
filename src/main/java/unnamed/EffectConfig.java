package unnamed;

/** Settings of a popup effect. */
public final class EffectConfig {

    /** Length of the enter and exit animations, in milliseconds. */
    public final long duration;

    public EffectConfig(long duration) {
        this.duration = duration;
    }
}
