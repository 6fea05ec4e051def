/*
 * Writes a referral program screen state onto its views: texts for titles, descriptions and
 * counters, and VISIBLE or GONE for the copy button, share button, activated block, empty code
 * block and sign-in block. The constructor maps the layout into a 19-slot view array, keeps the
 * views the base class does not expose in mboundView fields and calls invalidateAll. setState
 * stores the state and sets dirty bit 0x1. executeBindings takes and clears mDirtyFlags, derives
 * each visibility from isIviUser and whether the code and button titles pass StringUtils.nonBlank,
 * then applies them in one step, adding toolbar status bar padding only when bit 0x2 is set.
 */
package ru.valvonex.screenreferralprogram.databinding;

import ru.valvonex.screenreferralprogram.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.utils.StringUtils;

public class ReferralProgramScreenLayoutBindingImpl extends ReferralProgramScreenLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 17 come from tagged views; only the image is looked up by id, into slot 18.
        sViewsWithIds = new android.util.SparseIntArray();
        // image
        sViewsWithIds.put(2131362692, 18);
    }
    // views
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView1;
    /**
     * Sign-in block container, VISIBLE only when isIviUser is false; the number in each mboundView
     * name is its slot in the bindings array.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView10;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView12;
    /**
     * Empty code block container, VISIBLE only when isIviUser is true and the code fails nonBlank.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView13;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView14;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView15;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView2;
    /**
     * Activated block container, VISIBLE only when isIviUser is true and the code passes nonBlank.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView7;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView9;

    public ReferralProgramScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, indices 0 to 18, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ReferralProgramScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitTextView) bindings[6]
            , (ru.valvonex.uikit.UiKitCodeCopyButton) bindings[4]
            , (ru.valvonex.uikit.UiKitIconedText) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (ru.valvonex.uikit.UiKitTextView) bindings[8]
            , (ru.valvonex.uikit.UiKitButton) bindings[3]
            , (ru.valvonex.uikit.UiKitButton) bindings[11]
            , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[17]
            );
        this.activatedCount.setTag(null);
        this.copyCode.setTag(null);
        this.howItWorks.setTag(null);
        // The root RelativeLayout in slot 0 is not kept in a field; only its binding tag is
        // cleared.
        android.widget.RelativeLayout _affected0 = (android.widget.RelativeLayout) bindings[0];
        _affected0.setTag(null);
        this.mboundView1 = (ru.valvonex.uikit.UiKitTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (ru.valvonex.uikit.UiKitTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ru.valvonex.uikit.UiKitTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ru.valvonex.uikit.UiKitTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (ru.valvonex.uikit.UiKitTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (ru.valvonex.uikit.UiKitTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.paidCount.setTag(null);
        this.shareCode.setTag(null);
        this.signIn.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the state step tests the 0x3 mask, so 0x2 alone rebinds
                // every text and visibility, and it is the only bit that adds the toolbar padding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setState or invalidateAll until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable ru.valvonex.models.screen.state.ReferralProgramScreenState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x1 alone rebinds texts and visibilities without re-adding the toolbar padding.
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
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setState that arrives during this pass
        // sets a fresh bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.ReferralProgramScreenState state = mState;
        java.lang.String stateActivatedCount = null;
        java.lang.String stateTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateShouldShowActivated = false;
        java.lang.String stateEmptyCodeDescription = null;
        java.lang.String stateDescription = null;
        java.lang.String stateCopyButtonTitle = null;
        java.lang.String stateShareButtonTitle = null;
        java.lang.String stateSignInDescription = null;
        int androidxDatabindingViewDataBindingSafeUnboxStateShouldShowEmptyCodeVISIBLEGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateShouldShowCopyCode = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateShouldShowShareButton = false;
        java.lang.String stateActivatedDescription = null;
        boolean stateIsIviUser = false;
        java.lang.String stateSignInTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxStateShouldShowSignInVISIBLEGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateShouldShowEmptyCode = false;
        java.lang.String stateEmptyCodeTitle = null;
        java.lang.String statePaidCount = null;
        java.lang.String statePaidDescription = null;
        java.lang.String stateHowItWorksTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxStateShouldShowActivatedVISIBLEGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxStateShouldShowCopyCodeVISIBLEGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxStateShouldShowShareButtonVISIBLEGONE1 = 0;

        // For example, isIviUser true with a code and both button titles passing nonBlank gives
        // copy, share and activated VISIBLE and empty code and sign-in GONE. The same user with a
        // code that fails nonBlank gives only the empty code block VISIBLE among these five.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state every string stays null and every boolean false; since
                // stateIsIviUser is then false, the sign-in block ends up VISIBLE and the four
                // code views GONE.
                if (state != null) {
                    stateTitle = state.title;
                    stateShareButtonTitle = state.shareButtonTitle;
                    // the code buttons need an ivi user with a code and a caption
                    androidxDatabindingViewDataBindingSafeUnboxStateShouldShowCopyCode = state.isIviUser && StringUtils.nonBlank(state.code) && StringUtils.nonBlank(state.copyButtonTitle);
                    // Same test as the copy button but on shareButtonTitle, so each button can be
                    // hidden by its own title while the other stays VISIBLE.
                    androidxDatabindingViewDataBindingSafeUnboxStateShouldShowShareButton = state.isIviUser && StringUtils.nonBlank(state.code) && StringUtils.nonBlank(state.shareButtonTitle);
                    statePaidDescription = state.paidDescription;
                    stateEmptyCodeDescription = state.emptyCodeDescription;
                    stateSignInDescription = state.signInDescription;
                    // The activated block needs only isIviUser and a code passing nonBlank, not
                    // any button title.
                    androidxDatabindingViewDataBindingSafeUnboxStateShouldShowActivated = state.isIviUser && StringUtils.nonBlank(state.code);
                    stateEmptyCodeTitle = state.emptyCodeTitle;
                    statePaidCount = state.paidCount;
                    stateIsIviUser = state.isIviUser;
                    stateHowItWorksTitle = state.howItWorksTitle;
                    stateActivatedDescription = state.activatedDescription;
                    // The exact complement of the code test within isIviUser: when isIviUser is
                    // true, exactly one of the activated block and the empty code block is
                    // VISIBLE; when it is false, neither is.
                    androidxDatabindingViewDataBindingSafeUnboxStateShouldShowEmptyCode = stateIsIviUser && !StringUtils.nonBlank(state.code);
                    stateSignInTitle = state.signInTitle;
                    stateCopyButtonTitle = state.copyButtonTitle;
                    stateActivatedCount = state.activatedCount;
                    stateDescription = state.description;
                }
                // These bit pairs record in the local dirtyFlags which branch each visibility
                // took, following the flag mapping below; mDirtyFlags itself is not changed.
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxStateShouldShowCopyCode) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxStateShouldShowShareButton) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxStateShouldShowActivated) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxStateShouldShowEmptyCode) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // View.GONE rather than INVISIBLE, so a hidden block takes no layout space instead
                // of leaving a gap.
                androidxDatabindingViewDataBindingSafeUnboxStateShouldShowCopyCodeVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxStateShouldShowCopyCode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                androidxDatabindingViewDataBindingSafeUnboxStateShouldShowShareButtonVISIBLEGONE1 = ((androidxDatabindingViewDataBindingSafeUnboxStateShouldShowShareButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                androidxDatabindingViewDataBindingSafeUnboxStateShouldShowActivatedVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxStateShouldShowActivated) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                androidxDatabindingViewDataBindingSafeUnboxStateShouldShowEmptyCodeVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxStateShouldShowEmptyCode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x3L) != 0) {
                    if(!stateIsIviUser) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // the sign-in block is shown to anyone who is not an ivi user
                androidxDatabindingViewDataBindingSafeUnboxStateShouldShowSignInVISIBLEGONE = ((!stateIsIviUser) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the view already shows the same
            // text, so rebinding an unchanged state does not reset these text views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activatedCount, stateActivatedCount);
            // Caption is written even when the copy button is GONE, and may be null.
            this.copyCode.setVisibility(androidxDatabindingViewDataBindingSafeUnboxStateShouldShowCopyCodeVISIBLEGONE);
            this.copyCode.setCaption(stateCopyButtonTitle);
            this.howItWorks.setTitle(stateHowItWorksTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stateTitle);
            // The sign-in container and its description in mboundView12 follow the negated
            // isIviUser.
            this.mboundView10.setVisibility(androidxDatabindingViewDataBindingSafeUnboxStateShouldShowSignInVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, stateSignInDescription);
            // Empty code block visibility; its title and description go to mboundView14 and
            // mboundView15.
            this.mboundView13.setVisibility(androidxDatabindingViewDataBindingSafeUnboxStateShouldShowEmptyCodeVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, stateEmptyCodeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, stateEmptyCodeDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateDescription);
            // Activated block visibility; the activated and paid texts are written whatever this
            // visibility is.
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxStateShouldShowActivatedVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stateActivatedDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, statePaidDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paidCount, statePaidCount);
            this.shareCode.setVisibility(androidxDatabindingViewDataBindingSafeUnboxStateShouldShowShareButtonVISIBLEGONE1);
            this.shareCode.setTitle(stateShareButtonTitle);
            // signIn's title is set even when isIviUser is true and its block is GONE.
            this.signIn.setTitle(stateSignInTitle);
        }
        // Only a full invalidation adds the status bar padding, with no extra offset (0.0F), so
        // setState never re-applies it.
        if ((dirtyFlags & 0x2L) != 0) {

            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.toolbar, 0.0F);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
        flag 2 (0x4L): share button hidden
        flag 3 (0x8L): share button shown
        flag 4 (0x10L): activated block hidden
        flag 5 (0x20L): activated block shown
        flag 6 (0x40L): sign-in block hidden
        flag 7 (0x80L): sign-in block shown
        flag 8 (0x100L): empty code block hidden
        flag 9 (0x200L): empty code block shown
        flag 10 (0x400L): copy button hidden
        flag 11 (0x800L): copy button shown
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.state is accepted; any other id returns false and leaves mState as it was.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.ReferralProgramScreenState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
