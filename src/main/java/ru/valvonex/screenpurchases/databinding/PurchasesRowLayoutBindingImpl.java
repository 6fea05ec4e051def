/*
 * Binds a row whose container includes the same item layout three times and treats each included
 * item binding as a child. Invalidation and pending checks fan out to the children.
 * executeBindings clears this row's flags before running each child's bindings. Bits 0x1, 0x2 and
 * 0x4 record changes reported by the first, second and third child.
 */
package ru.valvonex.screenpurchases.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screenpurchases.R;

/** Implementation of the layout's bindings. */
public class PurchasesRowLayoutBindingImpl extends PurchasesRowLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        String layouts_0[] = { "purchases_layout_item", "purchases_layout_item", "purchases_layout_item"};
        int indexes_0[] = { 1, 2, 3};
        int ids_0[] = { R.layout.purchases_layout_item, R.layout.purchases_layout_item, R.layout.purchases_layout_item};
        // Index 0, the container, owns three includes of purchases_layout_item, stored at slots 1,
        // 2 and 3 in the order listed.
        sIncludes.setIncludes(0, layouts_0, indexes_0, ids_0);
    }

    public PurchasesRowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the container at 0 and the three item bindings at 1 to 3, built from the
        // include table instead of an id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private PurchasesRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observed fields 0 to 2 for the three posters, matching
        // the cases in onFieldChange.
        super (bindingComponent, root, 3
            , (LinearLayout) bindings[0]
            , (PurchasesLayoutItemBinding) bindings[1]
            , (PurchasesLayoutItemBinding) bindings[2]
            , (PurchasesLayoutItemBinding) bindings[3]
            );
        this.container.setTag(null);
        // Registers this row as each child's container, so a child's rebind request is passed up
        // to this binding instead of being scheduled on its own.
        setContainedBinding(this.firstPoster);
        setContainedBinding(this.secondPoster);
        setContainedBinding(this.thirdPoster);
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
        // The row is still pending if any child has work left, even when its own flags are 0.
        if (firstPoster.hasPendingBindings()) {
            return true;
        }
        if (secondPoster.hasPendingBindings()) {
            return true;
        }
        if (thirdPoster.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 sits above the three child bits, so a full invalidation stays distinct from
            // a child change; for example, a later second-poster change makes the flags 0x8 | 0x2
            // = 10.
            mDirtyFlags = 8;
        }
        firstPoster.invalidateAll();
        secondPoster.invalidateAll();
        thirdPoster.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstPoster((PurchasesLayoutItemBinding) object, fieldId);
            case 1 :
                return onChangeSecondPoster((PurchasesLayoutItemBinding) object, fieldId);
            case 2 :
                return onChangeThirdPoster((PurchasesLayoutItemBinding) object, fieldId);
        }
        return false;
    }
    // A field id of 0 stands for a change of all properties.
    private boolean onChangeFirstPoster(PurchasesLayoutItemBinding firstPoster, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondPoster(PurchasesLayoutItemBinding secondPoster, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdPoster(PurchasesLayoutItemBinding thirdPoster, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(firstPoster);
        ViewDataBinding.executeBindingsOn(secondPoster);
        ViewDataBinding.executeBindingsOn(thirdPoster);
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
