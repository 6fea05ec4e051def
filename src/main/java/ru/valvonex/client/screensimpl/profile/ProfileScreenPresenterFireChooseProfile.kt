/*
 * Fetches the profile chosen by id, runs onChooseProfileState on each result, and fires the flow
 * as the CHOOSE_PROFILE use case.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.onEach

fun ProfileScreenPresenter.fireChooseProfile(profileId: Long) {
    getChooseProfile(profileId)
        .onEach { onChooseProfileState(it) }
        .let { fireUseCase(it, ProfileScreenPresenter.UseCaseTag.CHOOSE_PROFILE) }
}
