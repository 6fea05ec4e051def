/*
 * Binds a group of screen-state objects to the views of the w600dp content screen layout, and
 * drives five included sub-layout bindings. Each setter stores its state, sets one bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits, then computes texts, icons, visibilities and grid column specs from the stored
 * states. It writes only the views whose bits were set, then runs the included bindings.
 * invalidateAll sets a single bit that every block's mask also tests, so a full pass touches every
 * bound view, and changes reported by the included bindings arrive through onFieldChange as bits 0
 * to 4.
 */
package ru.valvonex.screencontent.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.GridLayoutBindingAdapter;
import ru.valvonex.client.screens.bindingutils.SpacingBindingAdapter;
import ru.valvonex.client.screensimpl.content.state.ExpandTrailerVisibleState;
import ru.valvonex.client.screensimpl.content.state.LanguageSubtitleAndQualityState;
import ru.valvonex.client.screensimpl.content.state.SeasonsState;
import ru.valvonex.models.screen.ContentButtonState;
import ru.valvonex.models.screen.state.ButtonsState;
import ru.valvonex.models.screen.state.ContentCardState;
import ru.valvonex.models.screen.state.ContentDurationState;
import ru.valvonex.models.screen.state.ContentMetaState;
import ru.valvonex.models.screen.state.ContentRecommendationsState;
import ru.valvonex.models.screen.state.ContentStatusState;
import ru.valvonex.models.screen.state.ContentSynopsisState;
import ru.valvonex.models.screen.state.ContentTvodDurationState;
import ru.valvonex.models.screen.state.CreatorItemState;
import ru.valvonex.models.screen.state.CreatorsState;
import ru.valvonex.models.screen.state.EpisodesTabState;
import ru.valvonex.models.screen.state.InformerState;
import ru.valvonex.models.screen.state.LoadingState;
import ru.valvonex.models.screen.state.ReleaseDateState;
import ru.valvonex.models.screen.state.TrailerState;
import ru.valvonex.screencontent.BR;
import ru.valvonex.screencontent.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

/**
 * All view references come from one bindings array built once in the constructor, and all state
 * fields are read only inside executeBindings, after the dirty bits have been snapshotted.
 */
public class ContentScreenLayoutBindingW600dpImpl extends ContentScreenLayoutBinding  {

    /**
     * Tells mapBindings which sub-layouts sit inside which parent slots, so each included layout
     * gets its own binding stored at a fixed slot of the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings slots 39 to 54, so mapBindings can place views that are found by
     * their id rather than by a binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 55 matches the slot count later passed to mapBindings; slots 0 to 54 cover both
        // tagged views and included bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(55);
        // The view in slot 3 includes the seasons layout, whose binding lands in slot 41; likewise
        // slot 4 includes the actions layout at slot 40.
        sIncludes.setIncludes(3, 
            new String[] {"content_screen_seasons_layout"},
            new int[] {41},
            new int[] {R.layout.content_screen_seasons_layout});
        sIncludes.setIncludes(4, 
            new String[] {"content_card_actions_layout"},
            new int[] {40},
            new int[] {R.layout.content_card_actions_layout});
        // One container, slot 31, includes three layouts at once; their bindings land in slots 42,
        // 43 and 44 in the same order as the names.
        sIncludes.setIncludes(31, 
            new String[] {"content_screen_quality_and_audio_layout", "content_card_additional_materials", "content_card_collection_layout"},
            new int[] {42, 43, 44},
            new int[] {R.layout.content_screen_quality_and_audio_layout, R.layout.content_card_additional_materials,
                R.layout.content_card_collection_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentScreenStub, 39);
        sViewsWithIds.put(R.id.trailer_video, 45);
        sViewsWithIds.put(R.id.expand_trailer, 46);
        sViewsWithIds.put(R.id.on_ivi, 47);
        sViewsWithIds.put(R.id.partner_badge, 48);
        sViewsWithIds.put(R.id.actors_description, 49);
        sViewsWithIds.put(R.id.trailer_button, 50);
        sViewsWithIds.put(R.id.rating_button, 51);
        sViewsWithIds.put(R.id.ratingAmple, 52);
        sViewsWithIds.put(R.id.branding, 53);
        sViewsWithIds.put(R.id.controls, 54);
    }
    /**
     * Views without ids that executeBindings still writes are kept here; mboundView15 and
     * mboundView18 both receive the first button's informer text, color and visibility.
     */
    @NonNull
    public final UiKitTextView mboundView15;
    @NonNull
    public final UiKitTextView mboundView18;
    /**
     * mboundView21 and mboundView24 both receive the second button's informer text and visibility,
     * but never a text color.
     */
    @NonNull
    public final UiKitTextView mboundView21;
    @NonNull
    public final UiKitTextView mboundView24;
    /**
     * Receives the synopsis text whenever the synopsis state bit or the full-refresh bit is set.
     */
    @NonNull
    public final UiKitTextView mboundView27;
    /**
     * Container whose visibility follows isShowUnavailableStub, so it is re-evaluated when either
     * the seasons state or the card state changes.
     */
    @NonNull
    public final LinearLayout mboundView29;
    /**
     * Shows seasonsState.unavailableText; it is written together with the episodes tab visibility.
     */
    @NonNull
    public final UiKitTextView mboundView30;
    /**
     * Shown and hidden together with the see-also title and list, all driven by
     * contentRecommendationsState.isVisible.
     */
    @NonNull
    public final UiKitGridLayout mboundView34;
    /**
     * Partner badge block: visible only when contentCardState reports that a partner badge is
     * needed.
     */
    @NonNull
    public final LinearLayout mboundView7;

