/*
 * Concrete binding that finds the screen's views and keeps a bit mask of stale work. On
 * executeBindings it copies a SegmentedLandingState into titles, visibilities, a text view and the
 * recycler's items. setState stores the state, sets bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. When the base class later runs executeBindings, the mask is
 * snapshotted and cleared under the lock, and every state-derived value is applied if either bit
 * was set. Status-bar padding on the authorization button depends on 0x2 alone, so a plain state
 * change never applies it again.
 */
package ru.valvonex.screensegmentedlanding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screensegmentedlanding.BR;
import ru.valvonex.screensegmentedlanding.R;

public class SegmentedLandingScreenLayoutBindingImpl extends SegmentedLandingScreenLayoutBinding  {

    /**
     * Maps view ids that have no bound expressions to their slots in the bindings array, slots 8
     * to 12; the other slots of the 13 are filled without this table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subscribe_container, 8);
        sViewsWithIds.put(R.id.button_info_container, 9);
        sViewsWithIds.put(R.id.scroll_down, 10);
        sViewsWithIds.put(R.id.toolbar_container, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
    }
    /**
     * Text view that shows state.buttonInfo; only this class keeps a reference to it, since the
     * base class exposes no field for it.
     */
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView6;

    public SegmentedLandingScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each index 0 to 12 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private SegmentedLandingScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange has nothing to handle. Each
        // cast assumes the view at that slot has that type, and a mismatch throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (ru.valvonex.uikit.UiKitButton) bindings[3]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[8]
            , (ru.valvonex.uikit.UiKitButton) bindings[4]
            , (ru.valvonex.uikit.UiKitButton) bindings[5]
            , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            );
        this.authorization.setTag(null);
        this.certificate.setTag(null);
        this.certificateContainer.setTag(null);
        this.container.setTag(null);
        this.mboundView6 = (ru.valvonex.uikit.UiKitTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.recycler.setTag(null);
        this.subscribeRed.setTag(null);
        this.subscribeWhite.setTag(null);
        // Associates root with this binding so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks everything stale, so the first executeBindings runs both the state block and the
        // padding even if setState is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone already passes the 0x3 checks, so a pending
                // 0x1 still gets its effect.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while 0x1 or 0x2 is waiting; executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the state variable is known. Any other id leaves the binding untouched and returns
        // false, so callers can tell it was ignored.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.landing.SegmentedLandingState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.landing.SegmentedLandingState State) {
        // The field is written before the flag, so the rebind reads this state. If two calls land
        // before binding runs, only the last state is applied.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks listening on this binding that its bindable state property changed.
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and reset under the lock. A setState arriving while views are being updated
        // sets the field again and gets its own pass, rather than being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateCertificateLinkCaption = null;
        java.lang.String stateButtonInfo = null;
        boolean stateIsCertificateButtonVisible = false;
        boolean stateIsAuthorizationButtonVisible = false;
        boolean stateInAbTestGroup2 = false;
        boolean stateInAbTestGroup3 = false;
        boolean stateInAbTestGroup2OrGroup3 = false;
        java.lang.String stateAuthorizationLinkCaption = null;
        String stateButtonCaption = null;
        int authorizationVisibility = 0;
        int certificateContainerVisibility = 0;
        int subscribeRedVisibility = 0;
        int subscribeWhiteVisibility = 0;
        int certificateVisibility = 0;
        ru.valvonex.models.screen.state.landing.SegmentedLandingBlockState[] stateBlocks = null;
        // Local copy, so every read below sees one state even if mState is replaced during the
        // pass.
        ru.valvonex.models.screen.state.landing.SegmentedLandingState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state every string and blocks stay null and every flag stays false.
                // The authorization button, certificate container and both subscribe buttons then
                // become GONE, and the recycler gets null items.
                if (state != null) {
                    // read state.certLinkTitle
                    stateCertificateLinkCaption = state.certLinkTitle;
                    // read state.buttonInfo
                    stateButtonInfo = state.buttonInfo;
                    // read state.blocks
                    stateBlocks = state.blocks;
                    // read state.isAuthorizationButtonVisible()
                    stateIsAuthorizationButtonVisible = state.isAuthorizationButtonVisible();
                    // read state.showCertLink
                    stateIsCertificateButtonVisible = state.showCertLink;
                    // read state.buttonTitle
                    stateButtonCaption = state.buttonTitle;
                    // read state.authLinkTitle
                    stateAuthorizationLinkCaption = state.authLinkTitle;
                    // read state.inAbTestGroup2
                    stateInAbTestGroup2 = state.inAbTestGroup2;
                    // read state.inAbTestGroup3
                    stateInAbTestGroup3 = state.inAbTestGroup3;
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if(stateIsAuthorizationButtonVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(stateIsCertificateButtonVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(stateInAbTestGroup2) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(stateInAbTestGroup3) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read state.isAuthorizationButtonVisible() ? View.VISIBLE : View.GONE
                authorizationVisibility = (stateIsAuthorizationButtonVisible ? (0x0) : 0x8);
                // read state.showCertLink ? View.VISIBLE : View.GONE
                certificateContainerVisibility = (stateIsCertificateButtonVisible ? (0x0) : 0x8);
                // read state.inAbTestGroup2 ? View.VISIBLE : View.GONE
                subscribeRedVisibility = (stateInAbTestGroup2 ? (0x0) : 0x8);
                // read state.inAbTestGroup3 ? View.VISIBLE : View.GONE
                subscribeWhiteVisibility = (stateInAbTestGroup3 ? (0x0) : 0x8);
        }

        // Example: with inAbTestGroup2 false and inAbTestGroup3 true, subscribeRed gets 0x8
        // (GONE), subscribeWhite gets 0x0 (VISIBLE) and certificate gets 0x0, because either group
        // shows it. With both false, certificate is GONE even when showCertLink keeps its
        // container visible.
        if ((dirtyFlags & 0x3L) != 0) {
            // read state.inAbTestGroup2 || state.inAbTestGroup3
            stateInAbTestGroup2OrGroup3 = stateInAbTestGroup2 ? true : stateInAbTestGroup3;
            if ((dirtyFlags & 0x3L) != 0) {
                if(stateInAbTestGroup2OrGroup3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            certificateVisibility = (stateInAbTestGroup2OrGroup3 ? (0x0) : 0x8);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.authorization.setVisibility(authorizationVisibility);
            this.authorization.setTitle(stateAuthorizationLinkCaption);
            this.certificate.setVisibility(certificateVisibility);
            this.certificate.setTitle(stateCertificateLinkCaption);
            // certificateContainer follows showCertLink, not the group flags that
            // drive the certificate button itself.
            this.certificateContainer.setVisibility(certificateContainerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stateButtonInfo);
            // Passes the array as it is, null included; RecyclerBindings.setItems decides how the
            // items reach the list.
            ru.valvonex.client.screens.bindingutils.RecyclerBindings.setItems(this.recycler, stateBlocks);
            this.subscribeRed.setVisibility(subscribeRedVisibility);
            // Both subscribe buttons share buttonTitle. Only the group flags decide which of
            // them shows.
            this.subscribeRed.setTitle(stateButtonCaption);
            this.subscribeWhite.setVisibility(subscribeWhiteVisibility);
            this.subscribeWhite.setTitle(stateButtonCaption);
        }
        // Bit 0x2 is set only by invalidateAll, which the constructor also calls. The padding is
        // therefore applied on the first pass and after each full invalidation, but not after each
        // setState.
        if ((dirtyFlags & 0x2L) != 0) {
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.authorization, 0f);
        }
    }
    // bit 0: state changed, bit 1: full rebind; higher bits record the branch taken by each conditional
    public long mDirtyFlags = 0xffffffffffffffffL;
}
