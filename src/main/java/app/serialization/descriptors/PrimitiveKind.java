/*
 * Nine fixed PrimitiveKind constants, one for each primitive serial type from STRING to BOOLEAN,
 * each created once when the class loads. Nothing declared here distinguishes them apart from the
 * static field that holds each one.
 */
package app.serialization.descriptors;

public final class PrimitiveKind extends SerialDescriptors {
    public static final PrimitiveKind STRING;
    public static final PrimitiveKind CHAR;
    public static final PrimitiveKind BYTE;
    public static final PrimitiveKind SHORT;
    public static final PrimitiveKind INT;
    public static final PrimitiveKind LONG;
    public static final PrimitiveKind FLOAT;
    public static final PrimitiveKind DOUBLE;
    public static final PrimitiveKind BOOLEAN;

    static {
        // The implicit constructor is public, so other code can create further PrimitiveKind
        // instances besides these nine.
        PrimitiveKind stringKind = new PrimitiveKind();
        STRING = stringKind;
        PrimitiveKind charKind = new PrimitiveKind();
        CHAR = charKind;
        PrimitiveKind byteKind = new PrimitiveKind();
        BYTE = byteKind;
        PrimitiveKind shortKind = new PrimitiveKind();
        SHORT = shortKind;
        PrimitiveKind intKind = new PrimitiveKind();
        INT = intKind;
        PrimitiveKind longKind = new PrimitiveKind();
        LONG = longKind;
        PrimitiveKind floatKind = new PrimitiveKind();
        FLOAT = floatKind;
        PrimitiveKind doubleKind = new PrimitiveKind();
        DOUBLE = doubleKind;
        PrimitiveKind booleanKind = new PrimitiveKind();
        BOOLEAN = booleanKind;
    }
}
