/*
 * A CardEvent carrying one RatingsOption, printed under its own hand-written label.
 */
package app.ui.card

import app.search.RatingsOption

data class RatingsOptionChange(val ratingsOption: RatingsOption) : CardEvent {
    override fun toString(): String = "RationsOptionChange(ratingsOption=$ratingsOption)"
}
