/*
 * Binds the material_bundle_header_item layout: it maps a RelativeLayout root, five views and two
 * included layouts into public fields, and it declares no variables. Callers go through bind,
 * which checks the root's tag before the private constructor maps the tree. Refresh work is
 * forwarded to the two includes, countBundle and unBoughtLayoutInclude, in a fixed order, and
 * mDirtyFlags is guarded by synchronized(this).
 */
package ru.valvonex.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.tools.view.GradientImageView;

public final class MaterialBundleHeaderItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots in total. Both includes sit directly under the root at slot 0, and their
        // bindings go to slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"count_bundle_layout", "bundle_un_bought_layout"},
                new int[]{1, 2},
                new int[]{ru.valvonex.client.R.layout.count_bundle_layout, ru.valvonex.client.R.layout.bundle_un_bought_layout});
        // Slots 3 to 7 take the views found by these ids; slot 0 is the root itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.valvonex.client.R.id.background_image, 3);
        sViewsWithIds.put(ru.valvonex.client.R.id.title_text, 4);
        sViewsWithIds.put(ru.valvonex.client.R.id.about_text, 5);
        sViewsWithIds.put(ru.valvonex.client.R.id.bought_layout, 6);
        sViewsWithIds.put(ru.valvonex.client.R.id.bought_text, 7);
    }

    // views
    @NonNull
    public final CustomFontTextView aboutText;
    @NonNull
    public final GradientImageView backgroundImage;
    @NonNull
    public final android.widget.LinearLayout boughtLayout;
    @NonNull
    public final CustomFontTextView boughtText;
    @Nullable
    public final CountBundleLayoutBinding countBundle;
    @NonNull
    public final android.widget.RelativeLayout innerLayout;
    @NonNull
    public final CustomFontTextView titleText;
    @Nullable
    public final BundleUnBoughtLayoutBinding unBoughtLayoutInclude;

    /**
     * The 2 passed to super matches the two included bindings, and mapBindings fills the 8 slots
     * declared above. Indices in the casts below must match the static tables.
     */
    private MaterialBundleHeaderItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.aboutText = (CustomFontTextView) bindings[5];
        this.backgroundImage = (GradientImageView) bindings[3];
        this.boughtLayout = (android.widget.LinearLayout) bindings[6];
        this.boughtText = (CustomFontTextView) bindings[7];
        this.countBundle = (CountBundleLayoutBinding) bindings[1];
        // Registers the include as a contained binding of this one, and the same is done for the
        // second include.
        setContainedBinding(this.countBundle);
        this.innerLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared here; setRootTag then stores this binding on the root
        // view.
        this.innerLayout.setTag(null);
        this.titleText = (CustomFontTextView) bindings[4];
        this.unBoughtLayoutInclude = (BundleUnBoughtLayoutBinding) bindings[2];
        setContainedBinding(this.unBoughtLayoutInclude);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, so the flags end at
        // 0x4 with a rebind queued.
        invalidateAll();
    }

    /**
     * 0x4 equals 1 shifted left by 2, the bit just past the two includes. Both includes are
     * invalidated before requestRebind so that their own refresh is queued as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        countBundle.invalidateAll();
        unBoughtLayoutInclude.invalidateAll();
        requestRebind();
    }

    /**
     * True as soon as this binding or either include has work pending, checked in that order;
     * false only when all three are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (countBundle.hasPendingBindings()) {
            return true;
        }
        if (unBoughtLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Clears the flags, then rebinds countBundle before unBoughtLayoutInclude, matching the order
     * used by invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(countBundle);
        executeBindingsOn(unBoughtLayoutInclude);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Accepts a view only when its tag equals this exact layout tag. Any other tag, including
     * null, makes equals return false and throws a RuntimeException that quotes the tag.
     */
    @NonNull
    public static MaterialBundleHeaderItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/material_bundle_header_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MaterialBundleHeaderItemBinding(bindingComponent, view);
    }

    /**
     * Returns true for any id without storing anything, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so the answer is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
