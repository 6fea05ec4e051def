/*
 * Gives code typed access to a small control built from a frame root, two image views and a
 * progress bar; the frame and images are the ru.valvonex.tools.view types. The constructor finds
 * four views through an id-to-slot table, keeps the root private, clears its tag and schedules a
 * first rebind. The dirty flag only records whether a rebind is pending, and executeBindings
 * clears it without touching any view.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import ru.valvonex.client.appivi.R;
import ru.valvonex.tools.view.NonScrollFrameLayout;
import ru.valvonex.tools.view.NonScrollImageView;

public final class DownloadControlViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the state image, progress state image and progress bar to slots 1, 2 and 3.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ProgressBar downloadProgress;
    private long mDirtyFlags;
    /**
     * The NonScrollFrameLayout root is held privately; callers reach only the three child views.
     */
    private final NonScrollFrameLayout mboundView0;
    public final NonScrollImageView progressStateImage;
    public final NonScrollImageView stateImage;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_image, 1);
        sViewsWithIds.put(R.id.progress_state_image, 2);
        sViewsWithIds.put(R.id.download_progress, 3);
    }

    public DownloadControlViewBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Four slots: the root plus the three mapped ids.
        Object[] mapBindings = mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.downloadProgress = (ProgressBar) mapBindings[3];
        this.mboundView0 = (NonScrollFrameLayout) mapBindings[0];
        // The root's layout tag is cleared before setRootTag puts this binding on it.
        this.mboundView0.setTag((Object) null);
        this.progressStateImage = (NonScrollImageView) mapBindings[2];
        this.stateImage = (NonScrollImageView) mapBindings[1];
        setRootTag(view);
        // Sets the flag to 1 so a bind is pending as soon as the object exists.
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset. Progress and images are not updated here.
            this.mDirtyFlags = 0;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any variable id and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
