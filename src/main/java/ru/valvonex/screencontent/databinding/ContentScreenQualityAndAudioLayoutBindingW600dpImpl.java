/*
 * Binds a LanguageSubtitleAndQualityState to the views of another form of the quality-and-audio
 * layout, through the same abstract binding type. setState stores the state, marks dirty bit 0x2
 * and requests a rebind, while invalidateAll sets bit 0x4 to force a full pass. executeBindings
 * takes and clears the bits under the lock, reads the state and its qualityBlockState once, and
 * writes text, drawables and VISIBLE or GONE to all thirteen mapped views. Here one row,
 * mboundView5, is driven by isNeedToShowMaxQualityBlock(), and a null state or null
 * qualityBlockState hides the rows it feeds.
 */
package ru.valvonex.screencontent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screencontent.BR;

/**
 * Fills slots 0 to 12 once each: seven views go to the superclass fields and six to the mboundView
 * fields below.
 */
public class ContentScreenQualityAndAudioLayoutBindingW600dpImpl extends ContentScreenQualityAndAudioLayoutBinding {

    /**
     * Slot lookup by view id for the two tooltip views, which take the last two of the 13 slots;
     * every other slot is found through the view's binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One table per class, filled at class load and only read afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.valvonex.screencontent.R.id.quality_tooltip, 11);
        sViewsWithIds.put(ru.valvonex.screencontent.R.id.quality_tooltip_knob, 12);
    }
    // views
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView1;
    /**
     * Slot 10; visible only when qualityBlockState.isM51Available is true.
     */
    @NonNull
    public final android.widget.ImageView mboundView10;
    /**
     * Slot 3; shows state.languages and follows hasLanguages(), together with mboundView1.
     */
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView3;
    /**
     * Slot 5; in this layout its visibility comes from isNeedToShowMaxQualityBlock(), not from
     * showAvailableQualities().
     */
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    /**
     * Slot 6; visibility follows showAvailableQualities().
     */
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    /**
     * Slot 9; visibility follows qualityBlockState.is3DAvailableAll.
     */
    @NonNull
    public final android.widget.ImageView mboundView9;

