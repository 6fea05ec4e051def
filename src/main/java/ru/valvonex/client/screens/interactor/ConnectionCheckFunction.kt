/*
 * Decides for one click whether it passes. It returns an Observable of the event, or an empty
 * Observable after showing a notice. Offline shows a no-internet error informer. Online, with
 * pref_downloads_connect_type on and no wideband connection, it shows the navigator's Wi-Fi-only
 * restriction.
 */
package ru.valvonex.client.screens.interactor

import ru.valvonex.client.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.uikit.informer.InformerModel
import ru.valvonex.utils.NetworkUtils

class ConnectionCheckFunction(private val interactor: ClickWhenNoConnectionInteractor) :
    Function<Any, Any> {
    override fun apply(clickBlockEvent: Any): Any {
        return when {
            interactor.connectionController.checkIsNetworkConnected() -> when {
                // The preference defaults to false, so when it is unset any connected network lets
                // the click through.
                interactor.userSettings.mPreferencesManager["pref_downloads_connect_type", false] &&
                        !NetworkUtils.isWidebandConnected(interactor.connectionController.mContext) -> {
                    interactor.navigator.showOnlyWifiDownloadRestriction()
                    // The empty Observable completes without emitting, so a flatMap over clicks
                    // receives nothing for this click.
                    Observable.empty<Any>()
                }

                else -> Observable.just(clickBlockEvent)
            }

            else -> {
                // When offline, an error informer keyed by this class name is shown and the click
                // event is dropped.
                val builder = InformerModel.Builder(ClickWhenNoConnectionInteractor::class.java.name)
                builder.mIsError = true
                builder.mTitle = interactor.strings.getString(R.string.no_internet)
                val model = builder.build()

                interactor.informerController.showInformer(model)
                return Observable.empty<Any>()
            }
        }
    }
}
