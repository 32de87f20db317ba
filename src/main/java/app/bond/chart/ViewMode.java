package app.bond.chart;

import app.currency.IconType;

/** View mode: Table vs Matrix format. */
public interface ViewMode {
    /**
     * Implementations return a fixed icon and may throw if none matches.
     */
    IconType getIcon();
}
