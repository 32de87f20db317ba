/*
 * AddNewList option exposed through the shared INSTANCE, which is built with a fixed resId on
 * ResourceString. Any two AddNewListOption objects are equal and hash alike; toString gives
 * "AddNewList".
 */
package app.currency;

public final class AddNewListOption extends ResourceString {
    public static final AddNewListOption INSTANCE = new AddNewListOption(2131820848);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof AddNewListOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -489023344;
    }

    @Override
    public final String toString() {
        return "AddNewList";
    }

    public AddNewListOption(int resId) {
        super(resId);
    }
}
