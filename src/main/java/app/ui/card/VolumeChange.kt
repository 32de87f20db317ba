/*
 * A CardEvent carrying one LiveQuoteVolume, which here is never null.
 */
package app.ui.card

import bond.model.LiveQuoteVolume

data class VolumeChange(val volume: LiveQuoteVolume) : CardEvent
