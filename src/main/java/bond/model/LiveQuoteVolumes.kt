/*
 * Holds live quote volumes per currency in an immutable list. withVolume returns a new instance,
 * and findVolume looks a currency up. The companion supplies default and empty sets and a
 * conversion from the DTO.
 */
package bond.model

import com.seltaren.garbevo.api.seltaren.dto.LiveQuoteVolumesDto
import kotlinx.serialization.Serializable

@Serializable
data class LiveQuoteVolumes(
  val values: List<LiveQuoteVolume>
) {

  // Replaces the volume of the same currency; non-positive volumes are ignored
  fun withVolume(volume: LiveQuoteVolume): LiveQuoteVolumes {
    return if (volume.value > 0.0) {
      val mutableValues = values.toMutableList()
      // Removing and then appending keeps one entry per currency but moves it to the end.
      // Replacing RUB in the defaults yields USD, EUR, CNY, RUB.
      val index = mutableValues.indexOfFirst { it.currency == volume.currency }
      if (index != -1) {
        mutableValues.removeAt(index)
      }
      mutableValues += volume
      LiveQuoteVolumes(mutableValues)
    } else
      copy()
  }

  fun findVolume(currency: Currency): LiveQuoteVolume? =
    values.find { it.currency == currency }

  companion object {

    val defaultVolumes: LiveQuoteVolumes =
      LiveQuoteVolumes(
        values = listOf(
          LiveQuoteVolume(Currency.rub, 200_000.0),
          LiveQuoteVolume(Currency.usd, 2_000.0),
          LiveQuoteVolume(Currency.eur, 2_000.0),
          LiveQuoteVolume(Currency.cny, 20_000.0)
      ))

    val noVolumes: LiveQuoteVolumes =
      LiveQuoteVolumes(
        values = emptyList()
    )

    /**
     * Duplicate currencies pass through unchanged, and findVolume then returns the first.
     */
    fun fromDto(dto: LiveQuoteVolumesDto) =
      LiveQuoteVolumes(dto.values.map { LiveQuoteVolume(Currency(it.currency), it.value) })

  }
}
