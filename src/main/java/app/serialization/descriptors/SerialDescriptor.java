package app.serialization.descriptors;

import java.util.List;

/**
 * Describes the structure of a serializable type: its serial name, kind and indexed elements.
 */
public interface SerialDescriptor {
    String getSerialName();

    /**
     * The return type is ProposalAdapter, so any kind singleton fits, such as PrimitiveKind.INT or
     * EnumKind.INSTANCE.
     */
    ProposalAdapter getKind();

    int getElementsCount();

    boolean isNullable();

    boolean isInline();

    boolean isElementOptional(int index);

    String getElementName(int index);

    int getElementIndex(String name);

    List getElementAnnotations(int index);

    SerialDescriptor getElementDescriptor(int index);

    List getAnnotations();
}
