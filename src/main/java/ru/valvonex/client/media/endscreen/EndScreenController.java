/*
 * Drives the player end screen: one root layout holds three sub-controllers (star rating, deep
 * rating and play next), and all three report user actions to one shared listener. Callers first
 * fill the public fields (videos, content, variants, timers and flags), then call
 * setControllersData to push them into the sub-controllers, then call showEndScreen, which acts
 * only while mCanBeShown is true. Each listener callback records an event built from
 * getGrootEventParams, and most of them end with hideEndScreen followed by playNext on the player
 * controller. mIsEndScreenWasShown is set on every hide, so a later end-of-content show skips
 * rating.
 */
package ru.valvonex.client.media.endscreen;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.RatingUtils;
import ru.valvonex.client.view.widget.endscreen.EndScreenDeepRateController;
import ru.valvonex.client.view.widget.endscreen.EndScreenPlayNextController;
import ru.valvonex.client.view.widget.endscreen.EndScreenRatingController;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.view.OnCancelListener;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.groot.GrootPlayerData;
import ru.valvonex.player.flow.IPlayerEndScreenController;
import ru.valvonex.utils.Assert;

public final class EndScreenController {
    /**
     * Root view of the end screen. Its visibility decides whether events get a page entry, and it
     * is also handed to runOnUiThread in showEndScreen.
     */
    final View mEndScreenLayout;
    public IPlayerEndScreenController mVideoPlayerController;
    public final EndScreenRatingController mEndScreenRatingController;
    public final EndScreenDeepRateController mEndScreenDeepRateController;
    public final EndScreenPlayNextController mEndScreenPlayNextController;

    /**
     * Under this variant, a star rating of 8 or more opens the deep rating panel instead of moving
     * on to the next video.
     */
    private final static int END_SCREEN_VARIANT_WITH_DEEP_RATE_CONTROLLER = 1; // с мульти оценкой
    /**
     * Under this variant, showEndScreen opens the play-next panel directly, and setControllersData
     * gives no data to either rating controller.
     */
    private final static int END_SCREEN_VARIANT_WITHOUT_RATE_CONTROLLER = 3; // без оценки

    /**
     * Chooses the behaviour compared against the two constants; mVersionInfoEndScreenVariant below
     * is only reported as endscreen_variant in events.
     */
    public int mCurrentEndScreenVariant;
    public int mVersionInfoEndScreenVariant;

    public OnCancelListener mOnCancelListener;

    public Video mCurrentVideo;
    public Video mNextVideo;
    public IContent mCurrentContent;

    /**
     * Passed to the star rating controller; mEndscreenNextvideoTimer goes to the play-next
     * controller.
     */
    public int mEndscreenRatingTimer;
    public int mEndscreenNextvideoTimer;
    public int mAppVersion;
    public int mSubsiteId;
    public boolean mIsForTV;

    public boolean mIsLastEpisode;
    public boolean mIsSerial;

    /**
     * Gate for showEndScreen: while false, nothing is shown, no event is sent and the call returns
     * false.
     */
    public boolean mCanBeShown = false;
    /**
     * Set only by hideEndScreen and never cleared in this class, so it stays true for the rest of
     * this controller's life.
     */
    public boolean mIsEndScreenWasShown = false;
    
    /**
     * The layout must be non-null (asserted), and each sub-controller is built on a child group
     * found by id inside it. mEndScreenListener is declared further down, but instance field
     * initializers run before the constructor body, so it is already set here.
     */
    public EndScreenController(final View endScreenLayout) {
        Assert.assertNotNull("endScreenLayout == null : 40281A81547CE53E01547CE53EDD0000", endScreenLayout);
        mEndScreenLayout = endScreenLayout;
        mEndScreenRatingController = new EndScreenRatingController((ViewGroup) endScreenLayout.findViewById(R.id.end_screen_rating_layout),
                mEndScreenListener);
        mEndScreenDeepRateController = new EndScreenDeepRateController((ViewGroup) endScreenLayout.findViewById(R.id.end_screen_deep_rate_layout),
                mEndScreenListener);
        mEndScreenPlayNextController = new EndScreenPlayNextController((ViewGroup) endScreenLayout.findViewById(R.id.end_screen_play_next_layout),
                mEndScreenListener);
    }

