/*
 * Binds a review block of text views (author, date, message, rating, title, see-also) inside a
 * read-more container that is also the root. It has no included layouts and stores no variables.
 * After the constructor resolves the views, the dirty-flag methods only mark, report and clear
 * staleness. bind() must receive the root view still tagged with this layout's marker.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.tools.R;
import ru.valvonex.tools.view.CustomFontTextView;

public final class MaterialFilmSerialCardReviewLayoutBinding
        extends
        ViewDataBinding {
    /**
     * Null because this layout embeds no other layouts; no include table is needed for
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public final CustomFontTextView author;
    public final CustomFontTextView date;
    public final CustomFontTextView message;
    public final CustomFontTextView rating;
    public final FrameLayout readMoreButton;
    public final CustomFontTextView seeAlso;
    public final CustomFontTextView title;
    /**
     * Any nonzero value means a rebind is pending; invalidateAll sets it to 1 during construction.
     */
    private long mDirtyFlags = -1;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids come from three sources: bare numbers, ru.valvonex.tools.R for date and message, and
        // com.facebook.R for title. Each must equal the id on its view.
        sViewsWithIds.put(2131361867, 1);
        sViewsWithIds.put(R.id.horizontal_second_scroll_container, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(com.facebook.R.id.title, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(2131362734, 6);
    }

    private MaterialFilmSerialCardReviewLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and the six id-mapped views at 1 to 6.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.author = (CustomFontTextView) bindings[1];
        this.date = (CustomFontTextView) bindings[3];
        this.message = (CustomFontTextView) bindings[5];
        this.rating = (CustomFontTextView) bindings[2];
        // Slot 0 is the root passed to bind(); clearing its tag removes the marker checked there,
        // so binding the same view twice throws.
        this.readMoreButton = (FrameLayout) bindings[0];
        this.readMoreButton.setTag(null);
        this.seeAlso = (CustomFontTextView) bindings[6];
        this.title = (CustomFontTextView) bindings[4];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With zero field slots reserved, bit 0 serves as the invalidate-all bit.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; running only clears the pending state.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static MaterialFilmSerialCardReviewLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this exact marker; any other tag, null included, throws
        // RuntimeException.
        if (!"layout/material_film_serial_card_review_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MaterialFilmSerialCardReviewLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
