/*
 * Another single ProposalAdapter instance, made once at class load.
 */
package app.serialization.descriptors;

public final class ObjectKind extends ProposalAdapter {
    public static final ObjectKind INSTANCE;

    static {
        ObjectKind instance = new ObjectKind();
        INSTANCE = instance;
    }
}
