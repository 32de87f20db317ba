/*
 * Wraps a string resource id in a ResourceString subclass whose equals accepts any CallOptionType,
 * whatever the constructor argument, so CALL_OPTION equals every other instance.
 */
package app.currency;

import com.seltaren.garbevo.R;

public final class CallOptionType extends ResourceString {

    public static final CallOptionType CALL_OPTION = new CallOptionType(R.string.call_option);


    public CallOptionType(int StringId) {
        super(StringId);
    }

    // All instances are considered equal
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CallOptionType)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with that all-equal rule.
        return -1521282639;
    }

    @Override
    public String toString() {
        return "CallOption";
    }
}
