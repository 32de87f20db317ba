package app.bonds.detail;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.W1_2;
import com.google.android.gms.internal.measurement.w1_2;

import u0.Y_2;

import M.Z_2;

/**
 * Coroutine that passes the pending text in the input state to this$0 as an annotated string, then
 * shows a toast and clears the state.
 */
public final class CopyNameToastCoroutine extends d6.j_2 implements k6.n_2 {
    public final Context $context;
    public final Z_2 $inputState$delegate;
    public final Y_2 this$0;

    public CopyNameToastCoroutine(Z_2 mutableState, Context context, b6.c_2 continuation, Y_2 target) {
        super(2, continuation);
        this.this$0 = target;
        this.$context = context;
        this.$inputState$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        E7.A_2 coroutineScope = (E7.A_2) obj;
        // Each invoke builds a fresh coroutine through l and runs its body once with Unit, so
        // instances are not reused between calls.
        CopyNameToastCoroutine coroutine = (CopyNameToastCoroutine) l((b6.c_2) obj2, coroutineScope);
        X5.z_2 unit = X5.z_2.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final b6.c_2 l(b6.c_2 continuation, Object obj) {
        Y_2 target = this.this$0;
        Context context = this.$context;
        return new CopyNameToastCoroutine(this.$inputState$delegate, context, continuation, target);
    }

    @Override
    public final Object o(Object obj) {
        c6.a_2 coroutineSingleton = c6.a_2.COROUTINE_SUSPENDED;
        w1_2.o0(obj);
        // Empty text means nothing is pending, so nothing is passed on and no toast appears.
        // Resetting to "" makes later runs do nothing until a new value is set.
        if (((String) this.$inputState$delegate.getValue()).length() > 0) {
            B0.f annotatedString = new B0.f(6,
                    (String) this.$inputState$delegate.getValue(), null);
            u0.h hVar = (u0.h) this.this$0;
            hVar.a(annotatedString);
            Context context = this.$context;
            // The message is a string resource, a space, then the copied value. Duration 0 is
            // Toast.LENGTH_SHORT.
            Toast.makeText(context,
                    W1_2.F(context, 2131820675)
                            + " " + ((String) this.$inputState$delegate.getValue()), 0).show();
            this.$inputState$delegate.setValue("");
        }
        return X5.z_2.a;
    }
}
