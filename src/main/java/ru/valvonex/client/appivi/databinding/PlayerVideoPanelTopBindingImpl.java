/*
 * Binds the top panel layout, which has no includes and no observed fields. The constructor maps
 * the tree into eight slots, passes them to the parent, clears the root's tag and attaches this
 * binding to root. executeBindings reads and clears the dirty flags and, when bit 0x1 is set,
 * passes the root RelativeLayout to ViewBindings.setLayoutPaddingFromCutoutInsets. invalidateAll
 * sets exactly that bit, so every full invalidation applies the padding again.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.screens.bindingutils.ViewBindings;

public class PlayerVideoPanelTopBindingImpl extends PlayerVideoPanelTopBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1, passed on as infoBlock, is keyed by a raw numeric id, while the other slots use
        // R.id constants. The view under R.id.gestures_container (slot 3) is passed to the parent
        // as header.
        sViewsWithIds.put(2131362711, 1);
        sViewsWithIds.put(R.id.back_button_2, 2);
        sViewsWithIds.put(R.id.gestures_container, 3);
        sViewsWithIds.put(R.id.marathon_warning_text, 4);
        sViewsWithIds.put(R.id.top_controls, 5);
        sViewsWithIds.put(R.id.cast_wrapper, 6);
        sViewsWithIds.put(R.id.cast_button, 7);
    }

    public PlayerVideoPanelTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PlayerVideoPanelTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and becomes videoPanelTop, which is why the tag clearing and the
        // padding call both use that field.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitSimpleControlButton) bindings[2]
            , (ru.valvonex.client.appcore.CustomMediaRouteButton) bindings[7]
            , (ru.valvonex.uikit.UiKitControlWrapper) bindings[6]
            , (ru.valvonex.uikit.UiKitHeader) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.videoPanelTop.setTag(null);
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
        // Copy and clear the flags under the lock, then do the view work outside it, so a
        // concurrent invalidateAll sets a fresh bit that schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field starts as all ones, so the first pass after construction also applies the
        // padding, as does each pass after invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setLayoutPaddingFromCutoutInsets(this.videoPanelTop);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
