/*
 * Binds a PlayerErrorsScreenState and a PlayerErrorsSupportInfoScreenState onto the player error
 * screen's views using dirty bits. Each setter stores its variable, sets its bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears the bits under the object lock,
 * recomputes text and visibility only for the variables that changed, and writes the results to
 * the views. Bit 0x1 stands for support info, 0x2 for state, and 0x4 for a full invalidation,
 * which also runs the one-time padding setup on the root.
 */
package ru.valvonex.screenplayererrors.databinding;

import ru.valvonex.screenplayererrors.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screenplayererrors.R;

public class PlayerErrorsScreenLayoutBindingImpl extends PlayerErrorsScreenLayoutBinding {

    /**
     * Null because this layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Views found by id fill slots 10 to 15.
        // mapBindings fills slots 0 to 9 by other means, and the constructor clears the tags on
        // those views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.grid_2, 10);
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(R.id.scrollable_block, 12);
        sViewsWithIds.put(R.id.error_icon, 13);
        sViewsWithIds.put(R.id.grid_bottom, 14);
        sViewsWithIds.put(R.id.back_button, 15);
    }
    /**
     * Root ConstraintLayout from slot 0. It receives the cutout and status-bar padding on a full
     * invalidation.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container shown only when supportInfo is non-null.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView6;
    /**
     * Row showing supportInfo.phone; it is hidden when the phone is null.
     */
    @NonNull
    public final ru.valvonex.uikit.UiKitIconedText mboundView7;
    /**
     * Row showing supportInfo.email; it is hidden when the email is null.
     */
    @NonNull
    public final ru.valvonex.uikit.UiKitIconedText mboundView8;
    /**
     * Row showing supportInfo.site; it is hidden when the site is null.
     */
    @NonNull
    public final ru.valvonex.uikit.UiKitIconedText mboundView9;

