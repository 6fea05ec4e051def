/*
 * Binds a season download row that embeds the download_control_view layout as a child binding.
 * sIncludes tells mapBindings that the root (slot 0) contains that include and puts its binding in
 * slot 1, while the title is found by id in slot 2. Each lifecycle call is forwarded to the child:
 * invalidateAll invalidates it, hasPendingBindings also asks it, and executeBindings runs it after
 * clearing this binding's own flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public final class ItemSeasonDownloadBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 3 matches the slot count later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"download_control_view"}, new int[]{1}, new int[]{ru.valvonex.client.appivi.R.layout.download_control_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.season_download_title, 2);
    }

    private long mDirtyFlags = -1;
    public final DownloadControlViewBinding downloadControls;
    public final RelativeLayout seasonDownloadControl;
    public final ru.valvonex.uikit.CustomFontTextView seasonDownloadTitle;

    public ItemSeasonDownloadBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 1 reserves one local field observer slot, though onFieldChange still returns false
        // for any change.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.downloadControls = (DownloadControlViewBinding) bindings[1];
        // Registers the include as a child of this binding, so a rebind the include requests is
        // routed through this one.
        setContainedBinding(this.downloadControls);
        this.seasonDownloadControl = (RelativeLayout) bindings[0];
        this.seasonDownloadControl.setTag(null);
        this.seasonDownloadTitle = (ru.valvonex.uikit.CustomFontTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1 (value 2) rather than 1 as in single-flag bindings, leaving bit 0
            // clear.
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
        if (downloadControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(downloadControls);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
