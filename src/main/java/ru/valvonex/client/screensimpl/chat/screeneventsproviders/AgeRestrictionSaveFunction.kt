/*
 * Handles the age restrictions returned by the server inside an RxJava chain. It stores the first
 * restriction's id in the chat profile data and then picks the next observable. If the user has a
 * pin and the context makes a child pin mandatory, it returns the provider's settings-result
 * observable. Otherwise it saves the stored profile settings, flat-maps the result into the
 * pincode-enable flow, and reports a pincode impression for each emitted result.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.ChatProfileData
import ru.valvonex.client.screensimpl.chat.interactor.profiles.SaveProfileSettingsInteractor
import ru.valvonex.models.profile.AgeRestriction
import ru.valvonex.models.user.User

class AgeRestrictionSaveFunction(
    private val chatProfileData: ChatProfileData,
    private val user: User,
    private val chatContextData: ChatContextData,
    private val provider: ChatCreateProfileAdvancedScreenEventsProvider,
    private val storedProfileData: ChatProfileData,
    private val chatPresenter: ChatPresenter
) : Function<Array<AgeRestriction>, Observable<*>> {

    override fun apply(result: Array<AgeRestriction>): Observable<*> {
        // Only the first element is read, so an empty array throws ArrayIndexOutOfBoundsException
        // and any later elements are ignored.
        val serverAgeId = result[0].id
        chatProfileData.ageRestrictionId = serverAgeId
        // Both conditions must hold; a null or empty pin, or a false flag, falls through to the
        // save branch.
        val interactor = if (!user.pin.isNullOrEmpty() && chatContextData.isChildPinMandatory) {
            ChatCreateProfileAdvancedScreenEventsProvider.createSettingsResultObservable(
                chatPresenter, storedProfileData, provider
            )
        } else {
            // The !! throws if the context holds no stored profile data on this branch.
            val activeProfile = user.getProfileById(chatContextData.storedProfileData!!.id)
            provider.mSaveProfileSettingsInteractor
                .doBusinessLogic(SaveProfileSettingsInteractor.Parameters(storedProfileData, user, activeProfile))
                .flatMap(EnablePincodeMapper(provider))
                .doOnNext(PincodeImpressionConsumer(provider))
        }
        return interactor
    }
}
