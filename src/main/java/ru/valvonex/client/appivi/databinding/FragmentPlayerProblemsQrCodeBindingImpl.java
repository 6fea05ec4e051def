/*
 * Binds a screen rooted in a ConstraintLayout, with nine identified children including a
 * guideline, to FragmentPlayerProblemsQrCodeBinding. It refers to the R class by its full name
 * instead of importing it. The layout has no variables, so a binding pass only clears the dirty
 * flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPlayerProblemsQrCodeBindingImpl extends FragmentPlayerProblemsQrCodeBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of this table, from right_background in slot 1 to logo_image in
        // slot 9. The parent constructor, however, receives title_text (slot 6) first and
        // logo_image (slot 9) second.
        sViewsWithIds.put(ru.valvonex.client.R.id.right_background, 1);
        sViewsWithIds.put(ru.valvonex.client.R.id.guideline, 2);
        sViewsWithIds.put(ru.valvonex.client.R.id.user_id_title, 3);
        sViewsWithIds.put(ru.valvonex.client.R.id.qr_code_image, 4);
        sViewsWithIds.put(ru.valvonex.client.R.id.problem_title, 5);
        sViewsWithIds.put(ru.valvonex.client.R.id.title_text, 6);
        sViewsWithIds.put(ru.valvonex.client.R.id.problem_subtitle, 7);
        sViewsWithIds.put(ru.valvonex.client.R.id.user_id_hint, 8);
        sViewsWithIds.put(ru.valvonex.client.R.id.logo_image, 9);
    }

    public FragmentPlayerProblemsQrCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are ten slots: the nine ids plus the ConstraintLayout root in slot 0. The root's
        // tag is cleared once the parent constructor returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentPlayerProblemsQrCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitTextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[5]
            , (ru.valvonex.uikit.UiKitTextView) bindings[7]
            , (ru.valvonex.tools.view.RoundedImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[8]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and schedules a pass. Once that pass runs,
        // hasPendingBindings returns false until invalidateAll is called again.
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
        // Reports success for every id without storing anything, because the layout declares no
        // variables to receive.
        boolean variableSet = true;
        return variableSet;
    }
}
