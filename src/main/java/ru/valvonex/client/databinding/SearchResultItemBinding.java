/*
 * Binds a search result card: the root is a CardView, and ten id'd children sit inside it, among
 * them the title, subtitles, description, picture, badge and context button. The static table
 * assigns each child a slot in the array mapBindings fills, and the constructor casts those slots
 * into final fields. The root card is kept private. The binding's only state is a dirty flag,
 * which invalidateAll raises, executeBindings clears and hasPendingBindings reads. No variables or
 * observed fields are involved.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.R;

import ru.valvonex.tools.view.CustomFontTextView;

public final class SearchResultItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView badge;
    public final LinearLayout button;
    /**
     * Held as plain View, so the cast accepts whatever view class the layout uses at that id.
     */
    public final View checkableArea;
    public final ImageView contextButton;
    public final CustomFontTextView description;
    public final ImageView pictureView;
    public final CustomFontTextView restrict;
    public final CustomFontTextView subtitle;
    public final CustomFontTextView subtitleTwo;
    public final CustomFontTextView title;
    private final CardView card;
    /**
     * -1 marks every bit dirty, so a pass is pending even before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 10 belong to the children and slot 0 to the root, which yields an array size
        // of 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.first_title_block, 2);
        sViewsWithIds.put(2131362685, 3);
        sViewsWithIds.put(R.id.activate_icons_device, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(2131362135, 6);
        sViewsWithIds.put(2131362844, 7);
        sViewsWithIds.put(R.id.subtitle_two, 8);
        sViewsWithIds.put(2131362088, 9);
        sViewsWithIds.put(2131362027, 10);
    }

    private SearchResultItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 11 elements: the root at index 0, then each table slot filled with the view
        // found under root.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.badge = (ImageView) bindings[4];
        this.button = (LinearLayout) bindings[1];
        this.checkableArea = (View) bindings[10];
        this.contextButton = (ImageView) bindings[9];
        this.description = (CustomFontTextView) bindings[6];
        this.card = (CardView) bindings[0];
        // Removes the root's plain tag that bind tested, so bind would now reject this view.
        this.card.setTag(null);
        this.pictureView = (ImageView) bindings[2];
        this.restrict = (CustomFontTextView) bindings[3];
        this.subtitle = (CustomFontTextView) bindings[7];
        this.subtitleTwo = (CustomFontTextView) bindings[8];
        this.title = (CustomFontTextView) bindings[5];
        // Links this binding to the root view so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind, so the scheduled pass sees pending work.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until a pass clears the flag, and again after each invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    protected final void executeBindings() {
        synchronized (this) {
            // No expressions exist to evaluate, so clearing the flag is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }

    public static SearchResultItemBinding bind(View view, DataBindingComponent component) {
        // Accepts only the expected layout tag; any other value, or null, throws with the tag
        // actually found.
        if ("layout/search_result_item_0".equals(view.getTag())) {
            return new SearchResultItemBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields registered, no change is ever handled.
        return false;
    }
}
