/*
 * Holds a callback and a CardListHolder. On each invoke it calls holder.getList(), wraps the
 * result in a DeleteList or SaveList event and passes that event to the callback. The list is
 * fetched at invoke time, not at construction.
 */
package app.ui.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Sends a delete (variant 0) or save event for the holder's list to the callback.
public final class ListActionHandler implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final CardListHolder holder;

    public ListActionHandler(Function1 callback, CardListHolder cardListHolder, int i) {
        this.variant = i;
        this.callback = callback;
        this.holder = cardListHolder;
    }

    @Override
    public final Object invoke() {
        // Only variant 0 deletes; every other value, negatives included, saves.
        switch (this.variant) {
            case 0:
                DeleteList deleteList = new DeleteList(this.holder.getList());
                this.callback.invoke(deleteList);
                return Unit.INSTANCE;
            default:
                SaveList saveList = new SaveList(this.holder.getList());
                this.callback.invoke(saveList);
                return Unit.INSTANCE;
        }
    }
}
