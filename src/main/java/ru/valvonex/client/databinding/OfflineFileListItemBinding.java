/*
 * Binds an offline file list row. It has a check box area, a picture, title, subtitle, status,
 * restrict and info texts, and a nested download-controls binding from an included layout. bind
 * checks the root's tag before the constructor runs. The constructor fills twelve slots, casts
 * them into fields and registers the nested binding as a child. invalidateAll, hasPendingBindings
 * and executeBindings each act on this binding's flag and then on the child's. A dirty child alone
 * is enough to report pending work, and one rebind pass covers both.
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

public final class OfflineFileListItemBinding extends ViewDataBinding {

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
    public final CustomFontTextView restrict;
    public final CustomFontTextView status;
    public final CustomFontTextView subtitle;
    public final CustomFontTextView title;
    private long mDirtyFlags = -1L;

    static {
        // Twelve slots: slot 0 is the root and slot 1 the inner LinearLayout that holds the
        // include. Slot 2 is the included binding, and slots 3 to 11 are the nine ids below (1 + 1
        // + 1 + 9 = 12).
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
                new String[]{"download_control_view"},
                new int[]{2},
                new int[]{R.layout.download_control_view});
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to its slot. The slot number, not the order of the puts, decides
        // which field a view ends up in.
        sViewsWithIds.put(2131362026, 3);
        sViewsWithIds.put(R.id.button, 4);
        sViewsWithIds.put(R.id.first_title_block, 5);
        sViewsWithIds.put(2131362685, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(2131362844, 8);
        sViewsWithIds.put(2131362821, 9);
        sViewsWithIds.put(R.id.info, 10);
        sViewsWithIds.put(2131362027, 11);
    }

    private OfflineFileListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one entry in the base class's table of observed local fields. onFieldChange
        // returns false, so no field change ever triggers a rebind.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.button = (LinearLayout) bindings[4];
        this.checkBox = (AppCompatCheckBox) bindings[3];
        this.checkableArea = (View) bindings[11];
        this.downloadControls = (DownloadControlViewBinding) bindings[2];
        // Makes this binding the child's container, so rebind requests from the child go through
        // this row's binding.
        setContainedBinding(this.downloadControls);
        this.info = (CustomFontTextView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Both layout containers drop their plain tag marker; only the root is then tagged with
        // this binding by setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pictureView = (ImageView) bindings[5];
        this.restrict = (CustomFontTextView) bindings[6];
        this.status = (CustomFontTextView) bindings[9];
        this.subtitle = (CustomFontTextView) bindings[8];
        this.title = (CustomFontTextView) bindings[7];
        setRootTag(root);
        // Marks both this binding and the child dirty so the first pass fills everything.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Nonzero means pending; the exact value 2L is not read anywhere else in this class.
            mDirtyFlags = 2L;
        }
        // Without this call the child could keep stale state while the parent reports a refresh.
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
        // Falls through to the child only when this binding's own flag is zero.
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
        // Executes the child after clearing this flag, so one parent pass also settles the
        // included controls.
        executeBindingsOn(downloadControls);
    }

    public static OfflineFileListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException rather than returning null when the tag is null or belongs to
        // another layout.
        if (!"layout/offline_file_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OfflineFileListItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, although the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
