/*
 * Exposes BaseNavigationInteractor as an injectable type built from the injected Navigator, adding
 * no behaviour of its own.
 */
package ru.valvonex.client.screensimpl.screenplayergesturespopup.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor

class PlayerGesturesNavigatorInteractor @Inject constructor(navigator: Navigator) :
    BaseNavigationInteractor(navigator)
