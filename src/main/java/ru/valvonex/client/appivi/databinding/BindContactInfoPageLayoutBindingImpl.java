/*
 * Binds the contact-info page layout to its five views, with no expressions to evaluate. A static
 * id table tells the base mapping routine which array slot each view goes into. The private
 * constructor hands those slots to the abstract parent's fields, and one dirty flag tracks whether
 * a bind pass is still owed. Construction ends by setting that flag and requesting a rebind.
 * executeBindings only clears the flag, after which hasPendingBindings reports false.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.appivi.R;

public class BindContactInfoPageLayoutBindingImpl extends BindContactInfoPageLayoutBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the array that mapBindings returns. Slot 0
        // holds the root, so the ids take 1 to 5 and mapBindings is asked for 6 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_text, 1);
        sViewsWithIds.put(R.id.step_text, 2);
        sViewsWithIds.put(R.id.description_title_text, 3);
        sViewsWithIds.put(R.id.description_text, 4);
        sViewsWithIds.put(R.id.button, 5);
    }
    // requires a full rebind
    public long mDirtyFlags = -1L;

    public BindContactInfoPageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private BindContactInfoPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent constructor's parameter order, e.g. bindings[5]
        // (R.id.button) goes first as the button and bindings[1] goes fourth as loginText.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UIKitButtonOld) bindings[5]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[4]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[3]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[1]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
