/*
 * Binds a person biography layout, with a portrait image, a name and a second name line, a
 * divider, and a bio block that holds the text and a read-more label. The constructor finds every
 * view once through mapBindings and the id table, then marks the binding dirty. The layout has no
 * variables or expressions, so a binding pass only clears the dirty mark, and callers fill the
 * views themselves.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.appivi.R;

public final class PersonBioLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives ids their slots after the root at 0. For example, read_more is at 7, so the array is
     * sized 8 and readMore is cast from bindings[7].
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.portrait_view, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.name_eng, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.bio_layout, 5);
        sViewsWithIds.put(R.id.bio_text_view, 6);
        sViewsWithIds.put(R.id.read_more, 7);
    }

    public final android.widget.LinearLayout bioLayout;
    public final ru.valvonex.uikit.CustomFontTextView bioTextView;
    public final android.view.View divider;
    private final android.widget.FrameLayout mboundView0;
    public final ru.valvonex.uikit.CustomFontTextView name;
    /**
     * Starts with every bit set. The constructor's invalidateAll sets it to 0x1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    public final ru.valvonex.uikit.CustomFontTextView nameEng;
    public final android.widget.ImageView portraitView;
    public final ru.valvonex.uikit.CustomFontTextView readMore;

    public PersonBioLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 declares no observable-field slots, so a single dirty bit is enough.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        this.bioLayout = (android.widget.LinearLayout) bindings[5];
        this.bioTextView = (ru.valvonex.uikit.CustomFontTextView) bindings[6];
        this.divider = (android.view.View) bindings[4];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The FrameLayout root was found through its binding tag, and that tag is cleared once
        // mapping is done.
        this.mboundView0.setTag(null);
        this.name = (ru.valvonex.uikit.CustomFontTextView) bindings[2];
        this.nameEng = (ru.valvonex.uikit.CustomFontTextView) bindings[3];
        this.portraitView = (android.widget.ImageView) bindings[1];
        this.readMore = (ru.valvonex.uikit.CustomFontTextView) bindings[7];

        // Ties the root view to this binding. invalidateAll then keeps a pass pending until the
        // first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        // The id and value are ignored because the layout declares no variables.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so the only effect is that hasPendingBindings
            // now returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }
}
