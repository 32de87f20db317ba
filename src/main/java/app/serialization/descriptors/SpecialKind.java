/*
 * Four SpecialKind singletons, CONTEXTUAL, POLYMORPHIC, OPEN and ABSTRACT, each created once at
 * class load. Nothing declared here tells them apart except the field holding each, so they are
 * matched by reference.
 */
package app.serialization.descriptors;

public final class SpecialKind extends SpecialBase {
    public static final SpecialKind CONTEXTUAL;
    public static final SpecialKind POLYMORPHIC;
    public static final SpecialKind OPEN;
    public static final SpecialKind ABSTRACT;

    static {
        SpecialKind contextualKind = new SpecialKind();
        CONTEXTUAL = contextualKind;
        SpecialKind polymorphicKind = new SpecialKind();
        POLYMORPHIC = polymorphicKind;
        SpecialKind openKind = new SpecialKind();
        OPEN = openKind;
        SpecialKind abstractKind = new SpecialKind();
        ABSTRACT = abstractKind;
    }

}
