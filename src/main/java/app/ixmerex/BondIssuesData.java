/*
 * Holds a list of bond issues together with an amounts value and gives the pair value semantics:
 * equals compares both fields with their own equals, hashCode combines their hashes, and toString
 * prints both.
 */
package app.ixmerex;

import java.util.ArrayList;
import java.util.List;

public final class BondIssuesData {
    public final ArrayList bondIssues;
    public final Object amounts;

    public BondIssuesData(ArrayList bondIssues, List amounts) {
        this.bondIssues = bondIssues;
        this.amounts = amounts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BondIssuesData) {
            BondIssuesData bondIssuesData = (BondIssuesData) obj;
            if (bondIssues.equals(bondIssuesData.bondIssues)) {
                return amounts.equals(bondIssuesData.amounts);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a bondIssues hash of 2 and an amounts hash of 5 give 5 + 2 * 31 = 67; a null
        // field throws NullPointerException here and in equals.
        return amounts.hashCode() + (bondIssues.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BondIssuesData(bondIssues=" + bondIssues + ", amounts=" + amounts + ")";
    }
}
