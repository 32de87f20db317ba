/*
 * Four function kinds, each pairing a package with a class name prefix; KFunction and
 * KSuspendFunction share n_2.h.
 */
package function.types;

import w6.n_2;

public enum FunctionKind {
    Function(n_2.j, "Function"),
    SuspendFunction(n_2.e, "SuspendFunction"),
    KFunction(n_2.h, "KFunction"),
    KSuspendFunction(n_2.h, "KSuspendFunction");

    public static final b4.c_2 Companion = new b4.c_2();
    public final String classNamePrefix;
    public final X6.c_2 packageName;

    FunctionKind(X6.c_2 packageName, String classNamePrefix) {
        this.packageName = packageName;
        this.classNamePrefix = classNamePrefix;
    }

    /**
     * Appends the number to the prefix, so KFunction.a(3) yields X6.f.e("KFunction3").
     */
    public final X6.f a(int i) {
        return X6.f.e(this.classNamePrefix + i);
    }
}
