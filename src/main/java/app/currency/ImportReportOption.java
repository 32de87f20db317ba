/*
 * ImportReport option held in INSTANCE, built with a fixed resId on ResourceString. It has no
 * state of its own, so equals tests only the type and hashCode is constant; toString gives
 * "ImportReport".
 */
package app.currency;

public final class ImportReportOption extends ResourceString {
    public static final ImportReportOption INSTANCE = new ImportReportOption(2131820844);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ImportReportOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1347497612;
    }

    @Override
    public final String toString() {
        return "ImportReport";
    }

    public ImportReportOption(int resId) {
        super(resId);
    }
}
