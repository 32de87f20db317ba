/*
 * Singleton view mode whose equality depends on type alone, so every MatrixViewMode equals
 * instance and reports the ScheduleMatrix icon.
 */
package app.bond.chart;

import app.currency.IconType;

/** View mode: Matrix format. */
public final class MatrixViewMode implements ViewMode {
    public static final MatrixViewMode instance = new MatrixViewMode();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof MatrixViewMode;
    }

    @Override
    public final IconType getIcon() {
        if (equals(instance)) {
            return IconType.ScheduleMatrix;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * A constant hash fits the type-only equality.
     */
    public final int hashCode() {
        return -1586716843;
    }

    public final String toString() {
        return "Matrix";
    }
}
