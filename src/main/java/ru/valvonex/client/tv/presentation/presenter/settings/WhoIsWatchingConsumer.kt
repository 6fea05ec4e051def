/*
 * Handles each result of the who-is-watching request. Only a result whose get() is exactly true
 * counts as success; null or false leave the stored flag and the switch as they were.
 */
package ru.valvonex.client.tv.presentation.presenter.settings

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.mapi.result.RequestResult

// Stores the new who-is-watching state on success and re-enables the switcher afterwards
internal class WhoIsWatchingConsumer(
    private val presenter: SettingsPresenterImpl,
    private val skipWhoIsWatching: Boolean
) : Consumer<RequestResult<Boolean>> {

    override fun accept(resultSet: RequestResult<Boolean>) {
        val isSuccessfully = resultSet.get() == true
        if (isSuccessfully) {
            presenter.mPreferencesManager.put("PREF_WHO_IS_WATCHING_ENABLED", !skipWhoIsWatching)
            presenter.mAliveRunner.runOnUiWhileAlive(Runnable {
                presenter.view.setProfilesSwitcher(!skipWhoIsWatching)
            })
        }
        // Runs after every result, success or not, undoing the disable done before the request was
        // sent.
        presenter.mAliveRunner.runOnUiWhileAlive(Runnable {
            presenter.view.setProfilesSwitcherEnabled(true)
        })
    }

}
