/*
 * Abstract ProposalAdapter subclass that adds no members of its own.
 */
package app.serialization.descriptors;

public abstract class AbstractKind extends ProposalAdapter {}
