/*
 * Binds a SuperVpkState to the default super VPK screen layout. Its strings become TextView text,
 * and its boolean flags become VISIBLE or GONE. Views are located once in the constructor through
 * a 22-slot array and kept in fields. setState and invalidateAll raise bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits under the object lock, calls
 * each getter of the state once and writes the results into the views. Status-bar padding is
 * applied only on a full invalidation, never on a plain state change.
 */
package ru.valvonex.screensupervpk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.SuperVpkState;

public class SuperVpkScreenLayoutBindingImpl extends SuperVpkScreenLayoutBinding  {

    /**
     * Maps view ids to array slots 16 to 21. Those slots are passed to the superclass as
     * accentBackground, buttons, the three bullet icons and closeButton.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.valvonex.screensupervpk.R.id.accentBackground, 16);
        sViewsWithIds.put(ru.valvonex.screensupervpk.R.id.buttons, 17);
        sViewsWithIds.put(ru.valvonex.screensupervpk.R.id.bullet1Icon, 18);
        sViewsWithIds.put(ru.valvonex.screensupervpk.R.id.bullet2Icon, 19);
        sViewsWithIds.put(ru.valvonex.screensupervpk.R.id.bullet3Icon, 20);
        sViewsWithIds.put(ru.valvonex.screensupervpk.R.id.closeButton, 21);
    }
    // views
    @Nullable
    public final ru.valvonex.uikit.UiKitTextView mboundView10;
    @Nullable
    public final android.widget.LinearLayout mboundView11;
    @Nullable
    public final ru.valvonex.uikit.UiKitTextView mboundView12;
    @Nullable
    public final ru.valvonex.uikit.UiKitTextView mboundView13;
    @Nullable
    public final ru.valvonex.uikit.UiKitTextView mboundView14;
    @Nullable
    public final android.widget.FrameLayout mboundView15;
    @Nullable
    public final android.widget.Space mboundView4;
    @Nullable
    public final ru.valvonex.uikit.UiKitTextView mboundView6;
    @Nullable
    public final android.widget.LinearLayout mboundView7;
    @Nullable
    public final ru.valvonex.uikit.UiKitTextView mboundView8;
    @Nullable
    public final android.widget.LinearLayout mboundView9;

    /**
     * mapBindings walks root and fills an array of 22 slots. Indices 16 to 21 come through
     * sViewsWithIds, and the remaining indices 0 to 15 hold the views read below.
     */
    public SuperVpkScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private SuperVpkScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 1 is fakeToolbar, 2 buttonsContainer, 3 primaryButton, 5 otherButton and 0
        // popup. The field count of 0 registers no observable fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (ru.valvonex.uikit.UiKitSimpleControlButton) bindings[21]
            , (android.widget.FrameLayout) bindings[1]
            , (ru.valvonex.uikit.UiKitButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (ru.valvonex.uikit.UiKitButton) bindings[3]
            );
        // Each view that filled a numbered slot has its tag reset to null once its reference is
        // stored.
        this.buttonsContainer.setTag(null);
        this.fakeToolbar.setTag(null);
        // Each mboundViewN is the view in slot N, cast to its declared type. A view of another
        // type in that slot would fail here with ClassCastException.
        this.mboundView10 = (ru.valvonex.uikit.UiKitTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ru.valvonex.uikit.UiKitTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ru.valvonex.uikit.UiKitTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ru.valvonex.uikit.UiKitTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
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
        // Stores this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        // Schedules the first pass. Bit 0x2 makes executeBindings apply every state-derived value,
        // with state still null, and also add the status-bar padding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is replaced. Nothing is lost,
                // because 0x2 alone already passes every 0x3-guarded block.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted, and it is routed to setState. Any other id leaves the
        // binding unchanged and returns false, so the caller knows the variable was not taken.
        if (62 == variableId) {
            setState((SuperVpkState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setState(@Nullable SuperVpkState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x1 marks the state as changed. notifyPropertyChanged then reports id 62 to
            // listeners, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. Bits that setState or invalidateAll set
        // during this pass are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateBullet3VisibilityViewGONEViewVISIBLE = 0;
        java.lang.String stateBullet3 = null;
        int stateText1VisibilityViewGONEViewVISIBLE = 0;
        java.lang.String statePrimaryTitle = null;
        java.lang.String stateOtherTitle = null;
        int stateBullet1VisibilityViewGONEViewVISIBLE = 0;
        java.lang.String stateBullet1 = null;
        int stateText2VisibilityViewGONEViewVISIBLE = 0;
        java.lang.String stateTitle = null;
        int stateHasButtonsViewGONEViewVISIBLE = 0;
        int stateBullet2VisibilityViewGONEViewVISIBLE = 0;
        int stateHasOnlyOneButtonViewGONEViewVISIBLE = 0;
        java.lang.String stateBullet2 = null;
        java.lang.String stateText2 = null;
        java.lang.String stateText1 = null;
        boolean stateBullet2Visibility = false;
        boolean stateText2Visibility = false;
        boolean stateBullet3Visibility = false;
        boolean stateText1Visibility = false;
        boolean stateBullet1Visibility = false;
        boolean stateHasButtons = false;
        boolean stateHasOnlyOneButton = false;
        // mState is read once into a local, so the whole pass works on one object even if setState
        // is called meanwhile.
        SuperVpkState state = mState;

        // This is true after setState (0x1) or after invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state, every string stays null and every boolean stays false.
                // Example: buttonsContainer, the three bullet rows and both text views become
                // GONE, while the spacer and otherButton become VISIBLE, because false on
                // hasOnlyOneButton maps to VISIBLE.
                if (state != null) {
                    // read state.bullet2Visible
                    stateBullet2Visibility = state.isBullet2Visible();
                    // read state.primaryTitle
                    statePrimaryTitle = state.getPrimaryTitle();
                    // read state.title
                    stateTitle = state.getTitle();
                    // read state.text2Visible
                    stateText2Visibility = state.isText2Visible();
                    // read state.bullet3Visible
                    stateBullet3Visibility = state.isBullet3Visible();
                    // read state.text1Visible
                    stateText1Visibility = state.isText1Visible();
                    // read state.bullet1Visible
                    stateBullet1Visibility = state.isBullet1Visible();
                    // read state.hasButtons
                    stateHasButtons = state.getHasButtons();
                    // read state.otherTitle
                    stateOtherTitle = state.getOtherTitle();
                    // read state.text2
                    stateText2 = state.getText2();
                    // read state.text1
                    stateText1 = state.getText1();
                    // read state.hasOnlyOneButton
                    stateHasOnlyOneButton = state.getHasOnlyOneButton();
                    // read state.bullet2
                    stateBullet2 = state.getBullet2();
                    // read state.bullet3
                    stateBullet3 = state.getBullet3();
                    // read state.bullet1
                    stateBullet1 = state.getBullet1();
                }
            // Each of these checks records, in the local copy of the flags, which branch its
            // condition takes, using the bit pairs listed in the flag mapping below.
            if((dirtyFlags & 0x3L) != 0) {
                if(stateBullet2Visibility) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateText2Visibility) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateBullet3Visibility) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateText1Visibility) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateBullet1Visibility) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateHasButtons) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateHasOnlyOneButton) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Each boolean maps to VISIBLE when true and GONE when false. hasOnlyOneButton is
                // the one inverted case.
                stateBullet2VisibilityViewGONEViewVISIBLE = stateBullet2Visibility ? android.view.View.VISIBLE : android.view.View.GONE;
                stateText2VisibilityViewGONEViewVISIBLE = stateText2Visibility ? android.view.View.VISIBLE : android.view.View.GONE;
                stateBullet3VisibilityViewGONEViewVISIBLE = stateBullet3Visibility ? android.view.View.VISIBLE : android.view.View.GONE;
                stateText1VisibilityViewGONEViewVISIBLE = stateText1Visibility ? android.view.View.VISIBLE : android.view.View.GONE;
                stateBullet1VisibilityViewGONEViewVISIBLE = stateBullet1Visibility ? android.view.View.VISIBLE : android.view.View.GONE;
                stateHasButtonsViewGONEViewVISIBLE = stateHasButtons ? android.view.View.VISIBLE : android.view.View.GONE;
                // the spacer and the secondary button are hidden when only one button is shown
                stateHasOnlyOneButtonViewGONEViewVISIBLE = stateHasOnlyOneButton ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: with hasOnlyOneButton true, mboundView4 and otherButton both become GONE, while
        // primaryButton still gets its title.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonsContainer.setVisibility(stateHasButtonsViewGONEViewVISIBLE);
            // Bullet text goes to mboundView8, mboundView10 and mboundView12, while visibility
            // goes to their rows mboundView7, mboundView9 and mboundView11. A hidden bullet
            // therefore still has its text set.
            TextViewBindingAdapter.setText(this.mboundView10, stateBullet2);
            this.mboundView11.setVisibility(stateBullet3VisibilityViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView12, stateBullet3);
            TextViewBindingAdapter.setText(this.mboundView13, stateText1);
            this.mboundView13.setVisibility(stateText1VisibilityViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView14, stateText2);
            this.mboundView14.setVisibility(stateText2VisibilityViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(stateHasOnlyOneButtonViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView6, stateTitle);
            this.mboundView7.setVisibility(stateBullet1VisibilityViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView8, stateBullet1);
            this.mboundView9.setVisibility(stateBullet2VisibilityViewGONEViewVISIBLE);
            this.otherButton.setVisibility(stateHasOnlyOneButtonViewGONEViewVISIBLE);
            // Titles are set even while otherButton is GONE, so it already carries the current
            // title when it becomes visible again.
            this.otherButton.setTitle(stateOtherTitle);
            this.primaryButton.setTitle(statePrimaryTitle);
        }
        // Only bit 0x2 from invalidateAll reaches this block, because setState alone sets 0x1. The
        // padding is therefore added on the first pass or on an explicit invalidation, but not on
        // each state update.
        if ((dirtyFlags & 0x2L) != 0) {
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.fakeToolbar, 0f);
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.mboundView15, 0f);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
        flag 2 (0x4L): state.bullet2Visible ? View.VISIBLE : View.GONE
        flag 3 (0x8L): state.bullet2Visible ? View.VISIBLE : View.GONE
        flag 4 (0x10L): state.hasOnlyOneButton ? View.GONE : View.VISIBLE
        flag 5 (0x20L): state.hasOnlyOneButton ? View.GONE : View.VISIBLE
        flag 6 (0x40L): state.bullet1Visible ? View.VISIBLE : View.GONE
        flag 7 (0x80L): state.bullet1Visible ? View.VISIBLE : View.GONE
        flag 8 (0x100L): state.text1Visible ? View.VISIBLE : View.GONE
        flag 9 (0x200L): state.text1Visible ? View.VISIBLE : View.GONE
        flag 10 (0x400L): state.hasButtons ? View.VISIBLE : View.GONE
        flag 11 (0x800L): state.hasButtons ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): state.text2Visible ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): state.text2Visible ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): state.bullet3Visible ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): state.bullet3Visible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
