/*
 * Wraps an organizer list whose custom serializer uses the shared list serializer held below.
 */
package bond.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = BondListingOrganizersSerializer::class)
data class BondListingOrganizers(
   val orgs: List<BondListingOrganizer>) {
   companion object {
      /**
       * Index 0 is read by BondListingOrganizersSerializer for both its descriptor and its element
       * coding.
       */
      @JvmField
      internal val serializers: Array<KSerializer<List<BondListingOrganizer>>> =
         arrayOf(ListSerializer(BondListingOrganizer.serializer()))
   }
}
