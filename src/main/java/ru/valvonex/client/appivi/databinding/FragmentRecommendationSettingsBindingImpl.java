/*
 * Binds the recommendation settings layout. mapBindings fills a three-slot array with the
 * RelativeLayout root in slot 0, posterBlock in slot 1 and actionsList in slot 2. The private
 * constructor casts these slots into the base fields. With no variables, mDirtyFlags alone tracks
 * whether a rebind is pending.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.appivi.R;

public class FragmentRecommendationSettingsBindingImpl extends FragmentRecommendationSettingsBinding  {

    /**
     * Slot numbers here must stay below the 3 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.posterBlock, 1);
        sViewsWithIds.put(R.id.actionsList, 2);
    }

    public FragmentRecommendationSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private FragmentRecommendationSettingsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // actionsList is the first base parameter, so slot 2 is read before slot 1.
        super(bindingComponent, view, 0
            , (RecyclerView) objects[2]
            , (FrameLayout) objects[1]
            );
        ((RelativeLayout) objects[0]).setTag(null);
        setRootTag(view);
        // Narrows the all-ones initial flags to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Locked so the write does not interleave with the clear in executeBindings.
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
        // No views take bound values, so clearing the flags is the whole rebind.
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
        // Returns true for every id, and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }
}
