/*
 * Builds the choose-avatar binding by walking the inflated tree once with mapBindings. The
 * returned array holds the root in slot 0 and each view listed in sViewsWithIds in its mapped
 * slot. The layout has no variables or observed fields, so the change-tracking overrides return
 * false and executeBindings does nothing.
 */
package ru.valvonex.screenchooseavatar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.screenchooseavatar.R;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

/**
 * Views are found by id; there are no variables.
 */
public class ChooseAvatarScreenLayoutBindingImpl extends ChooseAvatarScreenLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The value is the array slot that mapBindings fills for this view id; slot 0 is taken by
        // the root.
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public ChooseAvatarScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ChooseAvatarScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitRecyclerView) bindings[1]
            , (UiKitToolbar) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view after its layout tag has been cleared, so the
        // binding can later be fetched from the view.
        setRootTag(root);
        // This only requests a rebind; because executeBindings is empty, no view changes.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // False tells the caller that this layout uses no variable with that id.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
    }
}
