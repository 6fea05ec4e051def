/*
 * Binds a person bio card with a portrait, a name, a second name line, a divider, a bio block with
 * its text and a read-more label. bind checks the root tag. The constructor maps eight slots into
 * the fields and marks the binding dirty. No variables or observed fields exist, so each rebind
 * only resets the dirty flag.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.valvonex.tools.view.CustomFontTextView;

public final class PersonBioLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Created in its initializer, which runs before the static block below in text order, so the
     * puts always find a map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout bioLayout;
    public final CustomFontTextView bioTextView;
    public final View divider;
    private final FrameLayout mboundView0;
    public final CustomFontTextView name;
    public final CustomFontTextView nameEng;
    public final ImageView portraitView;
    public final CustomFontTextView readMore;
    private long mDirtyFlags = -1L;

    static {
        // Ids fill slots 1 to 7. The slot, not the line order, decides which field receives a
        // view, for example slot 5 becomes bioLayout.
        sViewsWithIds.put(2131362610, 1);
        sViewsWithIds.put(2131362466, 2);
        sViewsWithIds.put(2131362467, 3);
        sViewsWithIds.put(2131362159, 4);
        sViewsWithIds.put(2131361895, 5);
        sViewsWithIds.put(2131361896, 6);
        sViewsWithIds.put(2131362663, 7);
    }

    private PersonBioLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields; onFieldChange never reacts.
        super(bindingComponent, root, 0);
        // Eight slots: the root plus seven ids, the highest slot being 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bioLayout = (LinearLayout) bindings[5];
        this.bioTextView = (CustomFontTextView) bindings[6];
        this.divider = (View) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the marker string that bind matched; setRootTag then links the root to this
        // binding.
        this.mboundView0.setTag(null);
        this.name = (CustomFontTextView) bindings[2];
        this.nameEng = (CustomFontTextView) bindings[3];
        this.portraitView = (ImageView) bindings[1];
        this.readMore = (CustomFontTextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Nonzero marks work pending until executeBindings resets it to zero.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Under the lock so the read agrees with concurrent writes in invalidateAll and
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static PersonBioLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the tag is null or names a different layout.
        if (!"layout/person_bio_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonBioLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for any id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
