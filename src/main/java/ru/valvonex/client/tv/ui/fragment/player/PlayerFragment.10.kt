package ru.valvonex.client.tv.ui.fragment.player

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.leanback.widget.BrowseFrameLayout
import ru.valvonex.client.R
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalEpisode
import ru.valvonex.client.tv.presentation.presenter.player.TvPlayerViewPresenterImpl
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.Quality
import ru.valvonex.models.content.Video
import ru.valvonex.models.content.Watermark
import ru.valvonex.modelutils.UrlSchemeHelper
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitControlButton
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.seekbar.UiKitSeekBar
import ru.valvonex.utils.DelayedTask
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.UrlSchemeUtils
import ru.valvonex.utils.ViewUtils

class PlayerFragment : Fragment(), IPlayerView, BackPressHandler {

    // Представление
    private lateinit var mPauseScreen: View
    /**
     * Reading any of these lateinit views before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPauseAdTxt: UiKitTextView
    private lateinit var mSubtitleTxt: TextView
    private lateinit var mMoreScreen: BrowseFrameLayout
    private lateinit var mPlayerSurface: SurfaceView
    private lateinit var mLocalizationBtn: UiKitControlButton
    private lateinit var mQualityBtn: UiKitControlButton

    private lateinit var mProgressBar: View


    private lateinit var mPlayerViewPresenter: TvPlayerViewPresenterImpl

    internal lateinit var mRunner: VersionInfoProvider.Runner
    internal lateinit var mPreferencesManager: PreferencesManager


    private val mSeasonsSectionImpressionTask =
        DelayedTask<Boolean>(1000) { }

    // реклама
    private lateinit var mAdMoreBtn: UiKitButton
    private lateinit var mAdSkipBtn: UiKitButton
    private lateinit var mAdTitle: UiKitTextView
    private lateinit var mAdTime: UiKitTextView

    private var mViewMode: IPlayerView.ViewMode? = null
    private var mNeedShowAdvControls = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        return inflater.inflate(R.layout.tv_player_fragment, container, false)
    }

    override fun isCurrentOrientationHorizontal() {
    }

    override fun applyImage() {
    }

    override fun showPlayer() {
    }

    override fun hidePlayer() {
    }

    override fun hideLoader() {
        ViewUtils.hideView(mProgressBar)
    }

    override fun showLoader() {
        ViewUtils.showView(mProgressBar)
    }

    override fun hideVideoPanels() {
    }

    override fun updateBottomControlsVisibility() {
    }

    override fun episodesLoaded() {
    }

    fun isContentViewMode(): Boolean {
        // A null mode, meaning none has been set yet, counts as not content, the same as NONE or
        // any ad mode.
        return mViewMode != null && mViewMode != IPlayerView.ViewMode.NONE && !this.isAdvViewMode
    }

    /**
     * Both the plain ad mode and the MRAID ad mode count as ads.
     */
    val isAdvViewMode: Boolean
        get() = mViewMode == IPlayerView.ViewMode.ADV || mViewMode == IPlayerView.ViewMode.ADV_MRAID

    override fun showSubscriptionButton() {
    }

    override fun hideSubscriptionButton() {
    }

    /**
     * Posting to the UI thread lets callers on other threads update views.
     */
    override fun showWatermark(watermark: Watermark?) {
        ThreadUtils.runOnUiThread {
            showWatermarkInternal(watermark)
        }
    }

    override fun applyAdPoints(mainPoints: IntArray?, lowerPoints: IntArray?) {
        ThreadUtils.runOnUiThread {
            applyAdPointsInternal(mainPoints, lowerPoints)
        }
    }

    fun isMoreScreenVisible(): Boolean {
        return ViewUtils.isVisible(mMoreScreen)
    }

    fun isPauseScreenVisible(): Boolean {
        return ViewUtils.isVisible(mPauseScreen)
    }

    override fun setCanShowPauseScreen(show: Boolean) {
    }


    override fun updateAdvPanel(
        necessaryToShowSkip: Boolean,
        adLink: String?,
        adTimeText: String?,
        skipText: String?,
        num: Int,
    ) {
        // Texts and buttons refresh only while this flag is set. The onscreen ad controls below
        // are shown in either case.
        if (mNeedShowAdvControls) {
            mAdTitle.text = resources.getString(R.string.adv_status_text, num)
            // The pause screen repeats the ad title, so this must run after the title is set.
            mPauseAdTxt.text = mAdTitle.text

            mAdTime.text = adTimeText
            mAdSkipBtn.title = skipText
            // The skip button stays hidden while skipText is null or empty.
            ViewUtils.setViewVisible(
                mAdSkipBtn,
                !TextUtils.isEmpty(skipText)
            )

            // The "more" button needs a link, permission to skip, an app URL scheme, and a handler
            // for the URI. In every other case it is hidden, so it does not carry over from the
            // previous ad.
            if (adLink != null && necessaryToShowSkip) {
                val uri = Uri.parse(adLink)
                val showMoreBtn =
                    UrlSchemeUtils.isAppUrlScheme(uri) && UrlSchemeHelper.canHandleUri(uri)
                ViewUtils.setViewVisible(mAdMoreBtn, showMoreBtn)
            } else {
                ViewUtils.setViewVisible(mAdMoreBtn, false)
            }
        }
        showAdOnscreenControls(true)
    }

