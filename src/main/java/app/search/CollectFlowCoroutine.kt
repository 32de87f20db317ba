/*
 * Private extension that asks the view model's user object to sync.
 */
package app.search

private suspend fun SearchViewModel.syncUser() {
    user.sync()
}
