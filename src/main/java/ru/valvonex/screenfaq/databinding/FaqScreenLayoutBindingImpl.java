/*
 * Binds the FAQ screen layout, which has no data variables. Its only binding work is a one-time
 * adjustment that gives the app bar a top margin for the status bar plus an extra dimension.
 * mapBindings fills five slots: the root and the app bar take slots 0 and 1, and the header, list
 * and toolbar are found by id through sViewsWithIds. invalidateAll sets the single dirty bit, and
 * executeBindings applies the margin when that bit is set.
 */
package ru.valvonex.screenfaq.databinding;

import ru.valvonex.client.screens.bindingutils.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.screenfaq.R;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public class FaqScreenLayoutBindingImpl extends FaqScreenLayoutBinding {

    /**
     * Maps view ids to binding slots 2, 3 and 4. Slots 0 and 1 have no id entry here and are
     * filled by mapBindings from the layout itself.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    public long mDirtyFlags;

    public FaqScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FaqScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (UiKitGridLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (UiKitRecyclerView) bindings[3]
            , (UiKitToolbar) bindings[4]
            );
        // invalidateAll at the end of the constructor assigns 0x1 over this value.
        this.mDirtyFlags = 0xffffffffffffffffL;

        this.appBar.setTag(null);

        this.layoutSaveStateId.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
            // Clearing the flags under the lock makes the margin apply once per invalidateAll, not
            // on every later rebind, because nothing else sets the bit.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

            // The extra amount is a dimension read by resource id from the app bar's own
            // resources.
            ViewBindings.addStatusBarTopMarginWithExtra(this.appBar, this.appBar.getResources().getDimension(2131167849));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
