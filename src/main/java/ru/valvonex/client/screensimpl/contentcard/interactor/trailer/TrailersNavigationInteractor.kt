/*
 * Presenter-scoped class that receives the navigator, the trailer data interactor and the content
 * card info interactor by injection, and declares no body.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor

@BasePresenterScope
class TrailersNavigationInteractor @Inject constructor(
    internal val mNavigator: Navigator,
    internal val mDataInteractor: TrailerDataInteractor,
    internal val mContentCardInfoInteractor: ContentCardInfoInteractor
)
