/*
 * Injectable navigation interactor for the web view screen that adds no members and takes all its
 * behavior from BaseNavigationInteractor.
 */
package ru.valvonex.client.screensimpl.screenwebview.interactors

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor

class WebViewScreenNavigatorInteractor @Inject constructor(
    navigator: Navigator
) : BaseNavigationInteractor(navigator)
