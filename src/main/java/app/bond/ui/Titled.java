/*
 * Lets an implementing type expose its title as a ResourceString through getTitle.
 */
package app.bond.ui;

import app.currency.ResourceString;

public interface Titled  {

    ResourceString getTitle();
}
