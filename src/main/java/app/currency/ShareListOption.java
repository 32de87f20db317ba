/*
 * ShareList option whose INSTANCE is built on ResourceString with a fixed resId. Equality checks
 * only the class, so all instances match and hash to the same constant; toString returns
 * "ShareList".
 */
package app.currency;

public final class ShareListOption extends ResourceString {
    public static final ShareListOption INSTANCE = new ShareListOption(2131820852);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ShareListOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1051827370;
    }

    @Override
    public final String toString() {
        return "ShareList";
    }

    public ShareListOption(int resId) {
        super(resId);
    }
}
