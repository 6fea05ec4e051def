/*
 * Concrete binding for the SMS code page. It maps nine view ids to slots in a bindings array,
 * passes those views to the parent constructor and keeps one dirty flag. The layout has no
 * variables or observed fields, so a rebind has no values to push and executeBindings only resets
 * the flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.appivi.R;

public class BindContactEnterSmsCodePageLayoutBindingImpl extends BindContactEnterSmsCodePageLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 through 9 hold the views with ids; slot 0 is the root LinearLayout, which is
        // reached without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_text, 1);
        sViewsWithIds.put(R.id.step_text, 2);
        sViewsWithIds.put(R.id.input_title_text, 3);
        sViewsWithIds.put(R.id.input_subtitle_text, 4);
        sViewsWithIds.put(R.id.code_text_container, 5);
        sViewsWithIds.put(R.id.code_edit_text, 6);
        sViewsWithIds.put(R.id.sms_progress_bar, 7);
        sViewsWithIds.put(R.id.button, 8);
        sViewsWithIds.put(R.id.sms_code_error_text, 9);
    }

    public BindContactEnterSmsCodePageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 covers the root slot plus nine views with ids; it must be larger than the
        // highest index put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BindContactEnterSmsCodePageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the button is slot 8, the
        // code field slot 6, the container slot 5, and so on.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UIKitButtonOld) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[4]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[3]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[1]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[9]
            , (android.widget.ProgressBar) bindings[7]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Ties this binding to the root view before the first invalidateAll requests a rebind.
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
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
