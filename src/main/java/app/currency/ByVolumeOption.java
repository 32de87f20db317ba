/*
 * ByVolumeOption is a singleton ResourceString; because equals tests only the class, the constant
 * hashCode stays consistent for every instance, and toString gives ByVolume.
 */
package app.currency;

public final class ByVolumeOption extends ResourceString {
    public static final ByVolumeOption INSTANCE = new ByVolumeOption(2131820941);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ByVolumeOption);
    }

    public int hashCode() {
        return 343209361;
    }

    public String toString() {
        return "ByVolume";
    }

    public ByVolumeOption(int i) {
        super(i);
    }
}
