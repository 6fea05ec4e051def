/*
 * Runs video playback on a TV-style screen and mirrors its state into a PlayerControlsFragment.
 * The base movie player activity drives playback through mPlaybackFlowController and calls back
 * into the overrides here. The controls fragment registers a listener through setListener, which
 * is held weakly. The private fire methods then push initialization, load stage, play or pause
 * state, duration, position and buffering values to it. Localization, subtitle and quality menus
 * open as guided-step fragments in a settings container on the fragment back stack. Errors and
 * connection problems are reported through dialogs, and several of these close the activity when
 * confirmed.
 */
package ru.valvonex.client.tv.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.leanback.app.GuidedStepFragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.connectsdk.device.ConnectableDevice;
import com.dalmebex.mast.UrlOpenListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import junit.framework.Assert;

import ru.valvonex.client.R;
import ru.valvonex.client.media.MovieVideoOutputData;
import ru.valvonex.client.tv.fragment.PlayerControlsFragment;
import ru.valvonex.client.tv.fragment.guide.SelectLocalizationStepFragment;
import ru.valvonex.client.tv.fragment.guide.SelectQualityStepFragment;
import ru.valvonex.client.tv.fragment.guide.SelectSubtitlesStepFragment;
import ru.valvonex.client.utils.ErrorHelper;
import ru.valvonex.client.view.BaseMoviePlayerActivity;
import ru.valvonex.client.view.PurchaseDialog;
import ru.valvonex.client.view.widget.PlayerEpisodesAdapter;
import ru.valvonex.client.view.widget.WatermarkImageView;
import ru.valvonex.framework.billing.ProductOptions;
import ru.valvonex.framework.media.PlayerError;
import ru.valvonex.framework.media.base.BasePlaybackFlowController;
import ru.valvonex.framework.media.base.ContentSettingsController;
import ru.valvonex.framework.media.base.MediaPlayerProxy;
import ru.valvonex.framework.media.base.PlaybackInfoProvider;
import ru.valvonex.framework.media.base.PlaybackSessionController;
import ru.valvonex.framework.model.EpisodesHolder;
import ru.valvonex.framework.model.EpisodesProvider;
import ru.valvonex.framework.model.groot.GrootConstants;
import ru.valvonex.framework.model.value.Adv;
import ru.valvonex.framework.model.value.ContentQuality;
import ru.valvonex.framework.model.value.Localization;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.SubtitlesFile;
import ru.valvonex.framework.model.value.VideoFull;
import ru.valvonex.framework.model.value.Watermark;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.BaseErrorHelper;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.view.DialogBuilder;

/**
 * Acts as the controls fragment's handler, so the fragment can query and command playback. Also
 * listens for taps on the player layout to wake the controls.
 */
