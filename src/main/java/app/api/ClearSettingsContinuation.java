/*
 * Saved frame of NotificationSettingsStore.clearSettings: on resume it keeps the result and calls
 * that method again with itself, which carries the step in label.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearSettingsContinuation extends ContinuationImpl {
    public NotificationSettingsStore cachedOwner;
    public int label;
    public Object result;
    public final NotificationSettingsStore owner;

    public ClearSettingsContinuation(final NotificationSettingsStore owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Stored here because the re-entry below passes no result argument.
        this.result = result;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.clearSettings(this);
    }
}
