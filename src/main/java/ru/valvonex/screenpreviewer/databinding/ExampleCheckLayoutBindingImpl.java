/*
 * Finds the ten radio and switch views under a NestedScrollView root and hands them to
 * ExampleCheckLayoutBinding, with no data to bind. The public constructor lets mapBindings fill an
 * eleven-slot array by view id. The private one casts those slots into the parent's fields, then
 * tags the root and marks the binding dirty. executeBindings, hasPendingBindings and invalidateAll
 * share one dirty flag under this object's lock, so a rebind only clears it.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public final class ExampleCheckLayoutBindingImpl extends ExampleCheckLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots are not in field order: radio_3_1 takes slot 3, while radio_2_1 and radio_2_2 take
        // 4 and 5. The constructor below must therefore read each slot by its id, not by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.radio_1_1, 1);
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.radio_1_2, 2);
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.radio_3_1, 3);
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.radio_2_1, 4);
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.radio_2_2, 5);
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.radio_3_2, 6);
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.switch_1_1, 7);
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.switch_1_2, 8);
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.switch_2_1, 9);
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.switch_2_2, 10);
    }
    // views
    private final android.support.v4.widget.NestedScrollView mboundView0;

    public ExampleCheckLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ExampleCheckLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked case: radio31 is the fifth parameter but reads bindings[3], and radio21 is the
        // third but reads bindings[4]. Changing the table entries without changing these casts
        // would cross the buttons.
        super(bindingComponent, root
            , (ru.valvonex.uikit.UiKitRadioButton) bindings[1]
            , (ru.valvonex.uikit.UiKitRadioButton) bindings[2]
            , (ru.valvonex.uikit.UiKitRadioButton) bindings[4]
            , (ru.valvonex.uikit.UiKitRadioButton) bindings[5]
            , (ru.valvonex.uikit.UiKitRadioButton) bindings[3]
            , (ru.valvonex.uikit.UiKitRadioButton) bindings[6]
            , (ru.valvonex.uikit.UiKitSwitcher) bindings[7]
            , (ru.valvonex.uikit.UiKitSwitcher) bindings[8]
            , (ru.valvonex.uikit.UiKitSwitcher) bindings[9]
            , (ru.valvonex.uikit.UiKitSwitcher) bindings[10]
            );
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the tag on the root view before setRootTag links this binding to the root for
        // later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
