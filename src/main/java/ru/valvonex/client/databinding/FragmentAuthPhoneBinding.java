/*
 * Exposes the phone-code screen's views to callers: title, subtitle, code input, its container,
 * action button and bottom caption. No variables are bound; the only state is the dirty mask,
 * which invalidateAll sets and executeBindings clears. bind rejects any root whose tag does not
 * match this layout.
 */
package ru.valvonex.client.databinding;


import ru.valvonex.client.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontTextView;

public final class FragmentAuthPhoneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six views found by ID, in slots 1 to 6; the root in slot 0 is found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment_title, 1);
        sViewsWithIds.put(R.id.fragment_subtitle, 2);
        sViewsWithIds.put(R.id.code_edit_text_container, 3);
        sViewsWithIds.put(R.id.code_edit_text, 4);
        sViewsWithIds.put(R.id.action_button, 5);
        sViewsWithIds.put(R.id.phone_button_bottom_title, 6);
    }

    public final CustomFontButton actionButton;
    /**
     * A plain EditText, unlike the custom-font fields used for the other texts.
     */
    public final EditText codeEditText;
    public final LinearLayout codeEditTextContainer;
    public final CustomFontTextView fragmentSubtitle;
    public final CustomFontTextView fragmentTitle;
    public final CustomFontTextView phoneButtonBottomTitle;
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set; the constructor replaces it with 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private FragmentAuthPhoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the tagged root plus six views found by ID.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.actionButton = (CustomFontButton) bindings[5];
        this.codeEditText = (EditText) bindings[4];
        this.codeEditTextContainer = (LinearLayout) bindings[3];
        this.fragmentSubtitle = (CustomFontTextView) bindings[2];
        this.fragmentTitle = (CustomFontTextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, since it is the only view located by tag.
        this.mboundView0.setTag(null);
        this.phoneButtonBottomTitle = (CustomFontTextView) bindings[6];
        setRootTag(root);
        // Requests the first pass, which only resets the flags.
        invalidateAll();
    }

    public static FragmentAuthPhoneBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or missing tag ends in a RuntimeException naming the tag found.
        if ("layout/fragment_auth_phone_0".equals(view.getTag())) {
            return new FragmentAuthPhoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag this binding uses.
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
            // No bound expressions exist, so a pass leaves the views untouched.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores variableId and the value; always reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so this never asks for a rebind.
        return false;
    }
}
