/*
 * Binds the seek bar row layout that has no subtitle view. mapBindings fills five slots from the
 * id table, and the constructor casts them into the parent's fields and passes null for the
 * subtitle. Nothing is bound by expression, so executeBindings only clears the flag that
 * invalidateAll set.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.client.appivi.R;

public class PlayerSeekbarWithControlsBindingImpl extends PlayerSeekbarWithControlsBinding  {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 4 come from this table and slot 0 is the RelativeLayout root, which gives the
        // five-slot array passed to mapBindings.
        sViewsWithIds.put(2131363419, 1);
        sViewsWithIds.put(R.id.fullscreen, 2);
        sViewsWithIds.put(R.id.player_cast_button, 3);
        sViewsWithIds.put(R.id.player_cast_name, 4);
    }

    public PlayerSeekbarWithControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PlayerSeekbarWithControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitControlButton) bindings[2]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (ru.valvonex.uikit.UiKitSubtitles) null
            , (ru.valvonex.uikit.seekbar.UiKitSeekBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.seekbarWithControlsRoot.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules a pass; hasPendingBindings reports true until
        // executeBindings zeroes it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Every variable id is reported as set and the value is not kept.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
