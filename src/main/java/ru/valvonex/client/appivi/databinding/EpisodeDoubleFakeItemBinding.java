/*
 * Holds direct references to the views of a two-card episode row without included layouts: two
 * CardViews, each with an image, a day text, a description text, a title and a number, plus a
 * divider under a LinearLayout root. The constructor fills a 14-slot array through mapBindings and
 * casts each slot into a public field, which callers then set directly. The class has no variables
 * or observed fields, so the dirty-flag methods only record whether a pass is pending, and a pass
 * changes no view.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontTextView;

public final class EpisodeDoubleFakeItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot per view id. The first card's views take slots 1 to 6, the second card's take 7 to 12,
     * the divider takes 13, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_episode, 1);
        sViewsWithIds.put(R.id.picture_view, 2);
        sViewsWithIds.put(R.id.date_text_day, 3);
        sViewsWithIds.put(R.id.date_text_desc, 4);
        sViewsWithIds.put(R.id.serial_title, 5);
        sViewsWithIds.put(R.id.serial_number, 6);
        sViewsWithIds.put(R.id.second_episode, 7);
        sViewsWithIds.put(R.id.picture_view_second, 8);
        sViewsWithIds.put(R.id.date_text_day_second, 9);
        sViewsWithIds.put(R.id.date_text_desc_second, 10);
        sViewsWithIds.put(R.id.serial_title_second, 11);
        sViewsWithIds.put(R.id.serial_number_second, 12);
        sViewsWithIds.put(R.id.divider, 13);
    }
    public final CustomFontTextView dateTextDay;
    public final CustomFontTextView dateTextDaySecond;
    public final CustomFontTextView dateTextDesc;
    public final CustomFontTextView dateTextDescSecond;
    public final View divider;
    public final CardView firstEpisode;
    private final LinearLayout mboundView0;
    public final ImageView pictureView;
    public final ImageView pictureViewSecond;
    public final CardView secondEpisode;
    public final CustomFontTextView serialNumber;
    public final CustomFontTextView serialNumberSecond;
    public final CustomFontTextView serialTitle;
    public final CustomFontTextView serialTitleSecond;

    public EpisodeDoubleFakeItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of local fields tracked by this binding. It puts the invalidate-all
        // flag at bit 0, which is 0x1.
        super(bindingComponent, root, 0);
        // 14 is the root plus 13 id-mapped views. For example, R.id.date_text_day_second is mapped
        // to 9, so bindings[9] becomes dateTextDaySecond.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.dateTextDay = (CustomFontTextView) bindings[3];
        this.dateTextDaySecond = (CustomFontTextView) bindings[9];
        this.dateTextDesc = (CustomFontTextView) bindings[4];
        this.dateTextDescSecond = (CustomFontTextView) bindings[10];
        this.divider = (View) bindings[13];
        this.firstEpisode = (CardView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Resets the root LinearLayout's tag before setRootTag stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        this.pictureView = (ImageView) bindings[2];
        this.pictureViewSecond = (ImageView) bindings[8];
        this.secondEpisode = (CardView) bindings[7];
        this.serialNumber = (CustomFontTextView) bindings[6];
        this.serialNumberSecond = (CustomFontTextView) bindings[12];
        this.serialTitle = (CustomFontTextView) bindings[5];
        this.serialTitleSecond = (CustomFontTextView) bindings[11];
        setRootTag(root);
        // Called after all fields are assigned, so the binding starts with one pending pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is bit 0, one position above the zero local fields.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any nonzero flag. No included bindings need to be asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // The binding has no variables, so every id returns true and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The views carry no binding expressions, so only the flags are reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
