/*
 * Binds a variant of the on-boarding liked-films layout that has no scroll view and no small
 * title. It maps the remaining views by id into a 14-slot array, casts them into the
 * FragmentOnBoardingLikeFilmsBinding base fields, and passes null for the two absent views. Code
 * that uses the base class must therefore allow those two fields to be null when this variant is
 * in use. The dirty-flag cycle matches the other variant: mDirtyFlags, guarded by this object's
 * lock, is set by invalidateAll, reported by hasPendingBindings and cleared by executeBindings
 * without updating any view.
 */
package ru.valvonex.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.R;

@SuppressWarnings("unchecked")
public class FragmentOnBoardingLikeFilmsBindingLargeImpl extends FragmentOnBoardingLikeFilmsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are numbered more compactly than in the other variant, so the same id lands in a
        // different slot. For example, button_save is slot 8 here and must stay in step with
        // bindings[8] below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.on_boarding_like_films_layout, 1);
        sViewsWithIds.put(R.id.on_boarding_recycler, 2);
        sViewsWithIds.put(R.id.on_boarding_title, 3);
        sViewsWithIds.put(R.id.on_boarding_ripple, 4);
        sViewsWithIds.put(R.id.selected_progress, 5);
        sViewsWithIds.put(R.id.selected_count, 6);
        sViewsWithIds.put(R.id.selected_success, 7);
        sViewsWithIds.put(R.id.button_save, 8);
        sViewsWithIds.put(R.id.button_skip, 9);
        sViewsWithIds.put(R.id.on_boarding_load_selected_layout, 10);
        sViewsWithIds.put(R.id.on_boarding_load_selected_1, 11);
        sViewsWithIds.put(R.id.on_boarding_load_selected_2, 12);
        sViewsWithIds.put(R.id.on_boarding_heart, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentOnBoardingLikeFilmsBindingLargeImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentOnBoardingLikeFilmsBindingLargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two null arguments fill the scroll-view and small-title parameters, since this
        // layout has no ids for either in the table above.
        super(bindingComponent, root, 0
            , (ru.valvonex.tools.view.UIKitButton) bindings[8]
            , (ru.valvonex.tools.view.UIKitButton) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (ru.valvonex.tools.view.RipplePulseView) bindings[4]
            , null
            , (ru.valvonex.tools.view.CustomFontTextView) bindings[3]
            , null
            , (ru.valvonex.tools.view.CustomFontTextView) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view after the root's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so assigning it marks the whole binding dirty.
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
            // Taking and clearing the flags in one locked step means a later invalidateAll is
            // never swallowed; there are no expressions to evaluate afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
