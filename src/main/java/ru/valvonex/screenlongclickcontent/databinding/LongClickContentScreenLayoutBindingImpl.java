/*
 * Concrete binding for the screen layout that includes the rating and rate-failure layouts.
 * mapBindings puts the root frame in slot 0, the nested bindings in slots 1 and 2 and the anchor
 * in slot 3. Dirty state is kept per bit: 1 for rateBlock, 2 for rateBlockFail and 8 for a full
 * invalidation. Pending checks, invalidations and executions are each passed on to both nested
 * bindings.
 */
package ru.valvonex.screenlongclickcontent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import ru.valvonex.screenlongclickcontent.R;

public class LongClickContentScreenLayoutBindingImpl extends LongClickContentScreenLayoutBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    static {
        // Both includes sit under the root view, slot 0; the rating layout goes to slot 1 and the
        // rate-failure layout to slot 2, each paired with its layout resource.
        sIncludes.setIncludes(0, new String[]{"long_click_content_rate_layout", "long_click_content_rate_fail_layout"}, new int[]{1, 2}, new int[]{R.layout.long_click_content_rate_layout, R.layout.long_click_content_rate_fail_layout});
        sViewsWithIds.put(R.id.anchor, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are read under the lock and the nested bindings are asked after it is
        // released, so either nested binding still pending makes this true.
        return this.rateBlock.hasPendingBindings() || this.rateBlockFail.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // After clearing its own flags, runs the pending bindings of both nested layouts.
        executeBindingsOn(this.rateBlock);
        executeBindingsOn(this.rateBlockFail);
    }

    public LongClickContentScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LongClickContentScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two nested bindings, which onFieldChange treats as
        // fields 0 and 1.
        super(bindingComponent, root, 2, (View) bindings[3], (FrameLayout) bindings[0], (LongClickContentRateLayoutBinding) bindings[1], (LongClickContentRateFailLayoutBinding) bindings[2]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        // Registers each nested binding as contained in this one.
        if (this.rateBlock != null) {
            setContainedBinding(this.rateBlock);
        }
        if (this.rateBlockFail != null) {
            setContainedBinding(this.rateBlockFail);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 marks a full invalidation; both nested bindings are invalidated too before a
            // rebind is requested.
            this.mDirtyFlags = 8L;
        }
        this.rateBlock.invalidateAll();
        this.rateBlockFail.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is rateBlock and field 1 is rateBlockFail. For example, onFieldChange(1,
        // failBinding, 0) sets bit 2 and returns true.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeRateBlockFail((LongClickContentRateFailLayoutBinding) object, fieldId);
        }
        return onChangeRateBlock((LongClickContentRateLayoutBinding) object, fieldId);
    }

    private boolean onChangeRateBlock(LongClickContentRateLayoutBinding binding, int fieldId) {
        // Only field id 0, BR._all, counts as a change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeRateBlockFail(LongClickContentRateFailLayoutBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
