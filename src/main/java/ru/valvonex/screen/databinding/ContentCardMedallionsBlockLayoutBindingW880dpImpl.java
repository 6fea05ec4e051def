/*
 * Binds the medallions block layout variant that includes the slider indicator and declares no
 * variables. Construction maps the root, list and indicator, passes all three to the parent, tags
 * the root with itself and schedules one rebind. After that only a dirty flag changes, and
 * executeBindings clears it.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.view.contentcard.BulletSliderIndicator;
import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionRecyclerView;
import ru.valvonex.screen.R;

public class ContentCardMedallionsBlockLayoutBindingW880dpImpl extends ContentCardMedallionsBlockLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list keeps slot 1, as in the variant without an indicator, and the indicator takes
        // slot 2.
        sViewsWithIds.put(R.id.medallions_list, 1);
        sViewsWithIds.put(2131362709, 2);
    }

    public ContentCardMedallionsBlockLayoutBindingW880dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots. An id missing from the inflated tree would leave its slot, and so the
        // field, null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ContentCardMedallionsBlockLayoutBindingW880dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other variant, this one fills the indicator field from slot 2.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (BulletSliderIndicator) bindings[2]
            , (NestedScrollableInSameDirectionRecyclerView) bindings[1]
            );
        // Clears the tag that the mapping step read on the root layout.
        this.body.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the full-rebind flag, as in the variant without an indicator.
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

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so none can change.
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
     * All bits are set until the constructor's invalidateAll lowers them to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
