/*
 * PortfolioReport option whose shared INSTANCE passes a fixed resId to ResourceString. It holds no
 * fields of its own, so equals depends only on the class and hashCode is constant; toString
 * returns "PortfolioReport".
 */
package app.currency;

public final class PortfolioReportOption extends ResourceString {
    public static final PortfolioReportOption INSTANCE = new PortfolioReportOption(2131820850);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof PortfolioReportOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1520943721;
    }

    @Override
    public final String toString() {
        return "PortfolioReport";
    }

    public PortfolioReportOption(int resId) {
        super(resId);
    }
}