    override fun delayPauseScreen() {

    }

    fun updateLocalizationButton(localization: DescriptorLocalization?) {
        // A null localization clears both the caption and the superscript.
        mLocalizationBtn.caption = localization?.title
        mLocalizationBtn.superscript = localization?.comment
    }

    fun updateQualityButton(quality: Quality?) {
        mQualityBtn.caption = quality?.title
        mQualityBtn.superscript = quality?.modification_title
    }

    override fun applySecondaryProgress() {
    }

    override fun resumeMraid() {
    }

    override fun dismissConnectionProblemDialog() {
    }

    override fun clearDialogs() {
    }

    override fun setTimedText(text: CharSequence?) {
        // A null text leaves the subtitle view empty.
        mSubtitleTxt.setText(text)
    }

    override fun pauseMraid() {
    }


    override fun onRootViewClick() {
    }

    override fun onVolumeKeyDown() {
    }

    override fun onVolumeKeyUp() {
    }

    override fun applySeekbarPos(pos: Int) {
        ThreadUtils.runOnUiThread {
            applySeekbarPosInternal(pos)
        }
    }

    override fun applyDurationText(duration: Int) {
        ThreadUtils.runOnUiThread {
            applyDurationTextInternal(duration)
        }
    }

    override fun applyPauseScreenTime(startTime: Int, endTime: Int) {
        ThreadUtils.runOnUiThread {
            applyPauseScreenTimeInternal(startTime, endTime)
        }
    }

    override fun onVideoSizeAvailable() {
    }

    override fun onVolumeChanged(volume: Int) {
    }

    override fun applyDuration() {
    }

    override fun applyPausedVideoScreenshot() {
    }

    override fun getSurfaceView(): SurfaceView? {
        return mPlayerSurface
    }

    override fun applyPictureInPictureMode() {
    }

    inner class OnSeekListener : UiKitSeekBar.TouchSeekListener() {
        override fun onSeekStart(seekBar: UiKitSeekBar, newPosition: Int) {
            // While dragging, only the seek marker moves. Playback changes only when the drag
            // ends.
            seekBar.setSeekPos(newPosition)
        }

        override fun onSeeking(seekBar: UiKitSeekBar, newPosition: Int) {
            seekBar.setSeekPos(newPosition)
            showContentFrame()
        }

        override fun onSeekEnd(seekBar: UiKitSeekBar, newPosition: Int) {
            // The frame shown during the drag is hidden before the new position is applied.
            hideContentFrame()
            seekBar.setCurrentPos(newPosition)
            val playerControlPresenter = mPlayerViewPresenter
            // If the presenter is not ready, the bar still shows the new position but playback
            // does not move.
            if (playerControlPresenter.isReady) {
                playerControlPresenter.mPlayerController?.seekToMs(newPosition, false)
            }
        }
    }

    inner class MyOnPlayerEpisodesListener : OnPlayerEpisodesListener {
        var mVisibleVideos: List<Video>? = null
        var mFirstVisiblePos: Int? = null

        override fun onEpisodesSelected(
            clickedVideo: Video,
            videos: List<Video>,
            position: Int,
            visiblePos: Int,
        ) {
            // Each selection replaces the stored list and first visible position, whether or not
            // the presenter is ready.
            this.mVisibleVideos = videos
            mFirstVisiblePos = visiblePos

            mSeasonsSectionImpressionTask.invoke()

            val playerViewPresenter = mPlayerViewPresenter
            // The season is marked selected only once the presenter is ready.
            if (playerViewPresenter.isReady) {
                val holder = playerViewPresenter.mEpisodesBlockHolder
                holder?.setSelectedSeason(clickedVideo)
            }
        }

        override fun onEpisodeClicked(episode: LocalEpisode?, season: Int, episodeNumber: Int) {
            // A null episode passes a null video on to the controller and the presenter.
            val video = episode?.mVideo
            val playerViewPresenter = mPlayerViewPresenter
            val res = resources
            if (playerViewPresenter.isReady) {
                playerViewPresenter.mPlayerController?.onEpisodeClick(
                    video, episodeNumber,
                    res.getString(R.string.player_other_episodes)
                )
                playerViewPresenter.onContentClick(video)
            }
        }
    }
}
