/*
 * Binds the registration-complete entry page: a root LinearLayout, an included enter-page button
 * layout and a subscribe checkbox. bind checks the root's layout tag, and the constructor resolves
 * everything through mapBindings into a three-slot array. invalidateAll, hasPendingBindings and
 * executeBindings keep a single dirty flag and forward each call to the included child binding.
 * The page binds no variables, so the checkbox is only exposed for callers to read or change
 * directly.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import ru.valvonex.client.R;
import ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding;

public final class EnterRegistrationCompletePageLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatCheckBox subscribeCheckbox;

    private final EnterPageButtonIncludeBinding mboundView0;
    private final LinearLayout mboundView01;

    private long mDirtyFlags = -1;

    static {
        // Three slots: 0 for the root, 1 for the included binding and 2 for the checkbox.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"enter_page_button_include"}, new int[]{1}, new int[]{R.layout.enter_page_button_include});
        sViewsWithIds = new SparseIntArray();
        // Puts the checkbox's view id in slot 2, where the constructor reads it back.
        sViewsWithIds.put(R.id.subscribe_checkbox, 2);
    }

    private EnterRegistrationCompletePageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 3 must cover slot 2, the highest index used by the includes and id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (EnterPageButtonIncludeBinding) bindings[1];
        // Registers the included binding as a child so rebinds and lifecycle changes reach it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the root's lookup tag after it has been resolved.
        this.mboundView01.setTag(null);
        this.subscribeCheckbox = (AppCompatCheckBox) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty; hasPendingBindings only tests against 0.
            this.mDirtyFlags = 1;
        }
        this.mboundView0.invalidateAll();
        // Schedules executePendingBindings, which ends in executeBindings below.
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending while either it or its child has pending work.
        return this.mboundView0.hasPendingBindings();
    }

    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // This binding has nothing to apply itself, so it clears its flag and rebinds the child.
        executeBindingsOn(this.mboundView0);
    }

    public static EnterRegistrationCompletePageLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Construction only happens for a root carrying this exact layout tag; any other tag
        // throws.
        if ("layout/enter_registration_complete_page_layout_0".equals(view.getTag())) {
            return new EnterRegistrationCompletePageLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
