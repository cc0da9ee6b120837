/*
 * Gives each TickerMode ordinal a case number for a switch: 1 for FIXED_PERIOD and 2 for
 * FIXED_DELAY. The array has one slot per constant, and any slot not set stays 0.
 */
package unnamed;

import kotlinx.coroutines.channels.TickerMode;

/**
 * Maps {@link TickerMode} constants to switch case labels.
 */
public final class ScheduleModeMapping {
    public static final int[] $SwitchMap$kotlinx$coroutines$channels$TickerMode = new int[TickerMode.values().length];

    static {
        $SwitchMap$kotlinx$coroutines$channels$TickerMode[TickerMode.FIXED_PERIOD.ordinal()] = 1;
        $SwitchMap$kotlinx$coroutines$channels$TickerMode[TickerMode.FIXED_DELAY.ordinal()] = 2;
    }
}
