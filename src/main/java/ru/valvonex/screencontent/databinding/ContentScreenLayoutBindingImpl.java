/*
 * Binds six screen-state objects (creators, season tab position, trailer expand, episode buttons,
 * content and the user's rating) to the views of the content card screen and four included
 * sub-layouts, using Android data binding. Each setter stores its state, sets one dirty bit,
 * notifies observers and asks for a rebind. Later, executeBindings takes a snapshot of the bits
 * under the object lock, clears them, derives texts, drawables, colors and visibilities, and
 * writes only the views whose bits are set. Bit 0x400 is part of every test mask, so invalidateAll
 * makes every group recompute. The included bindings are invalidated, polled and executed together
 * with this one.
 */
package ru.valvonex.screencontent.databinding;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ru.valvonex.client.screens.bindingutils.GridLayoutBindingAdapter;
import ru.valvonex.client.screens.bindingutils.UiKitTextViewBindings;
import ru.valvonex.client.screensimpl.content.ElasticNestedScrollView;
import ru.valvonex.client.screensimpl.content.TextureVideoView;
import ru.valvonex.client.screensimpl.content.TouchInterceptCoordinatorLayout;
import ru.valvonex.client.screensimpl.content.state.ContentState;
import ru.valvonex.models.screen.state.CreatorItemState;
import ru.valvonex.models.screen.state.CreatorsState;
import ru.valvonex.client.screensimpl.content.state.EpisodesButtonsState;
import ru.valvonex.client.screensimpl.content.state.ExpandTrailerVisibleState;
import ru.valvonex.client.screensimpl.content.state.MyRateState;
import ru.valvonex.client.screensimpl.content.state.QualityBlockState;
import ru.valvonex.client.screensimpl.content.state.RecommendationsState;
import ru.valvonex.client.screensimpl.content.state.SeasonTabPositionState;
import ru.valvonex.client.screensimpl.content.state.TimerState;
import ru.valvonex.models.screen.state.ButtonsState;
import ru.valvonex.models.screen.state.EpisodesTabState;
import ru.valvonex.models.screen.state.FutureFakeState;
import ru.valvonex.models.screen.state.InformerState;
import ru.valvonex.screencontent.BR;
import ru.valvonex.screencontent.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitControlWrapper;
import ru.valvonex.uikit.UiKitGridLayout;
import ru.valvonex.uikit.UiKitKnob;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.UiKitTabLayout;
import ru.valvonex.uikit.tabs.UiKitViewPager;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

/**
 * Concrete binding for ContentScreenLayoutBinding. The six state fields this class assigns
 * (mCreatorsState, mContentState and the others) and most view fields are not declared here, so
 * they are inherited from that superclass. This class adds only the unnamed bound views and the
 * dirty-bit bookkeeping.
 */
public final class ContentScreenLayoutBindingImpl extends ContentScreenLayoutBinding {

    /**
     * Describes the included layouts for mapBindings. The four include tags sit inside the view at
     * index 3, which the constructor casts to UiKitGridLayout as contentGridLayout. Their child
     * bindings land in slots 54 to 57 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that mapBindings finds by resource id instead of by binding tag. They have no
     * expressions here and are only handed to the superclass. They fill slots 53 and 58 to 66,
     * after every tagged view.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 67 here must match the 67 passed to mapBindings in the public constructor. Slots 0
        // to 66 are all used, so adding a view or include means raising both counts together.
        sIncludes = new ViewDataBinding.IncludedLayouts(67);
        sIncludes.setIncludes(3,
            new String[] {"content_card_preorder_timer_layout", "content_card_actions_layout", "content_card_additional_materials", "content_card_collection_layout"},
            new int[] {54, 55, 56, 57},
            new int[] {R.layout.content_card_preorder_timer_layout, R.layout.content_card_actions_layout, R.layout.content_card_additional_materials, R.layout.content_card_collection_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentScreenStub, 53);
        sViewsWithIds.put(R.id.trailer_video, 58);
        sViewsWithIds.put(R.id.expand_trailer, 59);
        sViewsWithIds.put(R.id.on_ivi, 60);
        sViewsWithIds.put(R.id.watch_button_container, 61);
        sViewsWithIds.put(R.id.watch_button, 62);
        sViewsWithIds.put(R.id.season_first_button, 63);
        sViewsWithIds.put(R.id.quality_tooltip_knob, 64);
        sViewsWithIds.put(R.id.branding, 65);
        sViewsWithIds.put(R.id.controls, 66);
    }

    /**
     * Bit layout used by the setters and masks below: 0x10 creators, 0x20 season tab position,
     * 0x40 trailer expand, 0x80 episode buttons, 0x100 content, 0x200 my rate, and 0x400 for
     * everything. It starts as all ones until the constructor's invalidateAll replaces it with
     * 0x400.
     */
    private long mDirtyFlags = -1L;
    /**
     * Never set to anything but zero after construction. It is reset with mDirtyFlags in
     * invalidateAll and executeBindings, and hasPendingBindings still tests it.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * Bound views that the superclass does not expose. Each number is the view's slot in the
     * bindings array, and the view is referenced only inside executeBindings.
     */
    private final TouchInterceptCoordinatorLayout mboundView0;
    private final LinearLayout mboundView14;
    private final UiKitTextView mboundView18;
    private final UiKitTextView mboundView21;
    private final UiKitTextView mboundView24;
    private final UiKitTextView mboundView28;
    private final FrameLayout mboundView30;
    private final LinearLayout mboundView32;
    private final UiKitTextView mboundView33;
    private final UiKitTextView mboundView35;
    private final UiKitTextView mboundView37;
    private final UiKitTextView mboundView39;
    private final LinearLayout mboundView41;
    private final ImageView mboundView44;
    private final ImageView mboundView45;
    private final FrameLayout mboundView48;
    private final LinearLayout mboundView7;
    private final UiKitTextView mboundView8;

