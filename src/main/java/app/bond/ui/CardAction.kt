package app.bond.ui

/** An action of a bond row's card (share as image, show in lists, open the big card); it declares no members. */
interface CardAction
