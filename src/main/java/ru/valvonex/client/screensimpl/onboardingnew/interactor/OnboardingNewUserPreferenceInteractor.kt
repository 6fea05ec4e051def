/*
 * Sends the user's onboarding content choices to the server. Each value from the preference
 * request then starts an onboarding-passed request, whose RxJava result is adapted to a Flow and
 * passed through the API error checks.
 */
package ru.valvonex.client.screensimpl.onboardingnew.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.appcore.repository.SaveOnboardingPassedRepository
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.onboardingnew.repository.OnboardingNewContentUserPreferenceRepository
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.models.ContentUserPreference

/**
 * Holds no state of its own. Because of flatMapLatest, a new value from addPreferences cancels any
 * onboarding-passed request still running and starts a new one with that value.
 */
@BasePresenterScope
class OnboardingNewUserPreferenceInteractor @Inject constructor(
    private val userPreferenceRepository: OnboardingNewContentUserPreferenceRepository,
    private val onboardingPassedRepository: SaveOnboardingPassedRepository,
) {

    // Saves the chosen preferences, then passes the result on to the onboarding-passed request
    fun updateUserPreference(preferences: ArrayList<ContentUserPreference>) =
        userPreferenceRepository
            .addPreferences(preferences)
            .flatMapLatest { isPassed ->
                onboardingPassedRepository
                    .request(isPassed)
                    .asFlow()
                    .throwApiExceptionIfNoResult()
                    .throwApiExceptionIfServerError()
            }
}
