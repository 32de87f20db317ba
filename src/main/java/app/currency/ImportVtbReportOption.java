/*
 * ImportVtbReport option whose shared INSTANCE is built on ResourceString with a fixed resId.
 * Every instance equals every other and returns the same constant hash; toString returns
 * "ImportVtbReport".
 */
package app.currency;

public final class ImportVtbReportOption extends ResourceString {
    public static final ImportVtbReportOption INSTANCE = new ImportVtbReportOption(2131820624);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ImportVtbReportOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -407898272;
    }

    @Override
    public final String toString() {
        return "ImportVtbReport";
    }

    public ImportVtbReportOption(int resId) {
        super(resId);
    }
}
