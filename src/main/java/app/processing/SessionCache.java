/*
 * Holds one insertion-ordered LinkedHashMap, shared program-wide through a static field.
 */
package app.processing;

import java.util.LinkedHashMap;

public abstract class SessionCache {
   public static final LinkedHashMap cache = new LinkedHashMap<>();
}
