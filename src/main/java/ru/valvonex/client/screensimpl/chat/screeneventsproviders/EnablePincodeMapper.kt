/*
 * Turns the boolean from the profile-settings save into the provider's pincode-enable observable.
 * The boolean's value is ignored, so every emission starts the same flow.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.mapi.result.RequestResult

class EnablePincodeMapper(
    private val provider: ChatCreateProfileAdvancedScreenEventsProvider
) : Function<Boolean, Observable<out RequestResult<*>>> {

    override fun apply(t: Boolean): Observable<out RequestResult<*>> {
        // Every emission is a state machine answer wrapped in a RequestResult.
        @Suppress("UNCHECKED_CAST")
        return provider.mChatEnablePincodeInteractor.doEnableBusinessLogic() as Observable<out RequestResult<*>>
    }
}
