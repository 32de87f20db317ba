/*
 * Lets an implementing type report a string identifier through getId.
 */
package app.bond.ui;

public interface Identifiable {

    String getId();
}
