/*
 * Binds the seek bar row variant that includes a subtitle view. Its id table adds one entry, so
 * mapBindings fills six slots and the subtitle field receives a real view from slot 3. Like the
 * other variant it binds no expressions, and executeBindings only clears the dirty flag that
 * invalidateAll set.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.client.appivi.R;

public class PlayerSeekbarWithControlsBindingW512dpImpl extends PlayerSeekbarWithControlsBinding  {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131363419, 1);
        sViewsWithIds.put(R.id.fullscreen, 2);
        // This extra entry moves the cast button and cast name to slots 4 and 5, one higher than
        // in the variant without a subtitle.
        sViewsWithIds.put(2131363199, 3);
        sViewsWithIds.put(R.id.player_cast_button, 4);
        sViewsWithIds.put(R.id.player_cast_name, 5);
    }

    public PlayerSeekbarWithControlsBindingW512dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root at 0 plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PlayerSeekbarWithControlsBindingW512dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitControlButton) bindings[2]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[5]
            , (ru.valvonex.uikit.UiKitSubtitles) bindings[3]
            , (ru.valvonex.uikit.seekbar.UiKitSeekBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.seekbarWithControlsRoot.setTag(null);
        setRootTag(root);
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
        // No view depends on the flag in this layout, so clearing it is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
