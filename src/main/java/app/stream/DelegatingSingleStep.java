/*
 * Holds a result, a label and two working fields for an n0.g_2 owner. Its o saves the value it
 * receives, sets the top bit of label, and calls the owner's l0 with a zero long and itself.
 */
package app.stream;

public final class DelegatingSingleStep extends d6.c_2 {
   public n0.g_2 input;
   public int label;
   public long offset;
   public Object result;
   public final n0.g_2 owner;

   public DelegatingSingleStep(n0.g_2 owner, d6.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object o(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.l0(0L, this);
      return outcome;
   }
}