    /**
     * Builds the binding for an already inflated root: mapBindings walks the view tree, fills a
     * 55-slot array using sIncludes and sViewsWithIds, and the private constructor then takes each
     * view from its slot.
     */
    public ContentScreenLayoutBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * The constant 5 is the number of observed local fields, matching localFieldIds 0 to 4 handled
     * in onFieldChange. The views follow in the order the base constructor takes them, and a cast
     * throws ClassCastException if a slot holds a different view type.
     */
    private ContentScreenLayoutBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (ru.valvonex.screencontent.databinding.ContentCardActionsLayoutBinding) bindings[40]
            , (ru.valvonex.uikit.UiKitTextView) bindings[49]
            , (ru.valvonex.screencontent.databinding.ContentCardAdditionalMaterialsBinding) bindings[43]
            , (ru.valvonex.uikit.UiKitTextView) bindings[11]
            , (android.widget.ImageView) bindings[53]
            , (ru.valvonex.screencontent.databinding.ContentCardCollectionLayoutBinding) bindings[44]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[4]
            , (android.view.View) bindings[39]
            , (ru.valvonex.uikit.UiKitTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[54]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[33]
            , (ru.valvonex.uikit.UiKitTextView) bindings[32]
            , (ru.valvonex.uikit.UiKitButton) bindings[12]
            , (ru.valvonex.uikit.tabs.UiKitTabLayout) bindings[28]
            , (android.view.View) bindings[46]
            , (ru.valvonex.uikit.UiKitTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (ru.valvonex.uikit.UiKitStub) bindings[25]
            , (ru.valvonex.uikit.UiKitTextView) bindings[10]
            , (ru.valvonex.uikit.UiKitTextView) bindings[47]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[1]
            , (ru.valvonex.screencontent.databinding.ContentScreenQualityAndAudioLayoutBinding) bindings[42]
            , (ru.valvonex.uikit.rating.UiKitRatingAmple) bindings[52]
            , (ru.valvonex.uikit.UiKitButton) bindings[51]
            , (ru.valvonex.client.screens.ElasticNestedScrollView) bindings[2]
            , (ru.valvonex.screencontent.databinding.ContentScreenSeasonsLayoutBinding) bindings[41]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[36]
            , (ru.valvonex.uikit.UiKitTextView) bindings[35]
            , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[38]
            , (ru.valvonex.uikit.UiKitButton) bindings[50]
            , (ru.valvonex.client.screensimpl.content.TextureVideoView) bindings[45]
            , (ru.valvonex.uikit.UiKitTextView) bindings[8]
            , (ru.valvonex.uikit.UiKitTextView) bindings[26]
            , (ru.valvonex.uikit.UiKitButton) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (ru.valvonex.uikit.UiKitButton) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (ru.valvonex.uikit.UiKitButton) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (ru.valvonex.uikit.UiKitButton) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            );
        // Registering each included binding makes its changes reach this binding through
        // onFieldChange; the five included bindings are registered, while plain views only have
        // their tags cleared.
        setContainedBinding(this.actions);
        setContainedBinding(this.additionalMaterials);
        // Clearing the tag removes the marker that mapBindings used to locate this view, leaving
        // the view's tag free for other use.
        this.ageRestriction.setTag(null);
        setContainedBinding(this.bundles);
        this.contentGridLayout.setTag(null);
        this.contentStatus.setTag(null);
        this.creatorsList.setTag(null);
        this.creatorsTitle.setTag(null);
        this.durationButton.setTag(null);
        this.episodesTabLayout.setTag(null);
        this.futureDate.setTag(null);
        this.futureText.setTag(null);
        this.mainButtonStubbb.setTag(null);
        ((ru.valvonex.client.screensimpl.content.TouchInterceptCoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView15 = (ru.valvonex.uikit.UiKitTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (ru.valvonex.uikit.UiKitTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView21 = (ru.valvonex.uikit.UiKitTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView24 = (ru.valvonex.uikit.UiKitTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView27 = (ru.valvonex.uikit.UiKitTextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        ((android.widget.LinearLayout) bindings[3]).setTag(null);
        this.mboundView30 = (ru.valvonex.uikit.UiKitTextView) bindings[30];
        this.mboundView30.setTag(null);
        ((ru.valvonex.uikit.grid.UiKitGridLayout) bindings[31]).setTag(null);
        this.mboundView34 = (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.meta.setTag(null);
        this.openTrailer.setTag(null);
        this.poster.setTag(null);
        setContainedBinding(this.qualityAndAudio);
        this.scrollView.setTag(null);
        setContainedBinding(this.seasonsBlock);
        this.seeAlsoList.setTag(null);
        this.seeAlsoTitle.setTag(null);
        this.toolbar.setTag(null);
        this.tvTitle.setTag(null);
        this.tvodDurationText.setTag(null);
        this.watchButton.setTag(null);
        this.watchButtonContainer.setTag(null);
        this.watchSerialButton.setTag(null);
        this.watchSerialButtonContainer.setTag(null);
        this.watchWithAdsButton.setTag(null);
        this.watchWithAdsButtonContainer.setTag(null);
        this.watchWithAdsSerialButton.setTag(null);
        this.watchWithAdsSerialButtonContainer.setTag(null);
        // All fields are assigned before invalidateAll runs, because the scheduled pass reads
        // every one of them. The field initializers have already set both flag words to all ones,
        // and invalidateAll overwrites them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning exactly 0x200000 rather than OR-ing drops any earlier bits, which loses
        // nothing because every block in executeBindings also tests bit 21.
        synchronized(this) {
                mDirtyFlags = 0x200000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Each included binding is invalidated as well, so its own views are fully refreshed when
        // executeBindingsOn runs it in the next pass; then a single rebind is requested.
        actions.invalidateAll();
        seasonsBlock.invalidateAll();
        qualityAndAudio.invalidateAll();
        additionalMaterials.invalidateAll();
        bundles.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag words are checked under the same lock the setters use; the included bindings
        // are asked afterwards, outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        // Any included binding with pending work makes the whole binding report pending work,
        // checked in a fixed order that stops at the first true.
        if (actions.hasPendingBindings()) {
            return true;
        }
        if (seasonsBlock.hasPendingBindings()) {
            return true;
        }
        if (qualityAndAudio.hasPendingBindings()) {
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
     * Routes a variable by its BR id to the matching setter. A wrong type throws
     * ClassCastException from the cast; null is accepted and counts as set. An unknown id changes
     * nothing and returns false, so a caller can tell that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.creatorsState == variableId) {
            setCreatorsState((ru.valvonex.models.screen.state.CreatorsState) variable);
        }
        else if (BR.contentDurationState == variableId) {
            setContentDurationState((ru.valvonex.models.screen.state.ContentDurationState) variable);
        }
        else if (BR.contentRecommendationsState == variableId) {
            setContentRecommendationsState((ru.valvonex.models.screen.state.ContentRecommendationsState) variable);
        }
        else if (BR.languageSubtitleAndQualityState == variableId) {
            setLanguageSubtitleAndQualityState((ru.valvonex.client.screensimpl.content.state.LanguageSubtitleAndQualityState) variable);
        }
        else if (BR.contentTvodDurationState == variableId) {
            setContentTvodDurationState((ru.valvonex.models.screen.state.ContentTvodDurationState) variable);
        }
        else if (BR.contentMetaState == variableId) {
            setContentMetaState((ru.valvonex.models.screen.state.ContentMetaState) variable);
        }
        else if (BR.loadingState == variableId) {
            setLoadingState((ru.valvonex.models.screen.state.LoadingState) variable);
        }
        else if (BR.expandVisibleState == variableId) {
            setExpandVisibleState((ru.valvonex.client.screensimpl.content.state.ExpandTrailerVisibleState) variable);
        }
        else if (BR.buttonsState == variableId) {
            setButtonsState((ru.valvonex.models.screen.state.ButtonsState) variable);
        }
        else if (BR.seasonsState == variableId) {
            setSeasonsState((ru.valvonex.client.screensimpl.content.state.SeasonsState) variable);
        }
        else if (BR.contentStatusState == variableId) {
            setContentStatusState((ru.valvonex.models.screen.state.ContentStatusState) variable);
        }
        else if (BR.contentCardState == variableId) {
            setContentCardState((ru.valvonex.models.screen.state.ContentCardState) variable);
        }
        else if (BR.contentSynopsisState == variableId) {
            setContentSynopsisState((ru.valvonex.models.screen.state.ContentSynopsisState) variable);
        }
        else if (BR.trailerState == variableId) {
            setTrailerState((ru.valvonex.models.screen.state.TrailerState) variable);
        }
        else if (BR.releaseDateState == variableId) {
            setReleaseDateState((ru.valvonex.models.screen.state.ReleaseDateState) variable);
        }
        else if (BR.contentRatingState == variableId) {
            setContentRatingState((ru.valvonex.models.screen.state.ContentRatingState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the state first and only then sets bit 5 under the lock, so a pass that sees the bit
     * also sees the new reference. notifyPropertyChanged informs observers of this binding, and
     * requestRebind schedules executeBindings. Every setter down to setReleaseDateState follows
     * this shape with its own bit.
     */
    public void setCreatorsState(@Nullable ru.valvonex.models.screen.state.CreatorsState CreatorsState) {
        this.mCreatorsState = CreatorsState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.creatorsState);
        super.requestRebind();
    }
    public void setContentDurationState(@Nullable ru.valvonex.models.screen.state.ContentDurationState ContentDurationState) {
        this.mContentDurationState = ContentDurationState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.contentDurationState);
        super.requestRebind();
    }
    public void setContentRecommendationsState(@Nullable ru.valvonex.models.screen.state.ContentRecommendationsState ContentRecommendationsState) {
        this.mContentRecommendationsState = ContentRecommendationsState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.contentRecommendationsState);
        super.requestRebind();
    }
    public void setLanguageSubtitleAndQualityState(@Nullable ru.valvonex.client.screensimpl.content.state.LanguageSubtitleAndQualityState LanguageSubtitleAndQualityState) {
        this.mLanguageSubtitleAndQualityState = LanguageSubtitleAndQualityState;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.languageSubtitleAndQualityState);
        super.requestRebind();
    }
    public void setContentTvodDurationState(@Nullable ru.valvonex.models.screen.state.ContentTvodDurationState ContentTvodDurationState) {
        this.mContentTvodDurationState = ContentTvodDurationState;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.contentTvodDurationState);
        super.requestRebind();
    }
    public void setContentMetaState(@Nullable ru.valvonex.models.screen.state.ContentMetaState ContentMetaState) {
        this.mContentMetaState = ContentMetaState;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.contentMetaState);
        super.requestRebind();
    }
    public void setLoadingState(@Nullable ru.valvonex.models.screen.state.LoadingState LoadingState) {
        this.mLoadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.loadingState);
        super.requestRebind();
    }
    public void setExpandVisibleState(@Nullable ru.valvonex.client.screensimpl.content.state.ExpandTrailerVisibleState ExpandVisibleState) {
        this.mExpandVisibleState = ExpandVisibleState;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.expandVisibleState);
        super.requestRebind();
    }
    public void setButtonsState(@Nullable ru.valvonex.models.screen.state.ButtonsState ButtonsState) {
        this.mButtonsState = ButtonsState;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.buttonsState);
        super.requestRebind();
    }
    public void setSeasonsState(@Nullable ru.valvonex.client.screensimpl.content.state.SeasonsState SeasonsState) {
        this.mSeasonsState = SeasonsState;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.seasonsState);
        super.requestRebind();
    }
    public void setContentStatusState(@Nullable ru.valvonex.models.screen.state.ContentStatusState ContentStatusState) {
        this.mContentStatusState = ContentStatusState;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.contentStatusState);
        super.requestRebind();
    }
    public void setContentCardState(@Nullable ru.valvonex.models.screen.state.ContentCardState ContentCardState) {
        this.mContentCardState = ContentCardState;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.contentCardState);
        super.requestRebind();
    }
    public void setContentSynopsisState(@Nullable ru.valvonex.models.screen.state.ContentSynopsisState ContentSynopsisState) {
        this.mContentSynopsisState = ContentSynopsisState;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.contentSynopsisState);
        super.requestRebind();
    }
    public void setTrailerState(@Nullable ru.valvonex.models.screen.state.TrailerState TrailerState) {
        this.mTrailerState = TrailerState;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.trailerState);
        super.requestRebind();
    }
    public void setReleaseDateState(@Nullable ru.valvonex.models.screen.state.ReleaseDateState ReleaseDateState) {
        this.mReleaseDateState = ReleaseDateState;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.releaseDateState);
        super.requestRebind();
    }
    public void setContentRatingState(@Nullable ru.valvonex.models.screen.state.ContentRatingState ContentRatingState) {
        this.mContentRatingState = ContentRatingState;
    }

    /**
     * Passes the same owner to all five included bindings as well as to this one, so the whole
     * screen observes with one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.actions.setLifecycleOwner(lifecycleOwner);
        this.seasonsBlock.setLifecycleOwner(lifecycleOwner);
        this.qualityAndAudio.setLifecycleOwner(lifecycleOwner);
        this.additionalMaterials.setLifecycleOwner(lifecycleOwner);
        this.bundles.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index of an observed object of this binding; indices 0 to 4 are the five
     * included bindings, and any other index returns false, meaning no rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActions((ru.valvonex.screencontent.databinding.ContentCardActionsLayoutBinding) object, fieldId);
            case 1 :
                return onChangeQualityAndAudio((ru.valvonex.screencontent.databinding.ContentScreenQualityAndAudioLayoutBinding) object, fieldId);
            case 2 :
                return onChangeBundles((ru.valvonex.screencontent.databinding.ContentCardCollectionLayoutBinding) object, fieldId);
            case 3 :
                return onChangeSeasonsBlock((ru.valvonex.screencontent.databinding.ContentScreenSeasonsLayoutBinding) object, fieldId);
            case 4 :
                return onChangeAdditionalMaterials((ru.valvonex.screencontent.databinding.ContentCardAdditionalMaterialsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to the whole included binding (BR._all) sets bit 0 and returns true; a change
     * of a single property returns false and leaves the flags untouched. The other four handlers
     * do the same with bits 1 to 4.
     */
    private boolean onChangeActions(ru.valvonex.screencontent.databinding.ContentCardActionsLayoutBinding Actions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQualityAndAudio(ru.valvonex.screencontent.databinding.ContentScreenQualityAndAudioLayoutBinding QualityAndAudio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBundles(ru.valvonex.screencontent.databinding.ContentCardCollectionLayoutBinding Bundles, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeasonsBlock(ru.valvonex.screencontent.databinding.ContentScreenSeasonsLayoutBinding SeasonsBlock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdditionalMaterials(ru.valvonex.screencontent.databinding.ContentCardAdditionalMaterialsBinding AdditionalMaterials, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first computes each value whose mask matches the snapshot, then
     * writes only those views, and finally runs the included bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs during this
        // pass sets its bit afresh and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // The states are read into locals once, after the snapshot, so a setter running later in
        // this pass does not mix old and new values.
        CreatorsState creatorsState = mCreatorsState;
        ContentDurationState contentDurationState = mContentDurationState;
        ContentRecommendationsState contentRecommendationsState = mContentRecommendationsState;
        LanguageSubtitleAndQualityState languageSubtitleAndQualityState = mLanguageSubtitleAndQualityState;
        ContentTvodDurationState contentTvodDurationState = mContentTvodDurationState;
        ContentMetaState contentMetaState = mContentMetaState;
        LoadingState loadingState = mLoadingState;
        ExpandTrailerVisibleState expandVisibleState = mExpandVisibleState;
        ButtonsState buttonsState = mButtonsState;
        SeasonsState seasonsState = mSeasonsState;
        ContentStatusState contentStatusState = mContentStatusState;
        ContentCardState contentCardState = mContentCardState;
        ContentSynopsisState contentSynopsisState = mContentSynopsisState;
        TrailerState trailerState = mTrailerState;
        ReleaseDateState releaseDateState = mReleaseDateState;

        // Each value starts at 0, which equals View.VISIBLE. It is written to a view only under
        // the same mask it was computed under, so an uncomputed default never reaches a view.
        int creatorsVisibility = 0;
        // Mask 0x200020 is bit 21 (invalidateAll) plus bit 5 (creatorsState); every block below
        // uses the same pattern of bit 21 plus the bits of the states it reads.
        if ((dirtyFlags & 0x200020L) != 0) {
            CreatorItemState[] creators = null;
            if (creatorsState != null) {
                creators = creatorsState.creators;
            }
            // A null state or a null array counts as length 0, so the list and title are GONE; for
            // example, two creators give length 2 and VISIBLE.
            boolean hasCreators = (creators != null ? creators.length : 0) != 0;
            if ((dirtyFlags & 0x200020L) != 0) {
                dirtyFlags |= hasCreators ? 0x2000000000000L : 0x1000000000000L;
            }
            creatorsVisibility = hasCreators ? View.VISIBLE : View.GONE;
        }

        Drawable durationButtonIcon = null;
        String durationBlockText = null;
        int durationButtonVisibility = 0;
        // Without a duration state both flags stay false, so the text is null and the button is
        // GONE, yet the rent icon is still loaded for it.
        if ((dirtyFlags & 0x200040L) != 0) {
            boolean showSerialDurationBlock = false;
            boolean showDurationBlock = false;
            if (contentDurationState != null) {
                durationBlockText = contentDurationState.durationBlockText;
                showSerialDurationBlock = contentDurationState.showSerialDurationBlock;
                showDurationBlock = contentDurationState.showDurationBlock;
            }
            if ((dirtyFlags & 0x200040L) != 0) {
                dirtyFlags |= showSerialDurationBlock ? 0x20000000000000L : 0x10000000000000L;
            }
            if ((dirtyFlags & 0x200040L) != 0) {
                dirtyFlags |= showDurationBlock ? 0x80000000000000L : 0x40000000000000L;
            }
            // The drawable is resolved with the button's own context; a serial duration block gets
            // the serials icon, and every other case gets the rent icon.
            durationButtonIcon = AppCompatResources.getDrawable(this.durationButton.getContext(),
                    showSerialDurationBlock ? ru.valvonex.uikit.R.drawable.ui_kit_serials_16_red : ru.valvonex.uikit.R.drawable.ui_kit_rent_16_red);
            durationButtonVisibility = showDurationBlock ? View.VISIBLE : View.GONE;
        }

        int recommendationsVisibility = 0;
        if ((dirtyFlags & 0x200080L) != 0) {
            boolean recommendationsVisible = false;
            if (contentRecommendationsState != null) {
                recommendationsVisible = contentRecommendationsState.isVisible;
            }
            if ((dirtyFlags & 0x200080L) != 0) {
                dirtyFlags |= recommendationsVisible ? 0x200000000000000L : 0x100000000000000L;
            }
            recommendationsVisibility = recommendationsVisible ? View.VISIBLE : View.GONE;
        }

        int qualityAndAudioVisibility = 0;
        // The quality and audio block is shown whenever a language state is set at all, regardless
        // of its contents.
        if ((dirtyFlags & 0x200100L) != 0) {
            boolean hasLanguageState = languageSubtitleAndQualityState != null;
            if ((dirtyFlags & 0x200100L) != 0) {
                dirtyFlags |= hasLanguageState ? 0x20000000000L : 0x10000000000L;
            }
            qualityAndAudioVisibility = hasLanguageState ? View.VISIBLE : View.GONE;
        }

        String tvodDuration = null;
        int tvodDurationVisibility = 0;
        // Visibility comes from showTvodDuration() and does not depend on tvodDuration being null;
        // without a state the text is cleared and the view is GONE.
        if ((dirtyFlags & 0x200200L) != 0) {
            boolean showTvodDuration = false;
            if (contentTvodDurationState != null) {
                tvodDuration = contentTvodDurationState.tvodDuration;
                showTvodDuration = contentTvodDurationState.showTvodDuration();
            }
            if ((dirtyFlags & 0x200200L) != 0) {
                dirtyFlags |= showTvodDuration ? 0x8000000000000000L : 0x4000000000000000L;
            }
            tvodDurationVisibility = showTvodDuration ? View.VISIBLE : View.GONE;
        }

        String restriction = null;
        String metaText = null;
        // Both strings stay null when the state is null, which clears the age restriction and meta
        // text views when bit 10 or bit 21 is set.
        if ((dirtyFlags & 0x200400L) != 0 && contentMetaState != null) {
            restriction = contentMetaState.restriction;
            metaText = contentMetaState.meta;
        }

        int stubVisibility = 0;
        int scrollViewVisibility = 0;
        // The stub and the scroll view are mutually exclusive: isLoading true gives stub VISIBLE
        // and scroll view GONE, while false or a null state gives the reverse.
        if ((dirtyFlags & 0x200800L) != 0) {
            boolean isLoading = false;
            if (loadingState != null) {
                isLoading = loadingState.isLoading;
            }
            if ((dirtyFlags & 0x200800L) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x800000L | 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x400000L | 0x100000000L;
                }
            }
            stubVisibility = isLoading ? View.VISIBLE : View.GONE;
            scrollViewVisibility = isLoading ? View.GONE : View.VISIBLE;
        }

        int openTrailerVisibility = 0;
        // Only GONE is ever assigned here. With a non-null state whose isVisible is true the value
        // stays 0, which is View.VISIBLE, so a null state hides the trailer opener.
        if ((dirtyFlags & 0x201000L) != 0 && (expandVisibleState == null || !expandVisibleState.isVisible)) {
            openTrailerVisibility = View.GONE;
        }

        String firstButtonInformerText = null;
        int firstButtonInformerTextColor = 0;
        int firstButtonInformerVisibility = 0;
        String secondButtonInformerText = null;
        int secondButtonInformerVisibility = 0;
        String firstButtonSubTitle = null;
        String secondButtonSubTitle = null;
        boolean secondButtonEnabled = false;
        boolean buttonsLoading = false;
        int mainButtonStubVisibility = 0;
        int watchSerialButtonContainerVisibility = 0;
        int watchWithAdsButtonContainerVisibility = 0;
        int watchWithAdsSerialButtonContainerVisibility = 0;
        int watchButtonContainerColumnSpan = 0;
        int watchWithAdsButtonContainerColumn = 0;
        int watchWithAdsButtonContainerColumnSpan = 0;
        int watchWithAdsSerialButtonContainerColumn = 0;
        int watchWithAdsSerialButtonContainerColumnSpan = 0;
        // With a null buttonsState every flag stays false and every text null, so the stub, both
        // informers and the optional containers go GONE. The column values are still computed,
        // with both null checks true.
        if ((dirtyFlags & 0x202000L) != 0) {
            InformerState firstButtonInformerState = null;
            InformerState secondButtonInformerState = null;
            ContentButtonState firstButtonState = null;
            String secondButtonTitle = null;
            boolean isButtonsStubVisible = false;
            boolean showSecondButton = false;
            boolean showSecondButtonWithSubtitle = false;
            boolean showFirstButtonWithSubtitle = false;
            if (buttonsState != null) {
                secondButtonEnabled = buttonsState.isSecondButtonEnabled();
                secondButtonInformerState = buttonsState.secondButtonInformerState;
                isButtonsStubVisible = buttonsState.isButtonsStubVisible;
                firstButtonInformerState = buttonsState.firstButtonInformerState;
                firstButtonState = buttonsState.getFirstButtonState();
                secondButtonTitle = buttonsState.secondButtonTitle;
                firstButtonSubTitle = buttonsState.firstButtonSubTitle;
                showSecondButton = buttonsState.showSecondButton();
                secondButtonSubTitle = buttonsState.secondButtonSubTitle;
                buttonsLoading = buttonsState.isLoading;
                showSecondButtonWithSubtitle = buttonsState.showSecondButtonWithSubtitle();
                showFirstButtonWithSubtitle = buttonsState.isShowFirstButtonWithSubtitle();
            }
            if ((dirtyFlags & 0x202000L) != 0) {
                dirtyFlags |= isButtonsStubVisible ? 0x800000000000L : 0x400000000000L;
            }
            if ((dirtyFlags & 0x202000L) != 0) {
                dirtyFlags |= showSecondButton ? 0x2000000000000000L : 0x1000000000000000L;
            }
            mainButtonStubVisibility = isButtonsStubVisible ? View.VISIBLE : View.GONE;
            // The column choice tests whether a first button state exists and whether a second
            // title exists, not the show flags. So the presence of a first button state moves the
            // second buttons even when their own visibility is decided separately.
            boolean noFirstButtonState = firstButtonState == null;
            boolean noSecondButtonTitle = secondButtonTitle == null;
            watchWithAdsButtonContainerVisibility = showSecondButton ? View.VISIBLE : View.GONE;
            watchWithAdsSerialButtonContainerVisibility = showSecondButtonWithSubtitle ? View.VISIBLE : View.GONE;
            watchSerialButtonContainerVisibility = showFirstButtonWithSubtitle ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x202000L) != 0) {
                if (noFirstButtonState) {
                    dirtyFlags |= 0x20000000L | 0x80000000L | 0x8000000000L | 0x800000000000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L | 0x40000000L | 0x4000000000L | 0x400000000000000L;
                }
            }
            if ((dirtyFlags & 0x202000L) != 0) {
                dirtyFlags |= noSecondButtonTitle ? 0x2000000L : 0x1000000L;
            }
            // The second informer provides text and visibility only; its two text views keep
            // whatever color they already had.
            boolean secondInformerVisible = false;
            if (secondButtonInformerState != null) {
                secondInformerVisible = secondButtonInformerState.isVisible;
                secondButtonInformerText = secondButtonInformerState.text;
            }
            if ((dirtyFlags & 0x202000L) != 0) {
                dirtyFlags |= secondInformerVisible ? 0x800000000L : 0x400000000L;
            }
            boolean firstInformerVisible = false;
            // textColor is applied as an int color; with a null informer it stays 0 (transparent)
            // and both first-informer views are GONE anyway.
            if (firstButtonInformerState != null) {
                firstButtonInformerTextColor = firstButtonInformerState.textColor;
                firstButtonInformerText = firstButtonInformerState.text;
                firstInformerVisible = firstButtonInformerState.isVisible;
            }
            if ((dirtyFlags & 0x202000L) != 0) {
                dirtyFlags |= firstInformerVisible ? 0x8000000L : 0x4000000L;
            }
            // without a first button the second one takes the first button's place in the grid
            watchWithAdsSerialButtonContainerColumn = this.watchWithAdsSerialButtonContainer.getResources()
                    .getInteger(noFirstButtonState ? R.integer.content_card_column : R.integer.content_card_second_button_column);
            // Columns and spans are read from integer resources through each container's own
            // resources, so their numeric values come from the active resource configuration
            // rather than from this class.
            watchWithAdsButtonContainerColumnSpan = this.watchWithAdsButtonContainer.getResources()
                    .getInteger(noFirstButtonState ? R.integer.content_card_column_span : R.integer.content_card_button_column_span);
            watchWithAdsButtonContainerColumn = this.watchWithAdsButtonContainer.getResources()
                    .getInteger(noFirstButtonState ? R.integer.content_card_column : R.integer.content_card_second_button_column);
            watchWithAdsSerialButtonContainerColumnSpan = this.watchWithAdsSerialButtonContainer.getResources()
                    .getInteger(noFirstButtonState ? R.integer.content_card_column_span : R.integer.content_card_button_column_span);
            // The first button takes content_card_column_span when there is no second button
            // title, and content_card_button_column_span when there is one.
            watchButtonContainerColumnSpan = this.watchButtonContainer.getResources()
                    .getInteger(noSecondButtonTitle ? R.integer.content_card_column_span : R.integer.content_card_button_column_span);
            secondButtonInformerVisibility = secondInformerVisible ? View.VISIBLE : View.GONE;
            firstButtonInformerVisibility = firstInformerVisible ? View.VISIBLE : View.GONE;
        }

        float titleMarginTop = 0;
        String unavailableText = null;
        String title = null;
        int episodesTabLayoutVisibility = 0;
        int partnerBadgeBlockVisibility = 0;
        int unavailableStubVisibility = 0;
        // Mask 0x214000 is bits 21, 16 (contentCardState) and 14 (seasonsState); the unavailable
        // stub needs both states, while the two inner blocks each narrow to one state.
        if ((dirtyFlags & 0x214000L) != 0) {
            if ((dirtyFlags & 0x204000L) != 0) {
                EpisodesTabState[] episodesTabs = null;
                if (seasonsState != null) {
                    episodesTabs = seasonsState.episodesTabs;
                    unavailableText = seasonsState.unavailableText;
                }
                // Tabs are shown whenever the array is non-null, even if it is empty, unlike the
                // length check used for creators.
                episodesTabLayoutVisibility = episodesTabs != null ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x210000L) != 0) {
                boolean needToShowPartnerBadge = false;
                if (contentCardState != null) {
                    needToShowPartnerBadge = contentCardState.isNeedToShowPartnerBadge();
                    title = contentCardState.title;
                }
                if ((dirtyFlags & 0x210000L) != 0) {
                    if (needToShowPartnerBadge) {
                        dirtyFlags |= 0x80000000000L | 0x200000000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000000L | 0x100000000000L;
                    }
                }
                // Without a partner badge the title gets the restrict margin from resources; with
                // a badge titleMarginTop stays 0 and is still written, so the margin is reset to
                // 0.
                if (!needToShowPartnerBadge) {
                    titleMarginTop = this.tvTitle.getResources().getDimension(R.dimen.content_screen_restrict_margin_top);
                }
                partnerBadgeBlockVisibility = needToShowPartnerBadge ? View.VISIBLE : View.GONE;
            }
            // contentCardState is read again here because this code also runs when only
            // seasonsState changed, and the stub check still needs isSerial and isFutureFake.
            boolean isFutureFake = false;
            boolean isSerial = false;
            if (contentCardState != null) {
                isFutureFake = contentCardState.isFutureFake;
                isSerial = contentCardState.isSerial;
            }
            // A null seasons state hides the stub without calling isShowUnavailableStub; otherwise
            // the state decides from the two card flags.
            boolean showUnavailableStub = seasonsState != null && seasonsState.isShowUnavailableStub(isSerial, isFutureFake);
            unavailableStubVisibility = showUnavailableStub ? View.VISIBLE : View.GONE;
        }

        int contentStatusColor = 0;
        String contentStatusText = null;
        int contentStatusVisibility = 0;
        // Visibility follows non-null status text rather than the state itself; a null state
        // leaves color 0 and the status view GONE.
        if ((dirtyFlags & 0x208000L) != 0) {
            if (contentStatusState != null) {
                contentStatusColor = contentStatusState.color;
                contentStatusText = contentStatusState.text;
            }
            boolean hasStatusText = contentStatusText != null;
            if ((dirtyFlags & 0x208000L) != 0) {
                dirtyFlags |= hasStatusText ? 0x2000000000L : 0x1000000000L;
            }
            contentStatusVisibility = hasStatusText ? View.VISIBLE : View.GONE;
        }

        String synopsis = null;
        if ((dirtyFlags & 0x220000L) != 0 && contentSynopsisState != null) {
            synopsis = contentSynopsisState.synopsis;
        }

        int posterVisibility = 0;
        // The poster is shown only when the trailer state allows it; a null trailer state hides
        // it.
        if ((dirtyFlags & 0x240000L) != 0) {
            boolean isCanShowPoster = false;
            if (trailerState != null) {
                isCanShowPoster = trailerState.isCanShowPoster;
            }
            if ((dirtyFlags & 0x240000L) != 0) {
                dirtyFlags |= isCanShowPoster ? 0x8000000000000L : 0x4000000000000L;
            }
            posterVisibility = isCanShowPoster ? View.VISIBLE : View.GONE;
        }

        String releaseDate = null;
        int futureTextVisibility = 0;
        // Only the caption's visibility follows isVisible; the date view always receives the date,
        // which is null when the state is null.
        if ((dirtyFlags & 0x280000L) != 0) {
            boolean releaseDateVisible = false;
            if (releaseDateState != null) {
                releaseDateVisible = releaseDateState.isVisible;
                releaseDate = releaseDateState.date;
            }
            futureTextVisibility = releaseDateVisible ? View.VISIBLE : View.GONE;
        }

        // Views are written only after every value has been computed, and each guard repeats the
        // mask its value was computed under.
        if ((dirtyFlags & 0x200400L) != 0) {
            TextViewBindingAdapter.setText(this.ageRestriction, restriction);
            TextViewBindingAdapter.setText(this.meta, metaText);
        }
        if ((dirtyFlags & 0x200800L) != 0) {
            this.contentScreenStub.setVisibility(stubVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        if ((dirtyFlags & 0x208000L) != 0) {
            TextViewBindingAdapter.setText(this.contentStatus, contentStatusText);
            this.contentStatus.setTextColor(contentStatusColor);
            this.contentStatus.setVisibility(contentStatusVisibility);
        }
        if ((dirtyFlags & 0x200020L) != 0) {
            this.creatorsList.setVisibility(creatorsVisibility);
            this.creatorsTitle.setVisibility(creatorsVisibility);
        }
        if ((dirtyFlags & 0x200040L) != 0) {
            this.durationButton.setTitle(durationBlockText);
            this.durationButton.setIcon(durationButtonIcon);
            this.durationButton.setVisibility(durationButtonVisibility);
        }
        // The unavailable text is written alongside the tab visibility because both come from
        // seasonsState alone, under the narrower mask 0x204000.
        if ((dirtyFlags & 0x204000L) != 0) {
            this.episodesTabLayout.setVisibility(episodesTabLayoutVisibility);
            TextViewBindingAdapter.setText(this.mboundView30, unavailableText);
        }
        // The tab paddings and the stub's column spec depend only on resource integers, so they
        // are applied only on invalidateAll, that is, on the first pass and on full refreshes.
        if ((dirtyFlags & 0x200000L) != 0) {
            GridLayoutBindingAdapter.setEndPaddingLikeEvenColumn(this.episodesTabLayout, this.episodesTabLayout.getResources().getInteger(R.integer.content_card_column));
            GridLayoutBindingAdapter.setStartPaddingLikeEvenColumn(this.episodesTabLayout, this.episodesTabLayout.getResources().getInteger(R.integer.content_card_column));
            GridLayoutBindingAdapter.setLayoutColumnSpec(this.mainButtonStubbb, this.mainButtonStubbb.getResources().getInteger(R.integer.content_card_column), this.mainButtonStubbb.getResources().getInteger(R.integer.content_card_column_span));
        }
        if ((dirtyFlags & 0x280000L) != 0) {
            TextViewBindingAdapter.setText(this.futureDate, releaseDate);
            this.futureText.setVisibility(futureTextVisibility);
        }
        // Both first-informer views receive identical text, color and visibility, as do the two
        // second-informer views; watchButton and watchSerialButton share firstButtonSubTitle.
        if ((dirtyFlags & 0x202000L) != 0) {
            this.mainButtonStubbb.setVisibility(mainButtonStubVisibility);
            TextViewBindingAdapter.setText(this.mboundView15, firstButtonInformerText);
            this.mboundView15.setTextColor(firstButtonInformerTextColor);
            this.mboundView15.setVisibility(firstButtonInformerVisibility);
            TextViewBindingAdapter.setText(this.mboundView18, firstButtonInformerText);
            this.mboundView18.setTextColor(firstButtonInformerTextColor);
            this.mboundView18.setVisibility(firstButtonInformerVisibility);
            TextViewBindingAdapter.setText(this.mboundView21, secondButtonInformerText);
            this.mboundView21.setVisibility(secondButtonInformerVisibility);
            TextViewBindingAdapter.setText(this.mboundView24, secondButtonInformerText);
            this.mboundView24.setVisibility(secondButtonInformerVisibility);
            this.watchButton.setSubtitle(firstButtonSubTitle);
            GridLayoutBindingAdapter.setLayoutColumnSpec(this.watchButtonContainer, this.watchButtonContainer.getResources().getInteger(R.integer.content_card_column), watchButtonContainerColumnSpan);
            this.watchSerialButton.setSubtitle(firstButtonSubTitle);
            this.watchSerialButtonContainer.setVisibility(watchSerialButtonContainerVisibility);
            // Only watchWithAdsButton receives the enabled and loading flags; the other buttons
            // are given subtitles but no state of their own.
            this.watchWithAdsButton.setEnabled(secondButtonEnabled);
            this.watchWithAdsButton.setIsLoading(buttonsLoading);
            this.watchWithAdsButtonContainer.setVisibility(watchWithAdsButtonContainerVisibility);
            GridLayoutBindingAdapter.setLayoutColumnSpec(this.watchWithAdsButtonContainer, watchWithAdsButtonContainerColumn, watchWithAdsButtonContainerColumnSpan);
            this.watchWithAdsSerialButton.setSubtitle(secondButtonSubTitle);
            this.watchWithAdsSerialButtonContainer.setVisibility(watchWithAdsSerialButtonContainerVisibility);
            GridLayoutBindingAdapter.setLayoutColumnSpec(this.watchWithAdsSerialButtonContainer, watchWithAdsSerialButtonContainerColumn, watchWithAdsSerialButtonContainerColumnSpan);
        }
        if ((dirtyFlags & 0x220000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView27, synopsis);
        }
        // The same combined mask as the computing block, so a change of either the seasons or the
        // card state re-applies the unavailable container's visibility.
        if ((dirtyFlags & 0x214000L) != 0) {
            this.mboundView29.setVisibility(unavailableStubVisibility);
        }
        if ((dirtyFlags & 0x200080L) != 0) {
            this.mboundView34.setVisibility(recommendationsVisibility);
            this.seeAlsoList.setVisibility(recommendationsVisibility);
            this.seeAlsoTitle.setVisibility(recommendationsVisibility);
        }
        // The title goes to both the toolbar and tvTitle, and the top margin is set before the
        // text on every card state change.
        if ((dirtyFlags & 0x210000L) != 0) {
            this.mboundView7.setVisibility(partnerBadgeBlockVisibility);
            this.toolbar.setTitle(title);
            SpacingBindingAdapter.setLayoutMarginTop(this.tvTitle, titleMarginTop);
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x201000L) != 0) {
            this.openTrailer.setVisibility(openTrailerVisibility);
        }
        if ((dirtyFlags & 0x240000L) != 0) {
            this.poster.setVisibility(posterVisibility);
        }
        if ((dirtyFlags & 0x200100L) != 0) {
            // Visibility is set on the included binding's root view, hiding the whole included
            // layout rather than one of its children.
            this.qualityAndAudio.getRoot().setVisibility(qualityAndAudioVisibility);
        }
        if ((dirtyFlags & 0x200200L) != 0) {
            TextViewBindingAdapter.setText(this.tvodDurationText, tvodDuration);
            this.tvodDurationText.setVisibility(tvodDurationVisibility);
        }
        // Included bindings run after this layout's own views are written, in the same order in
        // which invalidateAll invalidated them.
        executeBindingsOn(actions);
        executeBindingsOn(seasonsBlock);
        executeBindingsOn(qualityAndAudio);
        executeBindingsOn(additionalMaterials);
        executeBindingsOn(bundles);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second flag word: hasPendingBindings checks it, and invalidateAll and executeBindings zero
     * it together with the first word.
     */
    public long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actions
        flag 1 (0x2L): qualityAndAudio
        flag 2 (0x4L): bundles
        flag 3 (0x8L): seasonsBlock
        flag 4 (0x10L): additionalMaterials
        flag 5 (0x20L): creatorsState
        flag 6 (0x40L): contentDurationState
        flag 7 (0x80L): contentRecommendationsState
        flag 8 (0x100L): languageSubtitleAndQualityState
        flag 9 (0x200L): contentTvodDurationState
        flag 10 (0x400L): contentMetaState
        flag 11 (0x800L): loadingState
        flag 12 (0x1000L): expandVisibleState
        flag 13 (0x2000L): buttonsState
        flag 14 (0x4000L): seasonsState
        flag 15 (0x8000L): contentStatusState
        flag 16 (0x10000L): contentCardState
        flag 17 (0x20000L): contentSynopsisState
        flag 18 (0x40000L): trailerState
        flag 19 (0x80000L): releaseDateState
        flag 21 (0x200000L): invalidateAll
    flag mapping end*/
}
