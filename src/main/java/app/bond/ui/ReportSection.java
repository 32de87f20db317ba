/*
 * Declares ReportSection, an interface with no members, in app.bond.ui.
 */
package app.bond.ui;

public interface ReportSection {}
