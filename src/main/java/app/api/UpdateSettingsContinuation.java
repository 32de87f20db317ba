/*
 * Saved frame of NotificationSettingsStore.updateSettings: on resume it keeps the result and calls
 * updateSettings again with a null first argument and itself.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import bond.model.GoogleId;

public final class UpdateSettingsContinuation extends ContinuationImpl {
    public NotificationSettingsStore cachedOwner;
    public int label;
    public Object result;
    /**
     * Mutable GoogleId slot on the frame, apart from the null passed at re-entry.
     */
    public GoogleId serializer;
    public final NotificationSettingsStore owner;

    public UpdateSettingsContinuation(final NotificationSettingsStore owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateSettings(null, this);
    }
}
