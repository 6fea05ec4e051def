package ru.valvonex.client.tv.ui.fragment.player

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import ru.valvonex.client.R
import ru.valvonex.client.player.endscreen.EndScreenController
import ru.valvonex.client.player.endscreen.`EndScreenController$$ExternalSyntheticLambda0`
import ru.valvonex.client.player.splash.IviSplashControllerImpl
import ru.valvonex.client.tv.presentation.presenter.player.TvPlayerViewPresenterImpl
import ru.valvonex.mapi.`RxUtils$$ExternalSyntheticLambda16`
import ru.valvonex.models.content.DescriptorSkipType
import ru.valvonex.models.content.NextVideo
import ru.valvonex.models.content.Video
import ru.valvonex.player.model.PlaybackType
import ru.valvonex.player.session.`PlaybackSessionController$$ExternalSyntheticLambda1`
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitControlButton
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ObjectUtils
import ru.valvonex.utils.ViewUtils

class PlayerFragment : Fragment(), IPlayerView, BackPressHandler
{

    @JvmField
    @Inject
    var mStrings: StringResourceWrapper? = null

    @JvmField
    @Inject
    var mSplashController: IviSplashControllerImpl? = null

    @JvmField
    @Inject
    var mPlayerViewPresenter: TvPlayerViewPresenterImpl? = null

    var mEndScreenController: EndScreenController? = null

    var mAreSettingsVisible = false
    var mIsNeedSkipButtonWithoutControls = false
    var mIsSkipButtonMode = false

    var mSubtitlesBtn: UiKitControlButton? = null
    var mLocalizationBtn: UiKitControlButton? = null

    var mSkipButton: UiKitButton? = null
    var mSkipControlsBtn: UiKitButton? = null
    var mSkipControls: ViewGroup? = null

    var mPauseHeader: UiKitTextView? = null
    var mPauseMeta: UiKitTextView? = null

    var mPlaybackType: PlaybackType? = null

    override fun applyEndScreenContent(currentVideo: Video?, next: NextVideo?, playbackType: PlaybackType, isOffline: Boolean)
    {
        val endScreenController = mEndScreenController!!
        val isTrailer = playbackType == PlaybackType.TRAILER

        // Unchanged current and next video leave the controller untouched, so repeated calls don't
        // reset the shown flags or restart the rating request.
        if (ObjectUtils.equals(currentVideo, endScreenController.mCurrentVideo) && ObjectUtils.equals(next, endScreenController.mNextVideoFull))
        {
            return
        }

        endScreenController.mCurrentVideo = currentVideo
        endScreenController.mNextVideo = next?.objectInfo
        endScreenController.mNextVideoFull = next
        // A fresh rating map for each new content pair, filled by the rating subscription below.
        endScreenController.mDeepRateValuesMap = HashMap()
        // The end screen is possible only outside trailers, with a current video, and when next
        // has objectInfo; a NextVideo without objectInfo disables it.
        endScreenController.mCanBeShown = !isTrailer && currentVideo != null && endScreenController.mNextVideo != null
        endScreenController.mIsEndScreenWasShown = false
        endScreenController.mIsEndOfContent = false
        endScreenController.mIsOffline = isOffline

        if (endScreenController.mCanBeShown)
        {
            // The next video counts as the same season only if both come from compilations with
            // the same compilation id and the same season.
            endScreenController.mIsNextVideoInCurrentSeason = endScreenController.mCurrentVideo!!.isVideoFromCompilation() && endScreenController.mNextVideo!!.isVideoFromCompilation() && (endScreenController.mCurrentVideo!!.getCompilationId() == endScreenController.mNextVideo!!.getCompilationId()) && (endScreenController.mCurrentVideo!!.season == endScreenController.mNextVideo!!.season)


            // Ratings that are null or have null values are dropped; results are handled on the
            // main thread.
            endScreenController.mGetContentRatingSubscription = endScreenController.mGetMyRateContentInteractor.getMyRating(endScreenController.mCurrentVideo!!.id, endScreenController.mCurrentVideo!!.isVideo())
                    .filter { myRating -> myRating != null && myRating.values != null }
                    .map { obj -> obj.values }
                    .flatMap(`RxUtils$$ExternalSyntheticLambda16`(endScreenController, 1))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(`EndScreenController$$ExternalSyntheticLambda0`(endScreenController), `PlaybackSessionController$$ExternalSyntheticLambda1`(endScreenController, 3))

            // The non-null assertion on mNextVideoFull holds because mCanBeShown required
            // mNextVideo, which is derived from next.
            endScreenController.mPlayNextController!!.prepareData(endScreenController.mCurrentVideo!!, endScreenController.mNextVideoFull!!, endScreenController.mIsOffline)

            endScreenController.mIsNeedHideRate = endScreenController.mCurrentVideo!!.hasProperty(39, 2021)
            endScreenController.mIsNeedHideDeepRate = endScreenController.mCurrentVideo!!.hasProperty(40, 2022)
            endScreenController.mIsNeedHidePlayNext = endScreenController.mCurrentVideo!!.hasProperty(41, 2023)
        }
    }

