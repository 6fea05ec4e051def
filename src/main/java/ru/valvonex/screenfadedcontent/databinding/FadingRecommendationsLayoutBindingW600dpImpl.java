/*
 * Binds a ContentRecommendationsState to a list view and a title view, showing both when the state
 * is visible and hiding both otherwise. The constructor takes three views from the root, clears
 * their tags and calls invalidateAll to schedule the first rebind. setState, reached directly or
 * through setVariable, stores the state, sets dirty bit 0 and requests a rebind. executeBindings
 * later takes a snapshot of the dirty flags and clears them, then applies the visibility. The
 * dirty flags are shared across threads and are read and written only inside synchronized(this).
 */
package ru.valvonex.screenfadedcontent.databinding;

import ru.valvonex.screenfadedcontent.BR;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.ContentRecommendationsState;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class FadingRecommendationsLayoutBindingW600dpImpl extends FadingRecommendationsLayoutBinding    {
    /**
     * Bit mask of pending work: bit 0 means the state changed and bit 1 means a full rebind was
     * requested.
     */
    public long mDirtyFlags = -1L;

    public FadingRecommendationsLayoutBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views. The private constructor reads index 0 as the root
        // LinearLayout, index 1 as the title and index 2 as the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FadingRecommendationsLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is passed as the list and index 1 as the title; an index that holds null is
        // passed on as null rather than cast.
        super(bindingComponent, root, 0, bindings[2] == null ? null : (UiKitRecyclerView)bindings[2], bindings[1] == null ? null : (UiKitTextView)bindings[1]);
        ((LinearLayout) bindings[0]).setTag((Object)null);
        seeAlsoList.setTag((Object)null);
        seeAlsoTitle.setTag((Object)null);
        setRootTag((View)root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced by bit 1 alone (value
            // 2).
            mDirtyFlags = 1L << 1;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0L);
        }
    }

    public final void setState(@Nullable ContentRecommendationsState contentrecommendationsstate) {
        // mState is written outside the lock; only the flag update below is synchronized.
        mState = contentrecommendationsstate;
        synchronized (this) {
            // ORing keeps a pending full-rebind bit, for example 2 | 1 = 3.
            mDirtyFlags |= 1L << 0;
        }
        notifyPropertyChanged(62);
        requestRebind();
    }

    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returns false for every local field id, so no field change leads to a rebind
                // here.
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        ContentRecommendationsState contentrecommendationsstate;
        int visibility = 0;
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing inside one lock keeps the bit of a setState that runs after
            // this block for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        contentrecommendationsstate = mState;

        // Bit 0: state changed, bit 1: full rebind requested
        if ((dirtyFlags & 3L) != 0L) {
            // A null state or one with isVisible false gives GONE. A visible state leaves
            // visibility at 0, which is View.VISIBLE.
            boolean isVisible = contentrecommendationsstate != null && contentrecommendationsstate.isVisible;
            dirtyFlags |= isVisible ? 8L : 4L;
            if (!isVisible) {
                visibility = View.GONE;
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            // Both views always receive the same visibility value.
            seeAlsoList.setVisibility(visibility);
            seeAlsoTitle.setVisibility(visibility);
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the state id is accepted; any other id returns false to signal that it was not
        // handled.
        if (BR.state == variableId) {
            setState((ContentRecommendationsState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
