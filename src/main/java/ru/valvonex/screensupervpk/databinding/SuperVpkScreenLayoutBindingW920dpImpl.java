/*
 * Binds a SuperVpkState to the views of one screen layout. The constructor receives the view tree
 * as an index-addressed array and passes some entries to the base class. It keeps the rest in
 * mboundView fields, then marks everything dirty. setState and setVariable store the state, set a
 * dirty bit and request a rebind. executeBindings later reads each state getter once, converts the
 * booleans into View visibility values, and pushes texts, visibilities and button titles onto the
 * views. mDirtyFlags, guarded by synchronizing on this, records the pending work: bit 0x1 means
 * the state changed, and bit 0x2 means a full rebind.
 */
package ru.valvonex.screensupervpk.databinding;

import ru.valvonex.screensupervpk.R;

import ru.valvonex.screensupervpk.BR;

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
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.SuperVpkState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class SuperVpkScreenLayoutBindingW920dpImpl extends SuperVpkScreenLayoutBinding  {

    /**
     * Puts the views with these ids at fixed slots 16 to 21 of the bindings array that mapBindings
     * fills, which is where the constructor reads them back.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appIconImageView, 16);
        sViewsWithIds.put(R.id.appVpkIconImageView, 17);
        sViewsWithIds.put(R.id.appleTvVpkIconImageView, 18);
        sViewsWithIds.put(R.id.chromecastVpkIconImageView, 19);
        sViewsWithIds.put(R.id.iviVpkIconImageView, 20);
        sViewsWithIds.put(R.id.userAvatarImageView, 21);
    }
    @NonNull
    public final LinearLayout mboundView11;
    @NonNull
    public final FrameLayout mboundView15;
    @NonNull
    public final Space mboundView4;
    @NonNull
    public final UiKitTextView mboundView10;
    @NonNull
    public final UiKitTextView mboundView12;
    @NonNull
    public final UiKitTextView mboundView13;
    @NonNull
    public final UiKitTextView mboundView14;
    @NonNull
    public final UiKitTextView mboundView6;
    @NonNull
    public final LinearLayout mboundView7;
    @NonNull
    public final UiKitTextView mboundView8;
    @NonNull
    public final LinearLayout mboundView9;

    /**
     * 22 is the size of the bindings array, covering indices 0 to 21; null means the layout has no
     * included layouts to track.
     */
    public SuperVpkScreenLayoutBindingW920dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private SuperVpkScreenLayoutBindingW920dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 0 is the number of observable local fields, so onFieldChange never receives
        // a callback. The casts must follow the base constructor's parameter order; slot 17 is a
        // UiKitGridLayout and slot 21 a UiKitSimpleControlButton, not ImageViews.
        super(bindingComponent, root, 0
            , (ImageView) bindings[16]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (ImageView) bindings[20]
            , (UiKitGridLayout) bindings[17]
            , (LinearLayout) bindings[2]
            , (UiKitSimpleControlButton) bindings[21]
            , (FrameLayout) bindings[1]
            , (UiKitButton) bindings[3]
            , (RelativeLayout) bindings[0]
            , (UiKitButton) bindings[5]
            );
        // Clears the layout tags that mapBindings used to locate these views, so the views no
        // longer carry them once binding is set up.
        this.buttonsContainer.setTag(null);
        this.fakeToolbar.setTag(null);
        this.mboundView10 = (UiKitTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (UiKitTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (UiKitTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (UiKitTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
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

        // Stores this binding on the root view so it can be found again from that view, then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending 0x1 is not lost, because every state-driven
                // block also runs on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set; this binding has no child bindings to
        // ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(SuperVpkState State) {
        // The field is written outside the lock; only the dirty bit is set under it. Listeners for
        // property id 62 are told before the rebind request.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock. A setState that arrives while views are
        // being updated then sets a fresh bit and schedules another pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateBullet2 = null;
        java.lang.String statePrimaryTitle = null;
        boolean stateBullet3Visible = false;
        boolean stateBullet2Visible = false;
        java.lang.String stateText2 = null;
        java.lang.String stateTitle = null;
        boolean stateText1Visible = false;
        boolean stateText2Visible = false;
        boolean stateBullet1Visible = false;
        java.lang.String stateText1 = null;
        java.lang.String stateBullet3 = null;
        java.lang.String stateBullet1 = null;
        boolean stateHasOnlyOneButton = false;
        boolean stateHasButtons = false;
        java.lang.String stateOtherTitle = null;
        int stateBullet1Visibility = 0;
        int stateBullet2Visibility = 0;
        int stateBullet3Visibility = 0;
        int stateText1Visibility = 0;
        int stateText2Visibility = 0;
        int stateOtherButtonVisibility = 0;
        int stateHasButtonsVisibility = 0;
        SuperVpkState state = mState;

        // Runs on either a state change (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state, every local keeps its default: strings stay null and booleans
                // false. Bullets, texts and the buttons container therefore become 8 (GONE).
                // hasOnlyOneButton false also makes otherButton and its spacer 0 (VISIBLE).
                if (state != null) {
                    // read state.bullet2Visible
                    stateBullet2Visible = state.isBullet2Visible();
                    // read state.primaryTitle
                    statePrimaryTitle = state.getPrimaryTitle();
                    // read state.title
                    stateTitle = state.getTitle();
                    // read state.text2Visible
                    stateText2Visible = state.isText2Visible();
                    // read state.bullet3Visible
                    stateBullet3Visible = state.isBullet3Visible();
                    // read state.text1Visible
                    stateText1Visible = state.isText1Visible();
                    // read state.bullet1Visible
                    stateBullet1Visible = state.isBullet1Visible();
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

                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= stateBullet2Visible ? 0x8L : 0x4L;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= stateText2Visible ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= stateBullet3Visible ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= stateText1Visible ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= stateBullet1Visible ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= stateHasButtons ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= stateHasOnlyOneButton ? 0x20L : 0x10L;
                }

                // read !state.bullet3Visible ? 8 : 0
                stateBullet3Visibility = ((stateBullet3Visible) ? (0) : (8));
                // read !state.bullet2Visible ? 8 : 0
                stateBullet2Visibility = ((stateBullet2Visible) ? (0) : (8));
                // read !state.bullet1Visible ? 8 : 0
                stateBullet1Visibility = ((stateBullet1Visible) ? (0) : (8));
                // read !state.text2Visible ? 8 : 0
                stateText2Visibility = ((stateText2Visible) ? (0) : (8));
                // read !state.text1Visible ? 8 : 0
                stateText1Visibility = ((stateText1Visible) ? (0) : (8));
                // read !state.hasButtons ? 8 : 0
                stateHasButtonsVisibility = ((stateHasButtons) ? (0) : (8));
                // read !state.hasOnlyOneButton ? 0 : 8
                stateOtherButtonVisibility = ((stateHasOnlyOneButton) ? (8) : (0));
        }
        // Visibility values are View.VISIBLE (0) or View.GONE (8). For example, hasButtons true
        // with hasOnlyOneButton true gives buttonsContainer 0, while otherButton and mboundView4
        // get 8. Only the primary button then stays visible. The bullet rows (mboundView7, 9, 11)
        // and the texts 13 and 14 are shown or hidden independently.
        if ((dirtyFlags & 0x3L) != 0) {

            this.buttonsContainer.setVisibility(stateHasButtonsVisibility);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so repeated binds of the same state do not reset the text.
            TextViewBindingAdapter.setText(this.mboundView10, stateBullet2);
            this.mboundView11.setVisibility(stateBullet3Visibility);
            TextViewBindingAdapter.setText(this.mboundView12, stateBullet3);
            TextViewBindingAdapter.setText(this.mboundView13, stateText1);
            this.mboundView13.setVisibility(stateText1Visibility);
            TextViewBindingAdapter.setText(this.mboundView14, stateText2);
            this.mboundView14.setVisibility(stateText2Visibility);
            this.mboundView4.setVisibility(stateOtherButtonVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, stateTitle);
            this.mboundView7.setVisibility(stateBullet1Visibility);
            TextViewBindingAdapter.setText(this.mboundView8, stateBullet1);
            this.mboundView9.setVisibility(stateBullet2Visibility);
            this.otherButton.setVisibility(stateOtherButtonVisibility);
            this.otherButton.setTitle(stateOtherTitle);
            this.primaryButton.setTitle(statePrimaryTitle);
        }
        // Only the full-rebind bit triggers this, so the status bar padding is applied on
        // construction and invalidateAll, not on each setState.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindings.addStatusBarTopPaddingWithExtra(this.fakeToolbar, 0.0f);
            ViewBindings.addStatusBarTopPaddingWithExtra(this.mboundView15, 0.0f);
        }
    }
    /**
     * Starts with all bits set so the binding counts as pending from the moment the field is
     * initialized; the constructor's invalidateAll then replaces this with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for BR.state; any other id leaves the binding untouched and returns
        // false. A non-null value of another type fails the cast with ClassCastException, while
        // null is accepted and clears the state.
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((SuperVpkState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
