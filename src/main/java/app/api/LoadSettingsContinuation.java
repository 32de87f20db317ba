/*
 * Saved frame of NotificationSettingsStore.loadSettings: resuming records the result and re-enters
 * that method with this object, whose label holds the marked step.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSettingsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final NotificationSettingsStore owner;

    public LoadSettingsContinuation(final NotificationSettingsStore notificationSettingsStore, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = notificationSettingsStore;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Kept on this object because the re-entry passes only the continuation.
        this.result = result;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSettings(this);
    }
}
