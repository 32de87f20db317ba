/*
 * Holds a single shared SpringSpec constant used as a default.
 */
package app.bond.ui;

import app.motion.SpringSpec;

public abstract class ValueDefaults {
    public static final SpringSpec DefaultSpring = new SpringSpec(0.05f, 0.7f, 0.1f);
}