    /**
     * Builds the slot array from the inflated tree (13 entries, no included layouts) and passes it
     * to the private constructor, which splits it across fields.
     */
    public ContentScreenQualityAndAudioLayoutBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ContentScreenQualityAndAudioLayoutBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields; the casts throw ClassCastException if the layout
        // places a different view class in any of the listed slots.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (ru.valvonex.uikit.UiKitControlWrapper) bindings[11]
            , (ru.valvonex.uikit.UiKitKnob) bindings[12]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            );
        // Removes the mapping tag from each tag-mapped view; slots 11 and 12 were located by id
        // and keep whatever tag they had.
        this.container.setTag(null);
        this.maxDynamicRate.setTag(null);
        this.maxResolution.setTag(null);
        this.mboundView1 = (ru.valvonex.uikit.UiKitTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (ru.valvonex.uikit.UiKitTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.subtitlesText.setTag(null);
        this.subtitlesTitle.setTag(null);
        // Registers this binding on root, so looking the binding up from that view later returns
        // this object.
        setRootTag(root);
        // Queues the initial pass that applies the current state, or the null defaults, to every
        // view.
        invalidateAll();
    }

    /**
     * Overwrites all bits with 0x4 so the next pass runs in full, whether or not a state was ever
     * set. This also reduces the all-ones starting value of mDirtyFlags to 0x4 during
     * construction.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Requests the pass after leaving the lock; the views change only when executeBindings
        // runs.
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending. Because executeBindings zeroes the field before writing
     * views, this reports false once a pass has started and nothing new was marked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both accepted ids cast to LanguageSubtitleAndQualityState, and a wrong non-null type throws
     * at the cast. Any other id leaves every field untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.languageSubtitleAndQualityState == variableId) {
            // This setter stores its value but marks nothing dirty.
            setLanguageSubtitleAndQualityState((ru.valvonex.client.screensimpl.content.state.LanguageSubtitleAndQualityState) variable);
        }
        else if (BR.state == variableId) {
            // The only route through this method that ends in a view update.
            setState((ru.valvonex.client.screensimpl.content.state.LanguageSubtitleAndQualityState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps the value in mLanguageSubtitleAndQualityState only. executeBindings never reads that
     * field, and no rebind is requested, so the views stay as they were.
     */
    @Override
    public void setLanguageSubtitleAndQualityState(@Nullable ru.valvonex.client.screensimpl.content.state.LanguageSubtitleAndQualityState LanguageSubtitleAndQualityState) {
        this.mLanguageSubtitleAndQualityState = LanguageSubtitleAndQualityState;
    }
    /**
     * Stores the state first, then sets bit 0x2 under the lock, fires a property change for
     * BR.state, and schedules a rebind. Two calls before the pass leave only the second state,
     * because the pass reads mState once.
     */
    @Override
    public void setState(@Nullable ru.valvonex.client.screensimpl.content.state.LanguageSubtitleAndQualityState State) {
        this.mState = State;
        synchronized(this) {
            // OR-ing preserves a 0x4 already set by invalidateAll.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    /**
     * The superclass was given zero local fields, so there is nothing observable to react to and
     * the result is always false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies the current mState to the views, but only when dirty bit 0x2 or 0x4 is present in
     * the snapshot taken at the start.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock: a setState landing after this point sets a new bit
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // state
        ru.valvonex.client.screensimpl.content.state.LanguageSubtitleAndQualityState state = mState;
        // state.qualityBlockState
        ru.valvonex.client.screensimpl.content.state.QualityBlockState stateQualityBlockState = null;
        // state.hasSubtitles()
        boolean stateHasSubtitles = false;
        // state.isQualitiesAndAudioBlockVisible()
        boolean stateIsQualitiesAndAudioBlockVisible = false;
        // state.languages
        java.lang.String stateLanguages = null;
        // state.qualityBlockState.bestDynamicRateIcon
        android.graphics.drawable.Drawable stateQualityBlockStateBestDynamicRateIcon = null;
        // state.hasLanguages()
        boolean stateHasLanguages = false;
        // Each of these int locals ends as View.VISIBLE or View.GONE when the mask test passes;
        // otherwise they stay 0 and are never used.
        int stateIsQualitiesAndAudioBlockVisibleViewVISIBLEViewGONE = 0;
        // state.qualityBlockState.showMaxDynamicRateIcon()
        boolean stateQualityBlockStateShowMaxDynamicRateIcon = false;
        // state.qualityBlockState.is3DAvailableAll
        boolean stateQualityBlockStateIs3DAvailableAll = false;
        int stateHasLanguagesViewVISIBLEViewGONE = 0;
        // state.subtitles
        java.lang.String stateSubtitles = null;
        // state.qualityBlockState.bestResolutionIcon
        android.graphics.drawable.Drawable stateQualityBlockStateBestResolutionIcon = null;
        int stateQualityBlockStateShowMaxDynamicRateIconViewVISIBLEViewGONE = 0;
        // state.qualityBlockState.showMaxResolutionIcon()
        boolean stateQualityBlockStateShowMaxResolutionIcon = false;
        // state.qualityBlockState.isM51Available
        boolean stateQualityBlockStateIsM51Available = false;
        // state.qualityBlockState.showAvailableQualities()
        boolean stateQualityBlockStateShowAvailableQualities = false;
        int stateHasSubtitlesViewVISIBLEViewGONE = 0;
        int stateQualityBlockStateShowMaxResolutionIconViewVISIBLEViewGONE = 0;
        int stateQualityBlockStateIs3DAvailableAllViewVISIBLEViewGONE = 0;
        int stateQualityBlockStateShowAvailableQualitiesViewVISIBLEViewGONE = 0;
        int stateQualityBlockStateIsM51AvailableViewVISIBLEViewGONE = 0;
        // Visibility for mboundView5, taken from isNeedToShowMaxQualityBlock().
        int stateQualityBlockStateIsNeedToShowMaxQualityBlockViewVISIBLEViewGONE = 0;
        // state.qualityBlockState.isNeedToShowMaxQualityBlock()
        boolean stateQualityBlockStateIsNeedToShowMaxQualityBlock = false;

        // True when setState (0x2) or invalidateAll (0x4) marked the binding; otherwise the whole
        // method returns without touching a view.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null state every flag stays false, both strings and both drawables stay
                // null, and qualityBlockState is not read, so every row is hidden.
                if (state != null) {
                    // read state.qualityBlockState
                    stateQualityBlockState = state.qualityBlockState;
                    // read state.isQualitiesAndAudioBlockVisible()
                    stateIsQualitiesAndAudioBlockVisible = state.isQualitiesAndAudioBlockVisible();
                    // read state.subtitles
                    stateSubtitles = state.subtitles;
                    // read state.hasSubtitles()
                    stateHasSubtitles = state.hasSubtitles();
                    // read state.languages
                    stateLanguages = state.languages;
                    // read state.hasLanguages()
                    stateHasLanguages = state.hasLanguages();
                }
            // Records the taken branch as a bit in the local copy only. Example: a visible block
            // adds 0x100000 and a hidden one adds 0x80000, as in the flag mapping below.
            if((dirtyFlags & 0x6L) != 0) {
                if(stateIsQualitiesAndAudioBlockVisible) {
                        dirtyFlags |= 0x100000L;
                } else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(stateHasSubtitles) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(stateHasLanguages) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }


                // A null qualityBlockState keeps all seven quality values at their defaults, so
                // both icons clear and the quality rows go GONE, while languages and subtitles
                // still come from state.
                if (stateQualityBlockState != null) {
                    // read state.qualityBlockState.showMaxDynamicRateIcon()
                    stateQualityBlockStateShowMaxDynamicRateIcon = stateQualityBlockState.showMaxDynamicRateIcon();
                    // read state.qualityBlockState.bestDynamicRateIcon
                    stateQualityBlockStateBestDynamicRateIcon = stateQualityBlockState.bestDynamicRateIcon;
                    // read state.qualityBlockState.is3DAvailableAll
                    stateQualityBlockStateIs3DAvailableAll = stateQualityBlockState.is3DAvailableAll;
                    // read state.qualityBlockState.showAvailableQualities()
                    stateQualityBlockStateShowAvailableQualities = stateQualityBlockState.showAvailableQualities();
                    // read state.qualityBlockState.bestResolutionIcon
                    stateQualityBlockStateBestResolutionIcon = stateQualityBlockState.bestResolutionIcon;
                    // read state.qualityBlockState.showMaxResolutionIcon()
                    stateQualityBlockStateShowMaxResolutionIcon = stateQualityBlockState.showMaxResolutionIcon();
                    // read state.qualityBlockState.isM51Available
                    stateQualityBlockStateIsM51Available = stateQualityBlockState.isM51Available;
                    // read state.qualityBlockState.isNeedToShowMaxQualityBlock()
                    stateQualityBlockStateIsNeedToShowMaxQualityBlock = stateQualityBlockState.isNeedToShowMaxQualityBlock();
                }
            // Pairs follow the mapping at the class end, for example showMaxDynamicRateIcon() true
            // adds 0x100 and false adds 0x80; the bit positions for 3D, resolution and M51 differ
            // from the order of the checks.
            if((dirtyFlags & 0x6L) != 0) {
                if(stateQualityBlockStateShowMaxDynamicRateIcon) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(stateQualityBlockStateIs3DAvailableAll) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(stateQualityBlockStateShowAvailableQualities) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(stateQualityBlockStateShowMaxResolutionIcon) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(stateQualityBlockStateIsM51Available) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // isNeedToShowMaxQualityBlock() selects 0x1000 when true and 0x800 when false.
            if((dirtyFlags & 0x6L) != 0) {
                if(stateQualityBlockStateIsNeedToShowMaxQualityBlock) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read state.qualityBlockState.showMaxDynamicRateIcon() ? View.VISIBLE : View.GONE
                stateQualityBlockStateShowMaxDynamicRateIconViewVISIBLEViewGONE = ((stateQualityBlockStateShowMaxDynamicRateIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.qualityBlockState.is3DAvailableAll ? View.VISIBLE : View.GONE
                stateQualityBlockStateIs3DAvailableAllViewVISIBLEViewGONE = ((stateQualityBlockStateIs3DAvailableAll) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.qualityBlockState.showAvailableQualities() ? View.VISIBLE : View.GONE
                stateQualityBlockStateShowAvailableQualitiesViewVISIBLEViewGONE = ((stateQualityBlockStateShowAvailableQualities) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.qualityBlockState.showMaxResolutionIcon() ? View.VISIBLE : View.GONE
                stateQualityBlockStateShowMaxResolutionIconViewVISIBLEViewGONE = ((stateQualityBlockStateShowMaxResolutionIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.qualityBlockState.isM51Available ? View.VISIBLE : View.GONE
                stateQualityBlockStateIsM51AvailableViewVISIBLEViewGONE = ((stateQualityBlockStateIsM51Available) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.qualityBlockState.isNeedToShowMaxQualityBlock() ? View.VISIBLE : View.GONE
                stateQualityBlockStateIsNeedToShowMaxQualityBlockViewVISIBLEViewGONE = ((stateQualityBlockStateIsNeedToShowMaxQualityBlock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read state.isQualitiesAndAudioBlockVisible() ? View.VISIBLE : View.GONE
                stateIsQualitiesAndAudioBlockVisibleViewVISIBLEViewGONE = ((stateIsQualitiesAndAudioBlockVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.hasSubtitles() ? View.VISIBLE : View.GONE
                stateHasSubtitlesViewVISIBLEViewGONE = ((stateHasSubtitles) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.hasLanguages() ? View.VISIBLE : View.GONE
                stateHasLanguagesViewVISIBLEViewGONE = ((stateHasLanguages) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Repeats the read-block gate, so every write below uses values read in this same pass.
        if ((dirtyFlags & 0x6L) != 0) {

            // The outer container's visibility is independent of its children; each row below is
            // set even if the container is GONE.
            this.container.setVisibility(stateIsQualitiesAndAudioBlockVisibleViewVISIBLEViewGONE);
            // Passing null, as happens when qualityBlockState is missing, clears the icon.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.maxDynamicRate, stateQualityBlockStateBestDynamicRateIcon);
            this.maxDynamicRate.setVisibility(stateQualityBlockStateShowMaxDynamicRateIconViewVISIBLEViewGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.maxResolution, stateQualityBlockStateBestResolutionIcon);
            this.maxResolution.setVisibility(stateQualityBlockStateShowMaxResolutionIconViewVISIBLEViewGONE);
            // The language label and its text share one visibility value, so they always match.
            this.mboundView1.setVisibility(stateHasLanguagesViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(stateQualityBlockStateIsM51AvailableViewVISIBLEViewGONE);
            // The stock adapter leaves the view alone when the new text equals the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stateLanguages);
            this.mboundView3.setVisibility(stateHasLanguagesViewVISIBLEViewGONE);
            // mboundView5 and mboundView6 can differ here: one follows
            // isNeedToShowMaxQualityBlock() and the other showAvailableQualities().
            this.mboundView5.setVisibility(stateQualityBlockStateIsNeedToShowMaxQualityBlockViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(stateQualityBlockStateShowAvailableQualitiesViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(stateQualityBlockStateIs3DAvailableAllViewVISIBLEViewGONE);
            // Subtitles use the stock TextView adapter here, and the text is written before the
            // visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitlesText, stateSubtitles);
            this.subtitlesText.setVisibility(stateHasSubtitlesViewVISIBLEViewGONE);
            // The subtitle title follows hasSubtitles(), the same value as the subtitle text.
            this.subtitlesTitle.setVisibility(stateHasSubtitlesViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): state
        flag 2 (0x4L): null
        flag 3 (0x8L): state.qualityBlockState.showAvailableQualities() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): state.qualityBlockState.showAvailableQualities() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): state.hasSubtitles() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): state.hasSubtitles() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): state.qualityBlockState.showMaxDynamicRateIcon() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): state.qualityBlockState.showMaxDynamicRateIcon() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): state.hasLanguages() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): state.hasLanguages() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): state.qualityBlockState.isNeedToShowMaxQualityBlock() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): state.qualityBlockState.isNeedToShowMaxQualityBlock() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): state.qualityBlockState.is3DAvailableAll ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): state.qualityBlockState.is3DAvailableAll ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): state.qualityBlockState.showMaxResolutionIcon() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): state.qualityBlockState.showMaxResolutionIcon() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): state.qualityBlockState.isM51Available ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): state.qualityBlockState.isM51Available ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): state.isQualitiesAndAudioBlockVisible() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): state.isQualitiesAndAudioBlockVisible() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
