/*
 * Binds the notifications settings screen: an app bar whose top padding is adjusted for the status
 * bar, and a recycler that lists the topics of the current NotificationsSettingsState. The
 * constructor maps five views, clears their layout tags and calls invalidateAll, so the first
 * executeBindings applies both the padding and the list. After that, setState marks only the state
 * bit dirty and requests a rebind. executeBindings, scheduled by that request, takes and clears
 * the dirty bits under the lock and applies only the parts those bits cover.
 */
package ru.valvonex.screennotificationssettings.databinding;

import ru.valvonex.screennotificationssettings.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ru.valvonex.models.screen.state.NotificationTopicState;

public class NotificationsSettingsScreenLayoutBindingImpl extends NotificationsSettingsScreenLayoutBinding  {

    /**
     * Assigns binding slots to views that are found by id rather than by tag: grid goes in slot 3
     * and toolbar in slot 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.valvonex.screennotificationssettings.R.id.grid, 3);
        sViewsWithIds.put(ru.valvonex.screennotificationssettings.R.id.toolbar, 4);
    }

    public NotificationsSettingsScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, as the casts in the next constructor read them: 0 root, 1 appBar, 2 topics,
        // 3 grid, 4 toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private NotificationsSettingsScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[3]
            , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[4]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[2]
            );
        // Clears the tags that mapping relied on; setRootTag then stores this binding on the root
        // view.
        this.appBar.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.topics.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which is enough to redo everything: it passes both the 0x2
                // padding test and the 0x3 topics test in executeBindings.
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

    /**
     * Stores the new state before marking bit 0x1, so the rebind that follows reads it.
     */
    public final void setState(@Nullable ru.valvonex.models.screen.state.NotificationsSettingsState State) {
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
            // Copied and reset inside the lock, so a setState that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.NotificationsSettingsState state = mState;
        NotificationTopicState[] stateTopics = null;

        // Worked case: after only a setState, dirtyFlags is 0x1; 0x1 & 0x3 is nonzero, so the
        // topics are rebound, while 0x1 & 0x2 is 0, so the app bar padding is not reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            if (state != null) {
                // read state.topics
                stateTopics = state.topics;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only after invalidateAll, since the padding does not depend on the state.
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.appBar, appBar.getResources().getDimension(2131167842));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ru.valvonex.client.screens.bindingutils.RecyclerBindings.setItems(this.topics, stateTopics);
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
        // Only BR.state is accepted; any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.NotificationsSettingsState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
