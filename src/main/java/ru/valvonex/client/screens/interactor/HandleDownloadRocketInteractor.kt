/*
 * Presenter-scoped holder that exposes the injected Rocket as a Java field and defines no
 * behaviour.
 */
package ru.valvonex.client.screens.interactor

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.rocket.Rocket

@BasePresenterScope
class HandleDownloadRocketInteractor @Inject constructor(@JvmField val mRocket: Rocket) {

}
