/*
 * No-argument callback that writes the issuer's INN into a shared MutableState and returns Unit;
 * whatever lambdaId holds, the same write happens.
 */
package app.bonds.detail;

import app.ixmerex.CardIssuerInfo;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScheduleCopyLambda implements Function0 {
    // Identifies which of the merged lambdas this instance stands for.
    public final int lambdaId;
    public final CardIssuerInfo $issuerInfo;
    /**
     * Receives the INN on each call, replacing any earlier value; a CopyNameToastCoroutine holding
     * this same state copies a non-empty value and then resets it to "".
     */
    public final MutableState $inputState$delegate;

    public ScheduleCopyLambda(CardIssuerInfo cardIssuerInfo, MutableState mutableState, int lambdaId) {
        this.lambdaId = lambdaId;
        this.$issuerInfo = cardIssuerInfo;
        this.$inputState$delegate = mutableState;
    }

    @Override
    public Object invoke() {
        switch (this.lambdaId) {
            case 0: {
                String str = this.$issuerInfo.getInn();
                this.$inputState$delegate.setValue(str);
                return Unit.INSTANCE;
            }
            default: {
                String str = this.$issuerInfo.getInn();
                this.$inputState$delegate.setValue(str);
                return Unit.INSTANCE;
            }
        }
    }
}
