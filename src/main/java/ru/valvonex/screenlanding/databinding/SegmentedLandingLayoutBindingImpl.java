/*
 * Binds a SegmentedLandingState to the views of a landing layout. setState or setVariable stores
 * the state and sets dirty bit 0x1, and requestRebind schedules executeBindings. That pass pushes
 * the state's titles, visibility flags, info text and block array into the buttons, containers,
 * text view and recycler. Dirty bits live in mDirtyFlags and are changed only under the object's
 * lock. Bit 0x2 comes from invalidateAll and additionally adds status-bar padding to the
 * authorization view.
 */
package ru.valvonex.screenlanding.databinding;

import ru.valvonex.screenlanding.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screenlanding.R;

public class SegmentedLandingLayoutBindingImpl extends SegmentedLandingLayoutBinding  {

    /**
     * Maps view ids to slots in the bindings array; slots 7 to 11 are found this way, while slots
     * 0 to 6 are the views this class writes to or clears the tags of.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subscribe_container, 7);
        sViewsWithIds.put(R.id.button_info_container, 8);
        sViewsWithIds.put(R.id.scroll_down, 9);
        sViewsWithIds.put(R.id.toolbar_container, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
    }
    // views
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView5;

    public SegmentedLandingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects a 12-slot array (indices 0 to 11) from the view tree under root,
        // and the private constructor casts each slot to the type of its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private SegmentedLandingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (ru.valvonex.uikit.UiKitButton) bindings[3]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (ru.valvonex.uikit.UiKitButton) bindings[4]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[7]
            , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            );
        this.authorization.setTag(null);
        this.certificate.setTag(null);
        this.certificateContainer.setTag(null);
        this.container.setTag(null);
        // Slot 5 is kept here rather than in the base class; executeBindings writes buttonInfo
        // into it.
        this.mboundView5 = (ru.valvonex.uikit.UiKitTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.recycler.setTag(null);
        this.subscribe.setTag(null);
        setRootTag(root);
        // Must run after every field is assigned, because it schedules the first pass, which reads
        // them all.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable ru.valvonex.models.screen.state.landing.SegmentedLandingState State) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.landing.SegmentedLandingState State = mState;
        java.lang.String stateButtonTitle = null;
        java.lang.String stateCertLinkTitle = null;
        boolean certificateContainerStateShowCertLink = false;
        int subscribeViewStateStringNonBlankStateButtonTitleViewVISIBLEViewGONE = 0;
        boolean subscribeViewStateStringNonBlankStateButtonTitle = false;
        java.lang.String stateButtonInfo = null;
        ru.valvonex.models.screen.state.landing.SegmentedLandingBlockState[] stateBlocks = null;
        java.lang.String stateAuthLinkTitle = null;
        boolean authorizationStateShowAuthLink = false;
        int authorizationViewVISIBLEViewGONE = 0;
        int certificateContainerViewVISIBLEViewGONE = 0;

        // With a null State nothing is read: strings stay null, flags stay false, and all three
        // visibilities resolve to GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (State != null) {
                    // read state.buttonTitle
                    stateButtonTitle = State.buttonTitle;
                    // read state.certLinkTitle
                    stateCertLinkTitle = State.certLinkTitle;
                    // read state.showCertLink
                    certificateContainerStateShowCertLink = State.showCertLink;
                    // read StringUtils.nonBlank(state.buttonTitle)
                    subscribeViewStateStringNonBlankStateButtonTitle = ru.valvonex.utils.StringUtils.nonBlank(stateButtonTitle);
                    // read state.buttonInfo
                    stateButtonInfo = State.buttonInfo;
                    // read state.blocks
                    stateBlocks = State.blocks;
                    // read state.authLinkTitle
                    stateAuthLinkTitle = State.authLinkTitle;
                    // read state.showAuthLink
                    authorizationStateShowAuthLink = State.showAuthLink;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(subscribeViewStateStringNonBlankStateButtonTitle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(certificateContainerStateShowCertLink) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(authorizationStateShowAuthLink) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read StringUtils.nonBlank(state.buttonTitle) ? View.VISIBLE : View.GONE
                subscribeViewStateStringNonBlankStateButtonTitleViewVISIBLEViewGONE = ((subscribeViewStateStringNonBlankStateButtonTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.showCertLink ? View.VISIBLE : View.GONE
                certificateContainerViewVISIBLEViewGONE = ((certificateContainerStateShowCertLink) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.showAuthLink ? View.VISIBLE : View.GONE
                authorizationViewVISIBLEViewGONE = ((authorizationStateShowAuthLink) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: buttonTitle "Subscribe" with nonBlank true makes subscribe VISIBLE with that
        // title; showCertLink false hides certificateContainer, while certificate still receives
        // certLinkTitle.
        if ((dirtyFlags & 0x3L) != 0) {

            this.authorization.setVisibility(authorizationViewVISIBLEViewGONE);
            this.authorization.setTitle(stateAuthLinkTitle);
            this.certificate.setTitle(stateCertLinkTitle);
            this.certificateContainer.setVisibility(certificateContainerViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stateButtonInfo);
            ru.valvonex.client.screens.bindingutils.RecyclerBindings.setItems(this.recycler, stateBlocks);
            this.subscribe.setVisibility(subscribeViewStateStringNonBlankStateButtonTitleViewVISIBLEViewGONE);
            this.subscribe.setTitle(stateButtonTitle);
        }
        // Only invalidateAll sets 0x2, so the padding is added once per invalidation, not on each
        // state change. Example: the constructor leaves 0x2 and both blocks run; a later setState
        // leaves 0x1, and 0x1 & 0x2 is 0, so only the block above runs.
        if ((dirtyFlags & 0x2L) != 0) {

            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.authorization, 0f);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.state is accepted, and its value is cast to SegmentedLandingState. Any other id
        // returns false and leaves the binding untouched.
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.landing.SegmentedLandingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
