/*
 * Builds analytics elements for the rate popup and sends a click for the video quality button. The
 * section is the player-problem popup labelled with the localized rate-playback title, which is
 * read once at construction. Details come from the report-problem data stored by init, so init
 * should be called before details or clicks are used.
 */
package ru.valvonex.client.screensimpl.rateplayback.interactor

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.player.model.ReportProblemData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.screenrateplayback.R
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class RatePlaybackRocketInteractor @Inject constructor(
    private val mRocket: Rocket,
    stringResourceWrapper: StringResourceWrapper
) {
    private val mHeader: String
    private var mReportProblemData: ReportProblemData? = null

    fun init(reportProblemData: ReportProblemData) {
        mReportProblemData = reportProblemData
    }

    /**
     * While no report-problem data is stored, this sends nothing and returns null. Otherwise it
     * sends the click with the current details and section and returns Unit.
     */
    fun clickVideoQualityButton(uiElementId: String): Unit? {
        return if (mReportProblemData == null) {
            null
        } else {
            mRocket.click(
                // The video quality button element, identified by the chosen element id
                RocketUiFactory.customElement(UIType.video_quality_button.name, uiElementId, null), details(), section()
            )
            Unit
        }
    }

    fun details(): RocketBaseEvent.Details? {
        return RocketDetailsCreator.createForReportProblem(mReportProblemData)
    }

    fun section(): RocketUIElement {
        return RocketUiFactory.playerProblemPopup(mHeader)
    }

    /**
     * This runs at construction, so mHeader is set before section() can be called.
     */
    init {
        mHeader = stringResourceWrapper.getString(R.string.rate_playback_title)
    }
}
