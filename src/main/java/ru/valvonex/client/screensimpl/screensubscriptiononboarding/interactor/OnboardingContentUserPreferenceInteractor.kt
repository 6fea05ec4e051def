/*
 * Turns a list of cards into content preferences tagged "compilation" or "video", sends them in
 * one repository request and emits a Boolean for each successful result. NullToFalseMapper turns a
 * null result value into false.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository.OnboardingContentUserPreferenceRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.ContentUserPreference
import ru.valvonex.models.content.CardlistContent

class OnboardingContentUserPreferenceInteractor @Inject constructor(
    private val mOnboardingContentUserPreferenceRepository: OnboardingContentUserPreferenceRepository,
) : Interactor<Boolean, OnboardingContentUserPreferenceInteractor.Parameters> {

    override fun doBusinessLogic(params: Parameters): Observable<Boolean> {

        // Each card becomes one preference keyed by its id. Input order and duplicates are kept,
        // and an empty list still sends a request with no preferences.
        val contentUserPreferences = params.contents.map {
            ContentUserPreference(it.id, if (it.isCompilation()) "compilation" else "video")
        }

        val parameters = OnboardingContentUserPreferenceRepository.Parameters(contentUserPreferences)

        // publish shares a single upstream subscription. Only completed (successful) results are
        // emitted, each mapped to a Boolean.
        return mOnboardingContentUserPreferenceRepository.request(parameters)
            .ofType(RequestResult::class.java)
            .publish { multicaster ->
                multicaster.filter { it is SuccessResult<*> }.map(NullToFalseMapper)
            }
    }

    /**
     * Only each card's id and whether it is a compilation are read from these contents.
     */
    data class Parameters(
        val contents: List<CardlistContent>,
    )
}
