/*
 * Wraps a string resource id in a ResourceString subclass whose equals accepts any YearOption2, so
 * the shared YEAR constant and every other instance compare equal.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class YearOption2 extends ResourceString {

    public static final YearOption2 YEAR = new YearOption2(R.string.year);


    public YearOption2(int StringId) {
        super(StringId);
    }

    // All instances are considered equal
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof YearOption2)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A fixed value keeps equal instances hashing alike.
        return 1694580560;
    }

    @Override
    public String toString() {
        return "Year";
    }
}
