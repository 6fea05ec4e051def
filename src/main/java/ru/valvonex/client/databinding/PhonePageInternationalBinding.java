/*
 * Wraps an inflated phone-entry layout and holds its thirteen id'd child views, plus the root
 * LinearLayout, in final fields that are resolved once at construction. The static id table tells
 * mapBindings which array slot each view lands in, and the constructor casts each slot to its
 * field type. The binding has no variables or observed fields, so its only state is the dirty
 * flag. invalidateAll raises that flag, executeBindings clears it during a rebind pass, and
 * hasPendingBindings reads it.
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

public final class PhonePageInternationalBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final CustomFontButton buttonEnter;
    public final ImageView imagePhone;
    public final ImageView imagePhoneCode;
    public final LinearLayout input1;
    public final LinearLayout input2;
    public final TextInputLayout inputPhone;
    public final TextInputLayout inputPhoneCode;
    public final CustomFontEditText inputPhoneCodeEdit;
    public final CustomFontEditText inputPhoneEdit;
    public final LinearLayout inputPhoneLayout;
    public final ImageView noSpam;
    public final FrameLayout phoneCodeButton;
    public final ImageView security;
    public final LinearLayout warnings;
    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor's
     * invalidateAll narrows the flag to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Each entry maps a view id to its slot in the array mapBindings returns; slot 0 is
        // reserved for the root, so the entries run from 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input1, 1);
        sViewsWithIds.put(R.id.image_phone_code, 2);
        sViewsWithIds.put(R.id.input_phone_code, 3);
        sViewsWithIds.put(R.id.input_phone_code_edit, 4);
        sViewsWithIds.put(R.id.onoff_bundle_item1_layout, 5);
        sViewsWithIds.put(R.id.input2, 6);
        sViewsWithIds.put(R.id.image_phone, 7);
        sViewsWithIds.put(R.id.input_phone, 8);
        sViewsWithIds.put(R.id.input_phone_edit, 9);
        sViewsWithIds.put(2131361937, 10);
        sViewsWithIds.put(R.id.warnings, 11);
        sViewsWithIds.put(R.id.no_spam, 12);
        sViewsWithIds.put(R.id.security, 13);
    }

    private PhonePageInternationalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 14 is the root's slot 0 plus the thirteen slots in the id table; the array is
        // filled by walking the view tree under root.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.buttonEnter = (CustomFontButton) bindings[10];
        this.imagePhone = (ImageView) bindings[7];
        this.imagePhoneCode = (ImageView) bindings[2];
        this.input1 = (LinearLayout) bindings[1];
        this.input2 = (LinearLayout) bindings[6];
        this.inputPhone = (TextInputLayout) bindings[8];
        this.inputPhoneCode = (TextInputLayout) bindings[3];
        this.inputPhoneCodeEdit = (CustomFontEditText) bindings[4];
        this.inputPhoneEdit = (CustomFontEditText) bindings[9];
        this.inputPhoneLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag, which is the tag bind checked, so afterwards the same view
        // no longer passes that check.
        this.inputPhoneLayout.setTag(null);
        this.noSpam = (ImageView) bindings[12];
        this.phoneCodeButton = (FrameLayout) bindings[5];
        this.security = (ImageView) bindings[13];
        this.warnings = (LinearLayout) bindings[11];
        // Attaches this binding to the root view so it can later be found from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind, so the scheduled pass sees pending work and
            // later clears it in executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, and true again after each
            // invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    protected final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only marks the binding clean.
            this.mDirtyFlags = 0L;
        }
    }

    public static PhonePageInternationalBinding bind(View view, DataBindingComponent component) {
        // A view whose tag is null or any other value fails this check, and the method throws with
        // the tag it found instead of building a binding.
        if ("layout/phone_page_international_0".equals(view.getTag())) {
            return new PhonePageInternationalBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled but stores nothing; the binding keeps no variable
        // state.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so no field change is ever acted on.
        return false;
    }
}
