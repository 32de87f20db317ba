/*
 * Immutable value of three ints, an image, a title and a description, compared field by field.
 */
package app.onboarding;

public final class TourSlideViewState {
    public final int imageRes;
    public final int title;
    public final int description;

    public TourSlideViewState(int imageRes, int title, int description) {
        this.imageRes = imageRes;
        this.title = title;
        this.description = description;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TourSlideViewState)) {
            return false;
        }
        TourSlideViewState that = (TourSlideViewState) other;
        // All three fields must match, so two states with the same image but different titles are
        // unequal.
        return this.imageRes == that.imageRes && this.title == that.title && this.description == that.description;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so (1, 2, 3) gives (1 * 31 + 2) * 31 + 3 =
        // 1026.
        return (((Integer.hashCode(this.imageRes) * 31) + Integer.hashCode(this.title)) * 31) + Integer.hashCode(this.description);
    }

    @Override
    public final String toString() {
        // For (1, 2, 3) this yields TourSlideViewState(imageRes=1, title=2, description=3).
        StringBuilder builder = new StringBuilder("TourSlideViewState(imageRes=").append(this.imageRes).append(", title=").append(this.title).append(", description=");
        builder.append(this.description);
        builder.append(")");
        return builder.toString();
    }
}
