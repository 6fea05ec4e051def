/*
 * Provides a second TvChannelsLandingLayoutBinding subclass whose slot map, casts and dirty-bit
 * handling match TvChannelsLandingLayoutBindingImpl. Slot 0 is the root ConstraintLayout, stored
 * as tvChannelLanding, and slots 1–5 come from the same five resource ids. invalidateAll sets the
 * single bit under the object lock and schedules a rebind, and executeBindings clears it with
 * nothing to apply. hasPendingBindings reports whether the bit is set.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.valvonex.client.appivi.R;

@SuppressWarnings("unchecked")
public final class TvChannelsLandingLayoutBindingW600dpImpl extends TvChannelsLandingLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Kept identical to the other landing binding so both subclasses hand the shared base the
        // same view in each field. Changing a slot here without changing the casts below would
        // throw ClassCastException or put a view in the wrong field.
        sViewsWithIds.put(R.id.landing_image, 1);
        sViewsWithIds.put(R.id.landing_title, 2);
        sViewsWithIds.put(R.id.landing_description, 3);
        sViewsWithIds.put(R.id.button_go_to_subscription, 4);
        sViewsWithIds.put(R.id.button_about_subscription, 5);
    }

    private long mDirtyFlags = -1L;
    public TvChannelsLandingLayoutBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TvChannelsLandingLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ru.valvonex.uikit.UIKitButtonOld) bindings[5]
            , (ru.valvonex.uikit.UIKitButtonOld) bindings[4]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            );
        this.tvChannelLanding.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
