/*
 * Runs the player-problems dialog. It fills the view with a title, a message and a set of drawable
 * option ids, and logs each step to Rocket analytics. A click on one of the first three options
 * opens the poll dialog. A click on either of the last two closes this dialog and shows the
 * feedback-success dialog. getParents builds the chain of parent elements that every Rocket event
 * here and in the result presenter is attached to.
 */
package ru.valvonex.client.tv.presentation.presenter.player

import ru.valvonex.client.R
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.DialogNavigator
import ru.valvonex.player.model.ReportProblemData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketElementsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

class PlayerProblemsPresenterImpl @Inject constructor(
    private val dialogNavigator: DialogNavigator,
    private val mStrings: StringResourceWrapper,
    private val mRocket: Rocket,
    private val mReportProblemData: ReportProblemData,
) : PlayerProblemsPresenter() {
    companion object {
        /**
         * The order matters, because onOptionClick sends an index to one of two outcomes by its
         * position in this array, and the view receives the ids in the same order.
         */
        val OPTIONS = arrayOf(
            R.drawable.player_problems_options,
            R.drawable.player_problems_options_2,
            R.drawable.player_problems_options_3,
            R.drawable.player_problems,
            R.drawable.player_problems_2,
        )

        /**
         * Always returns the same two player elements built from the same data, first with the
         * flag true and then with it false. When errorPopup is not null, it is appended as a third
         * parent, so a null popup gives two parents and a non-null one gives three.
         */
        fun getParents(data: ReportProblemData, errorPopup: RocketUIElement?): Array<RocketUIElement> {
            val video = data.videoForPlay
            val trailerId = data.trailerId
            val additionalDataType = data.additionalDataType
            val isIntroduction = data.isIntroduction
            return if (errorPopup == null) {
                arrayOf(
                    RocketElementsCreator.createPlayerElement(video, trailerId, additionalDataType, true, isIntroduction),
                    RocketElementsCreator.createPlayerElement(video, trailerId, additionalDataType, false, isIntroduction)
                )
            } else {
                arrayOf(
                    RocketElementsCreator.createPlayerElement(video, trailerId, additionalDataType, true, isIntroduction),
                    RocketElementsCreator.createPlayerElement(video, trailerId, additionalDataType, false, isIntroduction),
                    errorPopup
                )
            }
        }
    }

    override fun initialize() {
        view.setTitle(mStrings.getString(R.string.player_problems))
        view.setMessage(mStrings.getString(R.string.player_problems_2))
        view.setOptions(OPTIONS.toIntArray())

        val errorPopup = RocketUiFactory.playerProblemPopup(mStrings.getString(R.string.player_problems))
        // Impressions and cancels pass a null popup, so they get only the two player parents.
        mRocket.sectionImpression(errorPopup, RocketUIElement.EMPTY_ARRAY, RocketDetailsCreator.createForReportProblem(mReportProblemData), *getParents(mReportProblemData, null))
    }

    override fun dispose() {
        // nothing to do
    }

    public override fun onOptionClick(option: Int) {
        val data = mReportProblemData
        // OPTIONS.size - 2 is 3, so options 0, 1 and 2 open the poll, and options 3 and 4 dismiss
        // this dialog by its "player_problems" tag before the success dialog is shown.
        if (option < OPTIONS.size - 2) {
            dialogNavigator.showPlayerProblemsPollDialog(data)
        } else {
            dialogNavigator.dismissDialog("player_problems")
            dialogNavigator.showPlayerFeedbackSuccessDialog()
        }

        val button = getOptionButton(option)
        val errorPopup = RocketUiFactory.playerProblemPopup(mStrings.getString(R.string.player_problems))
        // Clicks pass the popup to getParents, so a click event carries three parents, where the
        // impression carries two.
        mRocket.click(button, RocketDetailsCreator.createForReportProblem(data), *getParents(data, errorPopup))
    }

    override fun onBackPressed() {
        val errorPopup = RocketUiFactory.playerProblemPopup(mStrings.getString(R.string.player_problems))
        mRocket.cancel(errorPopup, *getParents(mReportProblemData, null))
    }

    /**
     * The label is one-based, so option 0 is logged as "1".
     */
    private fun getOptionButton(index: Int) = RocketUiFactory.videoQualityButton((index + 1).toString())
}
