/*
 * Single shared ProposalAdapter instance, created once at class load.
 */
package app.serialization.descriptors;

public final class EnumKind extends ProposalAdapter {
    public static final EnumKind INSTANCE;

    static {
        EnumKind instance = new EnumKind();
        INSTANCE = instance;
    }
}
