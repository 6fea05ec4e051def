/*
 * Emits ProfileListState values into the receiving collector from the presenter's profiles
 * interactor, whose result is converted from an RxJava 3 source to a flow.
 */
package ru.valvonex.client.screensimpl.familymanagement

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.screens.interactor.ProfilesInteractor
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.user.User

// Reloads the profile list for every user emitted upstream.
internal suspend fun FlowCollector<ProfileListState>.emitProfilesFromInteractor(
    presenter: FamilyManagementScreenPresenter,
    user: User?
) {
    // emitAll suspends until the interactor's stream completes, forwarding each item it produces;
    // errors from that stream reach the collector's caller.
    emitAll(
        presenter.profilesInteractor.doBusinessLogic(ProfilesInteractor.Parameters(true))
            .asFlow()
    )
}
