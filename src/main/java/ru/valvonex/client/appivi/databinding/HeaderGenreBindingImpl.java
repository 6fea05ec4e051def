/*
 * Wires the genre header layout to HeaderGenreBinding. mapBindings walks the tree from the root
 * and fills a seven-slot array using sViewsWithIds. The private constructor casts each slot to its
 * view type in the base constructor's order. After construction mDirtyFlags is 1, so
 * hasPendingBindings reports true until executeBindings clears it; no values are pushed into the
 * views.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public class HeaderGenreBindingImpl extends HeaderGenreBinding {

    /**
     * Slot numbers for the six tagged views; slot 0 is left for the RelativeLayout root, which is
     * why the array size is 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.genre_header, 1);
        sViewsWithIds.put(R.id.genre_title, 2);
        sViewsWithIds.put(R.id.genre_subtitle, 3);
        sViewsWithIds.put(R.id.header_root, 4);
        sViewsWithIds.put(R.id.sort_button, 5);
        sViewsWithIds.put(R.id.filter_button, 6);
    }
    /**
     * All bits are set at first; any non-zero value counts as pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public HeaderGenreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private HeaderGenreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters: for example, slot 6 (filter_button) is passed second, matching
        // filterButton in the base signature.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (UiKitButton) bindings[6]
            , (UiKitTextView) bindings[3]
            , (UiKitTextView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (UiKitButton) bindings[5]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so a new binding starts with pending work.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
