/*
 * An injected class in BasePresenterScope that only exposes the ContentCardRocketInteractor it
 * receives as an internal property; it adds no behavior.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor

@BasePresenterScope
class BroadcastsRocketInteractor @Inject constructor(
    internal val contentCardRocketInteractor: ContentCardRocketInteractor
)
