/*
 * Forwards profile list states only while a non-empty user session exists and the navigator
 * reports the profile screen. Other states are dropped without error.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screens.state.ProfileListState

class ProfileListOfflineFilterCollector(private val collector: FlowCollector<@JvmSuppressWildcards ProfileListState>,
                                        private val presenter: ProfileScreenPresenter
) : FlowCollector<@JvmSuppressWildcards ProfileListState> {

    override suspend fun emit(value: ProfileListState) {
        // A null session counts as empty, so its states are dropped too.
        val isEmpty = presenter.userController.getCurrentUserSession().isNullOrEmpty()
        if (!isEmpty && presenter.navigator.isInProfile()) { // в оффлайне показываем этот экран только если все еще на нем
            collector.emit(value)
        }
    }

}
