/*
 * Fills a FragmentEmailOtpBinding from an inflated code entry layout rooted in a FrameLayout. It
 * finds ten child views by id and casts each one to the type its parameter needs. The layout has
 * no variables, so a binding pass only clears the dirty flag.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEmailOtpBindingImpl extends FragmentEmailOtpBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // content_container is in slot 1 but is passed as the ninth view. Lookups go by slot, so
        // the order of this table and the argument order are independent of each other.
        sViewsWithIds.put(R.id.content_container, 1);
        sViewsWithIds.put(R.id.field, 2);
        sViewsWithIds.put(R.id.error, 3);
        sViewsWithIds.put(R.id.error_title, 4);
        sViewsWithIds.put(R.id.error_subtitle, 5);
        sViewsWithIds.put(R.id.error_container, 6);
        sViewsWithIds.put(R.id.keyboard, 7);
        sViewsWithIds.put(R.id.action_button, 8);
        sViewsWithIds.put(R.id.send_sms_button, 9);
        sViewsWithIds.put(R.id.left_attempts, 10);
    }

    public FragmentEmailOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // If an id is not found under root, its slot stays null, and the cast passes that null on
        // to the matching field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentEmailOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[5]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (ru.valvonex.uikit.input.UiKitCodeInput) bindings[2]
            , (ru.valvonex.uikit.UiKitKeyboard) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (ru.valvonex.uikit.UiKitTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (ru.valvonex.uikit.UiKitButton) bindings[9]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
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
            // Any non-zero value counts as pending, including the all-ones start value. Callers
            // therefore see pending work until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }
}
