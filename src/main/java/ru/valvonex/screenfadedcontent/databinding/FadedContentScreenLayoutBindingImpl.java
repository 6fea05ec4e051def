/*
 * Binds a group of nullable screen-state objects to the views of a content card screen using
 * Android data binding. Each setter stores its state, sets one bit in mDirtyFlags under the object
 * lock and requests a rebind. executeBindings later copies and clears those bits, works out texts
 * and View.VISIBLE/GONE values only for the states whose bit (or the full-refresh bit 0x1000) is
 * set, and then writes those views. Two included layouts, actions and recommendations, are child
 * bindings: they are invalidated, checked for pending work and executed together with this one.
 */
package ru.valvonex.screenfadedcontent.databinding;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.regex.Matcher;

import ru.valvonex.client.screens.bindingutils.UiKitTextViewBindings;
import ru.valvonex.client.screensimpl.fadedcontent.state.QualityBlockState;
import ru.valvonex.models.screen.ContentButtonState;
import ru.valvonex.models.screen.state.CreatorItemState;
import ru.valvonex.models.screen.state.InformerState;
import ru.valvonex.screenfadedcontent.BR;
import ru.valvonex.screenfadedcontent.R;
import ru.valvonex.tools.string.TruncatedLineSpan;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.utils.StringUtils;

/**
 * The view fields and the m* state fields this class assigns are declared in the superclass, which
 * receives the views through the constructor below.
 */
public class FadedContentScreenLayoutBindingImpl extends FadedContentScreenLayoutBinding {

    /**
     * Describes the included layouts for mapBindings: a 42-slot layout where view slot 3 contains
     * two include tags bound to slots 31 and 32.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs that carry no binding expression to their slots in the bindings array, so
     * mapBindings can still hand those views to the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 42 must match the bindings array length passed to mapBindings below. Slots 0 to
        // 41 cover every bound, included or ID'd view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        // Slot 3 is the parent whose children include the actions and recommendations layouts.
        // Slot 31 receives the actions binding and slot 32 the recommendations binding, which the
        // constructor casts to their binding types.
        sIncludes.setIncludes(3,
            new String[]{"fading_content_card_actions_layout", "fading_recommendations_layout"}, new int[]{31, 32}, new int[]{R.layout.fading_content_card_actions_layout, R.layout.fading_recommendations_layout});
        // Each entry pairs an R.id with a slot number, for example R.id.appBar with slot 30, which
        // the constructor later reads as bindings[30].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 30);
        sViewsWithIds.put(R.id.horizontalList, 33);
        sViewsWithIds.put(R.id.infoContainer, 34);
        sViewsWithIds.put(R.id.linearLayout, 35);
        sViewsWithIds.put(R.id.poster, 36);
        sViewsWithIds.put(R.id.progressView, 37);
        sViewsWithIds.put(R.id.shadow, 38);
        sViewsWithIds.put(R.id.shadowFull, 39);
        sViewsWithIds.put(R.id.spinnerToolbar, 40);
        sViewsWithIds.put(R.id.toolbarColorBackground, 41);
    }
    // views
    public final UiKitTextView mboundView13;
    /**
     * These views have binding expressions but no ID, so they exist only as fields here, filled
     * from the bindings array by slot number, such as mboundView15 from bindings[15].
     */
    public final UiKitTextView mboundView15;
    public final UiKitTextView mboundView16;
    public final UiKitTextView mboundView18;
    public final UiKitTextView mboundView20;
    public final LinearLayout mboundView21;
    public final ImageView mboundView22;
    public final ImageView mboundView23;
    public final ImageView mboundView24;
    public final ImageView mboundView25;
    public final UiKitTextView mboundView5;
    public final UiKitTextView mboundView8;

