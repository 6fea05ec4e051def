/*
 * Binds a storage-info item whose root LinearLayout holds eight id'd children: a storage name, a
 * progress bar, and three pairs of a label view with its description text. The static table gives
 * each child a slot in the array mapBindings fills, and the constructor casts each slot to its
 * field type. The root is kept private. The only state is a dirty flag that invalidateAll raises,
 * executeBindings clears and hasPendingBindings reads. No variables or observed fields are bound.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontTextView;

public final class SettingStorageInfoItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final CustomFontTextView downloadFillDesc;
    public final CustomFontTextView downloadFillIviDesc;
    public final CustomFontTextView downloadFreeDesc;
    public final ProgressBar downloadProgressBarStorageInfo;
    /**
     * Typed as plain View, so any view class at that id fits the cast.
     */
    public final View labelFill;
    public final View labelFillIvi;
    public final View labelFree;
    public final CustomFontTextView storageName;
    private final LinearLayout container;
    /**
     * All bits set, so the item counts as pending from creation; invalidateAll then narrows the
     * flag to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Children take slots 1 to 8 and the root takes slot 0, so the array holds 9 elements.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_stub, 1);
        sViewsWithIds.put(R.id.cast_button, 2);
        sViewsWithIds.put(2131362361, 3);
        sViewsWithIds.put(R.id.carousel_container, 4);
        sViewsWithIds.put(2131362362, 5);
        sViewsWithIds.put(2131362164, 6);
        sViewsWithIds.put(2131362363, 7);
        sViewsWithIds.put(2131362165, 8);
    }

    private SettingStorageInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 9 slots by searching the tree under root for each id in the table, with the root
        // itself at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.downloadFillDesc = (CustomFontTextView) bindings[4];
        this.downloadFillIviDesc = (CustomFontTextView) bindings[6];
        this.downloadFreeDesc = (CustomFontTextView) bindings[8];
        this.downloadProgressBarStorageInfo = (ProgressBar) bindings[2];
        this.labelFill = (View) bindings[3];
        this.labelFillIvi = (View) bindings[5];
        this.labelFree = (View) bindings[7];
        this.container = (LinearLayout) bindings[0];
        // Clears the root's plain tag that bind compared, so bind no longer accepts this view.
        this.container.setTag(null);
        this.storageName = (CustomFontTextView) bindings[1];
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Raised under the lock before the rebind request, so the scheduled pass has work to
            // clear.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use when
            // they write it.
            return this.mDirtyFlags != 0;
        }
    }

    protected final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass just marks the item clean.
            this.mDirtyFlags = 0L;
        }
    }

    public static SettingStorageInfoItemBinding bind(View view, DataBindingComponent component) {
        // Any view without this exact tag, including one with no tag, leads to a RuntimeException
        // naming the tag found.
        if ("layout/setting_storage_info_item_0".equals(view.getTag())) {
            return new SettingStorageInfoItemBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }
}