public class PlayerActivity extends BaseMoviePlayerActivity implements PlayerControlsFragment.PlayerControlsHandler,
        View.OnClickListener {

    private PlayerControlsFragment mPlayerControlsFragment;
    private WatermarkImageView mWatermarkImage;
    private ViewGroup mPlayerLayout;

    /**
     * Shared by the video loading, location and bind-session error dialogs; pressing the button
     * closes the player.
     */
    private final DialogInterface.OnClickListener mErrorDialogOkButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            finish();
        }
    };
    /**
     * Used for the authorization button of the bind-session dialog; it finishes the activity just
     * like the OK listener.
     */
    private final DialogInterface.OnClickListener mErrorDialogAuthButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            finish();
        }
    };
    /**
     * Holds only the connection problem dialog. This lets showConnectionProblemDialog avoid
     * stacking a second copy and lets onNetworkConnected dismiss it.
     */
    private Dialog mErrorDialog = null;
    /**
     * Stays null for single videos and trailers. It is created in onInitialize for other content
     * and handed out by getEpisodesProvider.
     */
    private EpisodesHolder mEpisodesHolder = null;

    /**
     * Starts the player for one item, passing the content info as a byte array from
     * Serializer.toBytes in an intent extra. The assertion stops a null argument before
     * serialization.
     */
    public static void playContent(Context c, ShortContentInfo contentInfo) {
        Assert.assertNotNull("contentInfo == null : 4028818A5288AC35015288AC350E0000", contentInfo);

        final Intent intent = new Intent()
                .setClass(c, PlayerActivity.class)
                .putExtra("short_content_info_video", Serializer.toBytes(contentInfo));
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Set before super.onCreate, so anything that reads this static flag during base setup
        // already sees true.
        BaseConstants.sIsAndroidTvUi = true;
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // mPlayerLayout is assigned only in initializeViews, so this line relies on super.onCreate
        // having called it already.
        mPlayerLayout.setOnClickListener(this);

        mPlayerControlsFragment = new PlayerControlsFragment();
        final FragmentManager fm = getFragmentManager();
        // The controls fragment is added without a back stack entry, so Back never removes it.
        // onClick finds it again through the class overload of getFragmentTag, which must give the
        // same tag as this instance overload.
        fm
            .beginTransaction()
            .add(R.id.player_controls_layout, mPlayerControlsFragment, MainActivity.getFragmentTag(mPlayerControlsFragment))
            .disallowAddToBackStack()
            .commit();

        // Pushes an empty placeholder onto the back stack in settings_layout, so the stack starts
        // with one entry. Each settings menu later replaces whatever sits in this container.
        fm
            .beginTransaction()
            .add(R.id.settings_layout, new Fragment())
            .addToBackStack(null)
            .commit();
    }

    @NonNull
    @Override
    protected ErrorHelper createErrorHelper() {
        return new ErrorHelper(this, true, true);
    }

    @Override
    public void onBackPressed() {
        // Re-enabled on every Back press because showSettingsFragment turns fading off while a
        // menu is open.
        mPlayerControlsFragment.setFadingEnabled(true);
        FragmentManager fragmentManager = getFragmentManager();
        // Example: after onCreate the count is 1, the placeholder. Opening a quality menu makes it
        // 2, and Back returns to the placeholder. A second Back empties the stack, and only a
        // third Back reaches super and leaves the player.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.player_layout:
                // tickle is only called on API 15 and later; on older versions a tap on the layout
                // does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    final Fragment f = getFragmentManager().findFragmentByTag(MainActivity.getFragmentTag(PlayerControlsFragment.class));
                    // The instanceof check also covers a null result when no fragment carries the
                    // tag.
                    if (f instanceof PlayerControlsFragment) {
                        ((PlayerControlsFragment)f).tickle();
                    }
                }

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tv_player_layout;
    }

    @Override
    protected void initializeViews() {
        super.initializeViews();
        // These IDs must exist in the layout returned by getLayoutId.
        mPlayerLayout = (ViewGroup)findViewById(R.id.player_layout);
        mWatermarkImage = (WatermarkImageView)findViewById(R.id.watermark_image);
    }

    @Override
    public boolean onInitialize(final MovieVideoOutputData md) {
        // The extra setup below runs only when the base class reports a successful initialization.
        boolean result = super.onInitialize(md);
        if (result) {
            // An EpisodesHolder is built only when the content is not flagged as a video and is
            // not a trailer. Loading starts at once with a null argument.
            if (!md.ContentInfo.isVideo && !md.IsTrailer) {
                mEpisodesHolder = new EpisodesHolder(md.ContentInfo, PlayerEpisodesAdapter.EPISODES_LOADER);
                mEpisodesHolder.loadNextEpisodes(null);
            }

            // The controls are told they are initialized first, then get the play state, duration,
            // position and zero buffering. The play state is never paused here, because
            // needToStartPaused returns false.
            fireInitialized();
            firePlayOrPause(needToStartPaused());
            fireDuration(mPlaybackFlowController.getDuration());
            fireCurrentPosition(mPlaybackFlowController.getCurrentPosition());
            fireBufferingProgress(0);
        }
        return result;
    }

    @Override
    public void onLoad(final PlaybackSessionController.SessionStage stage) {
        super.onLoad(stage);

        // Forwarded to the controls after the base class has handled the stage.
        fireOnLoad(stage);
    }

    @Override
    protected EpisodesProvider getEpisodesProvider() {
        return mEpisodesHolder;
    }

    @Override
    protected UrlOpenListener getUrlOpenListener() {
        return null;
    }

    /**
     * Clears all four parent-alignment rules, then applies one vertical and one horizontal rule
     * taken from the watermark position. This keeps a rule from an earlier corner from lingering.
     * Nothing happens if the view holds no watermark.
     */
    private void updateWatermarkPosition() {
        final Watermark wm = mWatermarkImage.getWatermark();
        if (wm != null) {
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mWatermarkImage.getLayoutParams();

            // removeRule exists only from API 17; on older versions, addRule with an anchor of 0
            // clears the same rules.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            }

            // Example: TR adds ALIGN_PARENT_TOP here and ALIGN_PARENT_RIGHT in the next switch, so
            // the image sits in the top-right corner. A position not listed in a switch adds no
            // rule from that switch.
            switch (wm.position) {

                case TL:
                case TR:
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;

                case BL:
                case BR:
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
            }

            switch (wm.position) {

                case TL:
                case BL:
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    break;

                case TR:
                case BR:
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    break;
            }

            // Assigning the params again makes the view lay itself out with the new rules.
            mWatermarkImage.setLayoutParams(params);
        }
    }

    @Override
    protected void showWatermark(final Watermark watermark) {
        int offsetX = 0;
        int offsetY = 0;
        // Only the shorter side of the player layout is used. In landscape the height is smaller
        // than the width, so offsetY takes the height and offsetX stays 0.
        if (mPlayerLayout.getHeight() < mPlayerLayout.getWidth()) {
            offsetY = mPlayerLayout.getHeight();
        } else {
            offsetX = mPlayerLayout.getWidth();
        }
        // Each offset is a tenth of the chosen side. For example, a layout 1920 wide and 1080 high
        // gives offsetX 0 and offsetY 108. Before the layout is measured, both sizes are 0, so
        // both offsets are 0.
        mWatermarkImage.setWatermark(watermark, offsetX / 10, offsetY / 10);
        mWatermarkImage.show();
        // updateWatermarkPosition reads the watermark back from the view, so it must run after
        // setWatermark.
        updateWatermarkPosition();
    }

    /**
     * This and the stage hooks below are left empty, so the base activity's calls to them have no
     * effect on this screen.
     */
    @Override
    protected void showIviPlusButton() {
    }

    @Override
    protected void hideIviPlusButton() {
    }

    @Override
    protected void handleAdvStage(final Adv.AdvType advType) {

    }

    @Override
    protected void handleContentStage(final boolean isContentLoaded) {

    }

    @Override
    protected void handleNoneStage() {

    }

    @Override
    protected void onNetworkConnected() {
        super.onNetworkConnected();
        // Only the connection dialog is dismissed when the network returns; dialogs raised through
        // mErrorHelper are left alone.
        if (mErrorDialog != null && mErrorDialog.isShowing()) {
            mErrorDialog.dismiss();
            // Cleared so the next connection problem builds a new dialog.
            mErrorDialog = null;
        }
    }

    @Override
    protected void showConnectionProblemDialog(final ConnectionProblemHandler problemHandler) {
        Assert.assertNotNull("problemHandler == null : 4028818A5313DC1B0153140526770003", problemHandler);

        // While a dialog is already showing, nothing new is built. The visible dialog keeps
        // calling the handler it was created with.
        if (mErrorDialog == null || !mErrorDialog.isShowing()) {
            // Not cancelable, so the user must choose. OK calls handleConnectionProblem with
            // false, and Settings calls it with true.
            mErrorDialog = new DialogBuilder(this, true)
                    .setTitle(R.string.error_title)
                    .setMessage(R.string.error_network_text)
                    .setCancelable(false)
                    .setPositiveButton(R.string.error_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                            problemHandler.handleConnectionProblem(false);
                        }
                    })
                    .setNegativeButton(R.string.button_settings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                            problemHandler.handleConnectionProblem(true);
                        }
                    })
                    .build();
            mErrorDialog.show();
        }
    }

    @Override
    protected void showVideoLoadingErrorDialog() {
        // Offers one OK button that closes the player.
        mErrorHelper.onError(BaseErrorHelper.AppError.ERROR_VIDEO_DATA_LOADING,
                new ErrorHelper.DialogButtonConfig(R.string.error_ok, mErrorDialogOkButtonClickListener),
                false);
    }

    @Override
    protected void onNotDrmError(PlayerError error) {
        // The button built here closes the player when pressed.
        mErrorHelper.onError(BaseErrorHelper.AppError.ERROR_PLAY_VIDEO,
                null,
                new ErrorHelper.DialogButtonConfig(R.string.player_error_dialog_button_return, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                }),
                null,
                null,
                false);

        // The cast assumes the helper's current dialog is an AlertDialog. getButton returns null
        // for any position that has no button, and only the positive button is required by the
        // assertion.
        final AlertDialog dialog = (AlertDialog)mErrorHelper.getDialog();
        final Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        final Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        final Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        Assert.assertNotNull("positiveButton == null : 4028818A53C763820153C76382070000", positiveButton);

        // One LayoutParams instance, with weight 1 and full width, is shared by every button
        // present. Those buttons therefore split the row equally; two buttons each take half. The
        // cast assumes the buttons sit in a LinearLayout.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)positiveButton.getLayoutParams();
        params.weight = 1f;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        positiveButton.setLayoutParams(params);
        if (negativeButton != null) {
            negativeButton.setLayoutParams(params);
        }
        if (neutralButton != null) {
            neutralButton.setLayoutParams(params);
        }
    }

    @Override
    protected void onBindSessionProblem(final ShortContentInfo contentInfo) {
        // handleConnectionProblem is tried first; when it returns true, no bind-session dialog is
        // shown.
        if (!handleConnectionProblem()) {
            // The message is filled with the content title through String.format. Both buttons end
            // up finishing the activity.
            mErrorHelper.onError(BaseErrorHelper.AppError.ERROR_BIND_SESSION_PROBLEM,
                    String.format(getString(R.string.error_vcas_3001), contentInfo.title),
                    new ErrorHelper.DialogButtonConfig(R.string.authorization_2, mErrorDialogAuthButtonClickListener),
                    new ErrorHelper.DialogButtonConfig(R.string.cancel, mErrorDialogOkButtonClickListener),
                    false);
        }
    }

    @Override
    protected void showIviPlusPromo(final ShortContentInfo ci, final String title, final ProductOptions po,
                                    final GrootConstants.Source source, final PurchaseDialog.OnDialogResultListener listener) {

    }

    @Override
    protected void showErrorDialog(final int resId) {
        // Not cancelable and not stored in mErrorDialog, so onNetworkConnected never dismisses it;
        // only its button closes it, and the player with it.
        new DialogBuilder(this, true)
                .setTitle(R.string.error_title)
                .setMessage(resId)
                .setPositiveButton(R.string.error_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, final int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .build()
                .show();
    }

    @Override
    protected ViewGroup getPlayerLayout() {
        return mPlayerLayout;
    }

    @Override
    protected boolean needToStartPaused() {
        // Always false, so onInitialize reports playback as running from the start.
        return false;
    }

    @Override
    protected void onTime(final int duration, final int currentPos) {
        // Timing updates from the base class go straight to the controls.
        fireDuration(duration);
        fireCurrentPosition(currentPos);
    }

    @Override
    protected void onProgress(final int progress) {

    }

    @Override
    protected void onAdvDialogCancel() {

    }

    /**
     * Held weakly, so the activity does not keep the controls listener alive. Once the listener is
     * collected, every fire method silently does nothing.
     */
    private Reference<PlayerControlsFragment.PlayerControlsListener> mListenerRef = null;

    @Override
    public void setListener(final PlayerControlsFragment.PlayerControlsListener listener) {
        // Passing null clears the listener.
        mListenerRef = (listener != null ? new WeakReference<PlayerControlsFragment.PlayerControlsListener>(listener) : null);
    }

    @Override
    public BasePlaybackFlowController getPlaybackFlowController() {
        // This and the handler methods below delegate to mPlaybackFlowController from the base
        // class and assume it is set.
        return mPlaybackFlowController;
    }

    @Override
    public boolean isPaused() {
        return mPlaybackFlowController.isPaused();
    }

    @Override
    public int getDuration() {
        return mPlaybackFlowController.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return mPlaybackFlowController.getCurrentPosition();
    }

    @Override
    public void rewind() {
        mPlaybackFlowController.rewind();
    }

    @Override
    public void playOrPause() {
        mPlaybackFlowController.playOrPause();
    }

    @Override
    public void fastForward() {
        mPlaybackFlowController.fastForward();
    }

    @Override
    public void selectLocalization() {
        final VideoFull videoFull = mPlaybackFlowController.getVideoFull();
        // The menu opens only when video data exists and at least one localization remains after
        // excluded media types are removed. Otherwise the call does nothing.
        if (videoFull != null) {
            final ContentSettingsController contentSettingsController = mPlaybackFlowController.getContentSettingsController();
            final Localization[] localizations = contentSettingsController.getLocalizations(videoFull.localizations,
                    mPlaybackFlowController.getExcludedMediaTypes());

            if (!ArrayUtils.isEmpty(localizations)) {
                final SelectLocalizationStepFragment f = SelectLocalizationStepFragment.create(
                        localizations,
                        contentSettingsController.getCurrentLocalizationLang());
                showSettingsFragment(f);
            }
        }
    }

    @Override
    public void selectSubtitles() {
        final VideoFull videoFull = mPlaybackFlowController.getVideoFull();
        if (videoFull != null) {
            final ContentSettingsController contentSettingsController = mPlaybackFlowController.getContentSettingsController();
            final Localization[] localizations = contentSettingsController.getLocalizations(videoFull.localizations,
                    mPlaybackFlowController.getExcludedMediaTypes());
            // 0 stands for no forced subtitles; it stays 0 when no localization matches the
            // current language.
            int forcedSubtitlesId = 0;
            if (!ArrayUtils.isEmpty(localizations)) {
                final String curLang = contentSettingsController.getCurrentLocalizationLang();
                for (Localization localization : localizations) {
                    // TextUtils.equals treats two nulls as equal, so a localization with no short
                    // name matches when the current language is also null.
                    if (TextUtils.equals(localization.lang_short_name, curLang)) {
                        forcedSubtitlesId = localization.forced_subs_id;
                        break;
                    }
                }
            }

            SubtitlesFile forcedSubtitles = null;
            // The forced id is then looked up among the video's own subtitle files.
            if (forcedSubtitlesId != 0 && !ArrayUtils.isEmpty(videoFull.subtitles)) {
                for (SubtitlesFile subtitlesFile : videoFull.subtitles) {
                    if (subtitlesFile.id == forcedSubtitlesId) {
                        forcedSubtitles = subtitlesFile;
                        break;
                    }
                }
            }

            // Example: the current localization has forced_subs_id 7 and the subtitle list holds a
            // file with id 7, so only a toast appears. If no file has id 7, the normal subtitle
            // menu opens anyway.
            if (forcedSubtitles == null) {
                final SelectSubtitlesStepFragment f = SelectSubtitlesStepFragment.create(
                        videoFull.subtitles,
                        contentSettingsController.getCurrentSubtitlesLang());
                showSettingsFragment(f);
            } else {
                Toast.makeText(this, getString(R.string.tv_subtitles_is_forced), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void selectQuality() {
        final VideoFull videoFull = mPlaybackFlowController.getVideoFull();
        if (videoFull != null) {
            final ContentSettingsController contentSettingsController = mPlaybackFlowController.getContentSettingsController();

            final ContentQuality[] vods = contentSettingsController.getQualities(videoFull.files, videoFull.localizations,
                    mPlaybackFlowController.getExcludedMediaTypes());
            // The menu opens only when at least one quality is available for the files and
            // localizations. The paid qualities come from content_formats_require_subscription and
            // are passed to the menu alongside them.
            if (!ArrayUtils.isEmpty(vods)) {
                final ContentQuality[] paidQualities = contentSettingsController.getQualities(videoFull.content_formats_require_subscription,
                        mPlaybackFlowController.getExcludedMediaTypes());

                final SelectQualityStepFragment f = SelectQualityStepFragment.create(vods, paidQualities,
                        contentSettingsController.getLastSelectedFileQuality());
                showSettingsFragment(f);
            }
        }
    }

    @Override
    public void onDeviceAdded(final ConnectableDevice device) {

    }

    @Override
    public void onDeviceRemoved(final ConnectableDevice device) {

    }

    @Override
    public void onRemoteDeviceVolumeChanged(final float volume) {

    }

    @Override
    public void onFinish() {
        // The base class ending playback closes the player.
        finish();
    }

    @Override
    public void onTick(final int currentPos, final PlaybackSessionController.SessionStage stage) {

    }

    @Override
    public void onBufferingUpdate(final MediaPlayerProxy mp, final int messageID, final int progress) {
        // Buffering progress is forwarded unchanged.
        fireBufferingProgress(progress);
    }

    @Override
    public void onError() {
        // Same order as onBindSessionProblem: a connection problem takes precedence over the
        // generic playback error dialog.
        if (!handleConnectionProblem()) {
            showErrorDialog(R.string.playback_error_occured);
        }
    }

    @Override
    public void onVideoCastUnavailable() {

    }

    @Override
    public void onCheckContentForCastFailed() {

    }

    @Override
    public void onShowErrorLocation() {
        // Uses the shared OK listener, so confirming closes the player.
        mErrorHelper.onError(BaseErrorHelper.AppError.ERROR_LOCATION,
                new ErrorHelper.DialogButtonConfig(R.string.error_ok, mErrorDialogOkButtonClickListener),
                false);
    }

    @Override
    public void beforePlayNext(final ShortContentInfo contentInfo) {

    }

    @Override
    public void onNothingToPlay() {
        // With nothing left to play, the activity finishes.
        finish();
    }

    @Override
    public void onPlay(final ShortContentInfo contentInfo) {
    }

    @Override
    public void onPlayRemote() {
    }

    @Override
    public void onPlaybackStarted(final boolean isRemote) {
    }

    @Override
    public void onPlaybackStateChanged(final PlaybackInfoProvider.PlaybackState state) {
    }

    @Override
    public void onTitleRefresh(final ShortContentInfo contentInfo) {
    }

    @Override
    public void onAdvRefresh(final ShortContentInfo contentInfo,
                             final PlaybackSessionController pcr) {
    }

    @Override
    public void onPlay(final MediaPlayerProxy mp, final int messageId, final int startPosition) {
        // Play and resume report a running state to the controls; pause and stop report a paused
        // one.
        firePlayOrPause(false);
    }

    @Override
    public void onPause(final MediaPlayerProxy mp, final int messageId, final int currentPos) {
        firePlayOrPause(true);
    }

    @Override
    public void onResume(final MediaPlayerProxy mp, final int messageId, final int startPosition) {
        firePlayOrPause(false);
    }

    @Override
    public void onStop(final MediaPlayerProxy mp, final int messageId, final int endPosition, final boolean isComplete) {
        // Reported as paused whether or not the stop came from completion.
        firePlayOrPause(true);
    }


    private void fireInitialized() {
        // Each fire method reads the reference once into a local, so the listener cannot vanish
        // between the null check and the call.
        final PlayerControlsFragment.PlayerControlsListener listener = (mListenerRef != null ? mListenerRef.get() : null);
        if (listener != null) {
            listener.onInitialized(mPlaybackFlowController);
        }
    }

    private void fireOnLoad(final PlaybackSessionController.SessionStage stage) {
        final PlayerControlsFragment.PlayerControlsListener listener = (mListenerRef != null ? mListenerRef.get() : null);
        if (listener != null) {
            listener.onLoad(stage);
        }
    }

    private void firePlayOrPause(final boolean paused) {
        final PlayerControlsFragment.PlayerControlsListener listener = (mListenerRef != null ? mListenerRef.get() : null);
        if (listener != null) {
            listener.onPlayOrPause(paused);
        }
    }

    private void fireDuration(final int duration) {
        final PlayerControlsFragment.PlayerControlsListener listener = (mListenerRef != null ? mListenerRef.get() : null);
        if (listener != null) {
            listener.onDuration(duration);
        }
    }

    private void fireCurrentPosition(final int currentPosition) {
        final PlayerControlsFragment.PlayerControlsListener listener = (mListenerRef != null ? mListenerRef.get() : null);
        if (listener != null) {
            listener.onCurrentPosition(currentPosition);
        }
    }

    private void fireBufferingProgress(final int bufferingProgress) {
        final PlayerControlsFragment.PlayerControlsListener listener = (mListenerRef != null ? mListenerRef.get() : null);
        if (listener != null) {
            listener.onBufferingProgress(bufferingProgress);
        }
    }

    private void showSettingsFragment(final GuidedStepFragment f) {
        f.setUiStyle(1);
        final FragmentManager fm = getFragmentManager();
        // The menu replaces the placeholder or an earlier menu and gets its own back stack entry,
        // so Back returns to what was there before.
        fm.beginTransaction().replace(R.id.settings_layout, f).addToBackStack(null).commit();
        // Fading stays off while a menu is open; onBackPressed turns it back on.
        mPlayerControlsFragment.setFadingEnabled(false);
    }

    @Override
    public void onQuality(final ContentQuality quality, final boolean isPaid) {
        // A paid quality is not switched to; a toast names it instead. A free quality goes to the
        // base class to be applied.
        if (isPaid) {
            Toast.makeText(this,
                    getString(R.string.tv_paid_quality_text, getString(ContentSettingsController.getQualityNameResId(quality))),
                    Toast.LENGTH_SHORT).show();
        } else {
            super.onQuality(quality, isPaid);
        }
    }


}
