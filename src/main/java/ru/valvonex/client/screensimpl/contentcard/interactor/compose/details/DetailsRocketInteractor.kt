/*
 * Holds, per presenter scope, the card's rocket interactor and a volatile flag for whether the
 * details block is visible.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.details

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor

@BasePresenterScope
class DetailsRocketInteractor @Inject constructor(
    internal val mRocket: ContentCardRocketInteractor,
) {
    @Volatile
    var mIsBlockVisible = false
}
