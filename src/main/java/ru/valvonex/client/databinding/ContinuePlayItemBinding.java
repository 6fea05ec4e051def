/*
 * Gives typed access to the seven views of a continue-play item whose root is a CardView; it
 * declares no variables or expressions. bind checks the root tag, and the constructor casts each
 * slot of the array that mapBindings fills: slot 0 is the card root and slots 1 to 6 come from the
 * id table. The dirty flag is the only shared state: invalidateAll sets it, hasPendingBindings
 * reads it, and executeBindings clears it without touching any view.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.facebook.R;

import ru.valvonex.tools.view.CustomFontTextView;

public final class ContinuePlayItemBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Six id entries fill slots 1 to 6, read in the constructor as image, progressBar,
        // paidBadge, buttonMore, title and time.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.google_rate_button, 2);
        sViewsWithIds.put(2131362531, 3);
        sViewsWithIds.put(2131361941, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.time, 6);
    }
    // views
    public final LinearLayout buttonMore;
    public final ImageView image;
    public final ImageView paidBadge;
    public final ProgressBar progressBar;
    public final CustomFontTextView time;
    public final CustomFontTextView title;
    /**
     * The root card view; it is private, so callers reach the root through the base class instead.
     */
    private final CardView cardView;


    private ContinuePlayItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root in slot 0 plus the six ids from the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.buttonMore = (LinearLayout) bindings[4];
        this.image = (ImageView) bindings[1];
        this.cardView = (CardView) bindings[0];
        // Drops the layout marker tag from the root so that setRootTag can attach this binding.
        this.cardView.setTag(null);
        this.paidBadge = (ImageView) bindings[3];
        this.progressBar = (ProgressBar) bindings[2];
        this.time = (CustomFontTextView) bindings[6];
        this.title = (CustomFontTextView) bindings[5];
        setRootTag(root);
        // Sets the flag and schedules a pass, which only clears it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit; callers only test the flag against zero.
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
    protected final void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ContinuePlayItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root tag is exactly "layout/continue_play_item_0"; a null tag also
        // throws.
        if (!"layout/continue_play_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContinuePlayItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
