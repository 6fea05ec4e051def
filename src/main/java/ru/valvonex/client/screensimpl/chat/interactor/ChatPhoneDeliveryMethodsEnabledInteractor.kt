/*
 * Decides which phone delivery methods result the chat flow receives, gated by an A/B test flag.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.phone.DeliveryMethod

class ChatPhoneDeliveryMethodsEnabledInteractor @Inject constructor(
    private val mAbTestsManager: AbTestsManager,
    private val mChatPhoneDeliveryMethodInteractor: ChatPhoneDeliveryMethodInteractor
) : Interactor<ChatPhoneDeliveryMethodInteractor.DeliveryMethodsResult, Void>
{

    override fun doBusinessLogic(parameters: Void?): Observable<ChatPhoneDeliveryMethodInteractor.DeliveryMethodsResult> {
        // With the delivery methods switch enabled, the work is delegated to
        // ChatPhoneDeliveryMethodInteractor with no parameters. Otherwise a single fixed result
        // with SMS and false is emitted without calling it.
        return if (mAbTestsManager.isDeliveryMethodsSwitchEnabled) {
            mChatPhoneDeliveryMethodInteractor.doBusinessLogic(null)
        } else {
            Observable.just(ChatPhoneDeliveryMethodInteractor.DeliveryMethodsResult(DeliveryMethod.SMS, false))
        }
    }

}
