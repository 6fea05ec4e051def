/*
 * Gives callers typed access to the password screen's views: title, subtitle, password field,
 * action button and reset-password text. No data is bound, so the dirty mask is the only state. A
 * binding pass just clears that mask, and setVariable accepts any input without effect. bind first
 * checks that the root's tag matches this layout.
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

public final class FragmentAuthPasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the five views found by ID, in slots 1 to 5; slot 0 is the root, found by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment_title, 1);
        sViewsWithIds.put(R.id.fragment_subtitle, 2);
        sViewsWithIds.put(R.id.password_field, 3);
        sViewsWithIds.put(R.id.action_button, 4);
        sViewsWithIds.put(R.id.reset_password_tv, 5);
    }

    public final CustomFontButton actionButton;
    public final CustomFontTextView fragmentSubtitle;
    public final CustomFontTextView fragmentTitle;
    public final CustomFontEditText passwordField;
    public final CustomFontTextView resetPasswordTv;
    private final LinearLayout mboundView0;
    /**
     * Every bit set until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    private FragmentAuthPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots are filled: the root and the five views listed above.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actionButton = (CustomFontButton) bindings[4];
        this.fragmentSubtitle = (CustomFontTextView) bindings[2];
        this.fragmentTitle = (CustomFontTextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag after lookup. The other views were found by ID and keep
        // their tags.
        this.mboundView0.setTag(null);
        this.passwordField = (CustomFontEditText) bindings[3];
        this.resetPasswordTv = (CustomFontTextView) bindings[5];
        setRootTag(root);
        // Marks the binding dirty and requests the initial pass.
        invalidateAll();
    }

    public static FragmentAuthPasswordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; otherwise a RuntimeException reports the
        // tag it found.
        if ("layout/fragment_auth_password_0".equals(view.getTag())) {
            return new FragmentAuthPasswordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Single-bit mask: 0x1 is the only flag.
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
            // No views are written; clearing the mask is all a pass does.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable exists to set, yet every call reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are tracked.
        return false;
    }
}
