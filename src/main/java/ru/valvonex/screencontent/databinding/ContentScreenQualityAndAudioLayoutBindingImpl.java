/*
 * Binds one LanguageSubtitleAndQualityState to a block of views: language and subtitle text, two
 * quality icons, and VISIBLE or GONE for each row. A caller passes the state to setState, directly
 * or through setVariable with BR.state. That call marks bit 0x2 of mDirtyFlags and requests a
 * rebind, while invalidateAll marks bit 0x4 instead. executeBindings later takes and clears those
 * bits under the object lock, reads every value from the state once, and writes all of them to the
 * views whenever 0x2 or 0x4 was set. A null state sends every view to GONE with no text or
 * drawable.
 */
package ru.valvonex.screencontent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screencontent.BR;

/**
 * Concrete binding for the layout: the seven views passed to the superclass and the six mboundView
 * fields together fill binding slots 0 to 12, each slot exactly once.
 */
public class ContentScreenQualityAndAudioLayoutBindingImpl extends ContentScreenQualityAndAudioLayoutBinding {

    /**
     * Maps view ids to binding slots for views found by id rather than by a binding tag; the two
     * tooltip views get slots 11 and 12, the last two of the 13 slots that mapBindings fills.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once when the class loads and shared by every instance; the constructors only read
        // it through mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.valvonex.screencontent.R.id.quality_tooltip, 11);
        sViewsWithIds.put(ru.valvonex.screencontent.R.id.quality_tooltip_knob, 12);
    }
    // views
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView1;
    /**
     * Slot 10; its visibility follows qualityBlockState.isM51Available.
     */
    @NonNull
    public final android.widget.ImageView mboundView10;
    /**
     * Slot 3; receives state.languages as text and shares the hasLanguages() visibility with
     * mboundView1.
     */
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView3;
    /**
     * Slot 5; in this layout it follows showAvailableQualities(), the same as mboundView6.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    /**
     * Slot 9; its visibility follows qualityBlockState.is3DAvailableAll.
     */
    @NonNull
    public final android.widget.ImageView mboundView9;

