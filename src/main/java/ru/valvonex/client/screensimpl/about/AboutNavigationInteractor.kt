/*
 * Routes HTML text requests for the about screen: when input of type HtmlTextInitData arrives, the
 * handler passes it to the navigator to open the HTML text screen.
 */
package ru.valvonex.client.screensimpl.about

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.HtmlTextInitData

@BasePresenterScope
class AboutNavigationInteractor @Inject constructor(
    navigator: Navigator,
) : BaseNavigationInteractor(navigator) {
    init {
        // Registered in init, so the handler exists as soon as the interactor is constructed.
        registerInputHandler(HtmlTextInitData::class.java) { initData ->
            navigator.showHtmlTextScreen(initData)
        }
    }
}
