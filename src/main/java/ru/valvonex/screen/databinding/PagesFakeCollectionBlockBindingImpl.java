/*
 * Applies fixed values to a block with a LinearLayout root, a title and a recycler list, and takes
 * no variables. The constructor maps the three views, registers the binding and sets dirty bit
 * 0x2. executeBindings takes and clears the flags under the lock. When either of the low two bits
 * is set, it turns off list scrolling and sets the title text to null.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class PagesFakeCollectionBlockBindingImpl extends PagesFakeCollectionBlockBinding  {

    public PagesFakeCollectionBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots and no id table: the root at 0, the title at 1 and the list at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private PagesFakeCollectionBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitRecyclerView) bindings[2]
            , (UiKitTextView) bindings[1]
            );
        this.list.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is ever set, because no setter raises 0x1, and the 0x3 mask below
                // accepts it.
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

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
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
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Scrolling is switched off on every pass, so if other code calls setCanScroll(true),
            // the next rebind undoes it.
            this.list.setCanScroll(false);
            // The title is given null text, which clears whatever it showed before.
            TextViewBindingAdapter.setText(this.title, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
