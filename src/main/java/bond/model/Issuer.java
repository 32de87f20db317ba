/*
 * Holds an issuer's int id and its list of issued bonds. Equality and hashing use only those two,
 * and the text form also prints ten other named fields, each as null.
 */
package bond.model;

import java.util.ArrayList;

public final class Issuer {
   public final int id;
   public final ArrayList issuedBonds;

   public Issuer(int id, ArrayList issuedBonds) {
      this.id = id;
      this.issuedBonds = issuedBonds;
   }

   public final boolean equals(Object other) {
      boolean same = true;
      if (this != other) {
         if (other instanceof Issuer) {
            Issuer issuer = (Issuer)other;
            // Issuers match only when their ids are equal and their lists hold equal elements in
            // the same order, as ArrayList.equals requires; issuedBonds must be non-null.
            if (this.id == issuer.id && this.issuedBonds.equals(issuer.issuedBonds)) {
               return same;
            }
         }

         same = false;
      }

      return same;
   }

   public final int hashCode() {
      // 31^11: the ten always-null fields add only their multiplier steps
      int idHash = Integer.hashCode(this.id) * 129082719;
      // With id 1 and an empty list the hash is 1 * 129082719 + 1 = 129082720, since an empty
      // ArrayList hashes to 1.
      return this.issuedBonds.hashCode() + idHash;
   }

   public final String toString() {
      int id = this.id;
      ArrayList issuedBonds = this.issuedBonds;
      return "Issuer(id=" + id + ", lei=" + null + ", name=" + null + ", nameRu=" + null + ", fullName=" + null + ", fullNameRu=" + null + ", inn=" + null + ", websiteLink=" + null + ", type=" + null + ", country=" + null + ", sector=" + null + ", issuedBonds=" + issuedBonds + ")";
   }
}
