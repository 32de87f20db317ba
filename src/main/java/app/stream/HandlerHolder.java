/*
 * Builds one shared s0.h from n0.h.p when the class first loads.
 */
package app.stream;

public abstract class HandlerHolder {
   public static final s0.h handler;

   static {
      n0.h factory = n0.h.p;
      handler = new s0.h(factory);
   }
}
