/*
 * Presenter-scoped state for see-also Rocket reporting: a section title, a pending-impression
 * flag, and from/to positions that both start at -1.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.fadedcontent.RocketContentPage
import ru.valvonex.rocket.Rocket

@BasePresenterScope
class SeeAlsoRocketInteractor @Inject
constructor(val mRocket: Rocket, val mRocketContentPage: RocketContentPage) {

    var mSectionTitle = ""
    var mNeedSendSectionImpression: Boolean = false

    var mLastFromPosition = -1
    var mLastToPosition = -1

}
