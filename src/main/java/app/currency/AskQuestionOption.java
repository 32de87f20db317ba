/*
 * AskQuestion option held in INSTANCE, built on ResourceString with a fixed resId. Any two
 * AskQuestionOption objects compare equal and share one constant hash; toString returns
 * "AskQuestion".
 */
package app.currency;

public final class AskQuestionOption extends ResourceString {
    public static final AskQuestionOption INSTANCE = new AskQuestionOption(2131820842);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof AskQuestionOption)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 163403030;
    }

    @Override
    public final String toString() {
        return "AskQuestion";
    }

    public AskQuestionOption(int resId) {
        super(resId);
    }
}
