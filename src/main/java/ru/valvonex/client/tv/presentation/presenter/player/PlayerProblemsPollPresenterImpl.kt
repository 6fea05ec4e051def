/*
 * Builds and submits the player problem poll. initialize fills the view's title, message and
 * button and creates video and sound tabs, adding a subtitles tab when the report has subtitles.
 * It stores the tabs in mTabsData and logs section impressions. onSendButtonClicked runs
 * mSendPlayerPollUseCase with the stored tabs and the report data, and SendPlayerPollObserver
 * turns the outcome into a result dialog. onStart resends when a try-again screen result is
 * waiting, so initialize must have run first for anything to be sent.
 */
package ru.valvonex.client.tv.presentation.presenter.player

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred
import java.util.ArrayList
import javax.inject.Inject
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.appcore.entity.DialogNavigator
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.player.SendPlayerPollUseCase
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerPollModel
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerPollTab
import ru.valvonex.client.tv.presentation.view.player.PlayerProblemsPollView
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.player.model.ReportProblemData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
public class PlayerProblemsPollPresenterImpl @Inject constructor(
    private val mStrings: StringResourceWrapper,
    private val mResultProvider: ScreenResultProvider,
    private val dialogNavigator: DialogNavigator,
    private val mRocket: Rocket,
    private val mSendPlayerPollUseCase: SendPlayerPollUseCase,
    private val mReportProblemData: ReportProblemData,
    private val mSubscriptionController: SubscriptionController,
) : PlayerProblemsPollPresenter() {
    /**
     * Null until initialize runs. After that it holds the tabs in display order (video, sound,
     * then optional subtitles), and it is the list that gets sent.
     */
    private var mTabsData: ArrayList<LocalPlayerPollTab>? = null

    override fun initialize() {
        val sendPlayerPollView = view

        // When isFromOnClosePlayer is set the title is bad_quality, otherwise it is
        // cant_show_video. The same choice is repeated in each reportProblem element below.
        val headerId = if (mReportProblemData.isFromOnClosePlayer) {
            R.string.bad_quality
        } else {
            R.string.cant_show_video
        }
        sendPlayerPollView.setTitle(mStrings.getString(headerId))
        sendPlayerPollView.setMessage(mStrings.getString(R.string.help_ivi))
        sendPlayerPollView.setActionTitle(mStrings.getString(R.string.send_button))

        val video = LocalPlayerPollTab(mStrings.getString(R.string.video), "player_video_problem")
        addTabItems(video, *VIDEO_PROBLEMS)

        val sound =
            LocalPlayerPollTab(mStrings.getString(R.string.sound), "player_audio_problem")
        // Subscribers get the list without poll_sound_option_5, so their sound tab has seven
        // options instead of eight.
        val audioProblems = if (mSubscriptionController.hasAnyIviSubscription(mSubscriptionController.activePurchases)) {
            AUDIO_PROBLEMS_FOR_SUBSCRIBER
        } else {
            AUDIO_PROBLEMS
        }
        addTabItems(sound, *audioProblems)

        // This order fixes the indexes that onTabSelected maps: 0 is video, 1 is sound and 2 is
        // subtitles.
        val tabsList: MutableList<LocalPlayerPollTab> = ArrayList<LocalPlayerPollTab>()
        tabsList.add(video)
        tabsList.add(sound)
        if (mReportProblemData.hasSubtitles) {
            val subtitles =
                LocalPlayerPollTab(mStrings.getString(R.string.subtitle), "player_subtitle_problem")
            addTabItems(subtitles, *SUBTITLES_PROBLEMS)
            tabsList.add(subtitles)
        }
        // The cast holds because tabsList was created as an ArrayList.
        mTabsData = tabsList as ArrayList<LocalPlayerPollTab>

        view.init(mTabsData ?: return)

        // Logs the report-problem section itself, passing no parent element to getParents.
        mRocket.sectionImpression(
            RocketUiFactory.reportProblem(
                "send_problem",
                mStrings.getString(if (mReportProblemData.isFromOnClosePlayer) {
                    R.string.bad_quality
                } else {
                    R.string.cant_show_video
                })
            ),
            RocketUIElement.EMPTY_ARRAY,
            RocketDetailsCreator.createForReportProblem(mReportProblemData),
            *PlayerProblemsPresenterImpl.getParents(mReportProblemData, null)
        )
        // Logs the first tab, index 0, which is always video. It is nested under the
        // report-problem element, the same shape onTabSelected uses for other positions.
        mRocket.sectionImpression(
            RocketUiFactory.playerProblemType(
                "video", mTabsData?.get(0)?.mTitle
            ),
            RocketUIElement.EMPTY_ARRAY,
            RocketDetailsCreator.createForReportProblem(mReportProblemData),
            *PlayerProblemsPresenterImpl.getParents(
                mReportProblemData,
                RocketUiFactory.reportProblem(
                    "send_problem",
                    mStrings.getString(if (mReportProblemData.isFromOnClosePlayer) {
                        R.string.bad_quality
                    } else {
                        R.string.cant_show_video
                    })
                )
            )
        )
    }

    /**
     * The send use case runs through its own execute rather than fireUseCase, so it is disposed
     * directly here.
     */
    override fun dispose() {
        mSendPlayerPollUseCase.dispose()
    }

    /**
     * Closes the dialog under the player_problems key with a null result, then logs a cancel
     * against the report-problem element.
     */
    override fun onBackPressed() {
        dialogNavigator.dismissDialogWithResult(null, "player_problems")
        mRocket.cancel(
            RocketUiFactory.reportProblem(
                "send_problem",
                mStrings.getString(if (mReportProblemData.isFromOnClosePlayer) {
                    R.string.bad_quality
                } else {
                    R.string.cant_show_video
                })
            ),
            *PlayerProblemsPresenterImpl.getParents(mReportProblemData, null)
        )
    }

    override fun onSendButtonClicked() {
        // Nothing is sent before the poll's tabs have been set up.
        val tabsData = mTabsData ?: return
        // Each call starts a new send with the same stored tab list and report data.
        mSendPlayerPollUseCase.execute(
            SendPlayerPollObserver(),
            SendPlayerPollUseCase.Params(tabsData, mReportProblemData)
        )
    }

    override fun onStart() {
        // Any non-null result under TV_TRY_AGAIN triggers a resend through onSendButtonClicked,
        // reusing the poll already built.
        if (mResultProvider.consumeScreenResult(ScreenResultKeys.TV_TRY_AGAIN) != null) {
            onSendButtonClicked()
        }
    }

    override fun onTabSelected(position: Int) {
        // Positions follow the tab order built in initialize. Any other position, such as 3 or -1,
        // yields null and nothing is logged.
        val rocketProblemType = when (position) {
            0 -> "video"
            1 -> "sound"
            2 -> "subtitles"
            else -> null
        }

        if (rocketProblemType != null) {
            mRocket.sectionImpression(
                RocketUiFactory.playerProblemType(
                    rocketProblemType, mTabsData?.get(position)?.mTitle
                ),
                RocketUIElement.EMPTY_ARRAY,
                RocketDetailsCreator.createForReportProblem(mReportProblemData),
                *PlayerProblemsPresenterImpl.getParents(
                    mReportProblemData,
                    RocketUiFactory.reportProblem(
                        "send_problem",
                        mStrings.getString(if (mReportProblemData.isFromOnClosePlayer) {
                            R.string.bad_quality
                        } else {
                            R.string.cant_show_video
                        })
                    )
                )
            )
        }
    }

    /**
     * Appends one model per string resource, in array order, to the tab's own list. Calling it
     * twice for the same tab duplicates the options.
     */
    fun addTabItems(tab: LocalPlayerPollTab, vararg resArray: Int) {
        for (res in resArray) {
            tab.mTabsData.add(LocalPlayerPollModel(mStrings.getString(res)))
        }
    }

    /**
     * Shows loading when the send starts. Nothing in this class hides it; the result dialog
     * follows instead.
     */
    inner class SendPlayerPollObserver : DefaultObserver<Boolean?>() {
        override fun onStart() {
            view.showLoading()
        }

        override fun onNext(data: Boolean?) {
            // Only an explicit false sets the second argument to true. Null is handled like true,
            // so null passes false.
            dialogNavigator.showPlayerResultDialog(mReportProblemData, data == false)
        }

        override fun onError(e: Throwable) {
            // Any error shows the result dialog with true, the same as a false result.
            dialogNavigator.showPlayerResultDialog(mReportProblemData, true)
        }
    }

    companion object {

        /**
         * String resource ids for the video tab's options, added in this order.
         */
        val VIDEO_PROBLEMS = intArrayOf(
            R.string.poll_video_option_1,
            R.string.poll_video_option_2,
            R.string.poll_video_option_3,
            R.string.poll_video_option_4,
            R.string.poll_video_option_5,
            R.string.poll_video_option_6
        )

        val AUDIO_PROBLEMS = intArrayOf(
            R.string.poll_sound_option_1,
            R.string.poll_sound_option_2,
            R.string.poll_sound_option_3,
            R.string.poll_sound_option_4,
            R.string.poll_sound_option_5,
            R.string.poll_sound_option_6,
            R.string.poll_sound_option_7,
            R.string.poll_sound_option_8
        )

        /**
         * AUDIO_PROBLEMS without poll_sound_option_5, chosen when hasAnyIviSubscription finds an
         * active purchase.
         */
        val AUDIO_PROBLEMS_FOR_SUBSCRIBER = intArrayOf(
            R.string.poll_sound_option_1,
            R.string.poll_sound_option_2,
            R.string.poll_sound_option_3,
            R.string.poll_sound_option_4,
            R.string.poll_sound_option_6,
            R.string.poll_sound_option_7,
            R.string.poll_sound_option_8
        )

        /**
         * Added as a third tab only when mReportProblemData.hasSubtitles is set.
         */
        val SUBTITLES_PROBLEMS = intArrayOf(
            R.string.poll_subtitle_option_1,
            R.string.poll_subtitle_option_2,
            R.string.poll_subtitle_option_3,
            R.string.poll_subtitle_option_4,
            R.string.poll_subtitle_option_5
        )
    }
}
