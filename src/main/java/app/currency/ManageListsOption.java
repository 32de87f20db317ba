/*
 * ManageLists option exposed as INSTANCE, passing a fixed resId to ResourceString. Any two
 * ManageListsOption objects are equal and hash to the same constant; toString returns
 * "ManageLists".
 */
package app.currency;

public final class ManageListsOption extends ResourceString {
    public static final ManageListsOption INSTANCE = new ManageListsOption(2131820847);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ManageListsOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1639771517;
    }

    @Override
    public final String toString() {
        return "ManageLists";
    }

    public ManageListsOption(int resId) {
        super(resId);
    }
}
