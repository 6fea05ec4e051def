/*
 * Holds the views of an unsubscription gallery layout: a ConstraintLayout root, two guidelines, a
 * UiKitCloseButton, a content LinearLayout with title and subtitle, a FrameLayout grid and a
 * proceed UiKitButton. One mapBindings pass fills a nine-slot array, and the constructor casts
 * each slot into its public field. The binding has no variables or observed fields, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags under
 * the object's lock.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitCloseButton;
import ru.valvonex.uikit.UiKitTextView;

public final class FragmentUnsubscriptionGalleryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root holds slot 0, so these eight ids map to slots 1 through 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.leftGuideline, 1);
        sViewsWithIds.put(R.id.rightGuideline, 2);
        // closeBtn, content, title and subtitle take their ids from ru.valvonex.client.R, and the rest
        // from the app's R. Both sets must resolve to views inside this one layout.
        sViewsWithIds.put(ru.valvonex.client.R.id.closeBtn, 3);
        sViewsWithIds.put(ru.valvonex.client.R.id.content, 4);
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 5);
        sViewsWithIds.put(ru.valvonex.client.R.id.subtitle, 6);
        sViewsWithIds.put(R.id.grid, 7);
        sViewsWithIds.put(R.id.proceedBtn, 8);
    }
    // views
    public final UiKitCloseButton closeBtn;
    public final LinearLayout content;
    public final FrameLayout grid;
    public final Guideline leftGuideline;
    public final UiKitButton proceedBtn;
    public final Guideline rightGuideline;
    public final UiKitTextView subtitle;
    public final UiKitTextView title;

    private final ConstraintLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1;

    public FragmentUnsubscriptionGalleryBinding(final DataBindingComponent bindingComponent,
            final View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view type at that slot; for example slot 3 is closeBtn
        // and is cast to UiKitCloseButton, and a wrong type would throw ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.closeBtn = (UiKitCloseButton) bindings[3];
        this.content = (LinearLayout) bindings[4];
        this.grid = (FrameLayout) bindings[7];
        this.leftGuideline = (Guideline) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.proceedBtn = (UiKitButton) bindings[8];
        this.rightGuideline = (Guideline) bindings[2];
        this.subtitle = (UiKitTextView) bindings[6];
        this.title = (UiKitTextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the reset in executeBindings from interleaving across
        // threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change schedules a rebind through this path.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
