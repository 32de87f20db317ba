package app.ui.card

/** What the list screen asks of the view model for a whole list: DeleteList or SaveList. */
interface ListEvent
