/*
 * Wires a RelativeLayout-rooted logo layout to its channelLogo and teamsLogo image views, located
 * through an id-to-slot table. There are no variables, so executeBindings just clears the dirty
 * flags, and setVariable returns false for every id.
 */
package ru.valvonex.screenbroadcast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import ru.valvonex.screenbroadcast.R;

public class BroadcastScreenTeamsLogoLayoutBindingW600dpImpl extends BroadcastScreenTeamsLogoLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps channel_logo to slot 1 and teams_logo to slot 2, matching the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.channel_logo, 1);
        sViewsWithIds.put(R.id.teams_logo, 2);
    }

    public BroadcastScreenTeamsLogoLayoutBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: the root at 0 and the two id-matched logos at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private BroadcastScreenTeamsLogoLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The bit has no view to drive and only signals that a pass is pending.
                mDirtyFlags = 0x1L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass, since this layout has no bound values.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