    /**
     * mapBindings walks the inflated root once and fills a 42-element array, indexed by slot,
     * using sIncludes and sViewsWithIds. The private constructor then unpacks that array.
     */
    public FadedContentScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * The literal 2 passed to super is the number of locally observed fields. It matches the two
     * ids, 0 and 1, that onFieldChange handles. Each argument is cast from its fixed slot, so the
     * slot numbers must stay in step with the static tables.
     */
    private FadedContentScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (FadingContentCardActionsLayoutBinding) bindings[31]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[3]
            , (android.view.View) bindings[30]
            , (android.widget.FrameLayout) bindings[41]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[27]
            , (ru.valvonex.uikit.UiKitTextView) bindings[26]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[14]
            , (android.view.View) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[1]
            , (FadingRecommendationsLayoutBinding) bindings[32]
            , (ru.valvonex.client.screens.ElasticNestedScrollView) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[19]
            , (ru.valvonex.uikit.UiKitTextView) bindings[17]
            , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[29]
            , (ru.valvonex.client.screensimpl.fadedcontent.TextureVideoView) bindings[33]
            , (ru.valvonex.uikit.UiKitTextView) bindings[36]
            , (ru.valvonex.uikit.UiKitTextView) bindings[40]
            , (ru.valvonex.uikit.UiKitButton) bindings[37]
            , (android.widget.LinearLayout) bindings[4]
            , (ru.valvonex.uikit.UiKitButton) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (ru.valvonex.uikit.UiKitButton) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (ru.valvonex.uikit.UiKitButton) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Registers the included actions binding as a child so that its changes reach
        // onFieldChange and its lifecycle follows this binding.
        setContainedBinding(this.actions);
        // mapBindings finds bound views by their tags, so each tag is cleared once the view has
        // been captured. That leaves the tag free for other uses.
        this.contentGridLayout.setTag(null);
        this.creatorsList.setTag(null);
        this.creatorsTitle.setTag(null);
        this.episodesRecycler.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView13 = (ru.valvonex.uikit.UiKitTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (ru.valvonex.uikit.UiKitTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ru.valvonex.uikit.UiKitTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (ru.valvonex.uikit.UiKitTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (ru.valvonex.uikit.UiKitTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView5 = (ru.valvonex.uikit.UiKitTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (ru.valvonex.uikit.UiKitTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.openTrailer.setTag(null);
        this.poster.setTag(null);
        // The recommendations include is registered as a child binding the same way as actions,
        // making it local field 1.
        setContainedBinding(this.recommendations);
        this.scrollView.setTag(null);
        this.subtitlesText.setTag(null);
        this.subtitlesTitle.setTag(null);
        this.toolbar.setTag(null);
        this.watchButtonContainer.setTag(null);
        this.watchSerialButton.setTag(null);
        this.watchSerialButtonContainer.setTag(null);
        this.watchWithAdsButton.setTag(null);
        this.watchWithAdsButtonContainer.setTag(null);
        this.watchWithAdsSerialButton.setTag(null);
        this.watchWithAdsSerialButtonContainer.setTag(null);
        // Attaches this binding to the root view so that the binding can be found again from the
        // view.
        setRootTag(root);
        // Sets the full-refresh bit so that the first executeBindings pass fills every view, not
        // just views whose state has been set.
        invalidateAll();
    }

    /**
     * Assigns 0x1000 rather than ORing it in. Every mask in executeBindings includes 0x1000, so
     * one full pass covers all views. Children are invalidated too, and requestRebind schedules
     * the pass.
     */
    @Override
    public final void invalidateAll() {
        // mDirtyFlags is only read or written while holding the lock on this, so setters on other
        // threads cannot race the snapshot in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        this.actions.invalidateAll();
        this.recommendations.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if either child binding has
     * pending bindings. Only when all three are clean does it return false.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actions.hasPendingBindings()) {
            return true;
        }
        if (recommendations.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Every setter below follows the same order: store the state field, OR in its own dirty bit
     * under the lock, notify property listeners, then request a rebind. The bit for buttonsState
     * is 0x100, and it gates the button block in executeBindings.
     */
    @Override
    public final void setButtonsState(@Nullable ru.valvonex.models.screen.state.ButtonsState ButtonsState) {
        this.mButtonsState = ButtonsState;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * contentCardState uses bit 0x200, which only gates the toolbar title.
     */
    @Override
    public final void setContentCardState(@Nullable ru.valvonex.models.screen.state.ContentCardState ContentCardState) {
        this.mContentCardState = ContentCardState;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * contentSynopsisState uses bit 0x400, which only gates the synopsis text in mboundView15.
     */
    @Override
    public final void setContentSynopsisState(@Nullable ru.valvonex.models.screen.state.ContentSynopsisState ContentSynopsisState) {
        this.mContentSynopsisState = ContentSynopsisState;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * creatorsState uses bit 0x8, which gates the visibility of both the creators list and the
     * creators title.
     */
    @Override
    public final void setCreatorsState(@Nullable ru.valvonex.models.screen.state.CreatorsState CreatorsState) {
        this.mCreatorsState = CreatorsState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * expandVisibleState uses bit 0x80, which only gates the visibility of openTrailer.
     */
    @Override
    public final void setExpandVisibleState(@Nullable ru.valvonex.client.screensimpl.fadedcontent.state.ExpandTrailerVisibleState ExpandVisibleState) {
        this.mExpandVisibleState = ExpandVisibleState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * fadingEpisodesState uses bit 0x10, which only gates the visibility of episodesRecycler.
     */
    @Override
    public final void setFadingEpisodesState(@Nullable ru.valvonex.models.screen.state.FadingSectionEpisodesState FadingEpisodesState) {
        this.mFadingEpisodesState = FadingEpisodesState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * fadingState uses bit 0x4, which only gates the creative description text in mboundView13.
     */
    @Override
    public final void setFadingState(@Nullable ru.valvonex.models.screen.state.FadingState FadingState) {
        this.mFadingState = FadingState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * languageSubtitleAndQualityState uses bit 0x20, which gates the languages, subtitles and
     * quality-icon views.
     */
    @Override
    public final void setLanguageSubtitleAndQualityState(@Nullable ru.valvonex.client.screensimpl.fadedcontent.state.LanguageSubtitleAndQualityState LanguageSubtitleAndQualityState) {
        this.mLanguageSubtitleAndQualityState = LanguageSubtitleAndQualityState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * loadingState uses bit 0x40, which swaps contentScreenStub and scrollView.
     */
    @Override
    public final void setLoadingState(@Nullable ru.valvonex.models.screen.state.LoadingState LoadingState) {
        this.mLoadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    /**
     * trailerState uses bit 0x800, which gates poster visibility and the scroll flag of
     * scrollView.
     */
    @Override
    public final void setTrailerState(@Nullable ru.valvonex.models.screen.state.TrailerState TrailerState) {
        this.mTrailerState = TrailerState;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    /**
     * Called when an observed child binding changes. Local field id 0 is actions and 1 is
     * recommendations, in the order of the setContainedBinding calls. Any other id returns false,
     * meaning no rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActions((FadingContentCardActionsLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRecommendations((FadingRecommendationsLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only an all-properties change (BR._all) marks bit 0x1 and returns true to trigger a rebind.
     * Changes to single fields of the child are ignored here.
     */
    private boolean onChangeActions(FadingContentCardActionsLayoutBinding Actions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeActions, but it marks bit 0x2 for the recommendations child.
     */
    private boolean onChangeRecommendations(FadingRecommendationsLayoutBinding Recommendations, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. It first reads each state once into locals and derives values, then
     * applies them to views. Each phase is gated by the mask of that state's bit combined with
     * 0x1000, so a full refresh runs every block.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The copy and clear happen together under the lock. A setter that runs after this point
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // State fields are read into locals once, so that one pass uses a consistent set of
        // references even if a setter replaces a field mid-pass.
        ru.valvonex.models.screen.state.FadingState fadingState = mFadingState;
        ru.valvonex.models.screen.state.CreatorsState creatorsState = mCreatorsState;
        ru.valvonex.models.screen.state.FadingSectionEpisodesState fadingEpisodesState = mFadingEpisodesState;
        ru.valvonex.client.screensimpl.fadedcontent.state.LanguageSubtitleAndQualityState languageSubtitleAndQualityState = mLanguageSubtitleAndQualityState;
        ru.valvonex.models.screen.state.LoadingState loadingState = mLoadingState;
        ru.valvonex.client.screensimpl.fadedcontent.state.ExpandTrailerVisibleState expandVisibleState = mExpandVisibleState;
        ru.valvonex.models.screen.state.ButtonsState buttonsState = mButtonsState;
        ru.valvonex.models.screen.state.ContentCardState contentCardState = mContentCardState;
        ru.valvonex.models.screen.state.ContentSynopsisState contentSynopsisState = mContentSynopsisState;
        ru.valvonex.models.screen.state.TrailerState trailerState = mTrailerState;
        java.lang.String fadingStateCreativeDescription = null;
        int creatorsStateCreatorsVisibility = 0;
        int fadingEpisodesStateEpisodesVisibility = 0;
        java.lang.String languageSubtitleAndQualityStateLanguages = null;
        java.lang.String languageSubtitleAndQualityStateSubtitles = null;
        int languagesVisibility = 0;
        int subtitlesVisibility = 0;
        int qualityBlockVisibility = 0;
        int fullHdVisibility = 0;
        int hdrVisibility = 0;
        int threeDVisibility = 0;
        int m51Visibility = 0;
        int contentScreenStubVisibility = 0;
        int scrollViewVisibility = 0;
        int openTrailerVisibility = 0;
        java.lang.String firstButtonInformerStateText = null;
        int firstButtonInformerStateVisibility = 0;
        java.lang.String buttonsStateFirstButtonSubTitle = null;
        java.lang.String buttonsStateSecondButtonSubTitle = null;
        int watchButtonContainerVisibility = 0;
        int watchSerialButtonContainerVisibility = 0;
        boolean watchWithAdsButtonEnabled = false;
        int watchWithAdsButtonContainerVisibility = 0;
        int watchWithAdsSerialButtonContainerVisibility = 0;
        java.lang.String contentCardStateTitle = null;
        java.lang.String contentSynopsisStateSynopsis = null;
        java.lang.String trailerStateTrailerUrl = null;
        int posterVisibility = 0;
        boolean trailerStateTrailerUrlNotNull = false;

        // Mask 0x1004 is fadingState's bit 0x4 plus the full-refresh bit. If fadingState is null,
        // the description stays null and the view is given null text.
        if ((dirtyFlags & 0x1004L) != 0) {
                if (fadingState != null) {
                    // read fadingState.creativeDescription
                    fadingStateCreativeDescription = fadingState.creativeDescription;
                }
        }
        if ((dirtyFlags & 0x1008L) != 0) {
                CreatorItemState[] creatorsStateCreators = null;
                if (creatorsState != null) {
                    // read creatorsState.creators
                    creatorsStateCreators = creatorsState.creators;
                }
                // A null creators array and an empty one are treated alike as "no creators". For
                // example, an array of length 2 gives VISIBLE, while length 0 or null gives GONE
                // for both the list and the title.
                boolean hasCreators = (creatorsStateCreators != null ? creatorsStateCreators.length : 0) != 0;
                if((dirtyFlags & 0x1008L) != 0) {
                    // These extra bits above 0x1000 are set only in the local dirtyFlags copy to
                    // record the branch taken. mDirtyFlags is not changed by them.
                    dirtyFlags |= hasCreators ? 0x100000000L : 0x80000000L;
                }
                creatorsStateCreatorsVisibility = hasCreators ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1010L) != 0) {
                // Only checks episodes for null. A non-null but empty episodes value still makes
                // episodesRecycler VISIBLE, and a null fadingEpisodesState makes it GONE.
                boolean fadingEpisodesStateEpisodesNotNull = (fadingEpisodesState != null ? fadingEpisodesState.episodes : null) != null;
                if((dirtyFlags & 0x1010L) != 0) {
                    dirtyFlags |= fadingEpisodesStateEpisodesNotNull ? 0x4000000000L : 0x2000000000L;
                }
                fadingEpisodesStateEpisodesVisibility = fadingEpisodesStateEpisodesNotNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1020L) != 0) {
                boolean subtitlesNotEmpty = false;
                boolean languagesNotEmpty = false;
                QualityBlockState qualityBlockState = null;
                // With a null state, both texts stay null, both "not empty" flags stay false, and
                // qualityBlockState stays null. As a result, every view in this group is set to
                // GONE below.
                if (languageSubtitleAndQualityState != null) {
                    // TextUtils.isEmpty treats null and "" alike, so a subtitles value of "" hides
                    // the subtitle title and text just as null does.
                    subtitlesNotEmpty = !TextUtils.isEmpty(languageSubtitleAndQualityState.subtitles);
                    qualityBlockState = languageSubtitleAndQualityState.qualityBlockState;
                    languageSubtitleAndQualityStateLanguages = languageSubtitleAndQualityState.languages;
                    languagesNotEmpty = !TextUtils.isEmpty(languageSubtitleAndQualityStateLanguages);
                    languageSubtitleAndQualityStateSubtitles = languageSubtitleAndQualityState.subtitles;
                }
                if((dirtyFlags & 0x1020L) != 0) {
                    dirtyFlags |= subtitlesNotEmpty ? 0x40000000L : 0x20000000L;
                }
                if((dirtyFlags & 0x1020L) != 0) {
                    dirtyFlags |= languagesNotEmpty ? 0x40000L : 0x20000L;
                }
                subtitlesVisibility = subtitlesNotEmpty ? View.VISIBLE : View.GONE;
                languagesVisibility = languagesNotEmpty ? View.VISIBLE : View.GONE;
                boolean isFullHdAvailable = false;
                boolean isHdrAvailable = false;
                boolean is3DAvailable = false;
                boolean isM51Available = false;
                boolean anyQualityAvailable = false;
                if (qualityBlockState != null) {
                    is3DAvailable = qualityBlockState.is3DAvailable;
                    isFullHdAvailable = qualityBlockState.isFullHdAvailable;
                    // The quality block is shown if at least one of the four formats is available.
                    // For example, HDR alone gives a visible block and HDR icon, while the Full
                    // HD, 3D and M51 icons stay GONE.
                    anyQualityAvailable = isFullHdAvailable || qualityBlockState.isHdrAvailable
                            || is3DAvailable || qualityBlockState.isM51Available;
                    isHdrAvailable = qualityBlockState.isHdrAvailable;
                    isM51Available = qualityBlockState.isM51Available;
                }
                if((dirtyFlags & 0x1020L) != 0) {
                    dirtyFlags |= is3DAvailable ? 0x10000000L : 0x8000000L;
                }
                if((dirtyFlags & 0x1020L) != 0) {
                    dirtyFlags |= isFullHdAvailable ? 0x400000L : 0x200000L;
                }
                if((dirtyFlags & 0x1020L) != 0) {
                    dirtyFlags |= anyQualityAvailable ? 0x40000000000L : 0x20000000000L;
                }
                if((dirtyFlags & 0x1020L) != 0) {
                    dirtyFlags |= isHdrAvailable ? 0x4000000L : 0x2000000L;
                }
                if((dirtyFlags & 0x1020L) != 0) {
                    dirtyFlags |= isM51Available ? 0x10000000000L : 0x8000000000L;
                }
                qualityBlockVisibility = anyQualityAvailable ? View.VISIBLE : View.GONE;
                m51Visibility = isM51Available ? View.VISIBLE : View.GONE;
                threeDVisibility = is3DAvailable ? View.VISIBLE : View.GONE;
                fullHdVisibility = isFullHdAvailable ? View.VISIBLE : View.GONE;
                hdrVisibility = isHdrAvailable ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1040L) != 0) {
                // A null loadingState counts as not loading, which shows the scroll view and hides
                // the stub.
                boolean loadingStateIsLoading = false;
                if (loadingState != null) {
                    // read loadingState.isLoading
                    loadingStateIsLoading = loadingState.isLoading;
                }
                if((dirtyFlags & 0x1040L) != 0) {
                    dirtyFlags |= loadingStateIsLoading ? 0x104000L : 0x82000L;
                }
                // read loadingState.isLoading ? View.VISIBLE : View.GONE
                contentScreenStubVisibility = loadingStateIsLoading ? View.VISIBLE : View.GONE;
                // read loadingState.isLoading ? View.GONE : View.VISIBLE
                scrollViewVisibility = loadingStateIsLoading ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x1080L) != 0) {
                boolean expandVisibleStateIsVisible = false;
                // A null expandVisibleState leaves openTrailer GONE.
                if (expandVisibleState != null) {
                    // read expandVisibleState.isVisible
                    expandVisibleStateIsVisible = expandVisibleState.isVisible;
                }
                if((dirtyFlags & 0x1080L) != 0) {
                    dirtyFlags |= expandVisibleStateIsVisible ? 0x100000000000L : 0x80000000000L;
                }
                // read expandVisibleState.isVisible ? View.VISIBLE : View.GONE
                openTrailerVisibility = expandVisibleStateIsVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1100L) != 0) {
                InformerState buttonsStateFirstButtonInformerState = null;
                boolean firstButtonVisible = false;
                boolean secondButtonVisible = false;
                boolean showSecondButtonWithSubtitle = false;
                boolean firstSerialButtonVisible = false;
                // A null buttonsState leaves every flag false and both subtitles null. Every
                // button container becomes GONE and watchWithAdsButton is disabled.
                if (buttonsState != null) {
                    // The enabled flag repeats the secondButtonVisible test below and additionally
                    // requires a secondButtonState other than ContentButtonState.NONE. A visible
                    // second button can therefore still be disabled.
                    watchWithAdsButtonEnabled = buttonsState.secondButtonTitle != null && buttonsState.secondButtonSubTitle == null
                            && !buttonsState.isButtonsStubVisible && !buttonsState.showSecondButtonWithSubtitle()
                            && buttonsState.secondButtonState != ContentButtonState.NONE;
                    buttonsStateFirstButtonInformerState = buttonsState.firstButtonInformerState;
                    // The plain first button needs a title and no subtitle. The serial variant
                    // below needs both a title and a subtitle, so at most one of the two
                    // first-button containers is VISIBLE. The buttons stub hides both.
                    firstButtonVisible = buttonsState.firstButtonTitle != null && buttonsState.firstButtonSubTitle == null
                            && !buttonsState.isButtonsStubVisible;
                    buttonsStateFirstButtonSubTitle = buttonsState.firstButtonSubTitle;
                    // Requires showSecondButtonWithSubtitle() to be false, while the serial
                    // second-button container uses that same call being true. The two
                    // second-button containers are therefore never both VISIBLE.
                    secondButtonVisible = buttonsState.secondButtonTitle != null && buttonsState.secondButtonSubTitle == null
                            && !buttonsState.isButtonsStubVisible && !buttonsState.showSecondButtonWithSubtitle();
                    buttonsStateSecondButtonSubTitle = buttonsState.secondButtonSubTitle;
                    showSecondButtonWithSubtitle = buttonsState.showSecondButtonWithSubtitle();
                    firstSerialButtonVisible = buttonsState.firstButtonTitle != null && buttonsState.firstButtonSubTitle != null
                            && !buttonsState.isButtonsStubVisible;
                }
                if((dirtyFlags & 0x1100L) != 0) {
                    dirtyFlags |= watchWithAdsButtonEnabled ? 0x400000000000L : 0x200000000000L;
                }
                if((dirtyFlags & 0x1100L) != 0) {
                    dirtyFlags |= firstButtonVisible ? 0x1000000L : 0x800000L;
                }
                if((dirtyFlags & 0x1100L) != 0) {
                    dirtyFlags |= secondButtonVisible ? 0x1000000000L : 0x800000000L;
                }
                if((dirtyFlags & 0x1100L) != 0) {
                    dirtyFlags |= showSecondButtonWithSubtitle ? 0x1000000000000L : 0x800000000000L;
                }
                if((dirtyFlags & 0x1100L) != 0) {
                    dirtyFlags |= firstSerialButtonVisible ? 0x4000000000000L : 0x2000000000000L;
                }
                watchButtonContainerVisibility = firstButtonVisible ? View.VISIBLE : View.GONE;
                watchWithAdsButtonContainerVisibility = secondButtonVisible ? View.VISIBLE : View.GONE;
                watchWithAdsSerialButtonContainerVisibility = showSecondButtonWithSubtitle ? View.VISIBLE : View.GONE;
                watchSerialButtonContainerVisibility = firstSerialButtonVisible ? View.VISIBLE : View.GONE;
                boolean firstButtonInformerStateIsVisible = false;
                // With no informer state, the informer text stays null and both informer views are
                // GONE.
                if (buttonsStateFirstButtonInformerState != null) {
                    // read buttonsState.firstButtonInformerState.text
                    firstButtonInformerStateText = buttonsStateFirstButtonInformerState.text;
                    // read buttonsState.firstButtonInformerState.isVisible
                    firstButtonInformerStateIsVisible = buttonsStateFirstButtonInformerState.isVisible;
                }
                if((dirtyFlags & 0x1100L) != 0) {
                    dirtyFlags |= firstButtonInformerStateIsVisible ? 0x10000L : 0x8000L;
                }
                firstButtonInformerStateVisibility = firstButtonInformerStateIsVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1200L) != 0) {
                if (contentCardState != null) {
                    // read contentCardState.title
                    contentCardStateTitle = contentCardState.title;
                }
        }
        if ((dirtyFlags & 0x1400L) != 0) {
                if (contentSynopsisState != null) {
                    // read contentSynopsisState.synopsis
                    contentSynopsisStateSynopsis = contentSynopsisState.synopsis;
                }
        }
        if ((dirtyFlags & 0x1800L) != 0) {
                boolean trailerStateIsCanShowPoster = false;
                // A null trailerState gives a GONE poster and a null trailer URL, which later
                // turns scrolling off.
                if (trailerState != null) {
                    // read trailerState.trailerUrl
                    trailerStateTrailerUrl = trailerState.trailerUrl;
                    // read trailerState.isCanShowPoster
                    trailerStateIsCanShowPoster = trailerState.isCanShowPoster;
                }
                if((dirtyFlags & 0x1800L) != 0) {
                    dirtyFlags |= trailerStateIsCanShowPoster ? 0x400000000L : 0x200000000L;
                }
                // read trailerState.isCanShowPoster ? View.VISIBLE : View.GONE
                posterVisibility = trailerStateIsCanShowPoster ? View.VISIBLE : View.GONE;
                // read trailerState.trailerUrl != null
                trailerStateTrailerUrlNotNull = trailerStateTrailerUrl != null;
        }

        // Apply phase: each block repeats the mask of its compute block, so a view is only touched
        // when its state changed or a full refresh is pending.
        if ((dirtyFlags & 0x1040L) != 0) {
            this.contentScreenStub.setVisibility(contentScreenStubVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        // The list and its title share one visibility value, so they are shown or hidden together.
        if ((dirtyFlags & 0x1008L) != 0) {
            this.creatorsList.setVisibility(creatorsStateCreatorsVisibility);
            this.creatorsTitle.setVisibility(creatorsStateCreatorsVisibility);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            this.episodesRecycler.setVisibility(fadingEpisodesStateEpisodesVisibility);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, fadingStateCreativeDescription);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, contentSynopsisStateSynopsis);
        }
        // mboundView16 and mboundView18 share languagesVisibility, and only mboundView18 receives
        // the languages text. mboundView20 and mboundView21 share the quality-block visibility.
        // mboundView22 to mboundView25 show the Full HD, HDR, 3D and M51 icons, in that order.
        if ((dirtyFlags & 0x1020L) != 0) {
            this.mboundView16.setVisibility(languagesVisibility);
            TextViewBindingAdapter.setText(this.mboundView18, languageSubtitleAndQualityStateLanguages);
            this.mboundView18.setVisibility(languagesVisibility);
            this.mboundView20.setVisibility(qualityBlockVisibility);
            this.mboundView21.setVisibility(qualityBlockVisibility);
            this.mboundView22.setVisibility(fullHdVisibility);
            this.mboundView23.setVisibility(hdrVisibility);
            this.mboundView24.setVisibility(threeDVisibility);
            this.mboundView25.setVisibility(m51Visibility);
            this.subtitlesText.setVisibility(subtitlesVisibility);
            // one subtitle language per line, every PATTERN match gets a TruncatedLineSpan
            if (!StringUtils.isEmpty(languageSubtitleAndQualityStateSubtitles)) {
                SpannableStringBuilder subtitlesBuilder = new SpannableStringBuilder(
                        languageSubtitleAndQualityStateSubtitles.replaceAll(" ", "").replaceAll(",", ",\n"));
                // The matcher runs over the builder itself. Setting spans does not change the
                // text, so match offsets stay valid while the loop adds spans.
                Matcher matcher = UiKitTextViewBindings.PATTERN.matcher(subtitlesBuilder);
                while (matcher.find()) {
                    // SPAN_EXCLUSIVE_EXCLUSIVE means that text inserted at either edge of a
                    // matched range later is not covered by its TruncatedLineSpan.
                    subtitlesBuilder.setSpan(new TruncatedLineSpan(), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                this.subtitlesText.setText(subtitlesBuilder);
            }
            this.subtitlesTitle.setVisibility(subtitlesVisibility);
        }
        // mboundView5 and mboundView8 both show the same first-button informer text and
        // visibility. Which of them is on screen depends on which first-button container is
        // visible.
        if ((dirtyFlags & 0x1100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, firstButtonInformerStateText);
            this.mboundView5.setVisibility(firstButtonInformerStateVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, firstButtonInformerStateText);
            this.mboundView8.setVisibility(firstButtonInformerStateVisibility);
            this.watchButtonContainer.setVisibility(watchButtonContainerVisibility);
            // The subtitle passed is only non-null when the serial container is the one that can
            // be visible. The same holds for the second-button subtitle further down.
            this.watchSerialButton.setSubtitle(buttonsStateFirstButtonSubTitle);
            this.watchSerialButtonContainer.setVisibility(watchSerialButtonContainerVisibility);
            this.watchWithAdsButton.setEnabled(watchWithAdsButtonEnabled);
            this.watchWithAdsButtonContainer.setVisibility(watchWithAdsButtonContainerVisibility);
            this.watchWithAdsSerialButton.setSubtitle(buttonsStateSecondButtonSubTitle);
            this.watchWithAdsSerialButtonContainer.setVisibility(watchWithAdsSerialButtonContainerVisibility);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            this.openTrailer.setVisibility(openTrailerVisibility);
        }
        // The poster visibility and the scroll flag of scrollView come from the same trailerState
        // pass, so they always reflect the same trailer state object.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.poster.setVisibility(posterVisibility);
            this.scrollView.setScroll(trailerStateTrailerUrlNotNull);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            this.toolbar.setTitle(contentCardStateTitle);
        }
        // executeBindingsOn runs each included binding's pending work after this binding's own
        // views are set. It runs on every pass, whatever the dirty bits were.
        executeBindingsOn(actions);
        executeBindingsOn(recommendations);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actions
        flag 1 (0x2L): recommendations
        flag 2 (0x4L): fadingState
        flag 3 (0x8L): creatorsState
        flag 4 (0x10L): fadingEpisodesState
        flag 5 (0x20L): languageSubtitleAndQualityState
        flag 6 (0x40L): loadingState
        flag 7 (0x80L): expandVisibleState
        flag 8 (0x100L): buttonsState
        flag 9 (0x200L): contentCardState
        flag 10 (0x400L): contentSynopsisState
        flag 11 (0x800L): trailerState
        flag 12 (0x1000L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches a variable by its BR id to the matching typed setter, which then marks the
        // dirty bit and schedules a rebind. An unknown id changes nothing and returns false. A
        // value of the wrong type for a known id fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.buttonsState == variableId) {
            setButtonsState((ru.valvonex.models.screen.state.ButtonsState) variable);
        }
        else if (BR.contentCardState == variableId) {
            setContentCardState((ru.valvonex.models.screen.state.ContentCardState) variable);
        }
        else if (BR.contentSynopsisState == variableId) {
            setContentSynopsisState((ru.valvonex.models.screen.state.ContentSynopsisState) variable);
        }
        else if (BR.creatorsState == variableId) {
            setCreatorsState((ru.valvonex.models.screen.state.CreatorsState) variable);
        }
        else if (BR.expandVisibleState == variableId) {
            setExpandVisibleState((ru.valvonex.client.screensimpl.fadedcontent.state.ExpandTrailerVisibleState) variable);
        }
        else if (BR.fadingEpisodesState == variableId) {
            setFadingEpisodesState((ru.valvonex.models.screen.state.FadingSectionEpisodesState) variable);
        }
        else if (BR.fadingState == variableId) {
            setFadingState((ru.valvonex.models.screen.state.FadingState) variable);
        }
        else if (BR.languageSubtitleAndQualityState == variableId) {
            setLanguageSubtitleAndQualityState((ru.valvonex.client.screensimpl.fadedcontent.state.LanguageSubtitleAndQualityState) variable);
        }
        else if (BR.loadingState == variableId) {
            setLoadingState((ru.valvonex.models.screen.state.LoadingState) variable);
        }
        else if (BR.trailerState == variableId) {
            setTrailerState((ru.valvonex.models.screen.state.TrailerState) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

}
