/*
 * Abstract layer between ProposalAdapter and PrimitiveKind that declares no members.
 */
package app.serialization.descriptors;

public abstract class SerialDescriptors extends ProposalAdapter {
}
