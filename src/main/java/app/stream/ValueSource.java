/*
 * Supplies default methods that ignore all their arguments. Both delay methods return d0.c_2.b,
 * and both open methods return a new p_2 built from p_2.b.
 */
package app.stream;

import N0.p_2;

public interface ValueSource {
   default long adjustDelay(long value, int type) {
      int ignored = d0.c_2.e;
      return d0.c_2.b;
   }

   default long computeDelay(int type, long first, long second) {
      int ignored = d0.c_2.e;
      return d0.c_2.b;
   }

   default Object openStream(long value, b6.c_2 continuation) {
      long defaultValue = p_2.b;
      return new p_2(defaultValue);
   }

   default Object openStreamAt(long first, long second, b6.c_2 continuation) {
      long defaultValue = p_2.b;
      return new p_2(defaultValue);
   }
}