    /**
     * Returns false for a null layout instead of throwing.
     */
    public boolean isEndScreenVisible() {
        return this.mEndScreenLayout != null && this.mEndScreenLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns true only when mCanBeShown allowed the show. The visibility and panel work is posted
     * through BaseUtils.runOnUiThread, while the page_view event is tracked from the calling
     * thread.
     */
    public boolean showEndScreen(final boolean isEndOfContent) {
        boolean result = false;

        if (mCanBeShown) {
            BaseUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Example: variant 1 on a first show opens the rating panel; the same variant
                    // shown again after hideEndScreen with isEndOfContent true opens play-next;
                    // variant 3 always opens play-next.
                    mEndScreenLayout.setVisibility(View.VISIBLE);
                    // при повторном показе в конце контента оценку уже не предлагаем
                    if (mCurrentEndScreenVariant == END_SCREEN_VARIANT_WITHOUT_RATE_CONTROLLER || (mIsEndScreenWasShown && isEndOfContent)) {
                        mEndScreenPlayNextController.show();
                        mEndScreenPlayNextController.start();
                    } else {
                        mEndScreenRatingController.show();
                        mEndScreenRatingController.start();
                    }
                }
            }, mEndScreenLayout);

            trackGroot("page_view", getGrootEventParams());
            result = true;
        }
        return result;
    }

    /**
     * Marks the screen as shown before resetting, which changes the panel chosen by the next
     * end-of-content show.
     */
    public void hideEndScreen() {
        mIsEndScreenWasShown = true;
        resetEndScreen();
    }

    /**
     * Drops the cancel listener, hides all three panels and sets the root to GONE. If any step
     * throws, the remaining steps are skipped and the exception is ignored.
     */
    public void resetEndScreen() {
        try {
            mOnCancelListener = null;
            this.mEndScreenRatingController.hide();
            this.mEndScreenDeepRateController.hide();
            this.mEndScreenPlayNextController.hide();
            (this.mEndScreenLayout).setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }

    /**
     * Example: variant 1 fills the rating, deep rating and play-next controllers; variant 3 fills
     * only play-next; any other variant fills rating and play-next.
     */
    public void setControllersData() {
        if (mCurrentEndScreenVariant != END_SCREEN_VARIANT_WITHOUT_RATE_CONTROLLER) {
            mEndScreenRatingController.setData(mCurrentVideo, mNextVideo, mEndscreenRatingTimer);
            if (mCurrentEndScreenVariant == END_SCREEN_VARIANT_WITH_DEEP_RATE_CONTROLLER) {
                mEndScreenDeepRateController.setData(mCurrentVideo, mNextVideo);
            }
        }
        // The third argument is true only for a serial that is not on its last episode.
        mEndScreenPlayNextController.setData(mCurrentVideo, mNextVideo, mIsSerial && !mIsLastEpisode,
                mEndscreenNextvideoTimer, mIsForTV);
    }

    /**
     * Shared by all three sub-controllers. Every path that moves on to the next video sends
     * player_next_content_play with rec_content_id, hides the screen, then calls playNext only if
     * a player controller is set.
     */
    private final IEndScreenListener mEndScreenListener = new IEndScreenListener() {
        @Override
        public void onProgressComplete() {
            //запуск следующего видео
            GrootHelper.setCurrentBlockId("player_similar");
            // "auto" marks a move driven by the progress bar rather than by a click.
            final Map<String, Object> eventParams = getGrootEventParams();
            eventParams.put("method", "auto");
            eventParams.put("rec_content_id", mNextVideo.id);
            trackGroot("player_next_content_play", eventParams);
            hideEndScreen();
            if (mVideoPlayerController != null) mVideoPlayerController.playNext();
        }

        @Override
        public void onCurrentContentTitleClicked() {
            trackGroot("player_prev_content_click", getGrootEventParams());
        }

        @Override
        public void onRatingChanged(int value) {
            // Saves the rating before the event, and the save happens whichever branch follows.
            RatingUtils.setRate(mAppVersion, UserController.getInstance().getCurrentUser(), mCurrentContent, value);

            final Map<String, Object> eventParams = getGrootEventParams();
            eventParams.put("content_value", value);
            trackGroot("player_content_evaluate", eventParams);

            // Example: a rating of 8 under variant 1 swaps to the deep rating panel and keeps the
            // screen open; a 7, or any rating under another variant, goes straight to the next
            // video.
            if (mCurrentEndScreenVariant == END_SCREEN_VARIANT_WITH_DEEP_RATE_CONTROLLER && value >= 8) {
                //если оценка больше или равна 8 и вариант эндскрина с мульти оценкой, показываем многофакторное окно оценки
                mEndScreenRatingController.hide();
                mEndScreenDeepRateController.show();
                trackGroot("page_view", getGrootEventParams());
            } else {
                GrootHelper.setCurrentBlockId("player_similar");
                final Map<String, Object> next_eventParams = getGrootEventParams();
                next_eventParams.put("method", "auto");
                next_eventParams.put("rec_content_id", mNextVideo.id);
                trackGroot("player_next_content_play", next_eventParams);
                hideEndScreen();
                if (mVideoPlayerController != null) mVideoPlayerController.playNext();
            }
        }

        @Override
        public void onDeepRatingChanged(List<String> strings) {
            // Sorts the caller's list in place in descending order before joining it, e.g.
            // ["a","c","b"] becomes "c,b,a".
            Collections.sort(strings, Collections.reverseOrder());

            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < strings.size(); i++) {
                if (i > 0) sb.append(",");
                sb.append(strings.get(i));
            }

            final Map<String, Object> eventParams = getGrootEventParams();
            eventParams.put("content_extra_value_count", strings.size());
            // The StringBuilder itself is stored, not a String.
            eventParams.put("content_extra_values", sb);
            trackGroot("player_submit_content_extra_evaluate", eventParams);

            final Map<String, Object> next_eventParams = getGrootEventParams();
            next_eventParams.put("method", "auto");
            next_eventParams.put("rec_content_id", mNextVideo.id);
            trackGroot("player_next_content_play", next_eventParams);
            hideEndScreen();
            if (mVideoPlayerController != null) mVideoPlayerController.playNext();
        }

        @Override
        public void onCheckBoxChecked(String tag) {
            final Map<String, Object> eventParams = getGrootEventParams();
            eventParams.put("content_extra_value", tag);
            trackGroot("player_content_extra_evaluate", eventParams);
        }

        @Override
        public void onSkipClicked() {
            // Two events are sent in order: first the skip itself, then the automatic next-content
            // play.
            trackGroot("player_skip_content_extra_evaluate", getGrootEventParams());
            final Map<String, Object> eventParams = getGrootEventParams();
            eventParams.put("method", "auto");
            eventParams.put("rec_content_id", mNextVideo.id);
            trackGroot("player_next_content_play", eventParams);
            hideEndScreen();
            if (mVideoPlayerController != null) mVideoPlayerController.playNext();
        }

        @Override
        public void onPlayNextClicked() {
            GrootHelper.setCurrentBlockId("player_similar");
            final Map<String, Object> eventParams = getGrootEventParams();
            // "click" separates a manual press from the "auto" value used by the other paths.
            eventParams.put("method", "click");
            eventParams.put("rec_content_id", mNextVideo.id);
            trackGroot("player_next_content_play", eventParams);
            hideEndScreen();
            if (mVideoPlayerController != null) mVideoPlayerController.playNext();
        }

        @Override
        public void onCloseClicked() {
            // The cancel listener is called before hideEndScreen because resetEndScreen sets it to
            // null.
            trackGroot("page_back", getGrootEventParams());
            if (mOnCancelListener != null) {
                mOnCancelListener.onCancel();
            }
            hideEndScreen();
        }
    };
    /**
     * Wraps the action and params into GrootPlayerData for GrootHelper.
     */
    static void trackGroot(final String action, final Map<String, Object> params) {
        GrootHelper.trackGroot(new GrootPlayerData(action, params));
    }

    /**
     * Builds a new map on every call, so callers can add their own keys. The page entry is present
     * only while the root layout is visible and names the visible panel, checked in the order
     * rating, deep rating, then play-next. mCurrentVideo must be set before this is called.
     */
    final Map<String, Object> getGrootEventParams() {
        final Map<String, Object> params = new HashMap<String, Object>();

        if (this.mEndScreenLayout.getVisibility() == View.VISIBLE) {
            final String page;
            if (this.mEndScreenRatingController.isVisible()) {
                page = "content_evaluate";
            } else if (this.mEndScreenDeepRateController.isVisible()) {
                page = "content_extra_evaluate";
            } else {
                page = "content_endsreen";
            }
            params.put("page", page);
        }

        // An id or compilation of -1 is left out of the params.
        if (this.mCurrentVideo.id != -1) params.put("content_id", this.mCurrentVideo.id);
        if (this.mCurrentVideo.compilation != -1) {
            params.put("compilation_id", this.mCurrentVideo.compilation);
        }
        params.put("endscreen_variant", this.mVersionInfoEndScreenVariant);
        String endScreenType = mIsSerial ? "next_series" : "next_single_content";
        params.put("endscreen_type", endScreenType);
        params.put("subsite_id", this.mSubsiteId);
        params.put("$app_version", this.mAppVersion);
        return params;
    }

}
