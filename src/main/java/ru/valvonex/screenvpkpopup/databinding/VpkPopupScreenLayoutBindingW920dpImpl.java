/*
 * Binds a PopupCommunicationsState to the views of this layout. setState stores the state and sets
 * dirty bit 0x1, invalidateAll sets bit 0x2, and both then ask for a rebind. executeBindings takes
 * and clears those bits under the object's lock, works out texts and visibilities from the state,
 * and pushes them to the views in one pass. The title, two bullets, two texts, a cashback block
 * and the buttons are shown or collapsed depending on which strings are non-empty and on the
 * state's button flags. The status-bar helper runs for the toolbar and one frame only after a full
 * invalidation, not after each setState.
 */
package ru.valvonex.screenvpkpopup.databinding;

import ru.valvonex.screenvpkpopup.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.constants.VpkType;
import ru.valvonex.models.screen.state.PopupCommunicationsState;
import ru.valvonex.screenvpkpopup.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.utils.StringUtils;

public class VpkPopupScreenLayoutBindingW920dpImpl extends VpkPopupScreenLayoutBinding {

    /**
     * Maps view ids to slots 17 to 21 of the bindings array. Views without an id entry are found
     * by mapBindings through their binding tags and take slots 0 to 16.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accent_background, 17);
        sViewsWithIds.put(R.id.smart_layout, 18);
        sViewsWithIds.put(R.id.bullet1_icon, 19);
        sViewsWithIds.put(R.id.bullet2_icon, 20);
        sViewsWithIds.put(R.id.close_button_2, 21);
    }
    // views
    @NonNull
    public final UiKitTextView mboundView10;
    @NonNull
    public final UiKitTextView mboundView11;
    @NonNull
    public final LinearLayout mboundView12;
    @NonNull
    public final UiKitTextView mboundView13;
    @NonNull
    public final UiKitTextView mboundView14;
    @NonNull
    public final UiKitTextView mboundView15;
    @NonNull
    public final FrameLayout mboundView16;
    @NonNull
    public final Space mboundView4;
    @NonNull
    public final UiKitTextView mboundView6;
    @NonNull
    public final LinearLayout mboundView7;
    @NonNull
    public final UiKitTextView mboundView8;
    @NonNull
    public final LinearLayout mboundView9;
    // variables
    public long mDirtyFlags = -1L;

    /**
     * Passes 22 to mapBindings so the array has one slot for each index from 0 to 21. Every index
     * cast below must stay within that range.
     */
    public VpkPopupScreenLayoutBindingW920dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    /**
     * The cast order must match the parameter order of the superclass constructor. Slot 0 is the
     * root RelativeLayout, and slots 17 to 21 come from the id map.
     */
    private VpkPopupScreenLayoutBindingW920dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[17]
            , (ImageView) bindings[19]
            , (ImageView) bindings[20]
            , (UiKitGridLayout) bindings[18]
            , (LinearLayout) bindings[2]
            , (UiKitSimpleControlButton) bindings[21]
            , (FrameLayout) bindings[1]
            , (UiKitButton) bindings[3]
            , (RelativeLayout) bindings[0]
            , (UiKitButton) bindings[5]
            );
        // Each bound view has its tag cleared once it has been found, so the tag used for mapping
        // does not stay on the view.
        this.buttonsContainer.setTag(null);
        this.fakeToolbar.setTag(null);
        this.mboundView10 = (UiKitTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (UiKitTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (UiKitTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (UiKitTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (UiKitTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (Space) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (UiKitTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (UiKitTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.otherButton.setTag(null);
        this.popup.setTag(null);
        this.primaryButton.setTag(null);
        // setRootTag runs after all fields are assigned, and invalidateAll runs last so the first
        // binding pass sees a fully built object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits with 0x2 alone. Because of this, the next pass refreshes
            // both the state-driven views (mask 0x3) and the status-bar block (mask 0x2).
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setState or invalidateAll until executeBindings resets the flags
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable PopupCommunicationsState State) {
        // The field is written before the lock is taken. The dirty bit only makes sure the next
        // pass reads it.
        this.mState = State;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so setting the state before the first
            // pass does not skip the status-bar step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared inside one lock. A setState that arrives during the
        // pass sets its bit again and is handled by the next rebind rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The state is read once into a local variable, so the whole pass works from one object
        // even if setState replaces the field meanwhile.
        PopupCommunicationsState state = mState;
        String stateTitle = null;
        String stateBullet1 = null;
        String stateBullet2 = null;
        String stateText1 = null;
        String stateText2 = null;
        String stateCashbackBlockPercent = null;
        String stateCashbackBlockText = null;
        String statePrimaryTitle = null;
        String stateOtherTitle = null;
        // These defaults only reach the views when mask 0x3 is set, and in that case the block
        // below always overwrites them.
        int bullet1Visibility = 0;
        int bullet2Visibility = 0;
        int text1Visibility = 0;
        int text2Visibility = 0;
        int cashbackBlockVisibility = 0;
        int buttonsContainerVisibility = 0;
        int otherButtonVisibility = 0;

        // With a null state, every flag stays false. Texts are then set to null and every optional
        // row is GONE, except the second button and its spacer, which stay VISIBLE because
        // hasOnlyOneButton is false.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean hasBullet1 = false;
            boolean hasBullet2 = false;
            boolean hasText1 = false;
            boolean hasCashbackBlock = false;
            boolean showText2 = false;
            boolean hasButtons = false;
            boolean hasOnlyOneButton = false;

                if (state != null) {
                    hasBullet2 = !StringUtils.isEmpty(state.bullet2);
                    // Both strings must be non-empty. If the percent is set but the text is empty,
                    // the block is hidden.
                    hasCashbackBlock = !StringUtils.isEmpty(state.cashbackBlockPercent) && !StringUtils.isEmpty(state.cashbackBlockText);
                    statePrimaryTitle = state.primaryTitle;
                    stateTitle = state.title;
                    // the second text is shown only on the cashback percent popup
                    showText2 = state.type == VpkType.CASHBACK_PERCENT_POPUP && !StringUtils.isEmpty(state.text2);
                    hasText1 = !StringUtils.isEmpty(state.text1);
                    hasBullet1 = !StringUtils.isEmpty(state.bullet1);
                    hasButtons = state.hasButtons;
                    stateOtherTitle = state.otherTitle;
                    stateText2 = state.text2;
                    stateText1 = state.text1;
                    hasOnlyOneButton = state.hasOnlyOneButton;
                    stateCashbackBlockText = state.cashbackBlockText;
                    stateBullet2 = state.bullet2;
                    stateBullet1 = state.bullet1;
                    stateCashbackBlockPercent = state.cashbackBlockPercent;
                }
                // These bits are added only to the local dirtyFlags copy. The checks later in the
                // pass test only masks 0x3 and 0x2, so these bits do not change which views are
                // updated.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (hasBullet2) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (hasCashbackBlock) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (showText2) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (hasText1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (hasBullet1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (hasButtons) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (hasOnlyOneButton) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // GONE, not INVISIBLE, so a hidden row gives up its space in the layout.
                bullet2Visibility = hasBullet2 ? View.VISIBLE : View.GONE;
                cashbackBlockVisibility = hasCashbackBlock ? View.VISIBLE : View.GONE;
                text1Visibility = hasText1 ? View.VISIBLE : View.GONE;
                bullet1Visibility = hasBullet1 ? View.VISIBLE : View.GONE;
                text2Visibility = showText2 ? View.VISIBLE : View.GONE;
                buttonsContainerVisibility = hasButtons ? View.VISIBLE : View.GONE;
                // with a single button the second one and its spacer are hidden
                otherButtonVisibility = hasOnlyOneButton ? View.GONE : View.VISIBLE;
        }
        // Every state-driven view is written together, so a change to any single state field
        // refreshes all of them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonsContainer.setVisibility(buttonsContainerVisibility);
            TextViewBindingAdapter.setText(this.mboundView10, stateBullet2);
            TextViewBindingAdapter.setText(this.mboundView11, stateText1);
            this.mboundView11.setVisibility(text1Visibility);
            this.mboundView12.setVisibility(cashbackBlockVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, stateCashbackBlockPercent);
            TextViewBindingAdapter.setText(this.mboundView14, stateCashbackBlockText);
            TextViewBindingAdapter.setText(this.mboundView15, stateText2);
            this.mboundView15.setVisibility(text2Visibility);
            this.mboundView4.setVisibility(otherButtonVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, stateTitle);
            this.mboundView7.setVisibility(bullet1Visibility);
            TextViewBindingAdapter.setText(this.mboundView8, stateBullet1);
            this.mboundView9.setVisibility(bullet2Visibility);
            this.otherButton.setVisibility(otherButtonVisibility);
            // The titles are passed straight through, so a null title from a null state reaches
            // setTitle as null.
            this.otherButton.setTitle(stateOtherTitle);
            this.primaryButton.setTitle(statePrimaryTitle);
        }
        // Bit 0x2 is set only by invalidateAll, so this runs on the first pass and after later
        // full invalidations, but not after setState alone.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.addStatusBarTopPaddingWithExtra(this.fakeToolbar, 0f);
            ViewBindings.addStatusBarTopPaddingWithExtra(this.mboundView16, 0f);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((PopupCommunicationsState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
