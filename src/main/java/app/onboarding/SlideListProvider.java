/*
 * Answers one question about a stored slide list on each call, picked by kind. Kind 1 returns a
 * fresh iterator; kind 0, 2 or any other value returns the list size boxed as an Integer, 0 for an
 * empty list.
 */
package app.onboarding;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SlideListProvider implements Function0 {
    public final int kind;
    public final List slides;

    public SlideListProvider(int i, List list) {
        this.kind = i;
        this.slides = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(this.slides.size());
            case 1:
                return this.slides.iterator();
            case 2:
                return Integer.valueOf(this.slides.size());
            default:
                return Integer.valueOf(this.slides.size());
        }
    }
}
