/*
 * Holds a result, a label and three working fields for an n0.g_2 owner. Its o saves the value it
 * receives, sets the top bit of label, and calls the owner's p with two zero longs and itself.
 */
package app.stream;

public final class DelegatingPairStep extends d6.c_2 {
   public long duration;
   public n0.g_2 input;
   public int label;
   public long offset;
   public Object result;
   public final n0.g_2 owner;

   public DelegatingPairStep(n0.g_2 owner, d6.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object o(Object result) {
      this.result = result;
      // OR with Integer.MIN_VALUE sets only bit 31 and keeps the low bits, so a label of 1 becomes
      // -2147483647.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.p(0L, 0L, this);
      return outcome;
   }
}
