/*
 * bind accepts only a view whose tag names this layout. The private constructor then has
 * mapBindings sort the root and its id'd children into a four-slot array, copies each slot into a
 * public field and marks the binding dirty. The dirty flag is the only state the binding keeps:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * binding's own lock.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontButton;

/**
 * Holds the views of layout/login_by_include, the block of social sign-in buttons that the login
 * and enter pages include; with no variables, executeBindings only clears the dirty flag.
 */
public final class LoginByIncludeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the mapBindings array, with slot 0 kept for the root. So
        // button_vk lands in slot 2 and becomes buttonVk below, whatever order the fields are
        // declared in.
        sViewsWithIds.put(R.id.button_fb, 1);
        sViewsWithIds.put(R.id.button_vk, 2);
        sViewsWithIds.put(R.id.button_gp, 3);
    }
    public final CustomFontButton buttonFb;
    public final CustomFontButton buttonGp;
    public final CustomFontButton buttonVk;
    public final LinearLayout loginByVkFbGp;
    private long mDirtyFlags = -1;

    private LoginByIncludeBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observed fields, so onFieldChange never has one to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loginByVkFbGp = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked on this root.
        this.loginByVkFbGp.setTag(null);
        this.buttonFb = (CustomFontButton) bindings[1];
        this.buttonVk = (CustomFontButton) bindings[2];
        this.buttonGp = (CustomFontButton) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static LoginByIncludeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag, throws here.
        if (!"layout/login_by_include_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginByIncludeBinding(bindingComponent, view);
    }
}
