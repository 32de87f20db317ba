package app.bonds.detail;

import app.ixmerex.CardIssuerInfo;

import M.Z_2;

import k6.a_2;

/**
 * No-argument action that stores the issuer's inn in the captured input state. Both branches do
 * the same, so every lambdaId behaves alike. The value is read when invoke runs, not at
 * construction.
 */
public final class ScheduleCopyLambda implements a_2 {
    // Identifies which of the merged lambdas this instance stands for.
    public final int lambdaId;
    public final CardIssuerInfo $issuerInfo;
    public final Z_2 $inputState$delegate;

    public ScheduleCopyLambda(CardIssuerInfo cardIssuerInfo, Z_2 mutableState, int lambdaId) {
        this.lambdaId = lambdaId;
        this.$issuerInfo = cardIssuerInfo;
        this.$inputState$delegate = mutableState;
    }

    @Override
    public Object invoke() {
        switch (this.lambdaId) {
            case 0: {
                String str = this.$issuerInfo.inn;
                this.$inputState$delegate.setValue(str);
                return X5.z_2.a;
            }
            default: {
                String str = this.$issuerInfo.inn;
                this.$inputState$delegate.setValue(str);
                return X5.z_2.a;
            }
        }
    }
}
