package app.bond.ui

/** An action on a bond card of the watchlist (remove, new filters, share, big card); it declares no members. */
interface IxmeRexAction
