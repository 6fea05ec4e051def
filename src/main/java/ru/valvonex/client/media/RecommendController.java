/*
 * Drives the overlay found in the activity under rate_screen. It keeps its own play/pause button,
 * seek bar and time labels in step with the media player, shows a countdown to the end while
 * playing, and picks what to offer next. Candidates come from setRecommendations (films) or
 * setEpisodesSelections (episodes or selection items plus the item queued next); the type set in
 * initialize decides which list is used. Clicking the overlay or reaching the end plays the first
 * or matching recommendation or asks the player controller for the next item, and seek bar events
 * are passed on to an outside listener.
 */
package ru.valvonex.client.media;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import ru.valvonex.client.R;
import ru.valvonex.client.media.base.AvdController;
import ru.valvonex.client.media.base.IviMediaPleer;
import ru.valvonex.client.model.value.ShortContentInfo;
import ru.valvonex.client.utils.BuildConfiguration;
import ru.valvonex.client.view.widget.RecommendView;
import ru.valvonex.client.view.widget.RobotoTextView;
import ru.valvonex.framework.model.GAHelper;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.model.value.VideoFull;
import ru.valvonex.framework.utils.L;

public class RecommendController implements IRecommendController, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    protected View rateScreen;
    protected View rateCounterContainer;
    protected RobotoTextView rateCounter;
    protected View rateRecommendationContainer;
    protected RecommendView recommendView;
    protected View videoPanelBottom;
    protected Button buttonPlayPause;
    protected RobotoTextView progressTimeTextLeft;
    protected RobotoTextView progressTimeText;
    protected SeekBar videoSeekBar;

    private final Activity activity;
    /**
     * Player callback for playNext and playContent; while null, clicks and onFinish start no
     * playback.
     */
    private IVideoPlayerController mVideoPlayerControlls;

    private RecommendView.RecommendType recommendType = RecommendView.RecommendType.FILM;
    /**
     * Empty arrays by default so the length checks work before any data is supplied.
     */
    private ShortContentInfo[] recommendations = new ShortContentInfo[0];
    private Video[] episodesSelections = new Video[0];

    /**
     * Outside listener that receives the seek bar events this controller gets.
     */
    protected SeekBar.OnSeekBarChangeListener onSeekBarChangeListener;
    private AvdController avdController;
    private IviMediaPleer mediaPlayer;
    private boolean isTrailer;
    /**
     * Item the player has queued next; null means the recommendation list is used instead.
     */
    private ShortContentInfo nextVideo;
    private ShortContentInfo baseContentInfoEpisode;
    private VideoFull videoFull;

    public RecommendController(Activity activity) {
        this.activity = activity;
        rateScreen = activity.findViewById(R.id.rate_screen);
        // The activity layout must contain rate_screen and its child views; the overlay starts
        // hidden.
        rateScreen.setVisibility(View.GONE);

        initViews(rateScreen);
    }

    /**
     * Looks up each child view once and registers this object as click and seek listener for the
     * overlay's own controls.
     */
    private void initViews(View view) {
        rateCounterContainer = view.findViewById(R.id.rate_counter_container);

        rateCounter = (RobotoTextView) view.findViewById(R.id.rate_counter);
        rateCounter.setTextStyle(Typeface.BOLD);

        rateRecommendationContainer = view.findViewById(R.id.rate_recommendation_container);
        rateRecommendationContainer.setOnClickListener(this);

        recommendView = (RecommendView) view.findViewById(R.id.rate_recommendation);

        videoPanelBottom = view.findViewById(R.id.rate_video_panel_bottom);

        buttonPlayPause = (Button) view.findViewById(R.id.rate_button_play_pause);
        buttonPlayPause.setOnClickListener(this);

        progressTimeTextLeft = (RobotoTextView) view.findViewById(R.id.rate_progress_time_text_left);
        progressTimeTextLeft.setTextStyle(Typeface.BOLD);

        videoSeekBar = (SeekBar) view.findViewById(R.id.rate_video_seek_bar);
        videoSeekBar.setOnSeekBarChangeListener(this);

        progressTimeText = (RobotoTextView) view.findViewById(R.id.rate_progress_time_text);
        progressTimeText.setTextStyle(Typeface.BOLD);
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        this.onSeekBarChangeListener = onSeekBarChangeListener;
    }

    @Override
    public void initialize(IviMediaPleer mediaPlayer,
                           AvdController avdController,
                           final boolean ISTRAILER,
                           final RecommendView.RecommendType recommendType,
                           final VideoFull videoFull) {
        // Must run before playback callbacks, since onTick, onTime and the play/pause button
        // dereference mediaPlayer and avdController.
        this.mediaPlayer = mediaPlayer;
        this.avdController = avdController;
        this.isTrailer = ISTRAILER;
        this.recommendType = recommendType;
        this.videoFull = videoFull;
    }

    @Override
    public void initialize(IviMediaPleer mediaPlayer,
                           AvdController avdController,
                           final boolean ISTRAILER,
                           final RecommendView.RecommendType recommendType,
                           final VideoFull videoFull,
                           final ShortContentInfo baseContentInfoEpisode) {
        initialize(mediaPlayer, avdController, ISTRAILER, recommendType, videoFull);
        // Kept for rendering episodes next to their series in setVideoContent.
        this.baseContentInfoEpisode = baseContentInfoEpisode;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rate_recommendation_container:
                clickRateScreen();
                break;
            case R.id.rate_button_play_pause:
                clickButtonPlayPause();
                break;
            default:
                break;
        }
    }

    private void clickRateScreen() {
        L.d("RECOMMEND clickRateScreen()");
        // With no queued item the first recommendation is played; otherwise the overlay is hidden
        // and the controller advances with playNext. A queued item with no controller set makes
        // the click do nothing.
        if (nextVideo == null) {
            playContent(getNextContent());
        } else if (mVideoPlayerControlls != null) {
            hideRecommendationScreen();
            mVideoPlayerControlls.playNext();
        }
    }

    private void clickButtonPlayPause() {
        // Toggles by the player's actual playback state, not by the button's drawable.
        if (mediaPlayer.isPlayBack()) {
            avdController.pause();
            GAHelper.trackVideo(GAHelper.Video.video_pause);
        } else {
            avdController.resume(true);
            GAHelper.trackVideo(GAHelper.Video.video_play);
        }
    }

    @Override
    public void setPauseButtonState() {
        buttonPlayPause.setBackgroundResource(R.drawable.button_pause);
    }

    @Override
    public void setPlayButtonState() {
        buttonPlayPause.setBackgroundResource(R.drawable.button_play);
    }

    @Override
    public boolean isRecommendationScreenShowed() {

        // Reports false when the overlay view is missing or is GONE or INVISIBLE.
        if (rateScreen != null && rateScreen.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void showRecommendationScreen() {

        // Runs on the UI thread so it can be called from any thread; trailers never show the
        // overlay.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isTrailer) {
                    rateScreen.setVisibility(View.VISIBLE);

                    setRecommendationInfo();
                }
            }
        });
    }

    private void setRecommendationInfo() {
        // FILM uses the recommendations list; every other type uses episodesSelections. Nothing is
        // drawn when the chosen list is empty.
        switch (recommendType) {
            case FILM:
                if (recommendations.length > 0) {
                    setRecommendationContent();
                }
                break;
            default:
                if (episodesSelections.length > 0) {
                    setVideoContent();
                }
                break;
        }
    }

    private void setRecommendationContent() {
        final ShortContentInfo nextContent = getNextContent();
        if (nextContent != null) {
            recommendView.setContent(nextContent, RecommendView.RecommendType.FILM);
        }
    }

    private void setVideoContent() {
        // If the queued item is not in the episode list, falls back to the film recommendation;
        // SELECTION items are shown alone, episodes together with the base series info.
        Video nextVideo = getNextVideo();
        if (nextVideo == null) {
            setRecommendationContent();
        } else if (recommendType == RecommendView.RecommendType.SELECTION) {
            recommendView.setContent(nextVideo, recommendType);
        } else {
            recommendView.setContent(baseContentInfoEpisode, nextVideo, recommendType);
        }
    }

    /**
     * With a queued item, returns the recommendation whose id matches it, or null if none does;
     * without one, returns the first recommendation, or null for an empty list. E.g. queued id 42
     * and recommendations with ids 7 and 42 give the second.
     */
    private ShortContentInfo getNextContent() {
        ShortContentInfo returnNextVideo = null;
        if (nextVideo != null) {
            for (ShortContentInfo content : recommendations) {
                if (content.id == nextVideo.id) {
                    returnNextVideo = content;
                    break;
                }
            }
        } else if (recommendations.length > 0) {
            returnNextVideo = recommendations[0];
        }
        return returnNextVideo;
    }

    /**
     * Matches episodesSelections against the queued item: by its own id for SELECTION, otherwise
     * by the id of its videoForPlayer. Returns null when nothing is queued or no id matches.
     */
    private Video getNextVideo() {
        Video returnVideo = null;

        if (nextVideo != null) {
            if (recommendType == RecommendView.RecommendType.SELECTION) {
                for (Video video : episodesSelections) {
                    if (nextVideo.id == video.id) {
                        returnVideo = video;
                        break;
                    }
                }
            } else {
                for (Video video : episodesSelections) {
                    if (nextVideo.videoForPlayer.id == video.id) {
                        returnVideo = video;
                        break;
                    }
                }
            }
        }
        return returnVideo;
    }

    @Override
    public void hideRecommendationScreen() {
        rateScreen.setVisibility(View.GONE);
    }

    @Override
    public void setRecommendations(final ShortContentInfo[] recommendations) {
        this.recommendations = recommendations;
    }

    @Override
    public void setEpisodesSelections(Video[] episodesSelections, ShortContentInfo nextVideo) {
        // Stores the candidates and the queued item, then shows the overlay at once when the build
        // flag asks for it.
        this.episodesSelections = episodesSelections;
        this.nextVideo = nextVideo;

        if (BuildConfiguration.showRecommendationScreeen) {
            showRecommendationScreen();
        }
    }

    @Override
    public void onTick(int currentPos, final int state) {
        // Seconds left, with each value truncated to whole seconds before subtracting: duration
        // 125400 ms and position 120900 ms give 125 - 120 = 5.
        final int timeToEnd = (mediaPlayer.getRealDuration() / 1000 - (mediaPlayer.getRealCurrentPosition() / 1000));
        L.dTag("RECOMMEND", "Time to end: ", timeToEnd, " Current pos: ", currentPos);
        // state 4: playing
        if (timeToEnd >= 0 && mediaPlayer.getState() == 4) {
            // A negative remainder or any state other than playing clears the counter text.
            rateCounter.setText(getTimeLine(timeToEnd));
        } else {
            rateCounter.setText("");
        }
    }

    @Override
    public boolean onFinish() {
        L.d("RECOMMEND onFinish");
        // Hides the overlay first; showNextContent returns false when an item is queued, since
        // only the recommendation path is played here.
        hideRecommendationScreen();

        return showNextContent();
    }

    private boolean showNextContent() {
        boolean returnFromShowNext = false;

        if (nextVideo == null) {
            L.d("RECOMMEND from recommendation");
            returnFromShowNext = playContent(getNextContent());
        }

        return returnFromShowNext;
    }

    /**
     * SERIAL uses the series counter string, every other type the film/selection one; both are
     * formatted with the seconds left.
     */
    protected String getTimeLine(int timeToEnd) {
        String timeLine;
        switch (recommendType) {
            case SERIAL:
                timeLine = this.activity.getResources().getString(R.string.player_counter_serial, timeToEnd);
                break;
            default:
                timeLine = this.activity.getResources().getString(R.string.player_counter_film_selection, timeToEnd);
                break;
        }
        return timeLine;
    }

    @Override
    public void onTime(int realPos) {
        // Both labels use the player's real position and duration, converted from milliseconds to
        // whole seconds.
        progressTimeTextLeft.setText(VideoPlayerUtils.secondToString((int) (mediaPlayer.getRealCurrentPosition() / 1000)));
        progressTimeText.setText(VideoPlayerUtils.secondToString((int) (mediaPlayer.getRealDuration() / 1000)));
    }

    @Override
    public void setSecondaryProgress(int secondaryProgress) {
        videoSeekBar.setSecondaryProgress(secondaryProgress);
    }

    @Override
    public void onProgress(int progress) {
        videoSeekBar.setProgress(progress);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (onSeekBarChangeListener != null) {
            onSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (onSeekBarChangeListener != null) {
            onSeekBarChangeListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (onSeekBarChangeListener != null) {
            onSeekBarChangeListener.onStopTrackingTouch(seekBar);
            // The overlay is hidden after a seek only when an outside listener is set.
            hideRecommendationScreen();
        }
    }

    @Override
    public void setVideoPlayerController(IVideoPlayerController listener) {
        mVideoPlayerControlls = listener;
    }

    /**
     * Builds a minimal Video from the content's id, video flag, title and paid type, marks the
     * content for reload and attaches the Video; videoForPlayer is set only when the content is a
     * video. Returns false without content or a player controller, otherwise what the controller's
     * playContent returns.
     */
    private boolean playContent(final ShortContentInfo baseContentInfo) {
        boolean returnFromPlayContent = false;
        if (baseContentInfo != null && mVideoPlayerControlls != null) {
            Video videoForPlayer = new Video();
            videoForPlayer.id = baseContentInfo.id;
            videoForPlayer.isVideo = baseContentInfo.isVideo;
            videoForPlayer.title = baseContentInfo.title;
            videoForPlayer.content_paid_type = baseContentInfo.content_paid_type;

            baseContentInfo.needreload = true;
            baseContentInfo.video = videoForPlayer;
            baseContentInfo.videoForPlayer = baseContentInfo.isVideo ? videoForPlayer : null;

            returnFromPlayContent = mVideoPlayerControlls.playContent(baseContentInfo);
        }
        return returnFromPlayContent;
    }
}
