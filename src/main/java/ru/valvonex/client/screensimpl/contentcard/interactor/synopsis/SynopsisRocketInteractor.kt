/*
 * Wraps the content card Rocket interactor in a presenter-scoped injectable, so synopsis code
 * reaches it through one public property.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.synopsis

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor

@BasePresenterScope
class SynopsisRocketInteractor @Inject constructor(
    val mContentCardRocketInteractor: ContentCardRocketInteractor,
)
