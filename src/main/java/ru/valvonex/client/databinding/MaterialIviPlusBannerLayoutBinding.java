/*
 * Binds the material_ivi_plus_banner_layout view tree. The root, a FrameLayout kept as marginFix,
 * wraps an included ivi_plus_banner_layout that has its own binding, kept as inner. The class has
 * no variables of its own. Its work is to track dirty flags and pass every invalidate, pending
 * check and bind pass on to inner. The static inflate and bind methods are the entry points, and
 * each ends in the constructor through a tag-checked view.
 */
package ru.valvonex.client.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.valvonex.client.BR;
import ru.valvonex.client.R;

public class MaterialIviPlusBannerLayoutBinding extends android.databinding.ViewDataBinding  {

    /**
     * Maps the root view (index 0) to one include named ivi_plus_banner_layout. That include's
     * binding goes into slot 1 of the two-slot bindings array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"ivi_plus_banner_layout"},
            new int[] {1},
            new int[] {R.layout.ivi_plus_banner_layout});
        // No views are looked up by id, because the root and the include fill both slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout marginFix;
    @Nullable
    public final ru.valvonex.client.databinding.IviPlusBannerLayoutBinding inner;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MaterialIviPlusBannerLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class that it observes one local field, the inner binding, which is
        // reported as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.inner = (ru.valvonex.client.databinding.IviPlusBannerLayoutBinding) bindings[1];
        // Registering inner as contained lets its changes reach onFieldChange.
        setContainedBinding(this.inner);
        this.marginFix = (android.widget.FrameLayout) bindings[0];
        // Clears the view tag that was needed only while mapping.
        this.marginFix.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind also runs the inner binding.
        invalidateAll();
    }

    /**
     * Sets bit 0x2, replacing the all-ones starting value. It then invalidates the inner binding
     * as well and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        inner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * There are no variables, so every id is accepted, ignored and answered with true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the inner binding, is observed. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInner((ru.valvonex.client.databinding.IviPlusBannerLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInner(ru.valvonex.client.databinding.IviPlusBannerLayoutBinding Inner, int fieldId) {
        // Only an all-fields change (BR._all) sets bit 0x1. A change to one specific field of
        // inner is not handled here and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change made during binding sets
            // fresh flags for the next pass. The actual work is delegated to inner.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(inner);
    }
    @NonNull
    public static ru.valvonex.client.databinding.MaterialIviPlusBannerLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates under the given parent using the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ru.valvonex.client.databinding.MaterialIviPlusBannerLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ru.valvonex.client.databinding.MaterialIviPlusBannerLayoutBinding)android.databinding.DataBindingUtil.<ru.valvonex.client.databinding.MaterialIviPlusBannerLayoutBinding>inflate(inflater, ru.valvonex.client.R.layout.material_ivi_plus_banner_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ru.valvonex.client.databinding.MaterialIviPlusBannerLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ru.valvonex.client.databinding.MaterialIviPlusBannerLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(ru.valvonex.client.R.layout.material_ivi_plus_banner_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ru.valvonex.client.databinding.MaterialIviPlusBannerLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ru.valvonex.client.databinding.MaterialIviPlusBannerLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker, including one with a null tag, causes a
        // RuntimeException.
        if (!"layout/material_ivi_plus_banner_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ru.valvonex.client.databinding.MaterialIviPlusBannerLayoutBinding(bindingComponent, view);
    }


}
