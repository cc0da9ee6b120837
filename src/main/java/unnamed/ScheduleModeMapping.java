package unnamed;

/**
 * Maps {@link ScheduleMode} constants to switch case labels.
 */
public final class ScheduleModeMapping {
    public static final int[] $SwitchMap$unnamed$ScheduleMode = new int[ScheduleMode.values().length];

    static {
        $SwitchMap$unnamed$ScheduleMode[ScheduleMode.FIXED_PERIOD.ordinal()] = 1;
        $SwitchMap$unnamed$ScheduleMode[ScheduleMode.FIXED_DELAY.ordinal()] = 2;
    }
}
