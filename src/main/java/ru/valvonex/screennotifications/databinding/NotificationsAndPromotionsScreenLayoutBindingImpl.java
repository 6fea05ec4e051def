/*
 * Implements the screen binding: views are collected once in the constructor, changes are recorded
 * as bits in mDirtyFlags, and executeBindings later pushes the latest values to the views.
 * setState stores the state, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2,
 * which covers the state-driven views and the app bar padding alike. executeBindings copies and
 * clears the flags under the object lock, writes the title to the header text and toolbar, and
 * shows the tab strip only when the state has a promotion tab. Every read and write of the flags
 * happens in a block synchronized on this.
 */
package ru.valvonex.screennotifications.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screennotifications.BR;
import ru.valvonex.screennotifications.R;

public class NotificationsAndPromotionsScreenLayoutBindingImpl extends NotificationsAndPromotionsScreenLayoutBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the pager is mapped by id, to slot 5; per the constructor's casts, slots 0 to 4
        // hold the root, app bar, header text, tabs and toolbar.
        sViewsWithIds.put(R.id.pager, 5);
    }
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView2;

    public NotificationsAndPromotionsScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views, slots 0 to 5, before the private constructor casts them
        // into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private NotificationsAndPromotionsScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (ru.valvonex.uikit.tabs.UiKitViewPager) bindings[5]
            , (ru.valvonex.uikit.tabs.UiKitTabLayout) bindings[3]
            , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[4]
            );
        // Bound views have their tags cleared, except the header text, which is tagged "header".
        this.appBar.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
        this.mboundView2.setTag("header");
        this.tabs.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Starts from flag 0x2 so the first pass applies the app bar padding as well as the title
        // and tab visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone reaches every binding because executeBindings
                // tests only the masks 0x3 and 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that setState and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.state returns false and changes nothing; a non-null value of the
        // wrong type makes the cast throw ClassCastException.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.NotificationsAndPromotionsState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.NotificationsAndPromotionsState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x1 reruns the title and tab visibility but not the app bar padding, which
            // depends on 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and this never triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setState arriving during the pass sets fresh
            // bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        ru.valvonex.models.screen.state.NotificationsAndPromotionsState state = mState;
        int stateHasPromotionTabViewVISIBLEViewGONE = 0;

        // Either 0x1 or 0x2 causes the state to be read; a null state leaves the title null and
        // hides the tabs.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean stateHasPromotionTab = false;
                if (state != null) {
                    stateTitle = state.title;
                    stateHasPromotionTab = state.hasPromotionTab;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(stateHasPromotionTab) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // Example: hasPromotionTab true gives View.VISIBLE; false gives View.GONE, so the
                // tab strip takes no layout space.
                stateHasPromotionTabViewVISIBLEViewGONE = ((stateHasPromotionTab) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // Pads the app bar by the status bar height plus toolbar_height; this runs only on
            // full invalidation, not on each state change.
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.appBar, this.appBar.getResources().getDimension(ru.valvonex.uikit.R.dimen.toolbar_height));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same title drives both the header text and the toolbar title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateTitle);
            this.tabs.setVisibility(stateHasPromotionTabViewVISIBLEViewGONE);
            this.toolbar.setTitle(stateTitle);
        }
    }

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
        flag 2 (0x4L): state.hasPromotionTab ? View.VISIBLE : View.GONE
        flag 3 (0x8L): state.hasPromotionTab ? View.VISIBLE : View.GONE
    flag mapping end*/
}
