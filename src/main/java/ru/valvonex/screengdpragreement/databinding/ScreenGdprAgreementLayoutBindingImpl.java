/*
 * Builds the agreement screen binding by mapping the inflated views into an array and handing them
 * to the parent constructor. There are no variables to push, so executeBindings only clears the
 * dirty mask.
 */
package ru.valvonex.screengdpragreement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screengdpragreement.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitIconedText;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class ScreenGdprAgreementLayoutBindingImpl extends ScreenGdprAgreementLayoutBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root scroll
     * view, so six slots are requested for the five ids.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titles_grid, 1);
        sViewsWithIds.put(R.id.policy, 2);
        sViewsWithIds.put(R.id.user_agreement, 3);
        sViewsWithIds.put(R.id.button_grid, 4);
        sViewsWithIds.put(R.id.button_agreement, 5);
    }

    public long mDirtyFlags = -1L;

    public ScreenGdprAgreementLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy and returns the array that the private constructor
        // unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the super constructor
    private ScreenGdprAgreementLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow sViewsWithIds: 5 is the button, 4 the button grid, 2 the policy, 1 the
        // titles grid and 3 the user agreement.
        super(bindingComponent, root, 0, (UiKitButton) bindings[5], (UiKitGridLayout) bindings[4], (UiKitIconedText) bindings[2], (UiKitGridLayout) bindings[1], (UiKitIconedText) bindings[3]);
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 1 so that one pass runs, and here that pass only clears the mask.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, and every id is reported as handled.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
