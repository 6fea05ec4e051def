/*
 * Binds a NotificationsState to the notifications screen. setState sets flag value 1 and
 * invalidateAll sets value 2, and each requests a rebind. executeBindings later takes both flags
 * and either shows the empty layout or the recycler, and also passes canScroll to the recycler.
 * Value 2 is a full rebind, and only a full rebind applies the app bar's status-bar margin helper.
 * The flag word is shared between callers and the rebind, so it is only read or written under the
 * object's lock.
 */
package ru.valvonex.screennotifications.databinding;

import ru.valvonex.screennotifications.BR;

import ru.valvonex.client.screens.bindingutils.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.models.screen.state.NotificationsState;
import ru.valvonex.screennotifications.R;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public class NotificationsScreenLayoutBindingImpl extends NotificationsScreenLayoutBinding {

    /**
     * Maps the ids of views found by id to slots in the bindings array: the empty icon goes to
     * slot 4 and the toolbar to slot 5.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_icon, 4);
        sViewsWithIds.put(R.id.toolbar_2, 5);
    }

    public long mDirtyFlags = -1L;

    public NotificationsScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root CoordinatorLayout, 1 to 3 hold the app bar, recycler and empty
        // layout, and 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private NotificationsScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ImageView) bindings[4], (RelativeLayout) bindings[3], (UiKitRecyclerView) bindings[2], (UiKitToolbar) bindings[5]);
        this.appBar.setTag((Object) null);
        this.emptyLayout.setTag((Object) null);
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        this.recycler.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing. Value 2 passes every check that value 1 would, so a
            // pending state flag is not needed.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setState(NotificationsState state) {
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means a setState arriving after this point sets a fresh
            // flag and triggers another pass rather than being lost.
            this.mDirtyFlags = 0;
        }
        boolean isEmpty = false;
        int emptyLayoutVis = 0;
        int recyclerVis = 0;
        boolean canScroll = false;
        NotificationsState state = this.mState;
        // With a null state, isEmpty stays false, so the recycler shows, the empty layout is gone
        // and scrolling is off.
        if ((dirtyFlags & 1 + 2) != 0) {
            if (state != null) {
                isEmpty = state.isEmpty();
                canScroll = state.canScroll;
            }
            if (isEmpty) {
                dirtyFlags |= 8 + 32;
            } else {
                dirtyFlags |= 4 + 16;
            }
            emptyLayoutVis = isEmpty ? View.VISIBLE : View.GONE;
            recyclerVis = isEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 2) != 0) {
            // Runs only at construction and after invalidateAll, never for a plain setState.
            ViewBindings.addStatusBarTopMarginWithExtra(this.appBar, this.appBar.getResources().getDimension(2131167849));
        }
        if ((dirtyFlags & 1 + 2) != 0) {
            this.emptyLayout.setVisibility(emptyLayoutVis);
            this.recycler.setVisibility(recyclerVis);
            this.recycler.setCanScroll(canScroll);
        }
    }

    /**
     * Stores the value and returns true only for BR.state. Any other id is ignored and false is
     * returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((NotificationsState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
