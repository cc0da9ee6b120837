package unnamed;

import kotlinx.coroutines.channels.TickerMode;

/**
 * Maps {@link ScheduleMode} constants to switch case labels.
 */
public final class ScheduleModeMapping {
    public static final int[] $SwitchMap$unnamed$ScheduleMode = new int[TickerMode.values().length];

    static {
        $SwitchMap$unnamed$ScheduleMode[TickerMode.FIXED_PERIOD.ordinal()] = 1;
        $SwitchMap$unnamed$ScheduleMode[TickerMode.FIXED_DELAY.ordinal()] = 2;
    }
}
