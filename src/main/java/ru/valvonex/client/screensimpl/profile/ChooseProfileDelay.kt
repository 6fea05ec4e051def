/*
 * Calls clearCacheExcludeWhoAmI on the presenter's cache manager, then suspends the calling
 * coroutine for 700 milliseconds.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.delay

internal class ChooseProfileDelay(private val presenter: ProfileScreenPresenter) {
    suspend operator fun invoke(isAutoLogin: Boolean) {
        presenter.cacheManager.clearCacheExcludeWhoAmI()
        delay(700)
    }
}
