/*
 * Reads the app version info and reports the phone delivery method it names, together with whether
 * the chat may switch to SMS.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.phone.DeliveryMethod

@BasePresenterScope
class ChatPhoneDeliveryMethodInteractor @Inject constructor(
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
) : Interactor<ChatPhoneDeliveryMethodInteractor.DeliveryMethodsResult, Void?> {

    /**
     * Takes no input, so callers pass null. One result is emitted for each version info emission.
     */
    public override fun doBusinessLogic(parameters: Void?): Observable<DeliveryMethodsResult> {
        return mVersionInfoProvider.fromVersion()
            .map { version -> DeliveryMethodsResult(version.getPhoneDeliveryMethod(), version.hasChatSwitchToSmsFeature()) }
    }

    /**
     * Plain holder of the two values; as a data class it compares by both fields.
     */
    data class DeliveryMethodsResult(
        val currentMethod: DeliveryMethod,
        val hasSwitchToSms: Boolean,
    )
}
