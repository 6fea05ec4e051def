/*
 * Presenter-scoped injected holder that exposes a Rocket and a RocketContentPage as properties and
 * has no behaviour of its own.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.fadedcontent.RocketContentPage
import ru.valvonex.rocket.Rocket

@BasePresenterScope
class FadingEpisodeClickRocketInteractor @Inject
constructor(val mRocket: Rocket, val mRocketContentPage: RocketContentPage)
