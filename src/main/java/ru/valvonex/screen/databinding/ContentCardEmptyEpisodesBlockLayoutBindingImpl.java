/*
 * Binds the empty-episodes block layout, which declares no variables. The constructor finds six
 * views, passes them to the parent in its parameter order, tags the root and schedules a first
 * rebind. After that the only state is a dirty flag that executeBindings clears.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.tabs.UiKitTabs;

public class ContentCardEmptyEpisodesBlockLayoutBindingImpl extends ContentCardEmptyEpisodesBlockLayoutBinding  {

    /**
     * Slot 0 of the bindings array is the root, so the five ids here take slots 1 to 5, and the
     * casts in the private constructor depend on exactly these slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(2131362278, 2);
        sViewsWithIds.put(R.id.lock_icon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(2131362359, 5);
    }

    public ContentCardEmptyEpisodesBlockLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ContentCardEmptyEpisodesBlockLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order. For example, slot 2 becomes the button argument
        // and slot 5 the notice, matching the parent's parameter list rather than the map.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (UiKitTextView) bindings[5]
            , (ImageView) bindings[3]
            , (UiKitTabs) bindings[1]
            , (UiKitTextView) bindings[4]
            );
        // Clears the tag that the mapping step read on the root layout.
        this.body.setTag(null);
        // Stores this binding as the root view's tag so the binding can be found from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This layout uses bit 0x2 as its full-rebind flag.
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
        // No observed fields were registered (the count passed to the parent is 0), so nothing
        // here triggers a rebind.
        return false;
    }
    @Override
    public final void executeBindings() {
        // nothing is bound in this layout, only the dirty state is reset
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll lowers them to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
