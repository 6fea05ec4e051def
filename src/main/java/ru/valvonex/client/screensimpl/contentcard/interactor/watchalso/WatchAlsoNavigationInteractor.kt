/*
 * Holds the watch-also data interactor, a navigator and the rocket interactor as one scoped
 * injectable object, with no behavior of its own.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.watchalso

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope

@BasePresenterScope
class WatchAlsoNavigationInteractor @Inject constructor(
    internal val mDataInteractor: WatchAlsoDataInteractor,
    internal val mNavigator: Navigator,
    internal val mRocketInteractor: WatchAlsoRocketInteractor,
)
