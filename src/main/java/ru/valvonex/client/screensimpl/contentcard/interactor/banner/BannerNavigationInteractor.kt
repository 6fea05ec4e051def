/*
 * Holds an injected BannerDataInteractor and Navigator within the presenter scope, but defines no
 * methods that use them.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.banner

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope

@BasePresenterScope
class BannerNavigationInteractor @Inject constructor(internal val mDataInteractor: BannerDataInteractor,
                                                     internal val mNavigator: Navigator) {



}
