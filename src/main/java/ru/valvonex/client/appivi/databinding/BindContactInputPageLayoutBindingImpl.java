/*
 * Binds the contact-input page layout to its eight views, none of which carries a bound
 * expression. The static id table guides the base class's tree walk into a nine-slot array, and
 * the private constructor passes those slots to the parent in its parameter order. One dirty flag,
 * read and written under the instance lock, records whether a bind pass is pending until
 * executeBindings clears it.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.appivi.R;

public class BindContactInputPageLayoutBindingImpl extends BindContactInputPageLayoutBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root LinearLayout, so the ids take 1 to 8 and mapBindings is asked for
        // 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_text, 1);
        sViewsWithIds.put(R.id.step_text, 2);
        sViewsWithIds.put(R.id.input_title_text, 3);
        sViewsWithIds.put(R.id.edit_text, 4);
        sViewsWithIds.put(R.id.button, 5);
        sViewsWithIds.put(R.id.description_text, 6);
        sViewsWithIds.put(R.id.link_button, 7);
        sViewsWithIds.put(R.id.link_button_text, 8);
    }
    // requires a full rebind
    public long mDirtyFlags = -1L;

    public BindContactInputPageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private BindContactInputPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from slot order: descriptionText comes from bindings[6] but editText
        // from bindings[4]. Adding a view therefore means editing the table, the slot count and
        // this list together.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UIKitButtonOld) bindings[5]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[6]
            , (ru.valvonex.uikit.CustomFontEditText) bindings[4]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[8]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[1]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, so every field is already assigned before the first rebind is requested.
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
