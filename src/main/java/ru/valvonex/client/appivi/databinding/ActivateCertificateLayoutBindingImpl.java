/*
 * Concrete binding for the activate certificate layout. It maps layout ids to slots in a bindings
 * array, casts each slot into a base-class field, and tracks whether a rebind is pending. There
 * are no variables and no observed fields, so the dirty-flag cycle only marks and clears state and
 * never updates a view.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.valvonex.client.appivi.R;

public final class ActivateCertificateLayoutBindingImpl extends ActivateCertificateLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array: slot 0 is the root and the ids fill
        // slots 1 to 15. For example, R.id.tool_bar sits in slot 1 and becomes the toolBar field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.activate_certificate_error_fragment, 2);
        sViewsWithIds.put(R.id.activate_certificate_error_title_text, 3);
        sViewsWithIds.put(R.id.activate_certificate_error_details_text, 4);
        sViewsWithIds.put(R.id.activate_certificate_card_holder, 5);
        sViewsWithIds.put(R.id.activate_certificate_webview_holder, 6);
        sViewsWithIds.put(R.id.activate_certificate_details_text, 7);
        sViewsWithIds.put(R.id.activate_certificate_agreement_text, 8);
        sViewsWithIds.put(R.id.activate_certificate_progress_bar, 9);
        sViewsWithIds.put(R.id.activate_certificate_waiting_text, 10);
        sViewsWithIds.put(R.id.activate_certificate_input_fragment, 11);
        sViewsWithIds.put(R.id.image, 12);
        sViewsWithIds.put(R.id.input, 13);
        sViewsWithIds.put(R.id.activate_certificate_key_edit, 14);
        sViewsWithIds.put(R.id.activate_certificate_activate_button, 15);
    }
    /**
     * Starts at -1, with every bit set, until invalidateAll runs; a value of 0 means no rebind is
     * pending.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivateCertificateLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 must stay one above the highest slot number in sViewsWithIds, or that slot would
        // lie outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivateCertificateLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order, so each
        // cast must pair a slot with the matching parameter type.
        super(bindingComponent, root
            , (ru.valvonex.uikit.CustomFontButton) bindings[15]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[7]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (ru.valvonex.uikit.CustomFontEditText) bindings[14]
            , (android.widget.ProgressBar) bindings[9]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.support.design.widget.TextInputLayout) bindings[13]
            , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can be found again from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing anything, since this binding keeps no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, because there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
}