    /**
     * mapBindings walks the inflated tree under root once and fills a 67-slot array. It uses the
     * binding tags, the include table and the id table above, and the private constructor then
     * unpacks that array.
     */
    public ContentScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments are passed to the superclass by position, so their order must follow its
     * constructor's parameter list exactly. Each cast must match the real view class in the
     * layout, or a ClassCastException is thrown here.
     */
    private ContentScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ContentCardActionsLayoutBinding) bindings[55]
            , (ContentCardAdditionalMaterialsBinding) bindings[56]
            , (ImageView) bindings[65]
            , (ContentCardCollectionLayoutBinding) bindings[57]
            , (UiKitGridLayout) bindings[3]
            , (View) bindings[53]
            , (RelativeLayout) bindings[66]
            , (UiKitRecyclerView) bindings[47]
            , (UiKitTextView) bindings[46]
            , (UiKitTextView) bindings[16]
            , (ImageView) bindings[15]
            , (UiKitTabLayout) bindings[29]
            , (View) bindings[59]
            , (UiKitTextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (UiKitTextView) bindings[10]
            , (UiKitTextView) bindings[12]
            , (ImageView) bindings[43]
            , (ImageView) bindings[42]
            , (UiKitTextView) bindings[13]
            , (UiKitTextView) bindings[60]
            , (ImageView) bindings[51]
            , (UiKitViewPager) bindings[31]
            , (ImageView) bindings[1]
            , (ContentCardPreorderTimerLayoutBinding) bindings[54]
            , (UiKitControlWrapper) bindings[40]
            , (UiKitKnob) bindings[64]
            , (UiKitButton) bindings[11]
            , (ImageView) bindings[6]
            , (ElasticNestedScrollView) bindings[2]
            , (UiKitButton) bindings[63]
            , (UiKitButton) bindings[34]
            , (UiKitRecyclerView) bindings[50]
            , (UiKitTextView) bindings[49]
            , (UiKitTextView) bindings[38]
            , (UiKitTextView) bindings[36]
            , (UiKitToolbar) bindings[52]
            , (TextureVideoView) bindings[58]
            , (UiKitTextView) bindings[9]
            , (UiKitTextView) bindings[27]
            , (UiKitTextView) bindings[17]
            , (UiKitButton) bindings[62]
            , (LinearLayout) bindings[61]
            , (UiKitButton) bindings[20]
            , (LinearLayout) bindings[19]
            , (UiKitButton) bindings[23]
            , (LinearLayout) bindings[22]
            , (UiKitButton) bindings[26]
            , (LinearLayout) bindings[25]
            );
        // mapBindings located these views through the tags the layout gave them. Setting the tag
        // to null after mapping leaves the view's tag free for other uses.
        this.contentGridLayout.setTag(null);
        this.creatorsList.setTag(null);
        this.creatorsTitle.setTag(null);
        this.duration.setTag(null);
        this.durationIcon.setTag(null);
        this.episodesTabLayout.setTag(null);
        this.futureDate.setTag(null);
        this.futureText.setTag(null);
        this.iviRating.setTag(null);
        this.kpRating.setTag(null);
        this.maxDynamicRate.setTag(null);
        this.maxResolution.setTag(null);
        // Slot 0 is the layout root. Its concrete type must be TouchInterceptCoordinatorLayout for
        // this cast to succeed.
        this.mboundView0 = (TouchInterceptCoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView18 = (UiKitTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView21 = (UiKitTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView24 = (UiKitTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView28 = (UiKitTextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView30 = (FrameLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (UiKitTextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView35 = (UiKitTextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView37 = (UiKitTextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView39 = (UiKitTextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView41 = (LinearLayout) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView44 = (ImageView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (ImageView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView48 = (FrameLayout) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (UiKitTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.meta.setTag(null);
        this.openTrailer.setTag(null);
        this.pager.setTag(null);
        this.poster.setTag(null);
        this.qualityTooltip.setTag(null);
        this.rateButton.setTag(null);
        this.restrict.setTag(null);
        this.scrollView.setTag(null);
        this.seasonSecondButton.setTag(null);
        this.seeAlsoList.setTag(null);
        this.seeAlsoTitle.setTag(null);
        this.subtitlesText.setTag(null);
        this.subtitlesTitle.setTag(null);
        this.toolbar.setTag(null);
        this.tvTitle.setTag(null);
        this.tvodDurationText.setTag(null);
        this.upcoming.setTag(null);
        this.watchSerialButton.setTag(null);
        this.watchSerialButtonContainer.setTag(null);
        this.watchWithAdsButton.setTag(null);
        this.watchWithAdsButtonContainer.setTag(null);
        this.watchWithAdsSerialButton.setTag(null);
        this.watchWithAdsSerialButtonContainer.setTag(null);
        // Stores this binding on the root view, so the binding can later be obtained from the view
        // through the data binding utilities.
        setRootTag(root);
        // Called only after every field above is assigned, so the first full rebind it requests
        // finds all views in place.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Replacing rather than OR-ing is enough, because 0x400 alone satisfies every mask tested
        // in executeBindings.
        synchronized(this) {
            // 0x400 forces every binding to be re-evaluated
            mDirtyFlags = 0x400L;
            mDirtyFlags_1 = 0L;
        }
        // The bits here cover only this binding's own expressions. Each included binding must be
        // invalidated separately so that executeBindingsOn later finds work to do in it.
        preorderTimer.invalidateAll();
        actions.invalidateAll();
        additionalMaterials.invalidateAll();
        bundles.invalidateAll();
        // Schedules executeBindings instead of writing views now, so several invalidations or
        // setter calls before the rebind collapse into a single pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own flags are read under the lock. The four included bindings are
        // polled afterwards in turn, and the first one with pending work makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0L || mDirtyFlags_1 != 0L) {
                return true;
            }
        }
        if (preorderTimer.hasPendingBindings()) {
            return true;
        }
        if (actions.hasPendingBindings()) {
            return true;
        }
        if (additionalMaterials.hasPendingBindings()) {
            return true;
        }
        if (bundles.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Shared setter pattern: store the state (null is accepted and later read as empty), set this
     * state's bit, notify property listeners, then request a rebind. If the same setter is called
     * twice before the rebind, the bit stays set once and only the last stored value is bound.
     * Here bit 0x10 drives the creators list and title.
     */
    @Override
    public final void setCreatorsState(CreatorsState creatorsState) {
        this.mCreatorsState = creatorsState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.creatorsState);
        super.requestRebind();
    }

    /**
     * Bit 0x20 drives only pager.setCurrentItem. A null state selects item 0.
     */
    @Override
    public final void setSeasonTabPositionState(SeasonTabPositionState seasonTabPositionState) {
        this.mSeasonTabPositionState = seasonTabPositionState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.seasonTabPositionState);
        super.requestRebind();
    }

    /**
     * Bit 0x40 drives only the openTrailer visibility.
     */
    @Override
    public final void setExpandVisibleState(ExpandTrailerVisibleState expandVisibleState) {
        this.mExpandVisibleState = expandVisibleState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.expandVisibleState);
        super.requestRebind();
    }

    /**
     * Bit 0x80 drives mboundView33's visibility through mask 0x480. Together with the content bit,
     * it also drives both season buttons through mask 0x580.
     */
    @Override
    public final void setEpisodesButtonsState(EpisodesButtonsState episodesButtonsState) {
        this.mEpisodesButtonsState = episodesButtonsState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.episodesButtonsState);
        super.requestRebind();
    }

    /**
     * Bit 0x100 enters both the 0x580 and the 0x500 masks, so a content change recomputes the
     * season buttons as well as every content-driven view.
     */
    @Override
    public final void setContentState(ContentState contentState) {
        this.mContentState = contentState;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.contentState);
        super.requestRebind();
    }

    /**
     * Bit 0x200, combined with 0x400 in mask 0x600, drives only the rate button title.
     */
    @Override
    public final void setMyRateState(MyRateState myRateState) {
        this.mMyRateState = myRateState;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.myRateState);
        super.requestRebind();
    }

    /**
     * Recomputes and writes views in groups keyed by dirty-bit masks. Each group reads the current
     * value of its state fields, maps null states to null texts and false flags, and turns
     * booleans into visibilities. A group's views are written only when its mask matches the
     * snapshot, so unchanged groups keep their old view values.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared atomically. A setter that runs while views are being
        // written sets a fresh bit, and that bit triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags_1 = 0L;
        }
        // localize variables for thread safety
        CreatorsState creatorsState = mCreatorsState;
        SeasonTabPositionState seasonTabPositionState = mSeasonTabPositionState;
        ExpandTrailerVisibleState expandVisibleState = mExpandVisibleState;
        EpisodesButtonsState episodesButtonsState = mEpisodesButtonsState;
        ContentState contentState = mContentState;
        MyRateState myRateState = mMyRateState;
        // Throughout this method, 0 is View.VISIBLE and 8 is View.GONE. This variable holds 8 and
        // is used only for the second informer.
        int goneVisibility = 8;
        // Stays null. It is the duration text chosen when content is not dirty, and in that case
        // the duration view is not written.
        String noDurationText = null;

        int creatorsVisibility;
        // Creators are visible only for a non-empty array. For example, three creators give 0
        // (visible), while a null state, a null array or a zero-length array gives 8 (gone).
        if ((dirtyFlags & 0x410L) != 0L) {
            CreatorItemState[] creators;
            if (creatorsState != null) {
                creators = creatorsState.creators;
            } else {
                creators = null;
            }
            if ((creators != null ? creators.length : 0) == 0) {
                creatorsVisibility = 8;
            } else {
                creatorsVisibility = 0;
            }
        } else {
            // This default is never applied, because the creators views are written only under the
            // same 0x410 mask.
            creatorsVisibility = 0;
        }
        int seasonTabPosition;
        // A null position state, like a clean bit, yields position 0. When the bit is dirty, that
        // makes the pager move to its first item.
        if ((dirtyFlags & 0x420L) != 0L && seasonTabPositionState != null) {
            seasonTabPosition = seasonTabPositionState.position;
        } else {
            seasonTabPosition = 0;
        }
        int openTrailerVisibility;
        // The open-trailer view is gone when the expand state is null or its isVisible is false.
        // It is visible only when isVisible is true.
        if ((dirtyFlags & 0x440L) != 0L && (expandVisibleState != null ? !expandVisibleState.isVisible : true)) {
            openTrailerVisibility = 8;
        } else {
            openTrailerVisibility = 0;
        }
        boolean isSerial;
        String secondInformerText;
        int posterVisibility;
        boolean secondButtonEnabled;
        Drawable restrictDrawable;
        String subtitles;
        CharSequence iviRating;
        String languages;
        String upcomingTitle;
        int durationBlockVisibility;
        int tvodDurationVisibility;
        boolean hasTrailer;
        String releaseDate;
        String tvodDuration;
        String meta;
        String synopsis;
        int futureFakeVisibility;
        int preorderVisibility;
        Drawable durationIconDrawable;
        boolean buttonsLoading;
        int watchSerialButtonContainerVisibility;
        String secondButtonSubTitle;
        int watchWithAdsSerialButtonContainerVisibility;
        String firstButtonSubTitle;
        int watchWithAdsButtonContainerVisibility;
        int serialVisibility;
        int qualityTooltipVisibility;
        int maxResolutionVisibility;
        Drawable bestDynamicRateIcon;
        int futureFakeRowSpan;
        Drawable bestResolutionIcon;
        int maxDynamicRateVisibility;
        int preorderTimerVisibility;
        int durationColor;
        int threeDVisibility;
        String futureReleaseDate;
        int episodesTabsVisibility;
        String kpRating;
        int stubVisibility;
        int iviRatingVisibility;
        int scrollViewVisibility;
        int m51Visibility;
        int secondInformerVisibility;
        int futureTextVisibility;
        int seasonSecondButtonVisibility;
        int buttonInformerVisibility;
        int seasonFirstButtonVisibility;
        String firstInformerText;
        int firstInformerVisibility;
        int languagesVisibility;
        int availableQualitiesVisibility;
        int seeAlsoVisibility;
        int subtitlesVisibility;
        String title;
        // Entered when the content or episode-button bits are set. For example, if only
        // setEpisodesButtonsState ran (0x80), this block recomputes the informer and season
        // buttons but skips the inner content section.
        if ((dirtyFlags & 0x580L) != 0L) {
            // The informer visibility depends only on the episode-button state. When only the
            // content changed, the placeholder 0 below is not written, because its write is
            // guarded by 0x480.
            if ((dirtyFlags & 0x480L) != 0L) {
                boolean isButtonInformerVisible;
                if (episodesButtonsState != null) {
                    isButtonInformerVisible = episodesButtonsState.isButtonInformerVisible;
                } else {
                    isButtonInformerVisible = false;
                }
                if (isButtonInformerVisible) {
                    // These high bits are recorded only in the local copy to mark which branch was
                    // taken. They never reach mDirtyFlags.
                    dirtyFlags |= 0x4000000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000000L;
                }
                if (!isButtonInformerVisible) {
                    buttonInformerVisibility = 8;
                } else {
                    buttonInformerVisibility = 0;
                }
            } else {
                buttonInformerVisibility = 0;
            }
            String episodesFirstButtonTitle;
            String episodesSecondButtonTitle;
            // Both titles are read even when only the content changed, because showSeasonButton
            // needs them either way.
            if (episodesButtonsState != null) {
                episodesFirstButtonTitle = episodesButtonsState.episodesFirstButtonTitle;
                episodesSecondButtonTitle = episodesButtonsState.episodesSecondButtonTitle;
            } else {
                episodesSecondButtonTitle = null;
                episodesFirstButtonTitle = null;
            }
            boolean showFirstSeasonButton;
            boolean showSecondSeasonButton;
            // ContentState decides per title whether a season button shows. With a null content
            // state, both season buttons are hidden whatever the titles are.
            if (contentState != null) {
                showFirstSeasonButton = contentState.showSeasonButton(episodesFirstButtonTitle);
                showSecondSeasonButton = contentState.showSeasonButton(episodesSecondButtonTitle);
            } else {
                showSecondSeasonButton = false;
                showFirstSeasonButton = false;
            }
            if ((dirtyFlags & 0x580L) != 0L) {
                dirtyFlags |= showFirstSeasonButton ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x580L) != 0L) {
                dirtyFlags |= showSecondSeasonButton ? 0x1000L : 0x800L;
            }
            if (showFirstSeasonButton) {
                seasonFirstButtonVisibility = 0;
            } else {
                seasonFirstButtonVisibility = 8;
            }
            if (showSecondSeasonButton) {
                seasonSecondButtonVisibility = 0;
            } else {
                seasonSecondButtonVisibility = 8;
            }
            // Content-only section, entered when bit 0x100 or 0x400 is set. It reads every field
            // the content views need in one pass.
            if ((dirtyFlags & 0x500L) != 0L) {
                FutureFakeState futureFakeState;
                boolean hasSubtitles;
                RecommendationsState recommendationsState;
                boolean hasLanguages;
                EpisodesTabState[] episodesTabs;
                boolean showDurationBlock;
                boolean showTvodDuration;
                Uri trailerUri;
                boolean showFutureDateText;
                boolean contentIsLoading;
                boolean isPreorderable;
                ButtonsState buttonsState;
                TimerState timerState;
                QualityBlockState qualityBlockState;
                // With a null content state, every text and drawable below becomes null and every
                // flag false. The result: stub gone, scroll view visible, poster visible, rent
                // icon, and row span 10.
                if (contentState != null) {
                    restrictDrawable = contentState.restrictDrawable;
                    futureFakeState = contentState.futureFakeState;
                    hasSubtitles = contentState.hasSubtitles();
                    title = contentState.title;
                    isSerial = contentState.isSerial;
                    recommendationsState = contentState.recommendationsState;
                    timerState = contentState.timerState;
                    episodesTabs = contentState.episodesTabs;
                    hasLanguages = contentState.hasLanguages();
                    subtitles = contentState.subtitles;
                    kpRating = contentState.kpRating;
                    languages = contentState.languages;
                    buttonsState = contentState.buttonsState;
                    iviRating = contentState.iviRating;
                    releaseDate = contentState.releaseDate;
                    upcomingTitle = contentState.upcomingTitle;
                    trailerUri = contentState.trailerUri;
                    showDurationBlock = contentState.showDurationBlock();
                    showTvodDuration = contentState.showTvodDuration();
                    qualityBlockState = contentState.qualityBlockState;
                    tvodDuration = contentState.tvodDuration;
                    showFutureDateText = contentState.showFutureDateText();
                    contentIsLoading = contentState.isLoading;
                    meta = contentState.meta;
                    synopsis = contentState.synopsis;
                    isPreorderable = contentState.isPreorderable;
                } else {
                    recommendationsState = null;
                    buttonsState = null;
                    timerState = null;
                    futureFakeState = null;
                    qualityBlockState = null;
                    episodesTabs = null;
                    restrictDrawable = null;
                    title = null;
                    subtitles = null;
                    kpRating = null;
                    iviRating = null;
                    languages = null;
                    upcomingTitle = null;
                    trailerUri = null;
                    releaseDate = null;
                    tvodDuration = null;
                    meta = null;
                    synopsis = null;
                    isPreorderable = false;
                    isSerial = false;
                    hasSubtitles = false;
                    hasLanguages = false;
                    showDurationBlock = false;
                    showTvodDuration = false;
                    showFutureDateText = false;
                    contentIsLoading = false;
                }
                dirtyFlags |= hasSubtitles ? 0x4000L : 0x2000L;
                if ((dirtyFlags & 0x500L) != 0L) {
                    // 0x40000000 / 0x20000000 select serialElementsCount or duration below
                    if (isSerial) {
                        // Only 0x20000000 and 0x40000000 are tested again later in this method.
                        // They choose which field becomes the duration text.
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x10000000000000L;
                        dirtyFlags |= 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x8000000000000L;
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
                if ((dirtyFlags & 0x500L) != 0L) {
                    dirtyFlags |= hasLanguages ? 0x1000000000000000L : 0x800000000000000L;
                }
                if ((dirtyFlags & 0x500L) != 0L) {
                    dirtyFlags |= showTvodDuration ? 0x40000000000L : 0x20000000000L;
                }
                if ((dirtyFlags & 0x500L) != 0L) {
                    dirtyFlags |= showFutureDateText ? 0x100000000L : 0x80000000L;
                }
                if ((dirtyFlags & 0x500L) != 0L) {
                    if (contentIsLoading) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                if ((dirtyFlags & 0x500L) != 0L) {
                    dirtyFlags |= isPreorderable ? 0x4000000000L : 0x2000000000L;
                }
                boolean isFutureFake;
                if (futureFakeState != null) {
                    futureReleaseDate = futureFakeState.futureReleaseDate;
                    isFutureFake = futureFakeState.isFutureFake;
                } else {
                    futureReleaseDate = null;
                    isFutureFake = false;
                }
                if ((dirtyFlags & 0x500L) != 0L) {
                    dirtyFlags |= isFutureFake ? 0x10000L : 0x8000L;
                }
                // From here on, each flag becomes a visibility: true gives 0, false gives 8. The
                // exceptions are the inverted ones, such as the scroll view and the poster.
                subtitlesVisibility = hasSubtitles ? 0 : 8;
                // Serial content shows the serials icon next to the duration, and anything else
                // shows the rent icon. Both use the same view's context to load the drawable.
                if (isSerial) {
                    durationIconDrawable = getDrawableFromResource(this.durationIcon, R.drawable.ui_kit_serials_16_red);
                } else {
                    durationIconDrawable = getDrawableFromResource(this.durationIcon, R.drawable.ui_kit_rent_16_red);
                }
                if (isSerial) {
                    serialVisibility = 0;
                } else {
                    serialVisibility = 8;
                }
                // Only a null array counts as having no tabs. An empty array still shows both
                // episodesTabLayout and pager.
                boolean hasEpisodesTabs = episodesTabs != null;
                languagesVisibility = hasLanguages ? 0 : 8;
                // The rating is visible whenever it is non-null, even if it is an empty
                // CharSequence.
                boolean hasIviRating = iviRating != null;
                // TextUtils.isEmpty is true for null and for "". That result picks the duration
                // color below.
                boolean upcomingTitleEmpty = TextUtils.isEmpty(upcomingTitle);
                hasTrailer = trailerUri != null;
                durationBlockVisibility = showDurationBlock ? 0 : 8;
                tvodDurationVisibility = showTvodDuration ? 0 : 8;
                futureTextVisibility = showFutureDateText ? 0 : 8;
                // While loading, the stub is visible and the scroll view is gone. Once loaded, the
                // two swap, so exactly one of them shows.
                scrollViewVisibility = contentIsLoading ? 8 : 0;
                stubVisibility = contentIsLoading ? 0 : 8;
                if (isPreorderable) {
                    preorderVisibility = 0;
                } else {
                    preorderVisibility = 8;
                }
                if ((dirtyFlags & 0x500L) != 0L) {
                    dirtyFlags |= hasEpisodesTabs ? 0x400000000000L : 0x200000000000L;
                }
                if ((dirtyFlags & 0x500L) != 0L) {
                    dirtyFlags |= hasIviRating ? 0x100000000000000L : 0x80000000000000L;
                }
                if ((dirtyFlags & 0x500L) != 0L) {
                    dirtyFlags |= upcomingTitleEmpty ? 0x40000000000000L : 0x20000000000000L;
                }
                boolean recommendationsVisible;
                if (recommendationsState != null) {
                    recommendationsVisible = recommendationsState.isVisible;
                } else {
                    recommendationsVisible = false;
                }
                if ((dirtyFlags & 0x500L) != 0L) {
                    dirtyFlags |= recommendationsVisible ? 0x4000000000000L : 0x2000000000000L;
                }
                // A null timer state counts as 0 seconds, which later hides the preorder timer.
                int discountSeconds = timerState != null ? timerState.discountSeconds : 0;
                boolean showFirstButtonWithSubtitle;
                boolean showSecondButtonWithSubtitle;
                boolean showSecondButton;
                InformerState secondButtonInformerState;
                InformerState firstButtonInformerState;
                // A null buttons state hides both subtitle button containers and the second-button
                // container. It also leaves the watch-with-ads button disabled and not loading.
                if (buttonsState != null) {
                    secondButtonSubTitle = buttonsState.secondButtonSubTitle;
                    buttonsLoading = buttonsState.isLoading;
                    firstButtonInformerState = buttonsState.firstButtonInformerState;
                    showFirstButtonWithSubtitle = buttonsState.isShowFirstButtonWithSubtitle();
                    firstButtonSubTitle = buttonsState.firstButtonSubTitle;
                    showSecondButtonWithSubtitle = buttonsState.showSecondButtonWithSubtitle();
                    secondButtonInformerState = buttonsState.secondButtonInformerState;
                    showSecondButton = buttonsState.showSecondButton();
                    secondButtonEnabled = buttonsState.isSecondButtonEnabled();
                } else {
                    firstButtonInformerState = null;
                    secondButtonInformerState = null;
                    secondButtonSubTitle = null;
                    firstButtonSubTitle = null;
                    secondButtonEnabled = false;
                    buttonsLoading = false;
                    showFirstButtonWithSubtitle = false;
                    showSecondButtonWithSubtitle = false;
                    showSecondButton = false;
                }
                if ((dirtyFlags & 0x500L) != 0L) {
                    dirtyFlags |= showFirstButtonWithSubtitle ? 0x400000000L : 0x200000000L;
                }
                if ((dirtyFlags & 0x500L) != 0L) {
                    dirtyFlags |= showSecondButton ? 0x1000000000000L : 0x800000000000L;
                }
                boolean showMaxDynamicRateIcon;
                boolean isM51Available;
                boolean showMaxQualitiesTooltip;
                boolean showAvailableQualities;
                boolean is3DAvailableAll;
                boolean showMaxResolutionIcon;
                // A null quality block state hides every quality icon, the tooltip and the
                // available-qualities rows. It also sets both best-quality icons to null.
                if (qualityBlockState != null) {
                    showMaxDynamicRateIcon = qualityBlockState.showMaxDynamicRateIcon();
                    isM51Available = qualityBlockState.isM51Available;
                    bestDynamicRateIcon = qualityBlockState.bestDynamicRateIcon;
                    showMaxQualitiesTooltip = qualityBlockState.showMaxQualitiesTooltip();
                    showAvailableQualities = qualityBlockState.showAvailableQualities();
                    is3DAvailableAll = qualityBlockState.is3DAvailableAll;
                    showMaxResolutionIcon = qualityBlockState.showMaxResolutionIcon();
                    bestResolutionIcon = qualityBlockState.bestResolutionIcon;
                } else {
                    bestResolutionIcon = null;
                    bestDynamicRateIcon = null;
                    is3DAvailableAll = false;
                    showMaxDynamicRateIcon = false;
                    isM51Available = false;
                    showMaxQualitiesTooltip = false;
                    showAvailableQualities = false;
                    showMaxResolutionIcon = false;
                }
                if ((dirtyFlags & 0x500L) != 0L) {
                    dirtyFlags |= showMaxDynamicRateIcon ? 0x10000000000L : 0x8000000000L;
                }
                if ((dirtyFlags & 0x500L) != 0L) {
                    dirtyFlags |= isM51Available ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x500L) != 0L) {
                    dirtyFlags |= showAvailableQualities ? 0x100000000000L : 0x80000000000L;
                }
                if ((dirtyFlags & 0x500L) != 0L) {
                    dirtyFlags |= is3DAvailableAll ? 0x10000000L : 0x8000000L;
                }
                // A future-fake item gets row span 1 and makes mboundView48 visible. Any other
                // item gets span 10 and hides mboundView48.
                futureFakeRowSpan = isFutureFake ? 1 : 10;
                if (isFutureFake) {
                    futureFakeVisibility = 0;
                } else {
                    futureFakeVisibility = 8;
                }
                episodesTabsVisibility = hasEpisodesTabs ? 0 : 8;
                iviRatingVisibility = hasIviRating ? 0 : 8;
                UiKitTextView durationView;
                int durationColorRes;
                // An empty or null upcoming title colors the duration with R.color.axum, and a
                // non-empty one uses R.color.tbilisi. Both branches resolve the color through the
                // duration view.
                if (upcomingTitleEmpty) {
                    durationView = this.duration;
                    durationColorRes = R.color.axum;
                } else {
                    durationView = this.duration;
                    durationColorRes = R.color.tbilisi;
                }
                durationColor = getColorFromResource(durationView, durationColorRes);
                // The poster is gone when a trailer Uri exists and visible otherwise. The same
                // flag enables scrolling on scrollView further down.
                posterVisibility = hasTrailer ? 8 : 0;
                if (recommendationsVisible) {
                    seeAlsoVisibility = 0;
                } else {
                    seeAlsoVisibility = 8;
                }
                // Only a strictly positive discount shows the timer. For example, 120 seconds
                // shows it, while 0, a negative value or a missing timer state hides it.
                boolean hasDiscount = discountSeconds > 0;
                watchSerialButtonContainerVisibility = showFirstButtonWithSubtitle ? 0 : 8;
                watchWithAdsSerialButtonContainerVisibility = showSecondButtonWithSubtitle ? 0 : 8;
                watchWithAdsButtonContainerVisibility = showSecondButton ? 0 : 8;
                maxDynamicRateVisibility = showMaxDynamicRateIcon ? 0 : 8;
                m51Visibility = isM51Available ? 0 : 8;
                qualityTooltipVisibility = showMaxQualitiesTooltip ? 0 : 8;
                availableQualitiesVisibility = showAvailableQualities ? 0 : 8;
                threeDVisibility = is3DAvailableAll ? 0 : 8;
                maxResolutionVisibility = showMaxResolutionIcon ? 0 : 8;
                if ((dirtyFlags & 0x500L) != 0L) {
                    dirtyFlags |= hasDiscount ? 0x4000000L : 0x2000000L;
                }
                boolean firstInformerVisible;
                // The first informer text is shared by three views: mboundView18, mboundView21 and
                // mboundView33.
                if (firstButtonInformerState != null) {
                    firstInformerVisible = firstButtonInformerState.isVisible;
                    firstInformerText = firstButtonInformerState.text;
                } else {
                    firstInformerText = null;
                    firstInformerVisible = false;
                }
                if ((dirtyFlags & 0x500L) != 0L) {
                    dirtyFlags |= firstInformerVisible ? 0x1000000000L : 0x800000000L;
                }
                boolean secondInformerVisible;
                if (secondButtonInformerState != null) {
                    secondInformerVisible = secondButtonInformerState.isVisible;
                    secondInformerText = secondButtonInformerState.text;
                } else {
                    secondInformerText = null;
                    secondInformerVisible = false;
                }
                if ((dirtyFlags & 0x500L) != 0L) {
                    dirtyFlags |= secondInformerVisible ? 0x40000L : 0x20000L;
                }
                // This visibility applies to the included timer layout's root. The included
                // binding's own contents are bound later by executeBindingsOn.
                preorderTimerVisibility = hasDiscount ? 0 : 8;
                firstInformerVisibility = firstInformerVisible ? 0 : 8;
                secondInformerVisibility = secondInformerVisible ? 0 : goneVisibility;
            } else {
                kpRating = null;
                iviRating = null;
                futureReleaseDate = null;
                durationIconDrawable = null;
                bestDynamicRateIcon = null;
                subtitles = null;
                languages = null;
                secondButtonSubTitle = null;
                firstButtonSubTitle = null;
                releaseDate = null;
                upcomingTitle = null;
                secondInformerText = null;
                firstInformerText = null;
                tvodDuration = null;
                bestResolutionIcon = null;
                meta = null;
                synopsis = null;
                futureTextVisibility = 0;
                durationColor = 0;
                episodesTabsVisibility = 0;
                stubVisibility = 0;
                iviRatingVisibility = 0;
                isSerial = false;
                scrollViewVisibility = 0;
                preorderTimerVisibility = 0;
                preorderVisibility = 0;
                m51Visibility = 0;
                threeDVisibility = 0;
                availableQualitiesVisibility = 0;
                secondInformerVisibility = 0;
                firstInformerVisibility = 0;
                maxDynamicRateVisibility = 0;
                watchSerialButtonContainerVisibility = 0;
                buttonsLoading = false;
                tvodDurationVisibility = 0;
                watchWithAdsButtonContainerVisibility = 0;
                seeAlsoVisibility = 0;
                hasTrailer = false;
                serialVisibility = 0;
                languagesVisibility = 0;
                posterVisibility = 0;
                watchWithAdsSerialButtonContainerVisibility = 0;
                secondButtonEnabled = false;
                futureFakeVisibility = 0;
                qualityTooltipVisibility = 0;
                durationBlockVisibility = 0;
                maxResolutionVisibility = 0;
                subtitlesVisibility = 0;
                futureFakeRowSpan = 0;
                title = null;
                restrictDrawable = null;
            }
        } else {
            kpRating = null;
            iviRating = null;
            futureReleaseDate = null;
            durationIconDrawable = null;
            bestDynamicRateIcon = null;
            title = null;
            subtitles = null;
            restrictDrawable = null;
            languages = null;
            secondButtonSubTitle = null;
            firstButtonSubTitle = null;
            releaseDate = null;
            upcomingTitle = null;
            secondInformerText = null;
            firstInformerText = null;
            tvodDuration = null;
            bestResolutionIcon = null;
            meta = null;
            synopsis = null;
            futureTextVisibility = 0;
            durationColor = 0;
            episodesTabsVisibility = 0;
            stubVisibility = 0;
            iviRatingVisibility = 0;
            isSerial = false;
            scrollViewVisibility = 0;
            preorderTimerVisibility = 0;
            preorderVisibility = 0;
            m51Visibility = 0;
            threeDVisibility = 0;
            availableQualitiesVisibility = 0;
            secondInformerVisibility = 0;
            firstInformerVisibility = 0;
            maxDynamicRateVisibility = 0;
            watchSerialButtonContainerVisibility = 0;
            buttonsLoading = false;
            tvodDurationVisibility = 0;
            watchWithAdsButtonContainerVisibility = 0;
            seeAlsoVisibility = 0;
            hasTrailer = false;
            serialVisibility = 0;
            languagesVisibility = 0;
            posterVisibility = 0;
            watchWithAdsSerialButtonContainerVisibility = 0;
            secondButtonEnabled = false;
            futureFakeVisibility = 0;
            qualityTooltipVisibility = 0;
            durationBlockVisibility = 0;
            maxResolutionVisibility = 0;
            subtitlesVisibility = 0;
            futureFakeRowSpan = 0;
            seasonFirstButtonVisibility = 0;
            seasonSecondButtonVisibility = 0;
            buttonInformerVisibility = 0;
        }
        // A null rating state clears the rate button title to null when bit 0x200 or 0x400 is set.
        long myRateDirty = dirtyFlags & 0x600L;
        String myRateTitle;
        if (myRateDirty != 0L && myRateState != null) {
            myRateTitle = myRateState.title;
        } else {
            myRateTitle = null;
        }
        String contentDuration;
        // Bit 0x20000000 is set only when content was recomputed and is not serial, so the plain
        // duration is read only in that case.
        if ((dirtyFlags & 0x20000000L) != 0L && contentState != null) {
            contentDuration = contentState.duration;
        } else {
            contentDuration = null;
        }
        // Bit 0x40000000 is set only for recomputed serial content, so serialElementsCount is read
        // only in that case.
        String serialElementsCount = (dirtyFlags & 0x40000000L) != 0L && contentState != null ? contentState.serialElementsCount
                : null;
        long contentDirty = dirtyFlags & 0x500L;
        // Serial content shows serialElementsCount and other content shows duration. When content
        // is clean, the text falls back to null, but the view is not written then.
        String durationText = contentDirty != 0L ? isSerial ? serialElementsCount : contentDuration : noDurationText;

        // All content-driven writes happen together, so a single setContentState call refreshes
        // this whole group in one pass.
        if (contentDirty != 0L) {
            this.contentScreenStub.setVisibility(stubVisibility);
            TextViewBindingAdapter.setText(this.duration, durationText);
            this.duration.setTextColor(durationColor);
            this.durationIcon.setImageDrawable(durationIconDrawable);
            this.episodesTabLayout.setVisibility(episodesTabsVisibility);
            TextViewBindingAdapter.setText(this.futureDate, futureReleaseDate);
            this.futureText.setVisibility(futureTextVisibility);
            TextViewBindingAdapter.setText(this.iviRating, iviRating);
            this.iviRating.setVisibility(iviRatingVisibility);
            TextViewBindingAdapter.setText(this.kpRating, kpRating);
            this.maxDynamicRate.setImageDrawable(bestDynamicRateIcon);
            this.maxDynamicRate.setVisibility(maxDynamicRateVisibility);
            this.maxResolution.setImageDrawable(bestResolutionIcon);
            this.maxResolution.setVisibility(maxResolutionVisibility);
            this.mboundView14.setVisibility(durationBlockVisibility);
            TextViewBindingAdapter.setText(this.mboundView18, firstInformerText);
            this.mboundView18.setVisibility(firstInformerVisibility);
            TextViewBindingAdapter.setText(this.mboundView21, firstInformerText);
            this.mboundView21.setVisibility(firstInformerVisibility);
            TextViewBindingAdapter.setText(this.mboundView24, secondInformerText);
            this.mboundView24.setVisibility(secondInformerVisibility);
            TextViewBindingAdapter.setText(this.mboundView28, synopsis);
            this.mboundView30.setVisibility(serialVisibility);
            // futureFakeRowSpan (1 or 10) is handed to GridLayoutBindingAdapter together with 0 to
            // set mboundView30's row layout in its grid.
            GridLayoutBindingAdapter.setLayoutRowSpec(this.mboundView30, 0, futureFakeRowSpan);
            // mboundView33's text comes from the content state, while its visibility is written
            // later from the episode-button state. Each part updates only under its own mask.
            TextViewBindingAdapter.setText(this.mboundView33, firstInformerText);
            this.mboundView35.setVisibility(languagesVisibility);
            TextViewBindingAdapter.setText(this.mboundView37, languages);
            this.mboundView37.setVisibility(languagesVisibility);
            this.mboundView39.setVisibility(availableQualitiesVisibility);
            this.mboundView41.setVisibility(availableQualitiesVisibility);
            this.mboundView44.setVisibility(threeDVisibility);
            this.mboundView45.setVisibility(m51Visibility);
            this.mboundView48.setVisibility(futureFakeVisibility);
            this.mboundView7.setVisibility(preorderVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, releaseDate);
            TextViewBindingAdapter.setText(this.meta, meta);
            this.pager.setVisibility(episodesTabsVisibility);
            this.poster.setVisibility(posterVisibility);
            this.preorderTimer.getRoot().setVisibility(preorderTimerVisibility);
            this.qualityTooltip.setVisibility(qualityTooltipVisibility);
            this.restrict.setImageDrawable(restrictDrawable);
            this.scrollView.setVisibility(scrollViewVisibility);
            // Scrolling is enabled on the scroll view only when a trailer Uri is present.
            this.scrollView.setScroll(hasTrailer);
            this.seeAlsoList.setVisibility(seeAlsoVisibility);
            this.seeAlsoTitle.setVisibility(seeAlsoVisibility);
            this.subtitlesText.setVisibility(subtitlesVisibility);
            // The subtitles text goes through UiKitTextViewBindings rather than
            // TextViewBindingAdapter like the other texts.
            UiKitTextViewBindings.setText(this.subtitlesText, subtitles);
            this.subtitlesTitle.setVisibility(subtitlesVisibility);
            // The same title feeds both the toolbar and tvTitle, so the two always show the same
            // value.
            this.toolbar.setTitle(title);
            TextViewBindingAdapter.setText(this.tvTitle, title);
            TextViewBindingAdapter.setText(this.tvodDurationText, tvodDuration);
            this.tvodDurationText.setVisibility(tvodDurationVisibility);
            TextViewBindingAdapter.setText(this.upcoming, upcomingTitle);
            this.watchSerialButton.setSubtitle(firstButtonSubTitle);
            this.watchSerialButtonContainer.setVisibility(watchSerialButtonContainerVisibility);
            // The watch-with-ads button's enabled and loading flags both come from the buttons
            // state. A null buttons state leaves the button disabled and not loading.
            this.watchWithAdsButton.setEnabled(secondButtonEnabled);
            this.watchWithAdsButton.setIsLoading(buttonsLoading);
            this.watchWithAdsButtonContainer.setVisibility(watchWithAdsButtonContainerVisibility);
            this.watchWithAdsSerialButton.setSubtitle(secondButtonSubTitle);
            this.watchWithAdsSerialButtonContainer.setVisibility(watchWithAdsSerialButtonContainerVisibility);
        }
        if ((dirtyFlags & 0x410L) != 0L) {
            this.creatorsList.setVisibility(creatorsVisibility);
            this.creatorsTitle.setVisibility(creatorsVisibility);
        }
        // The first season button is shown or hidden through its container, mboundView32, while
        // the second is shown or hidden directly.
        if ((dirtyFlags & 0x580L) != 0L) {
            this.mboundView32.setVisibility(seasonFirstButtonVisibility);
            this.seasonSecondButton.setVisibility(seasonSecondButtonVisibility);
        }
        if ((dirtyFlags & 0x480L) != 0L) {
            this.mboundView33.setVisibility(buttonInformerVisibility);
        }
        if ((dirtyFlags & 0x440L) != 0L) {
            this.openTrailer.setVisibility(openTrailerVisibility);
        }
        // This runs after the content group may have set the pager's visibility in the same pass.
        // The position is applied whenever bit 0x20 or 0x400 is set.
        if ((dirtyFlags & 0x420L) != 0L) {
            this.pager.setCurrentItem(seasonTabPosition);
        }
        if (myRateDirty != 0L) {
            this.rateButton.setTitle(myRateTitle);
        }
        // Each included binding runs its own bindings in this same pass, after this binding has
        // written the timer root's visibility.
        executeBindingsOn(preorderTimer);
        executeBindingsOn(actions);
        executeBindingsOn(additionalMaterials);
        executeBindingsOn(bundles);
    }


    /**
     * Generic entry point keyed by BR ids. A matching id is cast and passed to its typed setter,
     * and null passes through unchanged. A value of the wrong type throws ClassCastException. An
     * unknown id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.creatorsState == variableId) {
            setCreatorsState((CreatorsState) variable);
        }
        else if (BR.seasonTabPositionState == variableId) {
            setSeasonTabPositionState((SeasonTabPositionState) variable);
        }
        else if (BR.expandVisibleState == variableId) {
            setExpandVisibleState((ExpandTrailerVisibleState) variable);
        }
        else if (BR.episodesButtonsState == variableId) {
            setEpisodesButtonsState((EpisodesButtonsState) variable);
        }
        else if (BR.contentState == variableId) {
            setContentState((ContentState) variable);
        }
        else if (BR.myRateState == variableId) {
            setMyRateState((MyRateState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
