/*
 * Binds a single episode item whose root LinearLayout contains six views found by id and no
 * includes. Construction maps seven slots, passes the six views to the base class, tags the root
 * and marks the binding dirty. Since nothing is bound, executeBindings only clears the flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ImageView;

public final class EpisodeSingleFakeItemBindingImpl extends EpisodeSingleFakeItemBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings only resolves the root and the id views.
        sIncludes = null;
        // Slots 1 to 6 hold, in order, the picture, the day and description date texts, the title,
        // the number and the divider.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.picture_view, 1);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.date_text_day, 2);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.date_text_desc, 3);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.serial_title, 4);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.serial_number, 5);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.divider, 6);
    }
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public EpisodeSingleFakeItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EpisodeSingleFakeItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base field order, so slot 2 goes first and slot 1, the picture,
        // goes fourth.
        super(bindingComponent, root
            , (ru.valvonex.uikit.CustomFontTextView) bindings[2]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[3]
            , (View) bindings[6]
            , (ImageView) bindings[1]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[5]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // There is no include to invalidate, so only this binding is scheduled.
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

    // The layout declares no observable fields or variables.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only the flag is reset; there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
