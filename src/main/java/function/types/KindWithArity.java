/*
 * Immutable pair of a FunctionKind and an arity, equal only when both the kind constant and the
 * number match.
 */
package function.types;

import app.codes.CodeUtils;

public final class KindWithArity {

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KindWithArity)) {
            return false;
        }
        KindWithArity kindWithArity = (KindWithArity) obj;
        return this.kind == kindWithArity.kind && this.arity == kindWithArity.arity;
    }

    public int hashCode() {
        // Integer.hashCode(arity) is the arity itself, so the hash is 31 times the kind's hash
        // plus the arity; kind must not be null here.
        return Integer.hashCode(this.arity) + (this.kind.hashCode() * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("KindWithArity(kind=");
        sb.append(this.kind);
        sb.append(", arity=");
        return CodeUtils.appendIntChar(sb, this.arity, ')');
    }

    public final FunctionKind kind;
    public final int arity;

    public KindWithArity(FunctionKind kind, int i) {
        this.kind = kind;
        this.arity = i;
    }
}
