/*
 * Binds the centre controls layout, which has no included layouts and no observed fields. The
 * constructor maps the tree into an eight-slot array, hands slots 1 to 7 to the parent, clears the
 * root's tag and attaches this binding to root. The dirty flags only record whether a pass is
 * pending; executeBindings clears them and changes no view.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.client.appivi.R;

public class PlayerVideoPanelCenterBindingImpl extends PlayerVideoPanelCenterBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indexes cast in the private constructor; for example
        // R.id.play_pause is slot 2 and is passed on as playPause. Slot 7 is keyed by a raw
        // numeric id instead of an R.id constant.
        sViewsWithIds.put(R.id.playback_controls, 1);
        sViewsWithIds.put(R.id.play_pause, 2);
        sViewsWithIds.put(R.id.prev, 3);
        sViewsWithIds.put(R.id.prev_button, 4);
        sViewsWithIds.put(R.id.next, 5);
        sViewsWithIds.put(R.id.next_button, 6);
        sViewsWithIds.put(2131362140, 7);
    }

    public PlayerVideoPanelCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The includes argument is null because this layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PlayerVideoPanelCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to route and returns false for every
        // input.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitControlButton) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (ru.valvonex.uikit.UiKitControlButton) bindings[6]
            , (ru.valvonex.uikit.UiKitControlButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (ru.valvonex.uikit.UiKitControlButton) bindings[4]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the binding's only flag; once it is set, hasPendingBindings returns true
                // until the next executeBindings.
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
        // Clearing the flags is the whole pass; nothing else runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
