/*
 * Binds a phone number entry page. The page has code and number inputs with their edit texts, a
 * phone image, a code button, a warnings block with two images and an enter button. bind checks
 * the root tag. The constructor maps twelve slots and marks the binding dirty. Here the root is
 * exposed as the public field inputPhoneLayout rather than kept private. Nothing is bound from
 * variables, so the binding cycle only sets and clears one flag.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontEditText;

public final class PhonePageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final CustomFontButton buttonEnter;
    public final ImageView imagePhone;
    public final TextInputLayout inputPhone;
    public final TextInputLayout inputPhoneCode;
    public final CustomFontEditText inputPhoneCodeEdit;
    public final CustomFontEditText inputPhoneEdit;
    public final LinearLayout inputPhoneLayout;
    public final LinearLayout inputs;
    public final ImageView noSpam;
    public final FrameLayout phoneCodeButton;
    public final ImageView security;
    public final LinearLayout warnings;
    private long mDirtyFlags = -1L;

    static {
        // Eleven ids fill slots 1 to 11; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // The map decides which field gets each view. For example, the id in slot 5 ends up in
        // phoneCodeButton, whatever its name suggests.
        sViewsWithIds.put(R.id.inputs, 1);
        sViewsWithIds.put(R.id.image_phone, 2);
        sViewsWithIds.put(R.id.input_phone_code, 3);
        sViewsWithIds.put(R.id.input_phone_code_edit, 4);
        sViewsWithIds.put(R.id.onoff_bundle_item1_layout, 5);
        sViewsWithIds.put(R.id.input_phone, 6);
        sViewsWithIds.put(R.id.input_phone_edit, 7);
        sViewsWithIds.put(R.id.warnings, 8);
        sViewsWithIds.put(R.id.no_spam, 9);
        sViewsWithIds.put(R.id.security, 10);
        sViewsWithIds.put(2131361937, 11);
    }

    private PhonePageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Twelve slots: the root plus eleven ids, the highest being 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.buttonEnter = (CustomFontButton) bindings[11];
        this.imagePhone = (ImageView) bindings[2];
        this.inputPhone = (TextInputLayout) bindings[6];
        this.inputPhoneCode = (TextInputLayout) bindings[3];
        this.inputPhoneCodeEdit = (CustomFontEditText) bindings[4];
        this.inputPhoneEdit = (CustomFontEditText) bindings[7];
        this.inputPhoneLayout = (LinearLayout) bindings[0];
        // The root keeps a public field but loses its plain marker tag; setRootTag then attaches
        // this binding.
        this.inputPhoneLayout.setTag(null);
        this.inputs = (LinearLayout) bindings[1];
        this.noSpam = (ImageView) bindings[9];
        this.phoneCodeButton = (FrameLayout) bindings[5];
        this.security = (ImageView) bindings[10];
        this.warnings = (LinearLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means the next pass still has to run.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use for writes.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is updated because the page binds no expressions.
            mDirtyFlags = 0;
        }
    }

    public static PhonePageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or any other layout's tag fails equals and throws with the tag in the
        // message.
        if (!"layout/phone_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhonePageBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and value, returns true and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
