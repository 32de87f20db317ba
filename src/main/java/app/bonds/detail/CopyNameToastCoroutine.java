/*
 * One-shot coroutine body that copies the string held in a MutableState to the Compose clipboard,
 * shows a short toast naming it, then clears the state. invoke builds a fresh copy through create
 * and runs invokeSuspend straight away, so the work finishes synchronously and never suspends; the
 * three captured values are carried unchanged into each copy.
 */
package app.bonds.detail;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CopyNameToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final MutableState $inputState$delegate;
    public final ClipboardManager this$0;

    public CopyNameToastCoroutine(MutableState mutableState, Context context, Continuation continuation, ClipboardManager target) {
        super(2, continuation);
        this.this$0 = target;
        this.$context = context;
        this.$inputState$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        CopyNameToastCoroutine coroutine = (CopyNameToastCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClipboardManager target = this.this$0;
        Context context = this.$context;
        return new CopyNameToastCoroutine(this.$inputState$delegate, context, continuation, target);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // An empty string skips everything; because the state is reset to "" at the end, a second
        // run without a new value does nothing.
        if (((String) this.$inputState$delegate.getValue()).length() > 0) {
            // Plain text with empty span and paragraph style lists, so only the characters reach
            // the clipboard.
            AnnotatedString annotatedString = new AnnotatedString(
                    (String) this.$inputState$delegate.getValue(), java.util.Collections.emptyList(), java.util.Collections.emptyList());
            ClipboardManager hVar = this.this$0;
            hVar.setText(annotatedString);
            Context context = this.$context;
            // Duration 0 is Toast.LENGTH_SHORT; the message is the string resource, a space, then
            // the copied value.
            Toast.makeText(context,
                    context.getString(2131820675)
                            + " " + ((String) this.$inputState$delegate.getValue()), 0).show();
            this.$inputState$delegate.setValue("");
        }
        return Unit.INSTANCE;
    }
}
