/*
 * Exposes the root UiKitSlimPosterBlock of an episode item as slimPoster and does real work on
 * rebind. When the dirty bit is set, it loads a string resource through the view's own resources
 * and passes it to setCompleteText. The constructor triggers that first rebind through
 * invalidateAll.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public final class UikitItemEpisodeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final UiKitSlimPosterBlock slimPoster;
    private long mDirtyFlags = -1;

    public UikitItemEpisodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.slimPoster = (UiKitSlimPosterBlock) bindings[0];
        this.slimPoster.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, then acted on outside it. An
        // invalidateAll that arrives during the work therefore sets the bit again and leads to
        // another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so the text is applied on the first pass and after
        // each invalidation, never on a pass whose flags are 0.
        if ((dirtyFlags & 0x1L) != 0) {
            slimPoster.setCompleteText(slimPoster.getResources().getString(R.string.viewed));
        }
    }

}
