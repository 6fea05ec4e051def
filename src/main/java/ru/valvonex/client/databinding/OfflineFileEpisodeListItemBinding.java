/*
 * Binds an offline episode list row: a check box and its touch area, a picture, title and info
 * texts, and a nested download-controls binding from an included layout. bind verifies the root's
 * tag. The constructor fills nine slots and registers the nested binding as a child. Each
 * lifecycle method handles this binding's flag and then forwards to the child. Work counts as
 * pending if either side is dirty. A rebind clears this binding's flag before running the child's
 * bindings.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.R;

import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.client.appivi.databinding.DownloadControlViewBinding;

public final class OfflineFileEpisodeListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout button;
    public final AppCompatCheckBox checkBox;
    public final View checkableArea;
    public final DownloadControlViewBinding downloadControls;
    public final CustomFontTextView info;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    public final ImageView pictureView;
    public final CustomFontTextView title;
    private long mDirtyFlags = -1L;

    static {
        // Nine slots in all. The include sits inside slot 1, the inner LinearLayout, and its
        // binding lands in slot 2. So slot 0 is the root, slot 2 is downloadControls and slots 3
        // to 8 are the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[]{"download_control_view"},
                new int[]{2},
                new int[]{R.layout.download_control_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362026, 3);
        sViewsWithIds.put(R.id.button, 4);
        sViewsWithIds.put(R.id.first_title_block, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.info, 7);
        sViewsWithIds.put(2131362027, 8);
    }

    private OfflineFileEpisodeListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument sizes the base class's table of observed local fields. onFieldChange
        // below never reports a change for it.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.button = (LinearLayout) bindings[4];
        this.checkBox = (AppCompatCheckBox) bindings[3];
        this.checkableArea = (View) bindings[8];
        this.downloadControls = (DownloadControlViewBinding) bindings[2];
        // Links the child to this binding as its container, so the child's rebind requests are
        // routed through this parent.
        setContainedBinding(this.downloadControls);
        this.info = (CustomFontTextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pictureView = (ImageView) bindings[5];
        this.title = (CustomFontTextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work; this class uses 2L.
            mDirtyFlags = 2L;
        }
        // The child is invalidated first, so the single requestRebind below refreshes both
        // bindings.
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
        // The child is checked outside this binding's lock because it guards its own flag.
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
        // Runs the child's pending bindings in the same pass, so the included controls are
        // refreshed together with the row.
        executeBindingsOn(downloadControls);
    }

    public static OfflineFileEpisodeListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a null or mismatched tag, which also keeps a view of another layout from
        // being cast into these fields.
        if (!"layout/offline_file_episode_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OfflineFileEpisodeListItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and drops the value. No field of this class depends on a
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
