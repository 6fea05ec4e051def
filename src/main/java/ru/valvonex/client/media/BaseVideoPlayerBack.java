/*
 * Implements the control layer drawn over a video player as a RelativeLayout: it shows and hides
 * top and bottom video panels and advertising panels according to the current view mode, builds a
 * table of audio-localization and subtitle buttons, opens a quality dialog and positions a
 * watermark image. initialize() looks up every child view the other methods touch, so it must run
 * once the layout's children exist, and it can run again over a new hierarchy, carrying over the
 * watermark, quality label and panel flags. Settings arrive through the public mSettingsProvider,
 * mSettingsController and mSettingsHandler fields, which callers assign. One Handler delays
 * mode-driven panel changes by a second and runs mUiHider three seconds after the last touch or
 * panel show. canHideUi() vetoes that hide while a selector is open or hiding is blocked.
 */
package ru.valvonex.client.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.DialogUtils;
import ru.valvonex.client.utils.systemui.SystemUiHider;
import ru.valvonex.client.view.widget.ToolTip$2;
import ru.valvonex.client.view.widget.WatermarkImageView;
import ru.valvonex.client.view.widget.WatermarkImageView$$Lambda$0;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.models.content.Watermark;
import ru.valvonex.models.content.WatermarkPosition;
import ru.valvonex.models.files.ContentFile;
import ru.valvonex.models.files.Localization;
import ru.valvonex.models.files.SubtitlesFile;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.groot.GrootPlayerData;
import ru.valvonex.player.flow.VideoPlayerBack;
import ru.valvonex.player.session.PlaybackSessionController;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.player.settings.SettingsHandler;
import ru.valvonex.player.view.IPlayerView;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.DeviceUtils;
import ru.valvonex.utils.ViewUtils;

import static ru.valvonex.framework.utils.BaseUtils.runOnUiThread;
import static ru.valvonex.utils.Assert.assertNotNull;
import static ru.valvonex.utils.Assert.assertTrue;

