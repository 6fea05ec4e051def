/*
 * Builds TvChannelsLandingLayoutBinding from six slots. Slot 0 is the root ConstraintLayout,
 * handed to the superclass as tvChannelLanding. Slots 1–5 are the image, title, description and
 * two buttons, found by resource id. Pending work is one dirty bit under the object lock:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it and applies nothing
 * else. setVariable and onFieldChange hold no state.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.valvonex.client.appivi.R;

@SuppressWarnings("unchecked")
public final class TvChannelsLandingLayoutBindingImpl extends TvChannelsLandingLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.landing_image, 1);
        sViewsWithIds.put(R.id.landing_title, 2);
        sViewsWithIds.put(R.id.landing_description, 3);
        sViewsWithIds.put(R.id.button_go_to_subscription, 4);
        sViewsWithIds.put(R.id.button_about_subscription, 5);
    }

    /**
     * All bits start set; the constructor's invalidateAll then narrows this to the single bit.
     */
    private long mDirtyFlags = -1L;
    public TvChannelsLandingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TvChannelsLandingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (about) precedes slot 4 (go to) because the superclass takes the buttons in that
        // order; slot 0, the root, comes last.
        super(bindingComponent, root
            , (ru.valvonex.uikit.UIKitButtonOld) bindings[5]
            , (ru.valvonex.uikit.UIKitButtonOld) bindings[4]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            );
        // The root is reached through the superclass field, since there is no separate private
        // reference, and its mapping tag is cleared here.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
