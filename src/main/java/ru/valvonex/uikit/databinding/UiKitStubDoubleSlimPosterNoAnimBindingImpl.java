/*
 * Binds a LinearLayout root that includes the same slim-poster layout twice, and owns the two
 * child bindings. Every operation cascades: invalidateAll dirties itself and both children,
 * hasPendingBindings asks itself and then each child, and executeBindings clears its own flag
 * before running each child's pass.
 */
package ru.valvonex.uikit.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.uikit.R;

public final class UiKitStubDoubleSlimPosterNoAnimBindingImpl extends UiKitStubDoubleSlimPosterNoAnimBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0 and the two includes at 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Declares that the view in slot 0 includes two layouts, named by the strings, whose
        // bindings go into slots 1 and 2 in that order.
        sIncludes.setIncludes(0,
            new String[] {"ui_kit_stub_slim_poster_no_anim", "ui_kit_stub_slim_poster_no_anim"},
            new int[] {1, 2},
            new int[] {R.layout.ui_kit_stub_slim_poster_no_anim,
                R.layout.ui_kit_stub_slim_poster_no_anim});
        // No plain views with ids are bound, so no id table is needed.
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    private final ru.valvonex.uikit.databinding.UiKitStubSlimPosterNoAnimBinding mboundView01;
    private final ru.valvonex.uikit.databinding.UiKitStubSlimPosterNoAnimBinding mboundView02;

    public UiKitStubDoubleSlimPosterNoAnimBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UiKitStubDoubleSlimPosterNoAnimBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        // Registering each included binding as contained links it to this one as its parent.
        this.mboundView01 = (ru.valvonex.uikit.databinding.UiKitStubSlimPosterNoAnimBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView02 = (ru.valvonex.uikit.databinding.UiKitStubSlimPosterNoAnimBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        // Must follow the child assignments, because invalidateAll dereferences both children.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Also dirties both included bindings, so a rebind refreshes the whole tree.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks its own flag first, then each child, and returns true as soon as any of them is
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each included binding's own pass after the parent flag is cleared.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
