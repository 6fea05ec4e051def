/*
 * Handles each pair of optional focus flag and profile list state. It hides loading indicators,
 * may send a profile block impression, starts the contacts pipeline, optionally fires a focus
 * request, and then passes the list state downstream.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.ProfileScreenRequestFocusState
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.screen.state.ContactsState
import ru.valvonex.models.screen.state.ScreenLoadingOverlayState

class ProfileListMapCollector(private val collector: FlowCollector<@JvmSuppressWildcards ProfileListState>,
                              private val presenter: ru.valvonex.client.screensimpl.profile.ProfileScreenPresenter) : FlowCollector<@JvmSuppressWildcards Pair<@JvmSuppressWildcards Boolean?, @JvmSuppressWildcards ProfileListState>> {

    override suspend fun emit(value: Pair<Boolean?, ProfileListState>) {
        val requestFocus = value.first
        val listState = value.second

        // The overlay and loader are hidden first, so they stay cleared even if a later step
        // throws.
        presenter.fireState(ScreenLoadingOverlayState(false))
        presenter.loaderController.hide()
        if (listState.canShowProfiles) {
            presenter.rocketInteractor.sendProfilesBlockSectionImpression(presenter.userController.currentUser.mProfiles, false)
        }

        // Every incoming pair starts another contacts pipeline fed by current-user updates, handed
        // to fireUseCase for ContactsState.
        presenter.auth.onCurrentUserUpdated()
                .asFlow()
                .let { ContactsFilterFlow(it, presenter) }
                .let { ContactsMapFlow(it, presenter) }
                .distinctUntilChanged(ContactsStateEquality)
                .let { presenter.fireUseCase(it, ContactsState::class.java) }

        // A null first element skips the focus request, but the list state is still emitted.
        if (requestFocus != null) {
            presenter.fireState(ProfileScreenRequestFocusState(requestFocus))
        }
        collector.emit(listState)
    }

}
