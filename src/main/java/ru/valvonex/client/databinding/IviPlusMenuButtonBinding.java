/*
 * Data binding for the ivi_plus_menu_button layout, whose only view is a CustomFontTextView that
 * is also the root. The layout has no variables and no expressions, so binding passes just clear
 * the dirty flag. The factory overloads supply the default component. bind rejects views that lack
 * this layout's tag.
 */
package ru.valvonex.client.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class IviPlusMenuButtonBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view ids need mapping. The single view is the root in slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final ru.valvonex.tools.view.CustomFontTextView iviPlusButton;

    private long mDirtyFlags = -1;

    public IviPlusMenuButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, for the root alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.iviPlusButton = (ru.valvonex.tools.view.CustomFontTextView) bindings[0];
        // The button is the root, so its layout tag is cleared here, after bind has checked it.
        this.iviPlusButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor calls this, so a new binding always starts with a pending pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flag is all a pass does. After it, hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static IviPlusMenuButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static IviPlusMenuButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (IviPlusMenuButtonBinding) android.databinding.DataBindingUtil.<IviPlusMenuButtonBinding>inflate(inflater, ru.valvonex.client.R.layout.ivi_plus_menu_button, root, attachToRoot, bindingComponent);
    }

    public static IviPlusMenuButtonBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static IviPlusMenuButtonBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching. bind then checks the tag.
        return bind(inflater.inflate(ru.valvonex.client.R.layout.ivi_plus_menu_button, null, false), bindingComponent);
    }

    public static IviPlusMenuButtonBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static IviPlusMenuButtonBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with a null tag, makes this throw.
        if (!"layout/ivi_plus_menu_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IviPlusMenuButtonBinding(bindingComponent, view);
    }

}
