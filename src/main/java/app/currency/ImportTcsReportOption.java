/*
 * ImportTcsReport option kept in INSTANCE with a fixed resId handed to ResourceString. Equality
 * depends only on the class, so the constant hashCode stays consistent; toString gives
 * "ImportTcsReport".
 */
package app.currency;

public final class ImportTcsReportOption extends ResourceString {
    public static final ImportTcsReportOption INSTANCE = new ImportTcsReportOption(2131820623);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ImportTcsReportOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1551699424;
    }

    @Override
    public final String toString() {
        return "ImportTcsReport";
    }

    public ImportTcsReportOption(int resId) {
        super(resId);
    }
}
