package app.ui.card

/** What the Adviser list asks of the view model: FiltersChange, VolumeChange, MarketOptionChange, RatingsOptionChange, MatrixUpdate. */
sealed interface CardEvent
