/*
 * Type constructor for an x6.c_2 function class, whose parameters, descriptor and printed name all
 * come from that class. b builds a list of types: it picks class ids by the ordinal of
 * functionClass.v, resolves each id in the context taken from functionClass.u, and turns each into
 * a type whose arguments come from the class's own type parameters.
 */
package function.types;

import C6.I;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import o7.G;
import o7.O_2;

import w6.n_2;

import z6.K_2;
import z6.M_2;
import z6.u_2;
import z6.w_2;

public final class FunctionClassTypeConstructor extends o7.b_2 {
    public final x6.c_2 functionClass;

    public FunctionClassTypeConstructor(x6.c_2 functionClass) {
        super(functionClass.t);
        this.functionClass = functionClass;
    }

    @Override
    public K_2 d() {
        return K_2.r;
    }

    @Override
    public List getParameters() {
        return this.functionClass.z;
    }

    @Override
    public z6.e_2 i_4() {
        return this.functionClass;
    }

    @Override
    public Collection b() {
        Iterable iterableOf;
        x6.c_2 functionClass = this.functionClass;
        int iOrdinal = functionClass.v.ordinal();
        // Ordinals 0 and 1 yield only x6.c_2.A; 2 and 3 yield x6.c_2.B plus an arity-sized id, and
        // anything else throws B1.p_2.
        if (iOrdinal == 0) {
            iterableOf = m8.l_2.v0(x6.c_2.A);
        } else if (iOrdinal == 1) {
            iterableOf = m8.l_2.v0(x6.c_2.A);
        } else {
            int arity = functionClass.w;
            if (iOrdinal == 2) {
                // With arity 2, FunctionKind.Function.a gives X6.f.e("Function2"), placed in
                // package n_2.j; ordinal 3 uses "SuspendFunction2" in n_2.e instead.
                iterableOf = Y5.r_2.V0(new X6.b_2[]{
                        x6.c_2.B, new X6.b_2(n_2.j, FunctionKind.Function.a(arity))});
            } else {
                if (iOrdinal != 3) {
                    throw new B1.p_2();
                }
                iterableOf = Y5.r_2.V0(new X6.b_2[]{
                        x6.c_2.B, new X6.b_2(n_2.e, FunctionKind.SuspendFunction.a(arity))});
            }
        }
        w_2 context = ((I) functionClass.u).n_4();
        ArrayList list = new ArrayList(Y5.s_2.b1(iterableOf, 10));
        Iterator it = iterableOf.iterator();
        while (it.hasNext()) {
            X6.b_2 classId = (X6.b_2) it.next();
            w_2 currentContext = context;
            z6.e_2 descriptor = u_2.d(currentContext, classId);
            // A class id that cannot be resolved stops the whole build with an
            // IllegalStateException naming the id.
            if (descriptor == null) {
                throw new IllegalStateException("Built-in class " + classId + " not found");
            }
            // Y5.q_2.P1 turns the descriptor's parameter count and functionClass.z into the
            // parameters whose j() values become the type arguments.
            Iterable typeParams = Y5.q_2.P1(
                    descriptor.w().getParameters().size(), functionClass.z);
            ArrayList arguments = new ArrayList(Y5.s_2.b1(typeParams, 10));
            Iterator it2 = typeParams.iterator();
            while (it2.hasNext()) {
                arguments.add(new O_2(((M_2) it2.next()).j()));
            }
            G.q.getClass();
            list.add(o7.d_2.q(G.r, descriptor, arguments));
            context = currentContext;
        }
        return Y5.q_2.S1(list);
    }

    @Override
    public boolean n() {
        return true;
    }

    @Override
    public z6.g_2 o() {
        return this.functionClass;
    }

    public String toString() {
        return this.functionClass.toString();
    }
}
