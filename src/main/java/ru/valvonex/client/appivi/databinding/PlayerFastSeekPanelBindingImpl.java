/*
 * Binds the fast-seek panel layout. mapBindings fills a nine-slot array using the id table plus
 * view tags, and the constructor casts the slots into the parent's fields. Its only binding work
 * is applying cutout-inset padding to the value text and both icons, done once per dirty pass in
 * executeBindings after invalidateAll sets the single flag bit.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.client.appivi.R;

public class PlayerFastSeekPanelBindingImpl extends PlayerFastSeekPanelBinding  {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids listed here get slots 4 to 8; slots 1 to 3 are not in the table, so mapBindings
        // fills them through the views' layout tags, as it does the root at slot 0.
        sViewsWithIds.put(R.id.left_guideline, 4);
        sViewsWithIds.put(R.id.right_guideline, 5);
        sViewsWithIds.put(R.id.fast_seek_back, 6);
        sViewsWithIds.put(R.id.fast_seek_forward, 7);
        sViewsWithIds.put(R.id.fast_seek_desc, 8);
    }

    public PlayerFastSeekPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private PlayerFastSeekPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.client.view.FastSeekGradient) bindings[6]
            , (ru.valvonex.uikit.UiKitTextView) bindings[8]
            , (ru.valvonex.client.view.FastSeekGradient) bindings[7]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Clearing these tags removes the markers mapBindings read; they sit on the same three
        // views that executeBindings pads.
        this.fastSeekValue.setTag(null);
        this.iconBack.setTag(null);
        this.iconForward.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll runs last so that the padding pass finds every field already assigned.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flags read 0x1 after invalidateAll, so all three padding calls run together; with 0,
        // none of them run.
        if ((dirtyFlags & 0x1L) != 0) {
                    ru.valvonex.client.screens.bindingutils.ViewBindings.setLayoutPaddingFromCutoutInsets(this.fastSeekValue);
                    ru.valvonex.client.screens.bindingutils.ViewBindings.setLayoutPaddingFromCutoutInsets(this.iconBack);
                    ru.valvonex.client.screens.bindingutils.ViewBindings.setLayoutPaddingFromCutoutInsets(this.iconForward);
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
