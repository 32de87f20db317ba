/*
 * Carries live quote volumes as a persistent list for kotlinx serialization, built either from the
 * domain model or empty.
 */
package com.seltaren.garbevo.api.seltaren.dto

import bond.model.LiveQuoteVolumes
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.Serializable
import app.api.LiveQuoteVolumeListSerializer

@Serializable
data class LiveQuoteVolumesDto(
  @Serializable(with = LiveQuoteVolumeListSerializer::class)
  val values: PersistentList<LiveQuoteVolumeDto>
) {
  companion object {
    /**
     * Maps each model value in order with LiveQuoteVolumeDto.create, so an empty model yields an
     * empty list.
     */
    fun create(volumes: LiveQuoteVolumes): LiveQuoteVolumesDto =
      LiveQuoteVolumesDto(
        volumes.values.map(LiveQuoteVolumeDto.Companion::create).toPersistentList()
      )

    fun empty(): LiveQuoteVolumesDto =
      LiveQuoteVolumesDto(emptyList<LiveQuoteVolumeDto>().toPersistentList())
  }
}
