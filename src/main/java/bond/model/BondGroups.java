/*
 * Declares two list getters and exposes BoolValues.INSTANCE as the constant DEFAULTS.
 */
package bond.model;

import java.util.List;

public interface BondGroups {
   BoolValues DEFAULTS = BoolValues.INSTANCE;

   List getItems();

   List getAlternatives();
}
