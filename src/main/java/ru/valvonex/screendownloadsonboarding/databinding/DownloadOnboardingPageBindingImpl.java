/*
 * Binding for the default onboarding page layout, whose root is a ConstraintLayout. It finds the
 * three views by id and hands them to the base class. Because it has no variables, its bind pass
 * does nothing but clear the dirty flag.
 */
package ru.valvonex.screendownloadsonboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screendownloadsonboarding.R;
import ru.valvonex.uikit.UiKitTextView;

public class DownloadOnboardingPageBindingImpl extends DownloadOnboardingPageBinding  {

    /**
     * Slots 1 to 3 are filled by id, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.narrow_background, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.sub_title, 3);
    }

    /**
     * The single bit 0x1 means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public DownloadOnboardingPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DownloadOnboardingPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (sub_title) is passed before slot 2 (title) to match the base constructor's
        // order, which takes the subtitle first and then the title.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (UiKitTextView) bindings[3]
            , (UiKitTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the flag set, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0b1L;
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

    /**
     * No observable fields are bound, so field changes never trigger a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound to the views; clearing the flag is all it takes to end a pending
        // rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
