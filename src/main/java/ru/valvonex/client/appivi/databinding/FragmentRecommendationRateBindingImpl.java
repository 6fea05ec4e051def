/*
 * Binds the recommendation rating layout. mapBindings fills a three-slot array with the
 * RelativeLayout root in slot 0, the title in slot 1 and the option selector in slot 2. The
 * private constructor casts these slots into the base fields. No variables are bound, so
 * invalidateAll and executeBindings only move mDirtyFlags between 1 and 0.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitOptionSelector;
import ru.valvonex.uikit.UiKitTextView;

public class FragmentRecommendationRateBindingImpl extends FragmentRecommendationRateBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.optionSelector, 2);
    }

    public FragmentRecommendationRateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private FragmentRecommendationRateBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // optionSelector comes first in the base parameters, so slot 2 is read before slot 1.
        super(bindingComponent, view, 0
            , (UiKitOptionSelector) objects[2]
            , (UiKitTextView) objects[1]
            );
        ((RelativeLayout) objects[0]).setTag(null);
        setRootTag(view);
        // Runs after the field initializer, turning the all-ones flags into 1 and requesting the
        // first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Shares its monitor with hasPendingBindings and executeBindings, so flag updates do not
        // interleave.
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
    public final void executeBindings() {
        // There is nothing to apply, so clearing the flags completes the rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // The layout has no observable fields.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
