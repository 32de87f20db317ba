/*
 * Keeps a result and a label for an n0.d_2 owner. Its o stores the value, sets the top bit of
 * label, and calls the owner's a with two zeros and itself.
 */
package app.stream;

public final class SourceFirstStep extends d6.c_2 {
   public Object result;
   public int label;
   public final n0.d_2 owner;

   public SourceFirstStep(n0.d_2 owner, d6.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object o(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.a(0L, 0L, this);
      return outcome;
   }
}
