/*
 * Binds a saved-card list row: a card_list_item layout embedded as a child binding, plus a delete
 * icon, inside a root frame. After the constructor resolves them, the dirty-flag methods mark the
 * row stale, report pending work including the child's, and forward execution to the child. The
 * row's own views receive no values.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import ru.valvonex.client.R;

public final class MyCardsListItemBinding
        extends
        ViewDataBinding {
    /**
     * Three slots: the root at 0, the included card at 1 and the delete icon at 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public final CardListItemBinding creditCard;
    public final ImageView deleteCard;
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The card_list_item include sits directly in the root at slot 0 and fills slot 1.
        sIncludes.setIncludes(0, new String[]{"card_list_item"}, new int[]{1}, new int[]{R.layout.card_list_item});
        sViewsWithIds.put(2131362131, 2);
    }

    private MyCardsListItemBinding(DataBindingComponent bindingComponent, View root) {
        // One field slot is reserved, but onFieldChange ignores all change reports.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.creditCard = (CardListItemBinding) bindings[1];
        this.setContainedBinding(this.creditCard);
        this.deleteCard = (ImageView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the root's tag removes the layout marker, so a second bind() on the same view
        // throws.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the bit above the single field slot; any nonzero value means pending.
            this.mDirtyFlags = 2;
        }
        this.creditCard.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.creditCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared first so an invalidation during the child's run is not lost.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.creditCard);
    }

    public static MyCardsListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this marker, null included, throws RuntimeException.
        if (!"layout/my_cards_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyCardsListItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
