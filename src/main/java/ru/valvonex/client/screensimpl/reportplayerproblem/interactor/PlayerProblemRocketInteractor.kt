/*
 * Reports this screen's impressions, clicks and back presses to Rocket. init must run before any
 * reporting method, because details, page and nestedParents read the lateinit report data and
 * throw until it is set. Every event is assembled from the same helpers: details holding the watch
 * id, the player page, the player as initiator parent, and the section element. The section
 * follows the mutable sectionUiId, so changing it moves all later events to another section.
 */
package ru.valvonex.client.screensimpl.reportplayerproblem.interactor

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.IntArray
import ru.valvonex.models.screen.initdata.ReportPlayerProblemInitData
import ru.valvonex.player.model.ReportProblemData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketElementsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.screenreportplayerproblem.R
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class PlayerProblemRocketInteractor @Inject constructor(
        private val mRocket: Rocket,
        stringResourceWrapper: StringResourceWrapper
) {

    /**
     * Each value's uiId is the id string given to the section element built in section().
     */
    enum class SectionUiId(val uiId: String) {
        SEND_PROBLEM("send_problem"),
        REPORT_SUCCESS("report_success"),
        REPORT_ERROR("report_error")
    }

    private lateinit var mReportProblemData: ReportProblemData
    /**
     * Header and button title are resolved once at construction and reused in every event.
     */
    private val mHeader: String = stringResourceWrapper.getString(R.string.player_report_problem_title)
    private val mButtonTitle: String = stringResourceWrapper.getString(R.string.player_report_problem_button)
    /**
     * Starts at SEND_PROBLEM; section() reads it on each call, so a change affects only events
     * sent afterwards.
     */
    var sectionUiId: SectionUiId = SectionUiId.SEND_PROBLEM

    fun init(initData: ReportPlayerProblemInitData) {
        mReportProblemData = initData.reportProblemData
    }

    /**
     * Here the section itself is the impressed element. In sectionImpressionProblemType the
     * section is instead passed after the player parent.
     */
    fun sectionImpression() {
        mRocket.sectionImpression(
                section(),
                RocketUIElement.EMPTY_ARRAY,
                details(),
                page(),
                *nestedParents()
        )
    }

    /**
     * checkedItems and otherDescriptions are indexed by page, parallel to problems, and each
     * IntArray holds problem positions within that page. Example: checkedItems[1] = [0, 3], where
     * problem 3 is the other problem, puts problems[1].problems[0].name and otherDescriptions[1],
     * both under page 1's tab category.
     */
    fun clickSendProblem(problems: List<PlayerProblemsInteractor.Page>, checkedItems: Array<IntArray>, otherDescriptions: Array<String>) {
        mRocket.click(
                // The send button by its title, as the report problem button is built
                RocketUiFactory.customElement(UIType.send_problem_button.name, null, mButtonTitle),
                details().apply {
                    // each checked problem is reported under its tab's category; "other" sends the typed description
                    checkedItems.forEachIndexed { pageIndex, intArray ->
                        if (intArray.values.size > 0) {
                            // Indexes must be in range; a page past problems or a position past
                            // page.problems throws an index exception.
                            val page = problems[pageIndex]
                            intArray.values.forEach { problemIndex ->
                                val problem = page.problems[problemIndex]
                                if (problem.isOtherProblem) {
                                    put(
                                            otherDescriptions[pageIndex],
                                            page.tab.rocketItemCategory
                                    )
                                } else {
                                    val name = problem.name
                                    put(
                                            name,
                                            page.tab.rocketItemCategory
                                    )
                                }
                            }
                        }
                    }
                },
                page(),
                *nestedParents(),
                section()
        )
    }

    /** A problem's checkbox, reported under the problem's name on the current section. */
    fun clickCheckbox(title: String?) {
        mRocket.click(RocketUiFactory.checkBox(title), details(), page(), *nestedParents(), section())
    }

    /**
     * The toolbar's back (cancel) button, reported on the current section.
     */
    fun rocketToolbarBackClick() {
        // Unlike click, back takes the section first and the nested parents last.
        mRocket.back(section(), details(), page(), *nestedParents())
    }

    fun sectionImpressionProblemType(uiId: String, uiTitle: String) {
        mRocket.sectionImpression(
                RocketUiFactory.playerProblemType(uiId, uiTitle),
                RocketUIElement.EMPTY_ARRAY,
                details(),
                page(),
                *nestedParents(),
                section()
        )
    }

    internal fun details(): RocketBaseEvent.Details = RocketBaseEvent.Details().apply {
        // The watch id comes first and the literal second, the same argument order
        // clickSendProblem uses with the tab category.
        put(mReportProblemData.watchId, "watch_id")
    }

    /**
     * Built anew on each call, so it reflects sectionUiId at the moment of the event.
     */
    internal fun section(): RocketUIElement = RocketUiFactory.reportProblem(sectionUiId.uiId, mHeader)

    internal fun page(): RocketUIElement =
            RocketElementsCreator.createPlayerPage(
                    mReportProblemData.videoForPlay,
                    mReportProblemData.trailerId,
                    mReportProblemData.additionalDataType,
                    false
            )

    /**
     * A fresh one-element array on each call, spread into the vararg parameters by every caller.
     */
    internal fun nestedParents(): Array<RocketUIElement> {
        return arrayOf(
                RocketElementsCreator.createPlayerAsInitiator(
                        mReportProblemData.videoForPlay,
                        mReportProblemData.trailerId,
                        mReportProblemData.additionalDataType,
                        false
                )
        )
    }
}
