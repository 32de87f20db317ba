/*
 * AddOfzList option whose INSTANCE wraps a fixed resId in ResourceString. Equality depends only on
 * the class, so a constant hashCode stays consistent with it; toString returns "AddOfzList".
 */
package app.currency;

public final class AddOfzListOption extends ResourceString {
    public static final AddOfzListOption INSTANCE = new AddOfzListOption(2131820849);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof AddOfzListOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 429880051;
    }

    @Override
    public final String toString() {
        return "AddOfzList";
    }

    public AddOfzListOption(int resId) {
        super(resId);
    }
}
