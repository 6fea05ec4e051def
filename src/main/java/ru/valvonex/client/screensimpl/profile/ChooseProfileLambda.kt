/*
 * Builds the flow of success flags paired with profile list states that follows a profile choice.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.screens.interactor.ProfilesInteractor
import ru.valvonex.client.screens.state.ProfileListState

internal class ChooseProfileLambda(
    private val presenter: ProfileScreenPresenter
) {
    suspend fun invoke(
        success: Boolean
    ): Flow<Pair<Boolean, ProfileListState>> {
        // The interactor's Rx result, requested with a false parameter, is turned into a coroutine
        // Flow by asFlow and handed on together with the caller's success flag.
        return ChooseProfileFlow(
            upstream = presenter.profilesInteractor
                .doBusinessLogic(
                    ProfilesInteractor.Parameters(
                        false
                    )
                )
                .asFlow(),
            success = success
        )
    }
}
