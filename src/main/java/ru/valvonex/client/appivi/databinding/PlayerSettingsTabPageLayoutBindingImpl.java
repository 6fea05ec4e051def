/*
 * Binds the settings tab page layout. mapBindings collects ten views into an array using the id
 * table, and the constructor casts them into the parent's fields, with the NestedScrollView root
 * at slot 0. No expressions are bound, so the cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears a single flag bit.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.client.appivi.R;

public class PlayerSettingsTabPageLayoutBindingImpl extends PlayerSettingsTabPageLayoutBinding  {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids map to slots 1 to 9 in table order; the last entry, which becomes the loader, lands
        // in slot 9.
        sViewsWithIds.put(R.id.background_view, 1);
        sViewsWithIds.put(R.id.first_title_block, 2);
        sViewsWithIds.put(R.id.first_list_title_icon, 3);
        sViewsWithIds.put(R.id.first_list_title, 4);
        sViewsWithIds.put(R.id.player_settings_recycler_view_first, 5);
        sViewsWithIds.put(R.id.second_list_title, 6);
        sViewsWithIds.put(R.id.subtitle_force, 7);
        sViewsWithIds.put(R.id.player_settings_recycler_view_second, 8);
        sViewsWithIds.put(2131362820, 9);
    }

    public PlayerSettingsTabPageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root at 0 plus the nine mapped views; a smaller count would leave no
        // room for slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PlayerSettingsTabPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[9]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[5]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (ru.valvonex.uikit.UiKitTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        // The scroll view is the root; its tag is cleared before setRootTag records this binding
        // on it.
        this.scrollView.setTag(null);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
