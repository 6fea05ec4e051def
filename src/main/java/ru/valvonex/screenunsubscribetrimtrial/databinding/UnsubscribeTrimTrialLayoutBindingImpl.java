/*
 * Finds the screen's views by id under the root and hands them to the parent's fields. It then
 * marks one pending binding pass, which does no work because the layout binds no variables or
 * expressions.
 */
package ru.valvonex.screenunsubscribetrimtrial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public final class UnsubscribeTrimTrialLayoutBindingImpl extends UnsubscribeTrimTrialLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * these views take slots 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(ru.valvonex.client.R.id.description, 3);
        sViewsWithIds.put(ru.valvonex.client.R.id.cancel_button, 4);
        sViewsWithIds.put(ru.valvonex.client.R.id.next_button, 5);
    }

    public long mDirtyFlags = -1L;

    public UnsubscribeTrimTrialLayoutBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array size is 6: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UnsubscribeTrimTrialLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must agree with the map above: 4 cancel, 3 description, 1 image, 5 next and
        // 2 title, in the parent constructor's parameter order.
        super(bindingComponent, root
            , (UiKitButton) bindings[4]
            , (UiKitTextView) bindings[3]
            , (ImageView) bindings[1]
            , (UiKitButton) bindings[5]
            , (UiKitTextView) bindings[2]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding tag, so it can be found again
        // from that view.
        root.setTag(ru.valvonex.client.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A nonzero flag makes hasPendingBindings report true until executeBindings clears
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass only clears the pending flag, under the same
            // lock as the other flag accesses.
            mDirtyFlags = 0;
        }
    }
}
