/*
 * Holds references to the views of the login-by-field screen so that callers can reach the title,
 * subtitle, hint, input field and action button. The layout binds no variables: setVariable
 * accepts anything and changes nothing, and executeBindings only resets the dirty mask. bind
 * checks the root's layout tag before building an instance.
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

public final class FragmentAuthLoginBinding extends ViewDataBinding {
    /**
     * No included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All five named views are found by resource ID, in slots 1 to 5; only the root in slot 0 is
     * found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment_title, 1);
        sViewsWithIds.put(R.id.fragment_subtitle, 2);
        sViewsWithIds.put(R.id.field_hint, 3);
        sViewsWithIds.put(R.id.login_field, 4);
        sViewsWithIds.put(R.id.action_button, 5);
    }

    public final CustomFontButton actionButton;
    public final CustomFontTextView fieldHint;
    public final CustomFontTextView fragmentSubtitle;
    public final CustomFontTextView fragmentTitle;
    public final CustomFontEditText loginField;
    private final LinearLayout mboundView0;
    /**
     * Every bit set at first; the constructor's invalidateAll then reduces it to 0x1.
     */
    private long mDirtyFlags = -1L;

    private FragmentAuthLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the tagged root plus the five views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actionButton = (CustomFontButton) bindings[5];
        this.fieldHint = (CustomFontTextView) bindings[3];
        this.fragmentSubtitle = (CustomFontTextView) bindings[2];
        this.fragmentTitle = (CustomFontTextView) bindings[1];
        this.loginField = (CustomFontEditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carried a binding tag, so only the root's tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a pass, though that pass writes no views here.
        invalidateAll();
    }

    public static FragmentAuthLoginBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws a RuntimeException.
        if ("layout/fragment_auth_login_0".equals(view.getTag())) {
            return new FragmentAuthLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses.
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
            // With no variables, a pass only clears the flags, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and any value, even though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }
}
