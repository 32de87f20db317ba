/*
 * Holds a snapshot of the tabs, the active tab and the list items, with value equality and hashing
 * over all three fields in that order.
 */
package app.bond.ui;

import java.util.ArrayList;
import java.util.List;

public final class ViewState {

    public final ArrayList tabs;
    public final ListMenuModel activeTab;

    public final List listItems;

    public ViewState(

        final ArrayList tabs,
        final ListMenuModel activeTab,
        final List listItems
    )
    {
        this.tabs = tabs;
        this.activeTab = activeTab;
        this.listItems = listItems;
    }

    public boolean equals(final Object other)
    {
        if(this == other)
        {
            return true;
        }

        if(!(other instanceof ViewState))
        {
            return false;
        }

        final ViewState v = (ViewState)other;

        // Each field is compared with its own equals, so a null field in this instance throws
        // NullPointerException, and the lists compare element by element.
        return
                this.tabs.equals(v.tabs) &&
                this.activeTab.equals(v.activeTab) &&
                this.listItems.equals(v.listItems);
    }

    public int hashCode()
    {
        // Example: field hashes 1, 2 and 3 give 31 * (31 * 1 + 2) + 3 = 31 * 33 + 3 = 1026.
        return
                31 * (
                    (
                        31 * this.tabs.hashCode()
                    ) + this.activeTab.hashCode()
                ) + this.listItems.hashCode();
    }

    public String toString()
    {
        return "ViewState(" + "tabs=" + this.tabs + ", activeTab=" + this.activeTab + ", listItems=" + this.listItems + ")";
    }
}
