/*
 * Connects the collection header layout to its base class. The layout root is itself the header
 * container: mapBindings puts it in slot 0, and the private constructor passes that slot as
 * headerContainer, while slots 1 to 4 come from sViewsWithIds. Afterwards the root's tag is
 * cleared, the binding is stored on the root and the flags are set to 1; executeBindings only
 * resets them.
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

public class UikitCollectionHeaderBindingImpl extends UikitCollectionHeaderBinding {

    /**
     * Title is slot 1, subtitle 2, header_root 3 and the menu button 4, giving five slots counting
     * the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_collection_and_digits_albom, 1);
        sViewsWithIds.put(R.id.subtitle_collection_and_digits_albom, 2);
        sViewsWithIds.put(R.id.header_root, 3);
        sViewsWithIds.put(R.id.menu_collection_and_digits, 4);
    }

    public UikitCollectionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private UikitCollectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 must be a RelativeLayout because it becomes headerContainer.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (UiKitTextView) bindings[2]
            , (UiKitTextView) bindings[1]
            , (UiKitButton) bindings[4]
            , (RelativeLayout) bindings[0]
            );
        // headerContainer is the root here, so this clears the root's layout tag.
        headerContainer.setTag(null);
        setRootTag(root);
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

    /**
     * Any non-zero value means a rebind is pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
