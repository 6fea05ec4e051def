/*
 * Exposes the registration screen's views to callers: title, subtitle, password and
 * repeat-password fields, and the action button. The binding holds no variables. Its single dirty
 * bit is set on invalidation and cleared by a pass that writes no views. bind verifies the root's
 * layout tag before construction.
 */
package ru.valvonex.client.databinding;


import ru.valvonex.client.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontEditText;
import ru.valvonex.tools.view.CustomFontTextView;

public final class FragmentAuthRegisterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five views found by ID, in slots 1 to 5; slot 0 holds the root, found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment_title, 1);
        sViewsWithIds.put(R.id.fragment_subtitle, 2);
        sViewsWithIds.put(R.id.password_field, 3);
        sViewsWithIds.put(R.id.retry_password_field, 4);
        sViewsWithIds.put(R.id.action_button, 5);
    }

    public final CustomFontButton actionButton;
    public final CustomFontTextView fragmentSubtitle;
    public final CustomFontTextView fragmentTitle;
    public final CustomFontEditText passwordField;
    public final CustomFontEditText retryPasswordField;
    private final LinearLayout mboundView0;
    /**
     * Every bit set at first; invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    private FragmentAuthRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the tagged root and five ID-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actionButton = (CustomFontButton) bindings[5];
        this.fragmentSubtitle = (CustomFontTextView) bindings[2];
        this.fragmentTitle = (CustomFontTextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is the only view whose tag is cleared, as it alone was found by tag.
        this.mboundView0.setTag(null);
        this.passwordField = (CustomFontEditText) bindings[3];
        this.retryPasswordField = (CustomFontEditText) bindings[4];
        setRootTag(root);
        // Requests the initial pass, which only clears the flags.
        invalidateAll();
    }

    public static FragmentAuthRegisterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with a different or null tag causes a RuntimeException.
        if ("layout/fragment_auth_register_0".equals(view.getTag())) {
            return new FragmentAuthRegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass just resets the mask.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change never triggers a rebind.
        return false;
    }
}
