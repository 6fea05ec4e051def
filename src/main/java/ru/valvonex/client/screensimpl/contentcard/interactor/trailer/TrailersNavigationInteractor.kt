package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor

/**
 * Has no body and only stores the navigator and both interactors.
 */
@BasePresenterScope
class TrailersNavigationInteractor @Inject constructor(
    private val mNavigator: Navigator,
    private val mDataInteractor: TrailerDataInteractor,
    private val mContentCardInfoInteractor: ContentCardInfoInteractor
)
