/*
 * Keeps an injected BannerDataInteractor and ContentCardRocketInteractor within the presenter
 * scope, exposed as internal properties, with no methods of its own.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.banner

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor

@BasePresenterScope
class BannerRocketInteractor @Inject constructor(internal val mDataInteractor: BannerDataInteractor,
                                                     internal val mContentCardRocketInteractor: ContentCardRocketInteractor) {



}
