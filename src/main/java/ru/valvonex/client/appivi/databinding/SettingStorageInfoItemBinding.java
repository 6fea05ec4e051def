/*
 * Holds the views of a storage-usage row: a name label, a progress bar and three label/description
 * pairs, all found once in the constructor by a tree walk. No values are bound. invalidateAll sets
 * a flag and requests a rebind, and executeBindings only clears it, so callers fill the views
 * directly through the public fields.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.appivi.R;

public final class SettingStorageInfoItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    public final ru.valvonex.uikit.CustomFontTextView downloadFillDesc;
    public final ru.valvonex.uikit.CustomFontTextView downloadFillIviDesc;
    public final ru.valvonex.uikit.CustomFontTextView downloadFreeDesc;
    public final android.widget.ProgressBar downloadProgressBarStorageInfo;
    public final android.view.View labelFill;
    public final android.view.View labelFillIvi;
    public final android.view.View labelFree;
    private final android.widget.LinearLayout mboundView0;
    public final ru.valvonex.uikit.CustomFontTextView storageName;

    public SettingStorageInfoItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 9 slots. Slot 0 is the root LinearLayout and slots 1 to 8 follow the id
        // table in the static block; for example, download_fill_ivi_desc maps to 6, which is read
        // into downloadFillIviDesc below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.downloadFillDesc = (ru.valvonex.uikit.CustomFontTextView) bindings[4];
        this.downloadFillIviDesc = (ru.valvonex.uikit.CustomFontTextView) bindings[6];
        this.downloadFreeDesc = (ru.valvonex.uikit.CustomFontTextView) bindings[8];
        this.downloadProgressBarStorageInfo = (android.widget.ProgressBar) bindings[2];
        this.labelFill = (android.view.View) bindings[3];
        this.labelFillIvi = (android.view.View) bindings[5];
        this.labelFree = (android.view.View) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.storageName = (ru.valvonex.uikit.CustomFontTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value; any nonzero value makes
                // hasPendingBindings true until executeBindings zeroes it.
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and reports it as set; no field stores the value, so nothing is
        // bound from it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is reset under the lock. No view is written, so the row keeps whatever
            // values callers set through the fields.
            mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.storage_name, 1);
        sViewsWithIds.put(R.id.download_progress_bar_storage_info, 2);
        sViewsWithIds.put(R.id.label_fill, 3);
        sViewsWithIds.put(R.id.download_fill_desc, 4);
        sViewsWithIds.put(R.id.label_fill_ivi, 5);
        sViewsWithIds.put(R.id.download_fill_ivi_desc, 6);
        sViewsWithIds.put(R.id.label_free, 7);
        sViewsWithIds.put(R.id.download_free_desc, 8);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
