package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope

/**
 * Presenter-scoped, built by injection with no dependencies.
 */
@BasePresenterScope
class MetaRatingItemStateInteractor @Inject constructor(
) {
}
