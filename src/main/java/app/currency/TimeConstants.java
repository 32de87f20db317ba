/*
 * Holds one-minute and five-minute spans as Kotlin Duration values, which Java sees as long
 * values.
 */
package app.currency;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class TimeConstants {
    /**
     * Each long is Duration's internal encoding, not a millisecond count.
     */
    public static final long ONE_MINUTE = DurationKt.toDuration(1, DurationUnit.MINUTES);
    public static final long FIVE_MINUTES = DurationKt.toDuration(5, DurationUnit.MINUTES);
}
