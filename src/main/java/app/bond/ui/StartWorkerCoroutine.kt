/*
 * Calls s.g0_2.g with the state, then passes the row's item to onItem.
 */
package app.bond.ui

internal suspend fun startWorkerCoroutine(state: s.w_2,
                                          onItem: (NotificationItem) -> Unit,
                                          row: NotificationRow) {
    s.g0_2.g(state)

    onItem(row.item)
}
