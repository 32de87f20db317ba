package app.currency;

import A7.c_2;
import a.a_2;

/**
 * Abstract, so it cannot be instantiated; holds only static constants.
 */
public abstract class TimeConstants {
    public static final long ONE_MINUTE = a_2.W(1, c_2.MINUTES);
    public static final long FIVE_MINUTES = a_2.W(5, c_2.MINUTES);
}
