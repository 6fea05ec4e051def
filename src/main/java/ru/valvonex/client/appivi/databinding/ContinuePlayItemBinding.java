/*
 * Gives code typed access to a card item with an image, a progress bar, a paid badge, a "more"
 * button, a title and a time label. The root is a CardView that stays private. The constructor
 * finds seven views through an id-to-slot table, clears the root's tag, attaches the binding and
 * schedules a first rebind. The dirty flag only records whether that rebind is still pending.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontTextView;

public final class ContinuePlayItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps six child ids to slots 1 to 6. Slot 0 is reserved for the CardView root.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * buttonMore is typed as a LinearLayout, not a button, so its click handling is whatever is
     * set on that layout.
     */
    public final LinearLayout buttonMore;
    public final ImageView image;
    private long mDirtyFlags;
    private final CardView mboundView0;
    public final ImageView paidBadge;
    public final ProgressBar progressBar;
    public final CustomFontTextView time;
    public final CustomFontTextView title;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.paid_badge, 3);
        sViewsWithIds.put(R.id.button_more, 4);
        // The title id is taken from the ru.valvonex.client R class, not from this module's R.
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 5);
        sViewsWithIds.put(R.id.time, 6);
    }

    public ContinuePlayItemBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Seven slots: the root plus the six mapped ids. title in slot 5 stays unfilled unless the
        // layout uses the client R id.
        Object[] mapBindings = mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.buttonMore = (LinearLayout) mapBindings[4];
        this.image = (ImageView) mapBindings[1];
        this.mboundView0 = (CardView) mapBindings[0];
        // The CardView root's layout tag is cleared so that setRootTag can store this binding on
        // it.
        this.mboundView0.setTag((Object) null);
        this.paidBadge = (ImageView) mapBindings[3];
        this.progressBar = (ProgressBar) mapBindings[2];
        this.time = (CustomFontTextView) mapBindings[6];
        this.title = (CustomFontTextView) mapBindings[5];
        setRootTag(view);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings returns true right after
        // construction.
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final void executeBindings() {
        synchronized (this) {
            // Resets the flag only. The progress bar and texts are left as they are.
            this.mDirtyFlags = 0;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any variable id while keeping nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change is never handled.
        return false;
    }
}
