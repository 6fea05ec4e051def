/*
 * Logs a Rocket click for the set-pincode button against the create-profile page for each request
 * result it receives. The section is named from the profiles interactor's success UI id.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import java.util.Locale
import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.rocket.RocketUiFactory

class SetPincodeResultConsumer(private val eventsProvider: ChatSetPincodeEventsProvider) :
    Consumer<RequestResult<*>> {

    @Throws(Throwable::class)
    override fun accept(t: RequestResult<*>) {
        with(eventsProvider.mRocketProfilesInteractor) {

            // The page is built anew for each accepted result and passed as the click's page
            // argument.
            val page = getCreateProfilePage(true)
            // The section name is mSuccessUiId's name lowercased in the root locale, or null
            // when mSuccessUiId is unset.
            val successUiIdName = mSuccessUiId?.name
            
           mRocket.click(
                    RocketUiFactory.primaryButton(
                        "set_pin_code",
                        mStringResourceWrapper.getString(2131954509)
                    ),
                    page,
                    RocketUiFactory.createProfileSection(mSuccessUiId?.let { successUiIdName?.lowercase(Locale.ROOT) })
                )
            }
        }
    }
