/*
 * Holds references to the views of a one-card row and carries no data variables: a picture, day
 * and description date texts, a title, a number and a divider. bind checks the root tag, the
 * private constructor fills a 7-slot array through mapBindings and stores each slot in a field,
 * and a rebind only clears the dirty flag.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import ru.valvonex.client.R;

public final class EpisodeSingleFakeItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 6, with slot 0 kept for the root; e.g. R.id.serial_title goes to 4
        // and is read into serialTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.picture_view, 1);
        sViewsWithIds.put(R.id.date_text_day, 2);
        sViewsWithIds.put(R.id.date_text_desc, 3);
        sViewsWithIds.put(R.id.serial_title, 4);
        sViewsWithIds.put(R.id.serial_number, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    /**
     * Starts with every bit set, so the row counts as pending before invalidateAll narrows it to
     * 1L.
     */
    private long mDirtyFlags = -1L;
    public final ru.valvonex.tools.view.CustomFontTextView dateTextDay;
    public final ru.valvonex.tools.view.CustomFontTextView dateTextDesc;
    public final android.view.View divider;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView pictureView;
    public final ru.valvonex.tools.view.CustomFontTextView serialNumber;
    public final ru.valvonex.tools.view.CustomFontTextView serialTitle;

    private EpisodeSingleFakeItemBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Array size 7 covers root slot 0 and id slots 1 to 6. Any view not found is left null.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dateTextDay = (ru.valvonex.tools.view.CustomFontTextView) bindings[2];
        this.dateTextDesc = (ru.valvonex.tools.view.CustomFontTextView) bindings[3];
        this.divider = (android.view.View) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag, which bind checked, is cleared once its view has been mapped.
        this.mboundView0.setTag(null);
        this.pictureView = (android.widget.ImageView) bindings[1];
        this.serialNumber = (ru.valvonex.tools.view.CustomFontTextView) bindings[5];
        this.serialTitle = (ru.valvonex.tools.view.CustomFontTextView) bindings[4];
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // With a local field count of 0, bit 0 is the whole-layout flag.
                mDirtyFlags = 1L;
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
        // No variables are held here: the value is dropped and true is returned for every id.
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset, since no view value is computed here.
            mDirtyFlags = 0;
        }
    }

    public static EpisodeSingleFakeItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Any other tag, null included, throws with the found tag in the message.
        if (!"layout/episode_single_fake_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new EpisodeSingleFakeItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change notice marks this binding dirty.
        return false;
    }
}
