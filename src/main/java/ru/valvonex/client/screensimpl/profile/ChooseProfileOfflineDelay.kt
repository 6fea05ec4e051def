/*
 * Calls the cache manager's clearCacheExcludeWhoAmI and then suspends the coroutine for 700
 * milliseconds. The state argument is not used.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.delay
import ru.valvonex.client.screens.state.ProfileListState

internal class ChooseProfileOfflineDelay(
    private val presenter: ProfileScreenPresenter
) {
    suspend fun invoke(state: ProfileListState) {
        presenter.cacheManager.clearCacheExcludeWhoAmI()
        delay(700)
    }
}