@SuppressWarnings("UnusedDeclaration")
public class BaseVideoPlayerBack
        extends RelativeLayout
        implements View.OnClickListener,
        VideoPlayerBack,
        ContentSettingsController.OnSettingsChangeListener {
    /**
     * Milliseconds from the last touch or panel show until mUiHider fires; every
     * hidePanelDelayed$1349ef() call restarts this countdown.
     */
    private static final long HIDE_CONTROLS_DELAY = 3000L;
    /**
     * Created on the constructing thread and shared by the auto-hide timer and the delayed mode
     * switch; cancelUiHiding() removes only mUiHider, so a pending mode switch still runs.
     */
    private final Handler mHandler = new Handler();
    /**
     * Mirrors whether the top and bottom video panels are shown and changes only through
     * setVideoPanelsVisible; taps read it to toggle, updateWatermarkPosition to pick anchors, and
     * initialize to restore state.
     */
    public boolean mIsVideoPanelsVisible;
    public TextView mQualitySelectButton;
    public VideoPlayerBack.SettingsProvider mSettingsProvider;
    public ContentSettingsController mSettingsController;
    public OrientationEventListener mOrientationEventListener;
    public WatermarkImageView mWatermarkImage;
    public SettingsHandler mSettingsHandler;
    public SystemUiHider mSystemUiHider;
    /**
     * Found in initialize(); opening the localization selector closes it.
     */
    protected SlidingDrawerRecommendation mSlidingDrawer;
    View mPlayerLayout;
    /**
     * Starts as NONE and changes only in setViewMode; it decides whether taps toggle panels and
     * which panels showVideoPanels$1349ef may reveal.
     */
    IPlayerView.ViewMode mMode = IPlayerView.ViewMode.NONE;
    /**
     * Kept so that initialize() can put the advertising panels back after hideUi() has turned them
     * off.
     */
    private boolean mIsAdvPanelsVisible;
    /**
     * The default localization, subtitle and invalid-subtitle placeholders are built in init()
     * with a null lang_short_name, so they match a controller whose current language is null.
     */
    private Localization mDefaultLocalization;
    private SubtitlesFile mDefaultSubtitlesFile;
    private SubtitlesFile mInvalidSubtitlesFile;
    /**
     * When true, canHideUi() returns false and the timed hide does nothing.
     */
    private boolean mHideUiBlocked;
    /**
     * In mini mode panels are never shown, the hide timer is never scheduled and the animated hide
     * is skipped.
     */
    private boolean mMiniMode;
    /**
     * Holds the open quality dialog or null; while it is showing, canHideUi() stays false.
     */
    private AlertDialog mQualitySelectDialog;
    private TextView mLocalizationSelectButton;
    private TextView mForcedSubtitlesText;
    private ViewGroup mLocalizationSelectTable;
    private View mLocalizationSelectLayout;
    private View mLocalizationAndQualityPanel;
    private View mVideoPanelTop;
    private View mVideoPanelBottom;
    private View mAdvBottomPanel;
    private View mAdvTopPanel;
    private View mShareButton;
    /**
     * Requested selector visibility, kept apart from the view so that initialize() can reapply it
     * to newly found views.
     */
    private boolean mLocalizationSelectVisible;
    /**
     * The tag is the Localization that initLocalizationSelect set on the button; the handler is
     * called only when provider and handler are both set, but the selector closes in every case.
     */
    private final View.OnClickListener mOnLocalizationButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final VideoPlayerBack.SettingsProvider settingsProvider = mSettingsProvider;
            final SettingsHandler settingsHandler = mSettingsHandler;
            if (settingsProvider != null && settingsHandler != null) {
                Localization localization = (Localization) v.getTag();
                assertNotNull(localization);
                settingsHandler.setLocalization$189d1735(localization);
            }
            setLocalizationSelectVisible(false);
        }
    };
    /**
     * Only attached when the subtitle list has more than one entry, so a disabled single entry or
     * the forced-subtitle button never reaches this code.
     */
    private final View.OnClickListener mOnSubtitlesButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final VideoPlayerBack.SettingsProvider settingsProvider = mSettingsProvider;
            final SettingsHandler settingsHandler = mSettingsHandler;
            if (settingsProvider != null && settingsHandler != null) {
                SubtitlesFile subtitlesFile = (SubtitlesFile) v.getTag();
                assertNotNull(subtitlesFile);
                settingsHandler.setSubtitles$4cdd77cb(subtitlesFile);
            }
            setLocalizationSelectVisible(false);
        }
    };
    /**
     * Called after the panel toggle on every single tap on the player layout, ADV mode included,
     * where the toggle itself is skipped.
     */
    private OnClickListener mExternalPlayerLayoutClickListener;
    /**
     * Скрывает контролы, если это сейчас разрешено.
     */
    private final Runnable mUiHider = () -> {
        // The check runs when the timer fires, not when it is scheduled, so a selector opened in
        // between keeps the panels on screen.
        if (canHideUi()) {
            hidePanelsWithAnimation();
        }
    };

    /**
     * Every constructor ends in init(), so the placeholder entries exist before initialize() or
     * any selector build.
     */
    BaseVideoPlayerBack(final Context context) {
        super(context);
        init();
    }

    BaseVideoPlayerBack(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    BaseVideoPlayerBack(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21, hence the TargetApi
     * mark.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected BaseVideoPlayerBack(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The three placeholders take their visible text from string resources and a null
     * lang_short_name; TextUtils.equals(null, null) is true, which makes them the match for a null
     * current language.
     */
    private void init() {
        mDefaultLocalization = new Localization();
        mDefaultLocalization.lang_short_name = null;
        mDefaultLocalization.lang = getContext().getString(R.string.localization_default);

        mDefaultSubtitlesFile = new SubtitlesFile();
        mDefaultSubtitlesFile.lang_short_name = null;
        mDefaultSubtitlesFile.description = getContext().getString(R.string.localization_default_subtitle);

        mInvalidSubtitlesFile = new SubtitlesFile();
        mInvalidSubtitlesFile.lang_short_name = null;
        mInvalidSubtitlesFile.description = getContext().getString(R.string.localization_invalid_subtitle);
    }

    @Override
    public void onClick(final View View) {
        switch (View.getId()) {
            // The quality dialog is closed first so that only one selector is open; the table is
            // rebuilt from current settings before it becomes visible, and the recommendation
            // drawer is closed.
            case R.id.localization_select_button:
                hideQualitySelect();
                initLocalizationSelect();
                setLocalizationSelectVisible(true);
                trackGrootViewEvent(getSoundSubtitlesTrackParams());
                mSlidingDrawer.close();
                break;
            case R.id.quality_select_button:
                // The quality path closes the localization selector and builds a dialog only when
                // the provider is set, has qualities, and the controller has a current quality;
                // otherwise mQualitySelectDialog ends up null and nothing is shown.
                setLocalizationSelectVisible(false);
                assertNotNull(mSettingsController);
                AlertDialog qualitySelectDialog = null;

                final VideoPlayerBack.SettingsProvider settingsProvider = mSettingsProvider;

                if (settingsProvider != null) {
                    final ContentQuality[] paidAvailableQualities = settingsProvider.getQualities();
                    final ContentQuality[] paidList = settingsProvider.getPaidQualities();
                    if (!ArrayUtils.isEmpty(paidAvailableQualities)) {
                        // getQualities() is treated as the free list, and the paid list is
                        // getPaidQualities() minus those entries by equals. For example, qualities
                        // [q1, q2] and paid [q1, q2, q3] leave paid [q3].
                        List<ContentQuality> freeQualities = new ArrayList<>(Arrays.asList(paidAvailableQualities));
                        List<ContentQuality> paidQualities = null;
                        if (!ArrayUtils.isEmpty(paidList)) {
                            paidQualities = new ArrayList<>(Arrays.asList(paidList));

                            //в списке всех доступных на <<купить>> убираем <<бесплатные>>
                            paidQualities.removeAll(freeQualities);
                        }

                        // Pending auto-hide is stopped while the dialog is open; the pick handler
                        // restarts it through hidePanelDelayed$1349ef().
                        cancelUiHiding();

                        final ContentQuality mCurrentQuality = mSettingsController.mCurrentQuality;
                        if (mCurrentQuality != null) {
                            final List<ContentQuality> finalFreeQualities = freeQualities;
                            final List<ContentQuality> finalPaidQualities = paidQualities;
                            // Free suffixes come first, then paid ones, joined for analytics; free
                            // suffixes a and b plus paid c give "a, b, c".
                            List<String> allContentQualities = new ArrayList<>();
                            for (ContentQuality q : finalFreeQualities) {
                                allContentQualities.add(q.getSuffix());
                            }
                            if (finalPaidQualities != null) {
                                for (ContentQuality q : finalPaidQualities) {
                                    allContentQualities.add(q.getSuffix());
                                }
                            }
                            final String allThePossibleQualities = TextUtils.join(", ", allContentQualities);

                            // Copying the shared base map keeps the page keys added here out of
                            // it.
                            final Map<String, Object> params = new HashMap<>(PlaybackSessionController.GROOT_PLAYER_EVENT_PARAMS);
                            params.put("page", "player_quality");
                            params.put("available_qualities", allThePossibleQualities);
                            trackGrootViewEvent(params);

                            // The context must be an Activity for this cast. The pick handler
                            // calls setQuality only when the picked item is a different reference
                            // from the quality captured when the dialog opened, and it always
                            // closes the dialog and restarts the hide timer.
                            qualitySelectDialog = DialogUtils.generateQualitySelectorDialog((Activity) getContext(),
                                    mCurrentQuality, freeQualities, paidQualities, new DialogUtils.OnQualityCheckedListener() {
                                        @Override
                                        public void onQualityChecked(ContentQuality qualityItem, final boolean forceDownload) {
                                            if (mCurrentQuality != qualityItem) {
                                                final SettingsHandler settingsHandler = mSettingsHandler;
                                                if (settingsHandler != null)
                                                    settingsHandler.setQuality(settingsProvider.getAppVersion(), settingsProvider.getVersionInfo(), qualityItem, forceDownload);
                                            }
                                            hideQualitySelect();
                                            hidePanelDelayed$1349ef();
                                        }
                                    });
                        }
                    }
                }

                // Stored so that hideQualitySelect() and canHideUi() can see it; stays null when
                // no dialog could be built.
                mQualitySelectDialog = qualitySelectDialog;
                if (mQualitySelectDialog != null) {
                    mQualitySelectDialog.show();
                }
                break;
        }
    }

    /**
     * Находит вьюхи плеера и настраивает их обработчики.
     */
    @SuppressWarnings("ConstantConditions")
    public void initialize() {
        // Every later method that touches child views relies on the lookups done here, so this
        // must run after the layout's children are in place.
        mPlayerLayout = findViewById(R.id.player_layout);

        final View rootVideoPanelLayout = findViewById(R.id.video_panel_layout);

        // A single tap toggles the video panels except in ADV mode; returning true marks the tap
        // as handled.
        final GestureDetector clickDetector = new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(final MotionEvent e) {
                        if (mMode != IPlayerView.ViewMode.ADV) {
                            if (mIsVideoPanelsVisible) {
                                hidePanelsWithAnimation();
                            } else {
                                showPanelsWithAnimation();
                            }
                        }

                        if (mExternalPlayerLayoutClickListener != null) {
                            mExternalPlayerLayoutClickListener.onClick(mPlayerLayout);
                        }
                        return true;
                    }
                });

        // Every touch on the player area goes through the detector, and its result becomes the
        // listener's return value.
        mPlayerLayout.setOnTouchListener((view, event) -> clickDetector.onTouchEvent(event));
        // пустой обработчик делает вьюху кликабельной
        mPlayerLayout.setOnClickListener(v -> {
        });

        // The view must be created with an Activity context for this cast and the SystemUiHider
        // call to work.
        final Activity activity = ((Activity) getContext());

        mSystemUiHider = SystemUiHider.getInstance$3bc8c737(activity, rootVideoPanelLayout);
        mSystemUiHider.setup();

        // A listener left by an earlier initialize() call is disabled before being replaced, so
        // only one sensor listener is active.
        if (mOrientationEventListener != null)
            mOrientationEventListener.disable();
        // Each orientation change is forwarded to mSystemUiHider; the listener is enabled only
        // when the device can detect orientation, and attach and detach enable and disable it
        // again.
        mOrientationEventListener = new OrientationEventListener(getContext(), SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (mSystemUiHider != null)
                    mSystemUiHider.onOrientationChanged$13462e();
            }
        };

        if (mOrientationEventListener.canDetectOrientation())
            mOrientationEventListener.enable();

        mPlayerLayout.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(final int visibility) {
                // SYSTEM_UI_FLAG_VISIBLE is 0, so this runs when no system UI flags are set;
                // outside ADV mode the video panels then come back together with the system bars.
                if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                    if (mMode != IPlayerView.ViewMode.ADV) {
                        if (!mIsVideoPanelsVisible) {
                            showPanelsWithAnimation();
                        }
                    }
                }
            }
        });

        // The event is passed to each visible child of this layout that comes before v in child
        // order, stopping at v; returning false leaves the event unconsumed by the panel layout.
        rootVideoPanelLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int childCount = getChildCount();
                View child;
                for (int i = 0; i < childCount; i++) {
                    child = getChildAt(i);
                    if (child == v) {
                        break;
                    }
                    if (child.getVisibility() == View.VISIBLE) {
                        child.dispatchTouchEvent(event);
                    }
                }
                return false;
            }
        });
        mVideoPanelTop = findViewById(R.id.video_panel_top);
        //noinspection ConstantConditions
        mVideoPanelBottom = findViewById(R.id.video_panel_bottom);
        mSlidingDrawer = (SlidingDrawerRecommendation) findViewById(R.id.slide_up_recomendations_panel);
        // If the previous watermark view was visible, its watermark is applied again to the newly
        // found view, with sizes taken from the current player layout.
        View watermarkOld = mWatermarkImage;
        mWatermarkImage = (WatermarkImageView) findViewById(R.id.watermark);
        if(watermarkOld != null && ViewUtils.isVisible(watermarkOld)) {
            applyWatermark(((WatermarkImageView) watermarkOld).getWatermark());
        }
        mAdvBottomPanel = findViewById(R.id.adv_video_panel_bottom);
        mAdvTopPanel = findViewById(R.id.adv_video_panel_top);
        findViewById(R.id.service_content_view).requestFocus();

        mLocalizationSelectLayout = findViewById(R.id.localization_select);
        mLocalizationSelectTable = (ViewGroup) findViewById(R.id.localization_select_table);
        mForcedSubtitlesText = (TextView) findViewById(R.id.localization_forced_subtitles);
        mLocalizationAndQualityPanel = findViewById(R.id.localization_and_quality_panel);
        mLocalizationSelectButton = (TextView) findViewById(R.id.localization_select_button);
        mLocalizationSelectButton.setOnClickListener(this);
        // The button's selected state follows the selector layout's current visibility.
        mLocalizationSelectButton.setSelected(isLocalizationSelectVisible());

        // The old button's text, set by onSettingsChange$738cb494, is carried over so that the
        // quality label survives a new lookup.
        TextView oldQualitySelectButton = mQualitySelectButton;
        mQualitySelectButton = (TextView) findViewById(R.id.quality_select_button);

        mQualitySelectButton.setOnClickListener(this);

        if (oldQualitySelectButton != null) {
            mQualitySelectButton.setText(oldQualitySelectButton.getText());
        }

        mShareButton = findViewById(R.id.share_button);
        mShareButton.setOnLongClickListener(new ToolTip$2());

        // The selector is rebuilt only when a controller exists, because initLocalizationSelect()
        // asserts that it is set.
        if (mSettingsController != null) {
            initLocalizationSelect();
            setLocalizationSelectVisible(mLocalizationSelectVisible);
        }
        setVideoPanelsVisible(mIsVideoPanelsVisible);
        // The advertising flag is read before hideUi(), which sets it to false, and is then
        // reapplied.
        final boolean advPanelsVisible = mIsAdvPanelsVisible;
        hideUi();
        setAdvPanelsVisible(advPanelsVisible);
        // The layout request is posted so that it runs after the current pass rather than during
        // it.
        post(this::requestLayout);
    }

    public void setExternalPlayerLayoutClickListener(OnClickListener externalPlayerLayoutClickListener) {
        mExternalPlayerLayoutClickListener = externalPlayerLayoutClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The orientation listener only listens while the view is attached to a window.
        if (mOrientationEventListener != null && mOrientationEventListener.canDetectOrientation())
            mOrientationEventListener.enable();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mOrientationEventListener != null)
            mOrientationEventListener.disable();
        super.onDetachedFromWindow();
    }

    /**
     * Hidden panels become GONE and the flag is updated; the watermark is not moved here, so
     * callers follow up with updateWatermarkPosition().
     */
    protected void setVideoPanelsVisible(final boolean isVisible) {
        ViewUtils.setViewVisible(mVideoPanelTop, isVisible, View.GONE);
        ViewUtils.setViewVisible(mVideoPanelBottom, isVisible, View.GONE);
        mIsVideoPanelsVisible = isVisible;
    }

    /**
     * Entering mini mode hides everything; leaving it shows nothing by itself.
     */
    public void setMiniMode(final boolean miniMode) {
        mMiniMode = miniMode;
        if (mMiniMode) {
            hideUi();
        }
    }

    /**
     * Hides every panel, moves the watermark to the parent edges and closes both selectors,
     * wrapped in runOnUiThread.
     */
    public final void hideUi() {
        runOnUiThread(() -> {
            setVideoPanelsVisible(false);
            setAdvPanelsVisible(false);
            updateWatermarkPosition();

            setLocalizationSelectVisible(false);
            hideQualitySelect();
        });
    }

    /**
     * Panels appear only in the listed content modes; in ADV or NONE the views stay as they are,
     * but the hide timer is still restarted and the system bars are shown. Nothing happens in mini
     * mode.
     */
    public final void showVideoPanels$1349ef() {
        if (!mMiniMode) {
            runOnUiThread(() -> {
                switch (mMode) {
                    case OFFLINE:
                    case OFFLINE_SERIAL:
                    case CONTENT:
                    case TRAILER:
                    case SERIAL:
                    case COLLECTION:
                        setVideoPanelsVisible(true);
                        setAdvPanelsVisible(false);
                        updateWatermarkPosition();
                        break;
                }
            });

            hidePanelDelayed$1349ef();

            if (mSystemUiHider != null)
                mSystemUiHider.show();
        }
    }

    public final void hideVideoPanels() {
        runOnUiThread(() -> {
            setVideoPanelsVisible(false);
            updateWatermarkPosition();
        });
    }

    /**
     * Advertising panels replace the video panels only in ADV mode and outside mini mode.
     */
    final void showAdvPanels() {
        if (!mMiniMode && mMode == IPlayerView.ViewMode.ADV) {
            setVideoPanelsVisible(false);
            setAdvPanelsVisible(true);
            updateWatermarkPosition();
        }
    }

    /**
     * Reads the view itself, not mLocalizationSelectVisible, so it needs initialize() to have run.
     */
    public final boolean isLocalizationSelectVisible() {
        return mLocalizationSelectLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * The flag, the layout and the button's selected state are always changed together here.
     */
    public void setLocalizationSelectVisible(final boolean isVisible) {
        mLocalizationSelectVisible = isVisible;
        ViewUtils.setViewVisible(mLocalizationSelectLayout, isVisible, View.GONE);
        mLocalizationSelectButton.setSelected(isVisible);
    }


    @SuppressWarnings("ConstantConditions")
    private void initLocalizationSelect() {
        // The controller must be set, as asserted; without a provider nothing is rebuilt.
        assertNotNull(mSettingsController);
        if (mSettingsProvider == null) {
            return;
        }
        // Auto-hide is stopped while the selector is being shown.
        cancelUiHiding();

        final String currentLocalizationLang = this.mSettingsController.getCurrentLocalizationLang();
        final String currentSubtitlesLang = this.mSettingsController.getCurrentSubtitlesLang();

        final Localization[] originalLocalizations = this.mSettingsProvider.getLocalizations();
        final SubtitlesFile[] originalSubtitlesFiles = this.mSettingsProvider.getSubtitlesFiles();

        final Localization[] localizations;
        // Arrays.sort reorders the provider's returned array in place, and the default entry is
        // put in front. For example, [b, a] becomes [default, a, b] if a sorts first; an empty or
        // null array gives just [default].
        if (ArrayUtils.isEmpty(originalLocalizations)) {
            localizations = new Localization[]{mDefaultLocalization};
        } else {
            Arrays.sort(originalLocalizations);

            localizations = new Localization[originalLocalizations.length + 1];
            localizations[0] = mDefaultLocalization;
            System.arraycopy(originalLocalizations, 0, localizations, 1, originalLocalizations.length);
        }

        // The first entry whose lang_short_name equals the controller's language wins, and the
        // default is the fallback; a current language "x" with entries null and "y" picks the
        // default.
        Localization currentLocalization = localizations[0];
        for (final Localization localization : localizations) {
            if (TextUtils.equals(currentLocalizationLang, localization.lang_short_name)) {
                currentLocalization = localization;
                break;
            }
        }

        // The resolved localization, possibly the default, is written back with false as the
        // second argument.
        this.mSettingsController.setCurrentLocalization(currentLocalization, false);

        final SubtitlesFile[] subtitlesFiles;
        SubtitlesFile forcedSubtitlesFile = null;
        String actualSubtitlesLang;
        // A zero forced_subs_id gives a normal, selectable subtitle list; any other value allows
        // only the subtitle file with that id.
        final int forcedSubsId = currentLocalization.forced_subs_id;
        final String actualLocalizationLang = currentLocalization.lang_short_name;

        if (forcedSubsId == 0) {
            if (ArrayUtils.isEmpty(originalSubtitlesFiles)) {
                subtitlesFiles = new SubtitlesFile[]{mDefaultSubtitlesFile};
            } else {
                Arrays.sort(originalSubtitlesFiles);

                subtitlesFiles = new SubtitlesFile[originalSubtitlesFiles.length + 1];
                subtitlesFiles[0] = mDefaultSubtitlesFile;
                System.arraycopy(originalSubtitlesFiles, 0, subtitlesFiles, 1, originalSubtitlesFiles.length);
            }

            // Same matching as for localizations: the first subtitle whose lang_short_name equals
            // the current one, with the default placeholder as the fallback.
            SubtitlesFile currentSubtitlesFile = subtitlesFiles[0];
            for (final SubtitlesFile file : subtitlesFiles) {
                if (TextUtils.equals(currentSubtitlesLang, file.lang_short_name)) {
                    currentSubtitlesFile = file;
                    break;
                }
            }

            this.mSettingsController.setCurrentSubtitlesFile(currentSubtitlesFile, false);

            actualSubtitlesLang = currentSubtitlesFile.lang_short_name;
        } else {
            // In the forced branch the list stays empty and the file is looked up by id, falling
            // back to the invalid placeholder, so forcedSubtitlesFile is never null here.
            subtitlesFiles = new SubtitlesFile[0];
            if (!ArrayUtils.isEmpty(originalSubtitlesFiles)) {
                for (SubtitlesFile file : originalSubtitlesFiles) {
                    if (forcedSubsId == file.id) {
                        forcedSubtitlesFile = file;
                        break;
                    }
                }
            }
            if (forcedSubtitlesFile == null) {
                forcedSubtitlesFile = mInvalidSubtitlesFile;
            }
            this.mSettingsController.setCurrentSubtitlesFile(forcedSubtitlesFile, false);

            actualSubtitlesLang = forcedSubtitlesFile.lang_short_name;
        }

        // Exactly one of the two outcomes holds: a forced file with no list, or a non-empty list
        // with no forced file.
        assertTrue((subtitlesFiles.length == 0 && forcedSubtitlesFile != null)
                || (subtitlesFiles.length > 0 && forcedSubtitlesFile == null));

        // The first child of the table is kept and every later child is removed before new rows
        // are added.
        mLocalizationSelectTable.removeViews(1, mLocalizationSelectTable.getChildCount() - 1);
        LocalizationButtonHolder[] localizationButtons = new LocalizationButtonHolder[localizations.length];
        LocalizationButtonHolder[] subtitleButtons = new LocalizationButtonHolder[forcedSubtitlesFile != null ? 0 : subtitlesFiles.length];

        final int marginPx = (int) getResources().getDimension(R.dimen.margin_small);
        final TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(marginPx, marginPx, marginPx, marginPx);

        // One row per entry of the longer list, each row holding a localization cell and a
        // subtitle cell. With 3 localizations and 2 subtitles there are 3 rows, and the third
        // subtitle cell is an invisible spacer that keeps the columns aligned.
        int rowCount = Math.max(localizationButtons.length, subtitleButtons.length);

        // A list with a single entry, usually just the default, is shown disabled, unfocusable and
        // without a click listener.
        final boolean isLocalizationListEnabled = localizationButtons.length > 1;
        final boolean isSubtitleListEnabled = subtitleButtons.length > 1;

        for (int i = 0; i < rowCount; i++) {
            TableRow row = new TableRow(getContext());
            row.setGravity(Gravity.CENTER);
            if (i < localizationButtons.length) {
                localizationButtons[i] = new LocalizationButtonHolder(getContext());

                localizationButtons[i].Parent.setTag(localizations[i]);
                // Selection is decided by language code equality, so every entry sharing the
                // actual code is marked selected.
                localizationButtons[i].Parent.setSelected(TextUtils.equals(localizations[i].lang_short_name, actualLocalizationLang));
                localizationButtons[i].Parent.setEnabled(isLocalizationListEnabled);
                localizationButtons[i].Parent.setFocusable(isLocalizationListEnabled);
                if (isLocalizationListEnabled) {
                    localizationButtons[i].Parent.setOnClickListener(mOnLocalizationButtonClickListener);
                }
                localizationButtons[i].Text.setText(localizations[i].lang);
                row.addView(localizationButtons[i].Parent, layoutParams);
            } else {
                final LocalizationButtonHolder localizationButtonHolder = new LocalizationButtonHolder(getContext());
                localizationButtonHolder.Parent.setVisibility(View.INVISIBLE);
                row.addView(localizationButtonHolder.Parent, layoutParams);
            }

            if (i < subtitleButtons.length) {
                subtitleButtons[i] = new LocalizationButtonHolder(getContext());
                subtitleButtons[i].Parent.setTag(subtitlesFiles[i]);
                subtitleButtons[i].Parent.setSelected(TextUtils.equals(subtitlesFiles[i].lang_short_name, actualSubtitlesLang));
                subtitleButtons[i].Parent.setEnabled(isSubtitleListEnabled);
                subtitleButtons[i].Parent.setFocusable(isSubtitleListEnabled);
                if (isSubtitleListEnabled) {
                    subtitleButtons[i].Parent.setOnClickListener(mOnSubtitlesButtonClickListener);
                }
                subtitleButtons[i].Text.setText(subtitlesFiles[i].description);
                row.addView(subtitleButtons[i].Parent, layoutParams);
            } else if (forcedSubtitlesFile != null && i == 0) {
                final LocalizationButtonHolder localizationButtonHolder = new LocalizationButtonHolder(getContext());
                localizationButtonHolder.Parent.setTag(forcedSubtitlesFile);
                localizationButtonHolder.Parent.setSelected(true);
                localizationButtonHolder.Parent.setEnabled(false);
                localizationButtonHolder.Parent.setFocusable(false);
                localizationButtonHolder.Text.setText(forcedSubtitlesFile.description);
                row.addView(localizationButtonHolder.Parent, layoutParams);
            } else {
                final LocalizationButtonHolder localizationButtonHolder = new LocalizationButtonHolder(getContext());
                localizationButtonHolder.Parent.setVisibility(View.INVISIBLE);
                row.addView(localizationButtonHolder.Parent, layoutParams);
            }

            // Each row is added with the table's own layout params.
            mLocalizationSelectTable.addView(row, mLocalizationSelectTable.getLayoutParams());
        }

        // The note embeds the forced file's description in lower case, or an empty string when
        // there is none.
        if (forcedSubtitlesFile != null) {
            mForcedSubtitlesText.setVisibility(VISIBLE);
            mForcedSubtitlesText.setText(getContext().getString(R.string.localization_forced_subtitles,
                    (forcedSubtitlesFile.description != null) ? forcedSubtitlesFile.description.toLowerCase() : ""));
        } else {
            mForcedSubtitlesText.setVisibility(GONE);
        }
    }


    public final boolean isQualitySelectVisible() {
        return mQualitySelectDialog != null && mQualitySelectDialog.isShowing();
    }

    /**
     * Does nothing to a dialog that is not there, and always forgets the reference afterwards.
     */
    public final void hideQualitySelect() {
        if (mQualitySelectDialog != null) {
            mQualitySelectDialog.dismiss();
        }
        mQualitySelectDialog = null;
    }

    private void setAdvPanelsVisible(final boolean isVisible) {
        ViewUtils.setViewVisible(mAdvTopPanel, isVisible, View.GONE);
        ViewUtils.setViewVisible(mAdvBottomPanel, isVisible, View.GONE);
        mIsAdvPanelsVisible = isVisible;
    }

    public void setHideUiBlocked(boolean hideUiBlocked) {
        mHideUiBlocked = hideUiBlocked;
    }

    /**
     * Hiding is allowed only when it is not blocked, the localization selector is not visible and
     * no quality dialog is showing.
     */
    public boolean canHideUi() {
        return !mHideUiBlocked &&
                mLocalizationSelectLayout.getVisibility() != View.VISIBLE &&
                (mQualitySelectDialog == null || !mQualitySelectDialog.isShowing());
    }

    /**
     * Returns whether the mode changed. The localization, quality and share controls are hidden in
     * OFFLINE and OFFLINE_SERIAL, and a null mode counts as online. When the localization and
     * quality panel is missing, its two buttons are toggled one by one.
     */
    public final boolean setViewMode(final IPlayerView.ViewMode mode) {
        final boolean modeChanged = (mMode != mode);
        mMode = mode;

        final boolean isOnlineMode = mMode == null || (mMode != IPlayerView.ViewMode.OFFLINE
                && mMode != IPlayerView.ViewMode.OFFLINE_SERIAL);
        if (mLocalizationAndQualityPanel != null)
            ViewUtils.setViewVisible(mLocalizationAndQualityPanel, isOnlineMode, View.GONE);
        else {
            ViewUtils.setViewVisible(mLocalizationSelectButton, isOnlineMode, View.GONE);
            ViewUtils.setViewVisible(mQualitySelectButton, isOnlineMode, View.GONE);
        }

        ViewUtils.setViewVisible(mShareButton, isOnlineMode, View.GONE);

        // The panel change is posted one second later when the mode changed, or on every call with
        // ADV. CONTENT after CONTENT posts nothing, ADV after ADV posts again, and null posts
        // nothing. The lambda uses the mode passed in, not mMode at run time.
        if ((modeChanged || mode == IPlayerView.ViewMode.ADV) && mode != null) {
            mHandler.postDelayed(() -> {
                switch (mode) {
                    case OFFLINE:
                    case OFFLINE_SERIAL:
                    case CONTENT:
                    case TRAILER:
                    case SERIAL:
                    case COLLECTION:
                        showVideoPanels$1349ef();
                        break;
                    case ADV:
                        // Advertising panels are shown on the UI thread, and the hide timer is
                        // started as well.
                        runOnUiThread(BaseVideoPlayerBack.this::showAdvPanels);
                        hidePanelDelayed$1349ef();
                        break;
                    case NONE:
                        hideUi();
                        break;
                }
            }, 1000);
        }
        return modeChanged;
    }


    public IPlayerView.ViewMode getViewMode() {
        return mMode;
    }

    /**
     * Every ACTION_DOWN passing through this layout restarts the hide countdown outside mini mode;
     * interception itself is left to the superclass.
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!mMiniMode) {
                    hidePanelDelayed$1349ef();
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // An open localization table is rebuilt after a configuration change, so margins and rows
        // are created again from current resources.
        if (isLocalizationSelectVisible()) {
            initLocalizationSelect();
        } else if (isQualitySelectVisible()) {
        }
    }

    /**
     * Always false in this class.
     */
    public boolean isSideHandleButtonOnFocus() {
        return false;
    }

    /**
     * The top panel, bottom panel and localization selector fade together over 500 ms; the
     * listener is optional.
     */
    final void animatePanelsAlpha(float from, float to, final Animator.AnimatorListener animatorListener) {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);

        if (animatorListener != null) {
            animatorSet.addListener(animatorListener);
        }

        animatorSet.playTogether(
                ObjectAnimator.ofFloat(mVideoPanelTop, "alpha", from, to),
                ObjectAnimator.ofFloat(mVideoPanelBottom, "alpha", from, to),
                ObjectAnimator.ofFloat(mLocalizationSelectLayout, "alpha", from, to)
        );

        animatorSet.start();
    }

    final void showPanelsWithAnimation() {
        // Fades in only when the panels are hidden: showVideoPanels$1349ef makes them visible,
        // then alpha goes from 0 to 1.
        if (!mIsVideoPanelsVisible) {
            showVideoPanels$1349ef();
            animatePanelsAlpha(0, 1, (Animator.AnimatorListener) null);
            if (mSystemUiHider != null) {
                mSystemUiHider.show();
            }
        }
    }

    /**
     * After the fade from 1 to 0, hideUi() makes the panels GONE and their alpha is reset to 1 so
     * that panels shown later without animation are not left transparent. System bars are hidden
     * even when the panels were not visible.
     */
    public final void hidePanelsWithAnimation() {
        if (!mMiniMode) {
            runOnUiThread(() -> {
                if (mIsVideoPanelsVisible) {
                    animatePanelsAlpha(1f, 0f, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            hideUi();
                            mVideoPanelTop.setAlpha(1f);
                            mVideoPanelBottom.setAlpha(1f);
                            mLocalizationSelectLayout.setAlpha(1f);
                        }
                    });
                }

                if (mSystemUiHider != null) {
                    mSystemUiHider.hide();
                }
            });
        }
    }

    private void cancelUiHiding() {
        // Removes only pending mUiHider runs posted to mHandler.
        mHandler.removeCallbacks(mUiHider);
    }

    /**
     * Clearing first leaves at most one pending hide, so repeated calls push the hide to three
     * seconds after the last call.
     */
    public final void hidePanelDelayed$1349ef() {
        if (!mMiniMode) {
            cancelUiHiding();
            mHandler.postDelayed(mUiHider, HIDE_CONTROLS_DELAY);
        }
    }

    /**
     * A null watermark is ignored and the current one stays. Sizes come from the player layout:
     * 1920×1080 gives 192×108 and a minimum of 108. An unmeasured layout gives 0, and the post is
     * skipped. A watermark with no files clears the view's fields.
     */
    public final void applyWatermark(final Watermark watermark) {
        if (watermark != null) {
            runOnUiThread(() -> {
                // Размеры водяного знака берутся в 10 раз меньшими от размера видео.
                final int height = mPlayerLayout.getHeight(), width = mPlayerLayout.getWidth();
                final WatermarkImageView watermarkImage = mWatermarkImage;
                final int watermarkWidth = width / 10;
                final int watermarkHeight = height / 10;
                final ContentFile file = !ArrayUtils.isEmpty(watermark.files) ? watermark.files[0] : null;
                if (file != null) {
                    watermarkImage.mWatermark = watermark;
                    watermarkImage.mWatermarkFile = file;
                    watermarkImage.mWatermarkSize = new Point(watermarkWidth, watermarkHeight);
                } else {
                    watermarkImage.mWatermark = null;
                    watermarkImage.mWatermarkFile = null;
                    watermarkImage.mWatermarkSize = WatermarkImageView.EMPTY_SIZE;
                }
                final int minSize = Math.min(watermarkWidth, watermarkHeight);
                if (minSize > 0) {
                    watermarkImage.post(new WatermarkImageView$$Lambda$0(watermarkImage, minSize));
                }
                updateWatermarkPosition();
            });
        }
    }

    /**
     * Does nothing when no watermark is set. All anchor rules and the right margin are cleared
     * first so that a new position leaves no stale rules.
     */
    final void updateWatermarkPosition() {
        final Watermark watermark = mWatermarkImage.getWatermark();
        if (watermark != null) {
            // With panels hidden the watermark is pinned to the parent edge; with panels shown it
            // sits below the top panel or above the recommendation drawer.
            final boolean isAlwaysVisible = !mIsVideoPanelsVisible;
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mWatermarkImage.getLayoutParams();

            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);

            layoutParams.addRule(RelativeLayout.BELOW, 0);
            layoutParams.addRule(RelativeLayout.ABOVE, 0);
            layoutParams.rightMargin = 0;

            // For TR and BR in landscape on a device with a navigation bar, the right margin is
            // the difference between two dimension resources.
            if (watermark.position == WatermarkPosition.TR || watermark.position == WatermarkPosition.BR) {
                final boolean hasNavigationBar = DeviceUtils.hasNavigationBar(getContext());
                final Resources resources = getResources();
                if (BaseUtils.isLand(resources.getConfiguration()) && hasNavigationBar) {
                    layoutParams.rightMargin =
                            resources.getDimensionPixelOffset(R.dimen.player_container_nav_panel_offset_no_localization_and_quality_panel) -
                                    resources.getDimensionPixelOffset(R.dimen.player_container_nav_panel_offset_content_details_panel);
                }
            }

            // TL and TR are anchored to the top side and BL and BR to the bottom side; the next
            // switch picks left for TL and BL and right for TR and BR.
            switch (watermark.position) {
                case TL:
                case TR:
                    if (isAlwaysVisible) {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    } else {
                        layoutParams.addRule(RelativeLayout.BELOW, R.id.video_panel_top);
                    }
                    break;
                case BL:
                case BR:
                    if (isAlwaysVisible) {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    } else {
                        layoutParams.addRule(RelativeLayout.ABOVE, R.id.slide_up_recomendations_panel);
                    }
                    break;
            }

            switch (watermark.position) {
                case TL:
                case BL:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    break;
                case TR:
                case BR:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    break;
            }

            mWatermarkImage.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void onSettingsChange$738cb494(final ContentQuality contentQuality) {
        // The label is updated on the Activity's UI thread; a resource id of -1 leaves the button
        // text unchanged.
        final Activity activity = (Activity) getContext();

        if (activity != null) {
            activity.runOnUiThread(() -> {
                final int qualityStringId = ContentSettingsController.getQualityNameResId(contentQuality);
                if (qualityStringId != -1) {
                    mQualitySelectButton.setText(qualityStringId);
                }
            });
        }
    }

    /**
     * Sends a page_view event with the given parameters through GrootHelper.
     */
    private static void trackGrootViewEvent(final Map<String, Object> params) {
        GrootHelper.trackGroot(new GrootPlayerData("page_view", params));
    }

    /**
     * Builds a copy of the shared player parameters with page set to player_sound_subtitles.
     */
    private Map<String, Object> getSoundSubtitlesTrackParams() {
        final Map<String, Object> params = new HashMap<>(PlaybackSessionController.GROOT_PLAYER_EVENT_PARAMS);
        params.put("page", "player_sound_subtitles");
        return params;
    }

    private static final class LocalizationButtonHolder extends BaseSelectButtonHolder {

        LocalizationButtonHolder(final Context context) {
            super(context);
        }

    }

    /**
     * Inflates R.layout.select_button with no parent. Parent is the root view that carries the
     * tag, selection, enabled state and click listener, and Text is its button_text child, which
     * must exist as asserted.
     */
    private static abstract class BaseSelectButtonHolder {

        final View Parent;
        final TextView Text;

        BaseSelectButtonHolder(final Context context) {
            assertNotNull(context);
            //noinspection ConstantConditions
            Parent = View.inflate(context, R.layout.select_button, null);
            Text = (TextView) Parent.findViewById(R.id.button_text);
            assertNotNull(Text);
        }

    }

}
