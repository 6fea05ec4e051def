/*
 * Renders a SubscriptionsManagementState onto the screen's views. The constructor maps the
 * inflated hierarchy into a nine-slot array, clears the binding tags, and calls invalidateAll,
 * which sets dirty bit 0x2 and requests a rebind. setState stores the state, sets bit 0x1 and also
 * requests a rebind. executeBindings later snapshots and clears mDirtyFlags under the lock. When
 * either bit is set, it applies visibilities, list items, clipping and bottom padding derived from
 * the state. The app bar's status-bar padding is applied only when bit 0x2 is present, so a plain
 * setState never reapplies it.
 */
package ru.valvonex.screensubscriptionsmanagement.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screensubscriptionsmanagement.BR;
import ru.valvonex.screensubscriptionsmanagement.R;

public class SubscriptionsManagementScreenLayoutBindingImpl extends SubscriptionsManagementScreenLayoutBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is the only view located by id, and it lands in bindings[8].
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    // views
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView2;
    @NonNull
    public final ru.valvonex.uikit.grid.UiKitGridLayout mboundView4;

    public SubscriptionsManagementScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 through 8: index 0 is the root RelativeLayout and index 8 is
        // the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private SubscriptionsManagementScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitLink) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[3]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[5]
            , (ru.valvonex.uikit.UiKitLink) bindings[6]
            , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[8]
            );
        // Tags are cleared once the views are mapped into fields, since they were only needed to
        // find the views.
        this.activateCertificate.setTag(null);
        this.appBar.setTag(null);
        this.categoriesRecycler.setTag(null);
        this.footer.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.signIn.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views are populated even if setState is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits. That is enough because executeBindings
                // treats 0x2 as covering both the state-driven views (mask 0x3) and the app bar
                // padding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.state is accepted; any other id returns false and changes nothing. A value of
        // the wrong type makes the cast throw.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.SubscriptionsManagementState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.SubscriptionsManagementState State) {
        // The field is written before the dirty bit is set, so the binding pass triggered below
        // reads the new value.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable state property before the views themselves are
        // rebound.
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered for this layout, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setState arriving during this
            // pass sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.SubscriptionsManagementState state = mState;
        ru.valvonex.models.screen.state.SubscriptionsManagementCategoryState[] stateCategories = null;
        boolean stateHasActiveSubscriptions = false;
        float categoriesRecyclerPaddingBottom = 0f;
        boolean stateShowActivateCertificateLink = false;
        boolean stateShowLinksBlock = false;
        int footerVisibilityStateShowLinksBlockViewVisibleViewGONE = 0;
        boolean stateShowSignInLink = false;
        int mboundView2VisibilityStateHasActiveSubscriptionsViewGONEViewVISIBLE = 0;
        boolean stateShowLinksBlockNot = false;
        int activateCertificateVisibilityStateShowActivateCertificateLinkViewVISIBLEViewGONE = 0;
        int signInVisibilityStateShowSignInLinkViewVISIBLEViewGONE = 0;

        // True after setState (0x1) or invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state every local keeps its default: categories null and all flags
                // false. The rest of the pass then shows the text view and hides both links, the
                // footer and mboundView4. It also turns clipToPadding on and uses the empty
                // padding dimension.
                if (state != null) {
                    // read state.hasActiveSubscriptions
                    stateHasActiveSubscriptions = state.hasActiveSubscriptions;
                    // read state.showSignInLink
                    stateShowSignInLink = state.showSignInLink;
                    // read state.categories
                    stateCategories = state.categories;
                    // read state.showActivateCertificateLink
                    stateShowActivateCertificateLink = state.showActivateCertificateLink;
                    // read state.showLinksBlock
                    stateShowLinksBlock = state.showLinksBlock;
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (stateHasActiveSubscriptions) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (stateShowSignInLink) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (stateShowActivateCertificateLink) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (stateShowLinksBlock) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read state.hasActiveSubscriptions ? View.GONE : View.VISIBLE
                mboundView2VisibilityStateHasActiveSubscriptionsViewGONEViewVISIBLE = ((stateHasActiveSubscriptions) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read state.showSignInLink ? View.VISIBLE : View.GONE
                signInVisibilityStateShowSignInLinkViewVISIBLEViewGONE = ((stateShowSignInLink) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.showActivateCertificateLink ? View.VISIBLE : View.GONE
                activateCertificateVisibilityStateShowActivateCertificateLinkViewVISIBLEViewGONE = ((stateShowActivateCertificateLink) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.showLinksBlock ? View.VISIBLE : View.GONE
                footerVisibilityStateShowLinksBlockViewVisibleViewGONE = ((stateShowLinksBlock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read !state.showLinksBlock
                stateShowLinksBlockNot = !stateShowLinksBlock;
            if ((dirtyFlags & 0x3L) != 0) {
                if (stateShowLinksBlockNot) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read state.showLinksBlock ? @dimen/subscriptions_management_padding_bottom : @dimen/subscriptions_management_empty_padding_bottom
                categoriesRecyclerPaddingBottom = (stateShowLinksBlock) ? (categoriesRecycler.getResources().getDimension(R.dimen.subscriptions_management_padding_bottom)) : (categoriesRecycler.getResources().getDimension(R.dimen.subscriptions_management_empty_padding_bottom));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.activateCertificate.setVisibility(activateCertificateVisibilityStateShowActivateCertificateLinkViewVISIBLEViewGONE);
            ru.valvonex.client.screens.bindingutils.RecyclerBindings.setItems(this.categoriesRecycler, stateCategories);
            // Padding is clipped only while the links block is hidden; when the footer is visible,
            // list items may draw into the bottom padding area.
            this.categoriesRecycler.setClipToPadding(stateShowLinksBlockNot);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.categoriesRecycler, categoriesRecyclerPaddingBottom);
            // The footer and mboundView4 share one visibility value, so they always appear and
            // disappear together.
            this.footer.setVisibility(footerVisibilityStateShowLinksBlockViewVisibleViewGONE);
            // This text view is the inverse of the other toggles: it is visible only when the
            // state reports no active subscriptions.
            this.mboundView2.setVisibility(mboundView2VisibilityStateHasActiveSubscriptionsViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(footerVisibilityStateShowLinksBlockViewVisibleViewGONE);
            this.signIn.setVisibility(signInVisibilityStateShowSignInLinkViewVISIBLEViewGONE);
        }
        // Set by invalidateAll and by the initial all-ones flags, never by setState.
        if ((dirtyFlags & 0x2L) != 0) {

            // The extra amount passed is the uikit toolbar_height dimension in pixels, read from
            // the app bar's own resources.
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.appBar, this.appBar.getResources().getDimension(ru.valvonex.uikit.R.dimen.toolbar_height));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
