/*
 * Builds the all-episodes binding from seven mapped views and, on each full invalidate, gives the
 * coordinator a status-bar top margin. It holds no variables, so invalidateAll is the only source
 * of work: it sets bit 0x2 and requests a rebind, and executeBindings consumes that bit under the
 * lock.
 */
package ru.valvonex.screencontentcard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screencontentcard.R;

public class ContentCardAllEpisodesScreenLayoutBindingImpl extends ContentCardAllEpisodesScreenLayoutBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // view ids mapped to their binding indices
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet, 1);
        sViewsWithIds.put(R.id.stripe, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.close_button, 5);
        sViewsWithIds.put(R.id.list, 6);
    }

    public ContentCardAllEpisodesScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: slot 0, the coordinator, has no id entry, and slots 1 to 6 come
        // from the id map in the order listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ContentCardAllEpisodesScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[6]
            , (android.view.View) bindings[2]
            , (ru.valvonex.uikit.tabs.UiKitTabs) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            );
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit this class tests, and the all-ones start value of
                // mDirtyFlags is replaced here during construction.
                mDirtyFlags = 0x2L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (the field count is 0), so nothing outside this class marks
        // the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // An extra of 0.0 is passed, and this call repeats only after another invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopMarginWithExtra(this.coordinator, 0.0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