    var mSettingsFragment: PlayerSettingsFragment? = null

    override fun applyPauseScreenInfo(header: CharSequence?, meta: CharSequence?)
    {
        mPauseHeader!!.text = header
        mPauseMeta!!.text = meta
    }

    override fun applyPlaybackType(playbackType: PlaybackType?)
    {
        mPlaybackType = playbackType
        // Trailers hide the localization and subtitle buttons; a null playback type counts as
        // non-trailer, so they stay visible.
        ViewUtils.setViewVisible(mLocalizationBtn, mPlaybackType != PlaybackType.TRAILER)
        ViewUtils.setViewVisible(mSubtitlesBtn, mPlaybackType != PlaybackType.TRAILER)

        // The settings fragment is updated only if it already exists.
        if (mSettingsFragment != null)
        {
            mSettingsFragment!!.mIsTrailer = mPlaybackType == PlaybackType.TRAILER
        }
    }

    /**
     * Sets the label of button for "skip intro" and sets button visible & by default focused
     *
     * @param skipType type of skip
     */
    override fun applySkipButton(skipType: DescriptorSkipType, needSkipButtonWithoutControls: Boolean)
    {
        // The skip button appears only when no other overlay (more, settings, end, pause or splash
        // screen) is up; otherwise it is hidden.
        if (!isMoreScreenVisible() && !mAreSettingsVisible && !isEndScreenVisible() && !isPauseScreenVisible() && !mSplashController!!.isShowing)
        {
            val btnText: String
            // Any skip type other than INTRO gets the recap label.
            if (skipType == DescriptorSkipType.INTRO)
            {
                btnText = resources.getString(R.string.player_skip_intro_button_title)
            }
            else
            {
                btnText = resources.getString(R.string.player_skip_recap_button_title)
            }

            mIsNeedSkipButtonWithoutControls = needSkipButtonWithoutControls
            mSkipButton!!.title = btnText
            mSkipControlsBtn!!.title = btnText

            // With controls visible, the standalone button is shown and the controls-area variant
            // and its container are hidden.
            if (areControlsVisible())
            {
                ViewUtils.setViewVisible(mSkipButton, true)
                ViewUtils.setViewVisible(mSkipControlsBtn, false)
                ViewUtils.setViewVisible(mSkipControls, false)

                // onSkipButtonShowed is reported only while mIsSkipButtonMode is false, so
                // repeated calls while the button stays up don't report again.
                if (!mIsSkipButtonMode)
                {
                    mPlayerViewPresenter!!.let { playerViewPresenter ->
                        if (playerViewPresenter.isReady)
                        {
                            playerViewPresenter.mPlayerController?.onSkipButtonShowed(btnText)
                        }
                    }
                    mIsSkipButtonMode = true
                }
            }
            else if (needSkipButtonWithoutControls)
            {
                ViewUtils.setViewVisible(mSkipButton, false)
                ViewUtils.setViewVisible(mSkipControlsBtn, true)
                ViewUtils.setViewVisible(mSkipControls, true)
                mSkipControlsBtn!!.requestFocus()

                if (!mIsSkipButtonMode)
                {
                    mPlayerViewPresenter!!.let { playerViewPresenter ->
                        if (playerViewPresenter.isReady)
                        {
                            playerViewPresenter.mPlayerController?.onSkipButtonShowed(btnText)
                        }
                    }
                    mIsSkipButtonMode = true
                }
            }
            else
            {
                hideSkipButtonInner()
            }
        }
        else
        {
            hideSkipButtonInner()
        }
    }
}
