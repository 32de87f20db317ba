/*
 * Abstract ProposalAdapter subclass with no members; SpecialKind extends it.
 */
package app.serialization.descriptors;

public abstract class SpecialBase extends ProposalAdapter {}
