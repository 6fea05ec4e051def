/*
 * Screen that inflates the welcome layout and names WelcomeScreenPresenter as the presenter class
 * the base screen should create. Every lifecycle hook here is empty and it subscribes to no screen
 * states, so the screen's behavior comes from BaseScreen and its view shows only what the layout
 * file defines.
 */
package ru.valvonex.client.screensimpl.screenwelcome

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screenwelcome.R
import ru.valvonex.screenwelcome.databinding.WelcomeScreenLayoutBinding

class WelcomeScreen : BaseScreen<WelcomeScreenLayoutBinding>() {

    override fun provideLayoutId(): Int = R.layout.welcome_screen_layout

    override fun providePresenterClass(): Class<WelcomeScreenPresenter> = WelcomeScreenPresenter::class.java

    override fun onStart() {

    }

    override fun onStop(isConfigurationChanged: Boolean) {

    }

    override fun onViewDestroy(oldLayoutBinding: WelcomeScreenLayoutBinding) {

    }

    /**
     * Nothing is bound to the new layout, and the old binding is ignored on re-inflation.
     */
    override fun onViewInflated(layoutBinding: WelcomeScreenLayoutBinding, oldLayoutBinding: WelcomeScreenLayoutBinding?) {

    }

    override fun subscribeToScreenStates(screenStates: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> = emptyArray()
}
