/*
 * Binds the upcoming card through five mapped slots: the FrameLayout root at index 0, then
 * upcoming_poster, title, text_badge and description at indices 1 to 4. The private constructor
 * passes the four child views to the superclass, untags the root without storing it, tags the root
 * with this binding and requests a first bind. With no variables or observed fields,
 * executeBindings only sets mDirtyFlags back to 0.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitPoster;
import ru.valvonex.uikit.poster.UiKitTextBadge;

public class CardViewUpcomingBindingImpl extends CardViewUpcomingBinding {

    /**
     * These index values decide where each view lands in the mapped array, and they must match the
     * casts in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upcoming_poster, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.text_badge, 3);
        sViewsWithIds.put(R.id.description, 4);
    }
    public long mDirtyFlags = -1L;

    public CardViewUpcomingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CardViewUpcomingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundObjects) {
        // The order is description 4, poster 1, badge 3, title 2.
        super(bindingComponent, root, 0,
                (UiKitTextView) boundObjects[4],
                (UiKitPoster) boundObjects[1],
                (UiKitTextBadge) boundObjects[3],
                (UiKitTextView) boundObjects[2]);
        ((FrameLayout) boundObjects[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
