/*
 * Binds a PopupCommunicationsState to the popup's texts, button titles and section visibilities,
 * and pads the toolbar area below the status bar. setState stores the state, raises dirty bit 0x1
 * and requests a rebind, while invalidateAll sets the flags to 0x2. executeBindings later takes
 * and clears the bits under the lock and applies only the groups they select. State-driven updates
 * run when either bit is set, but status-bar padding runs only for bit 0x2, so it is reapplied
 * after invalidateAll and not after each setState.
 */
package ru.valvonex.screenvpkpopup.databinding;

import ru.valvonex.screenvpkpopup.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.constants.VpkType;
import ru.valvonex.screenvpkpopup.R;
import ru.valvonex.utils.StringUtils;

public class VpkPopupScreenLayoutBindingImpl extends VpkPopupScreenLayoutBinding  {

    /**
     * These views have ids but no expressions, and they fill slots 17 to 21. Slots 0 to 16 are
     * filled from binding tags. Slot 21, close_button_2, becomes closeButton.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.accent_background, 17);
        sViewsWithIds.put(R.id.smart_layout, 18);
        sViewsWithIds.put(R.id.bullet1_icon, 19);
        sViewsWithIds.put(R.id.bullet2_icon, 20);
        sViewsWithIds.put(R.id.close_button_2, 21);
    }
    /**
     * Views reached only through expressions, named by their slot. Slot 6 shows the title, slots 7
     * and 9 are the bullet rows with their texts in 8 and 10, and 11 shows text1. Slot 12 is the
     * cashback block, with its percent in 13 and its text in 14. Slot 15 shows text2, slot 4 is a
     * Space and slot 16 gets status-bar padding.
     */
    public final ru.valvonex.uikit.UiKitTextView mboundView10;
    public final ru.valvonex.uikit.UiKitTextView mboundView11;
    public final android.widget.LinearLayout mboundView12;
    public final ru.valvonex.uikit.UiKitTextView mboundView13;
    public final ru.valvonex.uikit.UiKitTextView mboundView14;
    public final ru.valvonex.uikit.UiKitTextView mboundView15;
    public final android.widget.FrameLayout mboundView16;
    public final android.widget.Space mboundView4;
    public final ru.valvonex.uikit.UiKitTextView mboundView6;
    public final android.widget.LinearLayout mboundView7;
    public final ru.valvonex.uikit.UiKitTextView mboundView8;
    public final android.widget.LinearLayout mboundView9;