    public PlayerErrorsScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an array of 16 slots. The size must exceed the largest
        // slot used, which is 15 (back_button).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PlayerErrorsScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked, and onFieldChange always
        // returns false. The views follow the base constructor's order: slot 15 back button, 3
        // code, 2 description, 13 icon, 1 title, 10 grid, 14 bottom grid, 11 scroll view, 4 and 5
        // the two buttons, 12 scrollable block.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[10]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (ru.valvonex.uikit.UiKitButton) bindings[4]
            , (ru.valvonex.uikit.UiKitButton) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Clears the tag each bound view carried once mapBindings has located it.
        this.errorCode.setTag(null);
        this.errorDescription.setTag(null);
        this.errorTitle.setTag(null);
        this.leftOrTopButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ru.valvonex.uikit.UiKitIconedText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ru.valvonex.uikit.UiKitIconedText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ru.valvonex.uikit.UiKitIconedText) bindings[9];
        this.mboundView9.setTag(null);
        this.rightOrBottomButton.setTag(null);
        // Stores this binding on the root view. invalidateAll must come after every field above is
        // assigned, because the bind it schedules writes to those views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites all pending bits with 0x4. Since 0x4 & 0x5 and 0x4 & 0x6 are both
                // non-zero, the next executeBindings runs the support, state and padding sections
                // together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value that stands
            // until the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable ru.valvonex.client.screensimpl.screenplayererrors.states.PlayerErrorsScreenState State) {
        // The field is written before the bit is set under the lock. Bit 0x2 matches only mask
        // 0x6, so a call here refreshes the state-driven views and leaves the padding and support
        // views alone.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public final void setSupportInfo(@Nullable ru.valvonex.client.screensimpl.screenplayererrors.states.PlayerErrorsSupportInfoScreenState SupportInfo) {
        // Bit 0x1 matches only mask 0x5, so just the support container and contact rows are
        // rewritten.
        this.mSupportInfo = SupportInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields were registered, so there is never a field change to react
        // to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them in one locked step. A setter that runs
        // during the bind then sets fresh bits for the next pass, and those changes are not wiped
        // out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // supportInfo
        ru.valvonex.client.screensimpl.screenplayererrors.states.PlayerErrorsSupportInfoScreenState supportInfo = mSupportInfo;
        // state
        ru.valvonex.client.screensimpl.screenplayererrors.states.PlayerErrorsScreenState state = mState;
        // supportInfo.phone
        String supportInfoPhone = null;
        // supportInfo.email
        String supportInfoEmail = null;
        // supportInfo.site
        String supportInfoSite = null;
        // supportInfo != null
        boolean supportInfoJavaLangObjectNull = false;
        // supportInfo.phone != null
        boolean supportInfoPhoneJavaLangObjectNull = false;
        // supportInfo.email != null
        boolean supportInfoEmailJavaLangObjectNull = false;
        // supportInfo.site != null
        boolean supportInfoSiteJavaLangObjectNull = false;
        // state.screenType.rightOrBottomButtonTextRes
        Integer stateRightOrBottomButtonTextRes = null;
        // state.screenType.leftOrTopButtonTextRes
        int stateLeftOrTopButtonTextRes = 0;
        // state.screenType.rightOrBottomButtonTextRes, unboxed with 0 for null
        int stateRightOrBottomButtonTextResUnboxed = 0;
        // state.screenType.rightOrBottomButtonTextRes != null
        boolean stateRightOrBottomButtonTextResJavaLangObjectNull = false;
        // state.screenType.leftOrTopButtonTextRes != 0
        boolean stateLeftOrTopButtonTextResJavaLangObjectNull = false;
        // state.errorDescription
        String stateErrorDescription = null;
        // state.screenType
        ru.valvonex.client.screensimpl.screenplayererrors.states.PlayerErrorsScreenState.ScreenType stateScreenType = null;
        // state.errorTitle
        String stateErrorTitle = null;
        // state.errorCode
        String stateErrorCode = null;
        // state.errorCode != null
        boolean stateErrorCodeJavaLangObjectNull = false;
        // These start at 0, which is View.VISIBLE. Each one is assigned inside the same masked
        // section that later applies it, so the starting value never reaches a view.
        int stateRightOrBottomButtonTextResGetViewVISIBLEViewGONE = 0;
        int stateLeftOrTopButtonTextResGetViewVISIBLEViewGONE = 0;
        int stateErrorCodeGetViewVISIBLEViewGONE = 0;
        int supportInfoGetViewVISIBLEViewGONE = 0;
        int supportInfoPhoneGetViewVISIBLEViewGONE = 0;
        int supportInfoEmailGetViewVISIBLEViewGONE = 0;
        int supportInfoSiteGetViewVISIBLEViewGONE = 0;

        // Runs for a support-info change or a full invalidation. Example: after only
        // setSupportInfo, dirtyFlags is 0x1, so this section and the write section at mask 0x5
        // run, and the state sections are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // supportInfo != null
                supportInfoJavaLangObjectNull = (supportInfo) != (null);
                // The bits set here and in the similar blocks below (0x8 to 0x10000) fall outside
                // masks 0x4, 0x5 and 0x6. They record which branch each visibility test took and
                // never change which sections run later.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (supportInfoJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // A null supportInfo leaves all three strings null. Every contact row then gets
                // GONE and a null title, and mboundView6 is GONE as well.
                if (supportInfo != null) {
                    // read supportInfo.phone
                    supportInfoPhone = supportInfo.phone;
                    // read supportInfo.site
                    supportInfoSite = supportInfo.site;
                    // read supportInfo.email
                    supportInfoEmail = supportInfo.email;
                }


                // read supportInfo != null ? View.VISIBLE : View.GONE
                supportInfoGetViewVISIBLEViewGONE = ((supportInfoJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // supportInfo.phone != null
                supportInfoPhoneJavaLangObjectNull = (supportInfoPhone) != (null);
                // supportInfo.site != null
                supportInfoSiteJavaLangObjectNull = (supportInfoSite) != (null);
                // supportInfo.email != null
                supportInfoEmailJavaLangObjectNull = (supportInfoEmail) != (null);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (supportInfoPhoneJavaLangObjectNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (supportInfoSiteJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (supportInfoEmailJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read supportInfo.phone != null ? View.VISIBLE : View.GONE
                supportInfoPhoneGetViewVISIBLEViewGONE = ((supportInfoPhoneJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read supportInfo.site != null ? View.VISIBLE : View.GONE
                supportInfoSiteGetViewVISIBLEViewGONE = ((supportInfoSiteJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read supportInfo.email != null ? View.VISIBLE : View.GONE
                supportInfoEmailGetViewVISIBLEViewGONE = ((supportInfoEmailJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for a state change or a full invalidation. A null state leaves the title,
        // description and code null and the screen type null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (state != null) {
                    // read state.errorDescription
                    stateErrorDescription = state.errorDescription;
                    // read state.screenType
                    stateScreenType = state.screenType;
                    // read state.errorTitle
                    stateErrorTitle = state.errorTitle;
                    // read state.errorCode
                    stateErrorCode = state.errorCode;
                }


                // With no screen type, the right text resource stays null and the left one stays
                // 0, so both buttons end up GONE.
                if (stateScreenType != null) {
                    // read state.screenType.rightOrBottomButtonTextRes
                    stateRightOrBottomButtonTextRes = stateScreenType.getRightOrBottomButtonTextRes();
                    // read state.screenType.leftOrTopButtonTextRes
                    stateLeftOrTopButtonTextRes = stateScreenType.getLeftOrTopButtonTextRes();
                }


                // state.errorCode != null
                stateErrorCodeJavaLangObjectNull = (stateErrorCode) != (null);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (stateErrorCodeJavaLangObjectNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read state.screenType.rightOrBottomButtonTextRes != null
                stateRightOrBottomButtonTextResJavaLangObjectNull = (stateRightOrBottomButtonTextRes) != (null);
                // A null resource becomes 0, so setTitle still gets an int. Example: a null value
                // gives visibility GONE and title 0.
                stateRightOrBottomButtonTextResUnboxed = stateRightOrBottomButtonTextRes == null ? 0 : stateRightOrBottomButtonTextRes.intValue();
                // read state.screenType.leftOrTopButtonTextRes != 0
                stateLeftOrTopButtonTextResJavaLangObjectNull = stateLeftOrTopButtonTextRes != 0;


                // read state.errorCode != null ? View.VISIBLE : View.GONE
                stateErrorCodeGetViewVISIBLEViewGONE = ((stateErrorCodeJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if ((dirtyFlags & 0x6L) != 0) {
                    if (stateRightOrBottomButtonTextResJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (stateLeftOrTopButtonTextResJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read state.screenType.rightOrBottomButtonTextRes != null ? View.VISIBLE : View.GONE
                stateRightOrBottomButtonTextResGetViewVISIBLEViewGONE = ((stateRightOrBottomButtonTextResJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.screenType.leftOrTopButtonTextRes != 0 ? View.VISIBLE : View.GONE
                stateLeftOrTopButtonTextResGetViewVISIBLEViewGONE = ((stateLeftOrTopButtonTextResJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Writes the state-driven text and visibility. The titles are set even when a button is
        // GONE, in which case the value may be 0.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorCode, stateErrorCode);
            this.errorCode.setVisibility(stateErrorCodeGetViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorDescription, stateErrorDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTitle, stateErrorTitle);
            this.leftOrTopButton.setVisibility(stateLeftOrTopButtonTextResGetViewVISIBLEViewGONE);
            this.leftOrTopButton.setTitle(stateLeftOrTopButtonTextRes);
            this.rightOrBottomButton.setVisibility(stateRightOrBottomButtonTextResGetViewVISIBLEViewGONE);
            this.rightOrBottomButton.setTitle(stateRightOrBottomButtonTextResUnboxed);
        }
        // Padding is applied only when bit 0x4 is set: on the first bind and after any later
        // invalidateAll. setState and setSupportInfo never repeat it.
        if ((dirtyFlags & 0x4L) != 0) {

            ru.valvonex.client.screens.bindingutils.ViewBindings.setLayoutPaddingFromCutoutInsets(this.mboundView0);
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.mboundView0, 0.0f);
        }
        // Applies the support visibilities and titles computed above. A null contact gets a null
        // title on a GONE row.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView6.setVisibility(supportInfoGetViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(supportInfoPhoneGetViewVISIBLEViewGONE);
            this.mboundView7.setTitle(supportInfoPhone);
            this.mboundView8.setVisibility(supportInfoEmailGetViewVISIBLEViewGONE);
            this.mboundView8.setTitle(supportInfoEmail);
            this.mboundView9.setVisibility(supportInfoSiteGetViewVISIBLEViewGONE);
            this.mboundView9.setTitle(supportInfoSite);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): supportInfo
        flag 1 (0x2L): state
        flag 2 (0x4L): null
        flag 3 (0x8L): state.screenType.rightOrBottomButtonTextRes != null ? View.VISIBLE : View.GONE
        flag 4 (0x10L): state.screenType.rightOrBottomButtonTextRes != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): supportInfo.email != null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): supportInfo.email != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): supportInfo != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): supportInfo != null ? View.VISIBLE : View.GONE
        flag 9 (0x200L): supportInfo.site != null ? View.VISIBLE : View.GONE
        flag 10 (0x400L): supportInfo.site != null ? View.VISIBLE : View.GONE
        flag 11 (0x800L): state.screenType.leftOrTopButtonTextRes != 0 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): state.screenType.leftOrTopButtonTextRes != 0 ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): state.errorCode != null ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): state.errorCode != null ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): supportInfo.phone != null ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): supportInfo.phone != null ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes by BR id to the matching setter and returns false for any other id, leaving both
        // fields untouched. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((ru.valvonex.client.screensimpl.screenplayererrors.states.PlayerErrorsScreenState) variable);
        }
        else if (BR.supportInfo == variableId) {
            setSupportInfo((ru.valvonex.client.screensimpl.screenplayererrors.states.PlayerErrorsSupportInfoScreenState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
