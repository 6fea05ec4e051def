/*
 * Binds the search suggestion card by mapping four slots: the FrameLayout root at index 0, then
 * icon, title and description at indices 1 to 3 from sViewsWithIds. The private constructor hands
 * them to the superclass, untags the root, attaches this binding and asks for a first bind. After
 * that only mDirtyFlags changes, since executeBindings sets no view values.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitTextView;

public class CardViewSearchSuggestBindingImpl extends CardViewSearchSuggestBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
    }
    public long mDirtyFlags = -1L;

    public CardViewSearchSuggestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CardViewSearchSuggestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundObjects) {
        // The parameters run description, icon, root, title, so the slots read 3, 1, 0, 2. A view
        // of the wrong type at any slot throws ClassCastException.
        super(bindingComponent, root, 0,
                (UiKitTextView) boundObjects[3],
                (ImageView) boundObjects[1],
                (FrameLayout) boundObjects[0],
                (UiKitTextView) boundObjects[2]);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // 1 is the only dirty value this binding uses; hasPendingBindings reports any nonzero
        // value as pending.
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
