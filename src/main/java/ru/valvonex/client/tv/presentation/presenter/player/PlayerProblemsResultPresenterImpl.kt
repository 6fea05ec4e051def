/*
 * Shows the result of a problem report, where mHasError picks the icon, message, title, action
 * label and the analytics event used. initialize fills the view first, then logs either an error
 * event or a success impression, and then starts a support-info request. That request's observer
 * later adds the support phone, email and site to the view. The action button either asks the
 * player to try again or simply dismisses the dialog.
 */
package ru.valvonex.client.tv.presentation.presenter.player

import ru.valvonex.client.R
import javax.inject.Inject
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.DialogNavigator
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.support.SupportInfo
import ru.valvonex.player.model.ReportProblemData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

class PlayerProblemsResultPresenterImpl @Inject constructor(
        private val dialogNavigator: DialogNavigator,
        private val mResultProvider: ScreenResultProvider,
        private val mStrings: StringResourceWrapper,
        private val mRocket: Rocket,
        private val mSupportInfoInteractor: SupportInfoInteractor,
        private val mReportProblemData: ReportProblemData,
        private val mHasError: Boolean,
) : PlayerProblemsResultPresenter() {

    override fun initialize() {
        val icon: Int
        val message: Int
        if (mHasError) {
            icon = R.drawable.player_problems_result_icon
            message = R.string.player_problems_result_message

        } else {
            icon = R.drawable.player_problems_result_icon_2
            message = R.string.player_problems_result_message_2
        }

        val description = mStrings.getString(message)
        // title and actionTitle are getters that look up the string again on each read, so every
        // view call and analytics label gets the same text for a given mHasError.
        view.setTitle(title)
        view.setIcon(icon)
        view.setMessage(description)
        view.setActionTitle(actionTitle)

        if (mHasError) {
            // The error event is sent with an empty message, while the element name "report_error"
            // matches the one that onBackPressed cancels.
            mRocket.error(
                RocketUiFactory.reportProblem(
                    "report_error",
                    title
                ), RocketEvent.Error().apply { mMessage = "" },
                RocketDetailsCreator.createForReportProblem(mReportProblemData),
                *PlayerProblemsPresenterImpl.getParents(mReportProblemData, null)
            )
        } else {
            mRocket.sectionImpression(
                RocketUiFactory.reportProblem(
                    "report_success",
                    title
                ), RocketUIElement.EMPTY_ARRAY,
                RocketDetailsCreator.createForReportProblem(mReportProblemData),
                *PlayerProblemsPresenterImpl.getParents(mReportProblemData, null)
            )
        }
        // This runs after the view is filled, so the support data appears only once onNext
        // delivers it.
        fireUseCase(
            mSupportInfoInteractor.doBusinessLogic(),
            SupportInfoDefaultObserver()
        )
    }

    val title: String
        get() = mStrings.getString(
            if (mHasError) {
                R.string.player_problems_result
            } else {
                R.string.player_problems_result_2
            }
        )

    /**
     * There are three cases: on error it is _3, and on success it is _4 when the report came from
     * closing the player, otherwise _5.
     */
    val actionTitle: String
        get() = mStrings.getString(
            if (mHasError) {
                R.string.player_problems_result_3
            } else if (mReportProblemData.isFromOnClosePlayer) {
                R.string.player_problems_result_4
            } else {
                R.string.player_problems_result_5
            }
        )

    override fun onActionButtonClick() {
        if (mHasError) {
            // The TV_TRY_AGAIN result is set before the fragment closes, and only in the error
            // case; on success the dialog is dismissed with a null result.
            mResultProvider.setScreenResult(ScreenResultKeys.TV_TRY_AGAIN, true)
            dialogNavigator.closeFragment("player_problems")
        } else {
            dialogNavigator.dismissDialogWithResult(null, "player_problems")
        }

        val button = RocketUiFactory.primaryButton(if (mHasError) {
            "try_again"
        } else {
            "confirm"
        }, actionTitle)
        // The click's parents end with a "send_problem" popup, so the click has three parents,
        // while the impression and cancel events have two.
        mRocket.click(button, RocketDetailsCreator.createForReportProblem(mReportProblemData), *PlayerProblemsPresenterImpl.getParents(mReportProblemData, RocketUiFactory.reportProblem("send_problem", title)))
    }

    override fun onBackPressed() {
        dialogNavigator.dismissDialogWithResult(null, "player_problems")

        // The cancelled element name follows the same error/success split as the event that
        // initialize logged.
        if (mHasError) {
            mRocket.cancel(RocketUiFactory.reportProblem("report_error", title), *PlayerProblemsPresenterImpl.getParents(mReportProblemData, null))
        } else {
            mRocket.cancel(RocketUiFactory.reportProblem("report_success", title), *PlayerProblemsPresenterImpl.getParents(mReportProblemData, null))
        }
    }

    inner class SupportInfoDefaultObserver : DefaultObserver<SupportInfo?>() {
        override fun onNext(supportInfo: SupportInfo?) {
            // onNext expects a non-null SupportInfo, and !! throws NullPointerException if it gets
            // null.
            val phones = supportInfo!!.phones
            // Only the first phone's value is shown; phone becomes null when phones is null or
            // empty.
            val phone: String? = phones?.firstOrNull()?.value
            view.setSupportData(
                phone,
                supportInfo.email,
                supportInfo.site
            )
        }
    }
}
