/*
 * Hand-written injector for the player view presenter. It sets only the continue-watch reminder,
 * which comes from PlayerUtilsComponent.
 */
package ru.valvonex.client.player.di

import dagger.internal.DoubleCheck
import dagger.internal.Provider
import ru.valvonex.client.di.InjectingComponent
import ru.valvonex.client.di.PlayerUtilsComponent
import ru.valvonex.client.player.MobilePlayerViewPresenterImpl

internal class MobilePlayerViewPresenterInjector(
    private val playerUtilsComponent: PlayerUtilsComponent,
) : InjectingComponent<MobilePlayerViewPresenterImpl> {

    override fun inject(`object`: MobilePlayerViewPresenterImpl) {
        // DoubleCheck.lazy defers the lookup until the first get() and then reuses that one
        // instance.
        `object`.mContinueWatchReminder =
            DoubleCheck.lazy(Provider { playerUtilsComponent.continueWatchReminder() })
    }
}
