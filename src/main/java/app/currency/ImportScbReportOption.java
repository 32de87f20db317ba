/*
 * ImportScbReport option exposed as INSTANCE, passing a fixed resId to ResourceString. Any two
 * ImportScbReportOption objects are equal and share one constant hashCode; toString returns
 * "ImportScbReport".
 */
package app.currency;

public final class ImportScbReportOption extends ResourceString {
    public static final ImportScbReportOption INSTANCE = new ImportScbReportOption(2131820622);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ImportScbReportOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1156493198;
    }

    @Override
    public final String toString() {
        return "ImportScbReport";
    }

    public ImportScbReportOption(int resId) {
        super(resId);
    }
}
