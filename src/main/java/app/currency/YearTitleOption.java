/*
 * YearTitleOption passes a fixed integer to ResourceString in its INSTANCE; every YearTitleOption
 * is equal to every other under one constant hash and prints YearTitle.
 */
package app.currency;

public final class YearTitleOption extends ResourceString {
    public static final YearTitleOption INSTANCE = new YearTitleOption(2131820687);

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof YearTitleOption);
    }

    public int hashCode() {
        return -1572666136;
    }

    public String toString() {
        return "YearTitle";
    }

    public YearTitleOption(int i) {
        super(i);
    }
}
