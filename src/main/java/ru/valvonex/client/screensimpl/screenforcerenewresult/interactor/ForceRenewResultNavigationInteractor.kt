package ru.valvonex.client.screensimpl.screenforcerenewresult.interactor

import javax.inject.Inject

import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenforcerenewresult.event.ForceRenewResultButtonClickEvent

@BasePresenterScope
class ForceRenewResultNavigationInteractor @Inject constructor(
    navigator: Navigator,
    aliveRunner: AliveRunner
) : BaseNavigationInteractor(navigator) {
    init {
        registerInputHandler(
            ForceRenewResultButtonClickEvent::class.java
        ) { event: ForceRenewResultButtonClickEvent ->
            aliveRunner.doIfAlive(mAlive) {
                val navigationContext = event.navigationContext
                // A click with a navigation context opens its link in a web view tinted with its
                // color. Without one, the period subscriptions list is shown instead.
                if (navigationContext != null) {
                    navigator.openLinkCustom(WebViewCaller(
                        url = navigationContext.link,
                        navigationBgColor = navigationContext.color
                    ))
                } else {
                    navigator.showSubscriptions(
                        mAlive,
                        Navigator.PlainSubscription.PERIOD
                    )
                }
            }
        }
    }
}
