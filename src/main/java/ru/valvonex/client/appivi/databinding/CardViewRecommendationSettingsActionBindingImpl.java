/*
 * Binds the recommendation settings action card by mapping five slots: the LinearLayout root at
 * index 0, then icon, title, icon_stub and title_stub at indices 1 to 4 from sViewsWithIds. The
 * private constructor reorders them into the superclass's parameter order, then untags the root,
 * attaches the binding and requests a first bind. No variable or observable is bound, so rebinding
 * only resets mDirtyFlags.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitStub;
import ru.valvonex.uikit.UiKitTextView;

public class CardViewRecommendationSettingsActionBindingImpl extends CardViewRecommendationSettingsActionBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.icon_stub, 3);
        sViewsWithIds.put(R.id.title_stub, 4);
    }
    public long mDirtyFlags = -1L;

    public CardViewRecommendationSettingsActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CardViewRecommendationSettingsActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundObjects) {
        // The argument order is icon, iconStub, root, title, titleStub, so the slots go 1, 3, 0,
        // 2, 4. Changing the id table means updating these indices.
        super(bindingComponent, root, 0,
                (ImageView) boundObjects[1],
                (UiKitStub) boundObjects[3],
                (LinearLayout) boundObjects[0],
                (UiKitTextView) boundObjects[2],
                (UiKitStub) boundObjects[4]);
        // this.root is the LinearLayout field from slot 0, not the View parameter, though both
        // refer to the layout root here.
        this.root.setTag(null);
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
