/*
 * Holds the views of an unsubscription poll layout: a ConstraintLayout root with two guidelines, a
 * close button, a content FrameLayout with title and subtitle, a RecyclerView of answers, and
 * cancel and proceed buttons. The constructor maps ten slots in one pass and stores each as a
 * typed public field. Nothing is bound by expression, so the remaining methods only manage the
 * dirty flag that marks a pending rebind.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitCloseButton;
import ru.valvonex.uikit.UiKitTextView;

public final class FragmentUnsubscriptionPollBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.leftGuideline, 1);
        sViewsWithIds.put(R.id.rightGuideline, 2);
        // Slots 3 to 6 use ids from ru.valvonex.client.R and the rest use this app's R; each id
        // must match a view in the inflated layout, or its slot stays null.
        sViewsWithIds.put(ru.valvonex.client.R.id.closeBtn, 3);
        sViewsWithIds.put(ru.valvonex.client.R.id.content, 4);
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 5);
        sViewsWithIds.put(ru.valvonex.client.R.id.subtitle, 6);
        sViewsWithIds.put(R.id.answersList, 7);
        sViewsWithIds.put(R.id.cancelBtn, 8);
        sViewsWithIds.put(R.id.proceedBtn, 9);
    }
    // views
    public final RecyclerView answersList;
    public final UiKitButton cancelBtn;
    public final UiKitCloseButton closeBtn;
    public final FrameLayout content;
    public final Guideline leftGuideline;
    public final UiKitButton proceedBtn;
    public final Guideline rightGuideline;
    public final UiKitTextView subtitle;
    public final UiKitTextView title;

    private final ConstraintLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1;

    public FragmentUnsubscriptionPollBinding(final DataBindingComponent bindingComponent,
            final View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root plus nine ids, the highest being proceedBtn at 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.answersList = (RecyclerView) bindings[7];
        this.cancelBtn = (UiKitButton) bindings[8];
        this.closeBtn = (UiKitCloseButton) bindings[3];
        // Unlike the gallery and confirm layouts, content here is a FrameLayout; the cast must
        // follow this layout's view type.
        this.content = (FrameLayout) bindings[4];
        this.leftGuideline = (Guideline) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches the binding.
        this.rootLayout.setTag(null);
        this.proceedBtn = (UiKitButton) bindings[9];
        this.rightGuideline = (Guideline) bindings[2];
        this.subtitle = (UiKitTextView) bindings[6];
        this.title = (UiKitTextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so both the initial -1 and the 1 from invalidateAll report
            // pending.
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
