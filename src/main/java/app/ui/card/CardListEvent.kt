package app.ui.card

/** An event of the card list about a bond list (HideCard). */
interface CardListEvent
