package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.uikit.WatermarkImageView;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.UiKitTvTabLayout;

/**
 * Binds 26 views of the TV channel layout with no variables, so executeBindings only clears the
 * dirty flag.
 */
public class FragmentTvChannelBindingImpl extends FragmentTvChannelBinding {

    // View resource ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Indices 0 and 1 have no entry here. mapBindings fills them from layout tags rather than
        // ids, and they are cast to ScrollView and FrameLayout below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428196, 2);
        sViewsWithIds.put(2131428632, 3);
        sViewsWithIds.put(2131429205, 4);
        sViewsWithIds.put(2131429197, 5);
        sViewsWithIds.put(2131428600, 6);
        sViewsWithIds.put(2131429115, 7);
        sViewsWithIds.put(2131429107, 8);
        sViewsWithIds.put(2131429117, 9);
        sViewsWithIds.put(2131429111, 10);
        sViewsWithIds.put(2131429114, 11);
        sViewsWithIds.put(2131429119, 12);
        sViewsWithIds.put(2131429118, 13);
        sViewsWithIds.put(2131429120, 14);
        sViewsWithIds.put(2131429112, 15);
        sViewsWithIds.put(2131427547, 16);
        sViewsWithIds.put(2131428859, 17);
        sViewsWithIds.put(2131428970, 18);
        sViewsWithIds.put(2131428566, 19);
        sViewsWithIds.put(2131428675, 20);
        sViewsWithIds.put(2131428672, 21);
        sViewsWithIds.put(2131428676, 22);
        sViewsWithIds.put(2131428673, 23);
        sViewsWithIds.put(2131428674, 24);
        sViewsWithIds.put(2131429196, 25);
    }

    public FragmentTvChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 26 is one more than the highest index, 25. Adding a view means raising this
        // size and the map together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private FragmentTvChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type declared in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (View) bindings[16]
            , (View) bindings[2]
            , (UiKitButton) bindings[19]
            , (ConstraintLayout) bindings[6]
            , (PlayerView) bindings[3]
            , (UiKitTextView) bindings[21]
            , (RecyclerView) bindings[23]
            , (UiKitRecyclerView) bindings[24]
            , (ConstraintLayout) bindings[20]
            , (UiKitTextView) bindings[22]
            , (UiKitButton) bindings[17]
            , (UiKitButton) bindings[18]
            , (UiKitTextView) bindings[10]
            , (ProgressBar) bindings[15]
            , (UiKitTextView) bindings[11]
            , (UiKitTvTabLayout) bindings[7]
            , (UiKitTextView) bindings[9]
            , (FrameLayout) bindings[8]
            , (UiKitTextView) bindings[13]
            , (UiKitTextView) bindings[12]
            , (UiKitTextView) bindings[14]
            , (FrameLayout) bindings[25]
            , (FrameLayout) bindings[5]
            , (WatermarkImageView) bindings[4]
            );
        ((ScrollView) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        // This lets the binding be looked up from its root view before invalidateAll schedules the
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit marks the whole binding dirty, because there are no variables to
                // track separately.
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
        // Always false, because no observable is registered, so a field change never triggers a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
