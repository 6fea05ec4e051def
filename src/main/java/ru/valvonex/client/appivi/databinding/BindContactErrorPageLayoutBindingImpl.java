/*
 * Concrete binding for the error page. It places six views with ids and two LinearLayouts without
 * ids into an eight-slot array, hands the views with ids to the parent and tracks a single dirty
 * flag. The layout has no variables, so executeBindings has nothing to apply and only clears the
 * flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.appivi.R;

public class BindContactErrorPageLayoutBindingImpl extends BindContactErrorPageLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices start at 2 because slots 0 and 1 hold the two LinearLayouts that have no ids and
        // so no entry in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.call_button, 2);
        sViewsWithIds.put(R.id.mail_button, 3);
        sViewsWithIds.put(R.id.login_text, 4);
        sViewsWithIds.put(R.id.description_text, 5);
        sViewsWithIds.put(R.id.button, 6);
        sViewsWithIds.put(R.id.support_title_text, 7);
    }

    public BindContactErrorPageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the two LinearLayouts without ids plus six views with ids, matching
        // the highest index 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BindContactErrorPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order; for example, callButton takes slot 2
        // and mailButton takes slot 3.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UIKitButtonOld) bindings[6]
            , (android.view.View) bindings[2]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[5]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[4]
            , (android.view.View) bindings[3]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[7]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Links this object to the root view; invalidateAll then marks it dirty and requests the
        // first rebind.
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
