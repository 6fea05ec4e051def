/*
 * Fills TvChannelItemBinding from a six-slot view map: slot 0 is the root FrameLayout, and slots
 * 1–5 are found by resource id through sViewsWithIds. invalidateAll sets a single dirty bit under
 * the object lock and schedules a rebind. executeBindings only clears that bit, as no values are
 * pushed into the views. setVariable stores nothing, and onFieldChange never requests work.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.valvonex.client.appivi.R;

@SuppressWarnings("unchecked")
public final class TvChannelItemBindingImpl extends TvChannelItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout maps no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_channel_image_parent, 1);
        sViewsWithIds.put(R.id.tv_channel_logo, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.tv_channel_current_cast_name, 4);
        sViewsWithIds.put(R.id.tv_channel_current_cast_time_and_genre, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows this to the single bit.
     */
    private long mDirtyFlags = -1L;
    public TvChannelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TvChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: slot 3 (progress_bar) first, then slots 4
        // and 5 for the two text views, slot 1 for the image frame and slot 2 for the logo.
        super(bindingComponent, root
            , (android.widget.ProgressBar) bindings[3]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[4]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
