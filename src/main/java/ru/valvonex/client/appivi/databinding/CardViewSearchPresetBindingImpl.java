/*
 * Binds the search preset card with three mapped slots: a FrameLayout at index 0 as the layout
 * root, the view with id root at index 1, and the title at index 2. The FrameLayout is only
 * untagged and attached to this binding; the inner LinearLayout becomes the root field. There are
 * no variables, so the dirty flag alone tracks pending work.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitTextView;

public class CardViewSearchPresetBindingImpl extends CardViewSearchPresetBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.title, 2);
    }
    public long mDirtyFlags = -1L;

    public CardViewSearchPresetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CardViewSearchPresetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundObjects) {
        // Slot 1 is the child with id root, so the root field differs from getRoot(), which
        // returns the FrameLayout.
        super(bindingComponent, root, 0,
                (LinearLayout) boundObjects[1],
                (UiKitTextView) boundObjects[2]);
        ((FrameLayout) boundObjects[0]).setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and schedules executeBindings, which clears it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
