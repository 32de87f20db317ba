/*
 * Member scope whose h picks its list by the ordinal of the class's v: 0 gives F_2.i with false, 1
 * gives F_2.i with true, and any other ordinal returns Y5.y_2.p.
 */
package function.types;

import h7.h;

import java.util.List;

import app.bond.card.F_2;

public final class FunctionClassMemberScope extends h {

    public FunctionClassMemberScope(n7.l_2 manager, C6.c_2 classDescriptor) {
        super(manager, classDescriptor);
    }

    @Override
    public List h() {
        x6.c_2 functionClass = (x6.c_2) this.b;
        int iOrdinal = functionClass.v.ordinal();
        if (iOrdinal == 0) {
            return m8.l_2.v0(F_2.i(functionClass, false));
        }
        if (iOrdinal != 1) {
            return Y5.y_2.p;
        }
        return m8.l_2.v0(F_2.i(functionClass, true));
    }
}
