/*
 * Empty abstract class with no fields or methods, usable only as a shared supertype.
 */
package app.ixmerex;

public abstract class BondState {}
