/*
 * Menu action that first calls onClick with false and then runs DurationUtils.runMenuAction with
 * the captured result callback, menu model, context, launcher, visibility state and rating config.
 * Every kind takes these same two steps in this order.
 */
package app.bond.ui;

import android.content.Context;

import app.activity.LauncherHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import app.util.DurationUtils;

public final class SetupAction
        implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final NationalRating config;
    public final Function1 onResult;
    public final ListMenuModel launcher;
    public final Context context;
    public final LauncherHandle resultLauncher;
    public final MutableState visible;

    public SetupAction(Function1 onClick, NationalRating config, Function1 onResult, ListMenuModel launcher, Context context, LauncherHandle resultLauncher, MutableState visible, int n) {
        this.kind = n;
        this.onClick = onClick;
        this.config = config;
        this.onResult = onResult;
        this.launcher = launcher;
        this.context = context;
        this.resultLauncher = resultLauncher;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // onClick is called with false before runMenuAction runs, so any state it changes
                // is already updated at that point.
                this.onClick.invoke(Boolean.FALSE);
                // The argument order differs from the field order: onResult, launcher, context,
                // resultLauncher and visible come first, and config comes last.
                DurationUtils.runMenuAction(this.onResult, this.launcher, this.context, this.resultLauncher, this.visible, this.config);
                return Unit.INSTANCE;
            }
        }
        this.onClick.invoke(Boolean.FALSE);
        DurationUtils.runMenuAction(this.onResult, this.launcher, this.context, this.resultLauncher, this.visible, this.config);
        return Unit.INSTANCE;
    }
}
