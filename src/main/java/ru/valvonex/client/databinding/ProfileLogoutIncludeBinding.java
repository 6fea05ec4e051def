/*
 * Binds the logout sub-layout, which is a single FrameLayout root with no variables, no includes
 * and no observed fields. The binding can be created from a new inflation or from an existing view
 * through bind, which checks the layout tag before constructing. Its dirty flag exists only to
 * mark the pending first pass, and executeBindings just clears it.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.valvonex.client.R;

public class ProfileLogoutIncludeBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * This is the root view itself, kept in slot 0.
     */
    public final FrameLayout logoutLayout;

    /**
     * Starts with all bits set, so a binding is pending until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ProfileLogoutIncludeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local field slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);

        // A single slot is needed, because the root is the only view mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.logoutLayout = (FrameLayout) bindings[0];
        this.logoutLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * These inflate overloads without a component fall back to the default component.
     */
    public static ProfileLogoutIncludeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ProfileLogoutIncludeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ProfileLogoutIncludeBinding)DataBindingUtil.inflate(inflater, R.layout.profile_logout_include, root, attachToRoot, bindingComponent);
    }
    public static ProfileLogoutIncludeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then goes through bind, so the layout tag check
     * still applies.
     */
    public static ProfileLogoutIncludeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.profile_logout_include, null, false), bindingComponent);
    }
    public static ProfileLogoutIncludeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ProfileLogoutIncludeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from this layout. For example, a view whose tag is
        // some other layout's tag, or null, throws with the actual tag in the message.
        if (!"layout/profile_logout_include_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileLogoutIncludeBinding(bindingComponent, view);
    }
}
