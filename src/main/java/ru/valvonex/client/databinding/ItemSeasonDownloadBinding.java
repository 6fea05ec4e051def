/*
 * Holds references to the views of an inflated layout and forwards the rebind cycle to the binding
 * of one included layout. mapBindings fills a three-slot array from the include table and the id
 * table, and the constructor casts each slot into a field. Dirty state is a single lock-guarded
 * flag. hasPendingBindings and executeBindings also consult or run downloadControls, so parent and
 * child stay in step.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.client.appivi.databinding.DownloadControlViewBinding;

public final class ItemSeasonDownloadBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final DownloadControlViewBinding downloadControls;

    public final RelativeLayout seasonDownloadControl;

    public final CustomFontTextView seasonDownloadTitle;
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, slot 1 receives the included layout's binding, and slot 2 comes from
        // the single id entry.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"download_control_view"},
                new int[]{1},
                new int[]{R.layout.download_control_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362728, 2);
    }

    private ItemSeasonDownloadBinding(final DataBindingComponent bindingComponent,
                                      final View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.downloadControls = (DownloadControlViewBinding) bindings[1];
        // Registers the child so that it belongs to this binding's lifecycle.
        setContainedBinding(this.downloadControls);
        this.seasonDownloadControl = (RelativeLayout) bindings[0];
        // Removes the layout key tag that bind matched on.
        this.seasonDownloadControl.setTag(null);
        this.seasonDownloadTitle = (CustomFontTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 is the bit just above the one local-field slot passed to super.
            mDirtyFlags = 2;
        }
        downloadControls.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the child still has any, even when this binding's own flags are
        // clear.
        if (downloadControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are cleared. There are no
        // own expressions to evaluate.
        executeBindingsOn(downloadControls);
    }

    public static ItemSeasonDownloadBinding bind(final View view,
                                                 final DataBindingComponent bindingComponent) {
        // A missing or different tag throws here, before any view lookup happens.
        if (!"layout/item_season_download_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSeasonDownloadBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