    /**
     * mapBindings walks the inflated tree under root and returns a 13-element array of views
     * indexed by slot, which the private constructor then unpacks; null for the includes argument
     * means no included layouts are mapped.
     */
    public ContentScreenQualityAndAudioLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ContentScreenQualityAndAudioLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange has nothing to
        // track; each cast fixes which slot feeds which superclass view field and throws
        // ClassCastException if the layout puts another view type in that slot.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (ru.valvonex.uikit.UiKitControlWrapper) bindings[11]
            , (ru.valvonex.uikit.UiKitKnob) bindings[12]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            );
        // Clears the tag that each tag-mapped view carried for slot lookup; the tooltip and knob
        // in slots 11 and 12 were found by id and are left alone.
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
        // Links this binding to root, so a later DataBindingUtil lookup on the same root view
        // returns this instance.
        setRootTag(root);
        // Schedules the first full pass; without it the views keep their layout defaults until
        // setState is called.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of OR-ing it in, so any pending branch bits are dropped; because
     * executeBindings tests the mask 0x6, this bit alone pushes the current values, or the
     * null-state defaults, to every view. The field starts as all ones, but this call in the
     * constructor reduces it to 0x4 before any pass runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Only schedules the pass; the view writes happen later, in executeBindings.
        requestRebind();
    }

    /**
     * Returns true while any bit is set. executeBindings zeroes mDirtyFlags at its start, so this
     * stays false after a pass until setState or invalidateAll marks a bit again.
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
     * Sends generic variable ids to the typed setters and returns false for any other id, so the
     * caller can tell that the variable was not taken. Both known ids expect a
     * LanguageSubtitleAndQualityState: a non-null value of any other type throws
     * ClassCastException at the cast, and null passes through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.languageSubtitleAndQualityState == variableId) {
            setLanguageSubtitleAndQualityState((ru.valvonex.client.screensimpl.content.state.LanguageSubtitleAndQualityState) variable);
        }
        else if (BR.state == variableId) {
            // Of the two ids, only this path marks the binding dirty and leads to a view update.
            setState((ru.valvonex.client.screensimpl.content.state.LanguageSubtitleAndQualityState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value without touching dirty bits or requesting a rebind, and executeBindings
     * reads only mState, so this call by itself changes nothing on screen.
     */
    @Override
    public void setLanguageSubtitleAndQualityState(@Nullable ru.valvonex.client.screensimpl.content.state.LanguageSubtitleAndQualityState LanguageSubtitleAndQualityState) {
        this.mLanguageSubtitleAndQualityState = LanguageSubtitleAndQualityState;
    }
    /**
     * Assigns the field before marking bit 0x2, so the next executeBindings sees the new state.
     * notifyPropertyChanged tells listeners registered for BR.state, and requestRebind schedules
     * the pass. Example: starting from 0, setState(s) leaves mDirtyFlags at 0x2, and 0x2 & 0x6 =
     * 0x2 is nonzero, so every view is refreshed from s.
     */
    @Override
    public void setState(@Nullable ru.valvonex.client.screensimpl.content.state.LanguageSubtitleAndQualityState State) {
        this.mState = State;
        synchronized(this) {
            // OR keeps a pending 0x4 from invalidateAll, so both bits survive until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    /**
     * No local observable fields are registered, so no field change can reach this method and it
     * always reports that nothing needs rebinding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs as the scheduled pass. Every view write below depends on dirty bit 0x2 (state replaced)
     * or 0x4 (full invalidate).
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits in one locked step means a setState arriving during the
        // pass sets a fresh bit and triggers another pass; a plain read followed by a later reset
        // could lose it.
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
        // Holds View.VISIBLE or View.GONE. The zero default survives only when the mask test below
        // fails, and then nothing is written to any view.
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
        // These five and the three declared above are each set from a single boolean in the block
        // below, before any view is touched.
        int stateHasSubtitlesViewVISIBLEViewGONE = 0;
        int stateQualityBlockStateShowMaxResolutionIconViewVISIBLEViewGONE = 0;
        int stateQualityBlockStateIs3DAvailableAllViewVISIBLEViewGONE = 0;
        int stateQualityBlockStateShowAvailableQualitiesViewVISIBLEViewGONE = 0;
        int stateQualityBlockStateIsM51AvailableViewVISIBLEViewGONE = 0;

        // The mask 0x6 is nonzero after setState (0x2) or invalidateAll (0x4); with neither bit
        // set, the whole pass writes nothing.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null state leaves every boolean false and every string and drawable null, and
                // stateQualityBlockState also stays null, so the nested reads are skipped and
                // every row ends up GONE.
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
            // Each branch ORs one of a pair of bits into the local copy to record which side was
            // taken, as listed in the flag mapping at the end of the class. For example, a visible
            // block adds 0x40000 and a hidden one adds 0x20000. These bits live only in the local
            // variable and are never written back to mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(stateIsQualitiesAndAudioBlockVisible) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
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


                // A non-null state with a null qualityBlockState leaves both icons null and every
                // quality row GONE, while languages and subtitles are still taken from state.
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
                }
            // Same pattern for the quality flags: showMaxDynamicRateIcon() true adds 0x100 and
            // false adds 0x80, and the next four pairs follow the flag mapping in the same way.
            if((dirtyFlags & 0x6L) != 0) {
                if(stateQualityBlockStateShowMaxDynamicRateIcon) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(stateQualityBlockStateIs3DAvailableAll) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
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
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(stateQualityBlockStateIsM51Available) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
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

                // read state.isQualitiesAndAudioBlockVisible() ? View.VISIBLE : View.GONE
                stateIsQualitiesAndAudioBlockVisibleViewVISIBLEViewGONE = ((stateIsQualitiesAndAudioBlockVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.hasSubtitles() ? View.VISIBLE : View.GONE
                stateHasSubtitlesViewVISIBLEViewGONE = ((stateHasSubtitles) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.hasLanguages() ? View.VISIBLE : View.GONE
                stateHasLanguagesViewVISIBLEViewGONE = ((stateHasLanguages) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same gate as the read block, so views get only values that were just read in
        // this pass.
        if ((dirtyFlags & 0x6L) != 0) {

            // The container follows isQualitiesAndAudioBlockVisible(), but each child row below
            // still gets its own visibility, even while the container is GONE.
            this.container.setVisibility(stateIsQualitiesAndAudioBlockVisibleViewVISIBLEViewGONE);
            // A null drawable, such as one from a missing qualityBlockState, clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.maxDynamicRate, stateQualityBlockStateBestDynamicRateIcon);
            this.maxDynamicRate.setVisibility(stateQualityBlockStateShowMaxDynamicRateIconViewVISIBLEViewGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.maxResolution, stateQualityBlockStateBestResolutionIcon);
            this.maxResolution.setVisibility(stateQualityBlockStateShowMaxResolutionIconViewVISIBLEViewGONE);
            // mboundView1 and mboundView3 share the hasLanguages() visibility, so the language
            // label and its text appear and disappear together.
            this.mboundView1.setVisibility(stateHasLanguagesViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(stateQualityBlockStateIsM51AvailableViewVISIBLEViewGONE);
            // The stock TextView adapter skips the write when the new text matches what is already
            // shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stateLanguages);
            this.mboundView3.setVisibility(stateHasLanguagesViewVISIBLEViewGONE);
            // mboundView5 and mboundView6 both take the showAvailableQualities() visibility here.
            this.mboundView5.setVisibility(stateQualityBlockStateShowAvailableQualitiesViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(stateQualityBlockStateShowAvailableQualitiesViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(stateQualityBlockStateIs3DAvailableAllViewVISIBLEViewGONE);
            // Visibility is set before the text; subtitlesTitle at the end shares the same
            // hasSubtitles() value.
            this.subtitlesText.setVisibility(stateHasSubtitlesViewVISIBLEViewGONE);
            // state.subtitles goes through UiKitTextViewBindings instead of the stock TextView
            // adapter used for mboundView3.
            ru.valvonex.client.screens.bindingutils.UiKitTextViewBindings.setText(this.subtitlesText, stateSubtitles);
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
        flag 11 (0x800L): state.qualityBlockState.is3DAvailableAll ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): state.qualityBlockState.is3DAvailableAll ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): state.qualityBlockState.showMaxResolutionIcon() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): state.qualityBlockState.showMaxResolutionIcon() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): state.qualityBlockState.isM51Available ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): state.qualityBlockState.isM51Available ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): state.isQualitiesAndAudioBlockVisible() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): state.isQualitiesAndAudioBlockVisible() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
