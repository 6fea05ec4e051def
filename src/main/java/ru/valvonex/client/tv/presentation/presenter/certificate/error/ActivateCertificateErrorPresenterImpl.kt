/*
 * Shows an API error that ended certificate activation and turns its optional main and cancel
 * controls into buttons. initialize keeps the exception and the two controls. Each button click
 * reports an analytics click and then sends the control's action and parameters as a
 * MapiActionEvent on the app state graph. rocketPageImpression stores the page title that
 * rocketPage uses for every later report, so clicks made before it carry a null title.
 */
package ru.valvonex.client.tv.presentation.presenter.certificate.error

import android.text.TextUtils

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.models.Control
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class ActivateCertificateErrorPresenterImpl(
    private val mAppStatesGraph: AppStatesGraph,
    private val mRocket: Rocket
) : ActivateCertificateErrorPresenter() {

    private var mError: ApiException? = null
    private var mMainControl: Control? = null
    private var mCancelControl: Control? = null
    private var mRocketPageTitle: String? = null

    override fun initialize(param: ApiException?) {
        val error = param as ApiException?
        if (error != null) {
            mError = error
            val controls = error.mErrorObject?.controls
            if (controls != null) {
                mMainControl = controls.main
                mCancelControl = controls.cancel
            }
            val comment = error.message
            // Captions stay null when the error object has no controls.
            val mainCaption: String? = mMainControl?.caption
            val cancelCaption: String? = mCancelControl?.caption

            view.apply {
                setComment(comment)
                setMainButton(mainCaption)
                setCancelButton(cancelCaption)
            }
        }
    }

    override fun onCancelButtonClick() {
        mCancelControl?.let {
            mRocket.click(
                RocketUiFactory.otherButton(
                    if (TextUtils.isEmpty(it.groot_identifier)) it.action.Token else it.groot_identifier,
                    it.caption
                ),
                rocketPage()
            )
            mAppStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(it.action, it.action_params)))
        }
    }

    override fun onMainButtonClick() {
        mMainControl?.let {
            mRocket.click(
                RocketUiFactory.primaryButton(
                    if (TextUtils.isEmpty(it.groot_identifier)) it.action.Token else it.groot_identifier,
                    it.caption
                ),
                rocketPage()
            )
            mAppStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(it.action, it.action_params)))
        }
    }

    override fun rocketPageImpression(rocketPageTitle: String) {
        // Stored before rocketPage is called so this impression and later clicks carry the title.
        mRocketPageTitle = rocketPageTitle
        mRocket.pageImpression(rocketPage())
        mError?.let {
            // The error is reported only when initialize received a non-null exception.
            mRocket.error(it.message, null, RocketBaseEvent.Details.EMPTY, null)
        }
    }

    private fun rocketPage(): RocketUIElement {
        return RocketUiFactory.certificatePage("error", mRocketPageTitle)
    }

    override fun dispose() {
    }
}
