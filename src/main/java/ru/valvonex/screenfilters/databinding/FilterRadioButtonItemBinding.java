/*
 * Wraps a layout whose FrameLayout root holds a UiKitRadioButton, and exposes the radio button
 * through a public field without binding any data to it. The constructor finds both views with
 * mapBindings and triggers one pass, in which executeBindings only resets the dirty flags. Callers
 * set the radio button's state and listeners themselves.
 */
package ru.valvonex.screenfilters.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.client.R;
import ru.valvonex.uikit.UiKitRadioButton;

public final class FilterRadioButtonItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The radio button id is assigned to slot 1, which leaves slot 0 for the root FrameLayout.
        sViewsWithIds.put(R.id.radio_button, 1);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final UiKitRadioButton radioButton;

    private long mDirtyFlags = -1L;

    public FilterRadioButtonItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots are needed, one for the root and one for the radio button.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        this.radioButton = (UiKitRadioButton) bindings[1];
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag, because nothing besides a full invalidation can mark
                // this binding dirty.
                mDirtyFlags = 1L;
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
    public final void executeBindings() {
        synchronized(this) {
            // No views are written here, so the pass only resets the flags to 0, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0L;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
