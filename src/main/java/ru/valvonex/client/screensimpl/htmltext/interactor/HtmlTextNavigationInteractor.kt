/*
 * Scopes the base navigation interactor to one presenter for the HTML text screen, handing it the
 * injected Navigator unchanged.
 */
package ru.valvonex.client.screensimpl.htmltext.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope

@BasePresenterScope
class HtmlTextNavigationInteractor @Inject constructor(
        navigator: Navigator,
) : BaseNavigationInteractor(navigator)
