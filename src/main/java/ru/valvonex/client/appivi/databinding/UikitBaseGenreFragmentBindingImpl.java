/*
 * Builds the genre fragment binding from an inflated view. mapBindings fills a seven-slot array,
 * with slot 0 holding the LinearLayout root and slots 1 to 6 holding the views listed in
 * sViewsWithIds. The private constructor casts them into the base constructor, clears the root
 * tag, attaches itself to the root and marks everything dirty. A later binding pass just zeroes
 * mDirtyFlags.
 */
package ru.valvonex.client.appivi.databinding;


import ru.valvonex.client.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public class UikitBaseGenreFragmentBindingImpl extends UikitBaseGenreFragmentBinding {

    /**
     * header_root is 1 and genre_tab_layout is 6; changing a number means changing the matching
     * cast in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_root, 1);
        sViewsWithIds.put(R.id.genre_title, 2);
        sViewsWithIds.put(R.id.genre_subtitle, 3);
        sViewsWithIds.put(R.id.sort_button, 4);
        sViewsWithIds.put(R.id.filter_button, 5);
        sViewsWithIds.put(R.id.genre_tab_layout, 6);
    }

    public UikitBaseGenreFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private UikitBaseGenreFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the layout; for example, slot 6 must be a FrameLayout, or the cast
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (UiKitButton) bindings[5]
            , (FrameLayout) bindings[6]
            , (UiKitButton) bindings[4]
            , (UiKitTextView) bindings[3]
            , (UiKitTextView) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings is true right after
        // construction.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Initialised before the constructor body runs, so invalidateAll's value of 1 replaces the
     * all-ones start.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
