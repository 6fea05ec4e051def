/*
 * Holds the views of an unsubscription confirm layout: a ConstraintLayout root with two
 * guidelines, a content LinearLayout with title and subtitle text views, a benefits LinearLayout,
 * and cancel and proceed UiKitButtons. The constructor resolves all nine views in one mapBindings
 * pass, and callers reach them through the public fields. No view takes a bound value, so the
 * dirty flag is the only state that invalidateAll, hasPendingBindings and executeBindings share.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public final class FragmentUnsubscriptionConfirmBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 follow the order of the puts; if an id is absent from the inflated layout, its
     * slot is not filled.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.leftGuideline, 1);
        sViewsWithIds.put(R.id.rightGuideline, 2);
        // content, title and subtitle take their ids from ru.valvonex.client.R. The other views take
        // theirs from the app's R.
        sViewsWithIds.put(ru.valvonex.client.R.id.content, 3);
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 4);
        sViewsWithIds.put(ru.valvonex.client.R.id.subtitle, 5);
        sViewsWithIds.put(R.id.benefits, 6);
        sViewsWithIds.put(R.id.cancelBtn, 7);
        sViewsWithIds.put(R.id.proceedBtn, 8);
    }
    // views
    public final LinearLayout benefits;
    public final UiKitButton cancelBtn;
    public final LinearLayout content;
    public final Guideline leftGuideline;
    public final UiKitButton proceedBtn;
    public final Guideline rightGuideline;
    public final UiKitTextView subtitle;
    public final UiKitTextView title;

    private final ConstraintLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1;

    public FragmentUnsubscriptionConfirmBinding(final DataBindingComponent bindingComponent,
            final View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight ids above, so the largest index read is
        // bindings[8].
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.benefits = (LinearLayout) bindings[6];
        this.cancelBtn = (UiKitButton) bindings[7];
        this.content = (LinearLayout) bindings[3];
        this.leftGuideline = (Guideline) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root view's plain tag; setRootTag below then ties this binding to the view.
        this.rootLayout.setTag(null);
        this.proceedBtn = (UiKitButton) bindings[8];
        this.rightGuideline = (Guideline) bindings[2];
        this.subtitle = (UiKitTextView) bindings[5];
        this.title = (UiKitTextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit; requestRebind asks the base class to run executeBindings
                // later, which clears it.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
