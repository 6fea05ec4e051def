/*
 * Binds the on-boarding liked-films fragment layout. It finds the layout's views by id once and
 * passes them to the FragmentOnBoardingLikeFilmsBinding base class as typed fields. It then runs
 * the standard dirty-flag cycle, with nothing to bind. The static table maps each view id to a
 * slot in the array that mapBindings fills from the root, and the private constructor casts each
 * slot to the type the base class expects. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under a lock on this object, so a rebind is pending from construction until
 * executeBindings clears the flag.
 */
package ru.valvonex.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.R;

@SuppressWarnings("unchecked")
public class FragmentOnBoardingLikeFilmsBindingImpl extends FragmentOnBoardingLikeFilmsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so ids take slots 1 to 15, and the size 16 passed to
        // mapBindings must cover the highest slot. Each slot number must match the bindings index
        // read in the private constructor; for example, button_save is slot 10 and becomes the
        // first button argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.on_boarding_like_films_layout, 1);
        sViewsWithIds.put(R.id.on_boarding_scroll_view, 2);
        sViewsWithIds.put(R.id.on_boarding_title, 3);
        sViewsWithIds.put(R.id.on_boarding_recycler, 4);
        sViewsWithIds.put(R.id.on_boarding_title_small, 5);
        sViewsWithIds.put(R.id.on_boarding_ripple, 6);
        sViewsWithIds.put(R.id.selected_progress, 7);
        sViewsWithIds.put(R.id.selected_count, 8);
        sViewsWithIds.put(R.id.selected_success, 9);
        sViewsWithIds.put(R.id.button_save, 10);
        sViewsWithIds.put(R.id.button_skip, 11);
        sViewsWithIds.put(R.id.on_boarding_load_selected_layout, 12);
        sViewsWithIds.put(R.id.on_boarding_load_selected_1, 13);
        sViewsWithIds.put(R.id.on_boarding_load_selected_2, 14);
        sViewsWithIds.put(R.id.on_boarding_heart, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentOnBoardingLikeFilmsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentOnBoardingLikeFilmsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.tools.view.UIKitButton) bindings[10]
            , (ru.valvonex.tools.view.UIKitButton) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.widget.FrameLayout) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (ru.valvonex.tools.view.RipplePulseView) bindings[6]
            , (android.support.v4.widget.NestedScrollView) bindings[2]
            , (ru.valvonex.tools.view.CustomFontTextView) bindings[3]
            , (ru.valvonex.tools.view.CustomFontTextView) bindings[5]
            , (ru.valvonex.tools.view.CustomFontTextView) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it. setRootTag then attaches this
        // binding to the root view so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing anything, so every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step keeps a concurrent invalidateAll
            // from being lost; no view is updated afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