    public VpkPopupScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one more than the highest slot used, 21. mapBindings walks the tree under root
        // once and puts each matching view into its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private VpkPopupScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order. Slot 17 is
        // accentBackground, 18 smartLayout, 2 buttonsContainer, 1 fakeToolbar, 5 otherButton, 0
        // popup and 3 primaryButton.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (ru.valvonex.uikit.UiKitSimpleControlButton) bindings[21]
            , (android.widget.FrameLayout) bindings[1]
            , (ru.valvonex.uikit.UiKitButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (ru.valvonex.uikit.UiKitButton) bindings[3]
            );
        // Each view found by tag has that tag cleared after lookup. setRootTag then tags root with
        // this binding.
        this.buttonsContainer.setTag(null);
        this.fakeToolbar.setTag(null);
        this.mboundView10 = (ru.valvonex.uikit.UiKitTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ru.valvonex.uikit.UiKitTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ru.valvonex.uikit.UiKitTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ru.valvonex.uikit.UiKitTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ru.valvonex.uikit.UiKitTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (android.widget.Space) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ru.valvonex.uikit.UiKitTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ru.valvonex.uikit.UiKitTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.otherButton.setTag(null);
        this.popup.setTag(null);
        this.primaryButton.setTag(null);
        setRootTag(root);
        // If no state is set before the first pass, that pass runs with a null state: it applies
        // the padding, empties the texts and hides the optional sections.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x2 alone already selects both the state group
                // (mask 0x3) and the padding group.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True whenever any bit is set, including the all-ones value that stands until the
        // constructor calls invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable ru.valvonex.models.screen.state.PopupCommunicationsState State) {
        // mState is written before the flag is raised under the lock, and executeBindings reads
        // mState only after taking the flags under the same lock. So a pass that clears bit 0x1
        // sees this state.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        // requestRebind schedules a pass rather than running it, so several setState calls before
        // that pass share one update.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so views change only
        // through setState or invalidateAll.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a setState arriving mid-pass leaves
        // bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every expression below uses the same state, even if setState replaces it
        // during the pass.
        ru.valvonex.models.screen.state.PopupCommunicationsState state = mState;
        java.lang.String stateBullet1 = null;
        java.lang.String stateBullet2 = null;
        java.lang.String stateText1 = null;
        java.lang.String stateText2 = null;
        java.lang.String stateTitle = null;
        java.lang.String statePrimaryTitle = null;
        java.lang.String stateOtherTitle = null;
        java.lang.String stateCashbackBlockPercent = null;
        java.lang.String stateCashbackBlockText = null;
        boolean stateHasButtons = false;
        boolean stateHasOnlyOneButton = false;
        boolean stateBullet1NotEmpty = false;
        boolean stateBullet2NotEmpty = false;
        boolean stateText1NotEmpty = false;
        boolean stateCashbackBlockNotEmpty = false;
        boolean stateCashbackPercentText2 = false;
        int stateBullet1VISIBLEGONE = 0;
        int stateBullet2VISIBLEGONE = 0;
        int stateText1VISIBLEGONE = 0;
        int stateCashbackBlockVISIBLEGONE = 0;
        int stateCashbackPercentText2VISIBLEGONE = 0;
        int stateHasButtonsVISIBLEGONE = 0;
        int stateHasOnlyOneButtonGONEVISIBLE = 0;

        // With a null state the defaults above stand. Every text becomes null and every
        // VISIBLEGONE value becomes 8, while the Space and otherButton get 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (state != null) {
                    stateBullet2NotEmpty = !StringUtils.isEmpty(state.bullet2);
                    // Both parts must be non-empty. For example, percent "5" with empty text gives
                    // false and hides slot 12, though both texts are still written to slots 13 and
                    // 14.
                    stateCashbackBlockNotEmpty = !StringUtils.isEmpty(state.cashbackBlockPercent) && !StringUtils.isEmpty(state.cashbackBlockText);
                    statePrimaryTitle = state.primaryTitle;
                    stateTitle = state.title;
                    // Only a CASHBACK_PERCENT_POPUP can show text2. Any other type hides slot 15
                    // even when text2 is non-empty, but the text is still assigned.
                    stateCashbackPercentText2 = state.type == VpkType.CASHBACK_PERCENT_POPUP && !StringUtils.isEmpty(state.text2);
                    stateText1NotEmpty = !StringUtils.isEmpty(state.text1);
                    stateBullet1NotEmpty = !StringUtils.isEmpty(state.bullet1);
                    stateHasButtons = state.hasButtons;
                    stateOtherTitle = state.otherTitle;
                    stateText2 = state.text2;
                    stateText1 = state.text1;
                    stateHasOnlyOneButton = state.hasOnlyOneButton;
                    stateCashbackBlockText = state.cashbackBlockText;
                    stateBullet2 = state.bullet2;
                    stateBullet1 = state.bullet1;
                    stateCashbackBlockPercent = state.cashbackBlockPercent;
                }
            // per-expression flags; only the low bits are checked below
            if((dirtyFlags & 0x3L) != 0) {
                if(stateBullet2NotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateCashbackBlockNotEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateCashbackPercentText2) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateText1NotEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateBullet1NotEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateHasButtons) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateHasOnlyOneButton) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // 0 and 8 are View.VISIBLE and View.GONE: a true condition shows the section, and
                // false removes it from layout.
                stateBullet2VISIBLEGONE = ((stateBullet2NotEmpty) ? (0) : (8));
                stateCashbackBlockVISIBLEGONE = ((stateCashbackBlockNotEmpty) ? (0) : (8));
                stateText1VISIBLEGONE = ((stateText1NotEmpty) ? (0) : (8));
                stateBullet1VISIBLEGONE = ((stateBullet1NotEmpty) ? (0) : (8));
                stateCashbackPercentText2VISIBLEGONE = ((stateCashbackPercentText2) ? (0) : (8));
                stateHasButtonsVISIBLEGONE = ((stateHasButtons) ? (0) : (8));
                // Inverted: a single-button state gives 8, hiding both otherButton and the Space
                // at slot 4. Otherwise both stay visible.
                stateHasOnlyOneButtonGONEVISIBLE = ((stateHasOnlyOneButton) ? (8) : (0));
        }
        // Every text and visibility is written on each state pass, null texts and hidden views
        // included, so nothing from a previous state lingers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonsContainer.setVisibility(stateHasButtonsVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, stateBullet2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, stateText1);
            this.mboundView11.setVisibility(stateText1VISIBLEGONE);
            this.mboundView12.setVisibility(stateCashbackBlockVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, stateCashbackBlockPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, stateCashbackBlockText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, stateText2);
            this.mboundView15.setVisibility(stateCashbackPercentText2VISIBLEGONE);
            this.mboundView4.setVisibility(stateHasOnlyOneButtonGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stateTitle);
            this.mboundView7.setVisibility(stateBullet1VISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stateBullet1);
            this.mboundView9.setVisibility(stateBullet2VISIBLEGONE);
            this.otherButton.setVisibility(stateHasOnlyOneButtonGONEVISIBLE);
            // Both titles are set even when hasButtons hides buttonsContainer, because that flag
            // drives visibility only.
            this.otherButton.setTitle(stateOtherTitle);
            this.primaryButton.setTitle(statePrimaryTitle);
        }
        // Bit 0x2 comes only from invalidateAll. So the fake toolbar and the FrameLayout at slot
        // 16 get their top padding on the first pass and after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.fakeToolbar, 0.0f);
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.mboundView16, 0.0f);
        }
    }
    /**
     * Java runs this initializer after the base constructor returns, and the constructor body's
     * invalidateAll then overwrites it with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.state routes to setState and returns true. Any other id returns false and changes
        // nothing. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.PopupCommunicationsState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
