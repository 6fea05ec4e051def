/*
 * Holds direct references to the views of a two-card row and carries no data variables. Each card
 * has a picture, day and description date texts, a title and a number, and a divider follows. bind
 * checks the root view's tag and then hands the view to the private constructor. The constructor
 * walks the tree once through mapBindings into a 14-slot array, stores each slot in a field and
 * marks the binding dirty. A rebind only clears that flag, because no view value is set here.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import ru.valvonex.client.R;

public final class EpisodeDoubleFakeItemBinding extends ViewDataBinding {
    /**
     * No layout is included in this row, so mapBindings gets null here and only the id table below
     * decides where each view lands.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps a view's resource id to its slot in the bindings array. Slot 0 is kept for the
        // root, so ids take 1 to 13; for example R.id.picture_view goes to slot 2, which the
        // constructor reads into pictureView.
        sViewsWithIds = new android.util.SparseIntArray();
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

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = -1L;
    public final ru.valvonex.tools.view.CustomFontTextView dateTextDay;
    public final ru.valvonex.tools.view.CustomFontTextView dateTextDaySecond;
    public final ru.valvonex.tools.view.CustomFontTextView dateTextDesc;
    public final ru.valvonex.tools.view.CustomFontTextView dateTextDescSecond;
    public final android.view.View divider;
    public final android.support.v7.widget.CardView firstEpisode;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView pictureView;
    public final android.widget.ImageView pictureViewSecond;
    public final android.support.v7.widget.CardView secondEpisode;
    public final ru.valvonex.tools.view.CustomFontTextView serialNumber;
    public final ru.valvonex.tools.view.CustomFontTextView serialNumberSecond;
    public final ru.valvonex.tools.view.CustomFontTextView serialTitle;
    public final ru.valvonex.tools.view.CustomFontTextView serialTitleSecond;

    private EpisodeDoubleFakeItemBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // The 0 is the local field count; with no fields, invalidateAll uses bit 0 (1L) as its
        // whole-layout flag.
        super(bindingComponent, root, 0);
        // Array size 14 must exceed the largest slot in sViewsWithIds (13). A slot whose view
        // isn't found stays null, and the cast below then stores null.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.dateTextDay = (ru.valvonex.tools.view.CustomFontTextView) bindings[3];
        this.dateTextDaySecond = (ru.valvonex.tools.view.CustomFontTextView) bindings[9];
        this.dateTextDesc = (ru.valvonex.tools.view.CustomFontTextView) bindings[4];
        this.dateTextDescSecond = (ru.valvonex.tools.view.CustomFontTextView) bindings[10];
        this.divider = (android.view.View) bindings[13];
        this.firstEpisode = (android.support.v7.widget.CardView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root that carried the layout tag checked in bind; clearing it leaves no
        // layout tag on the root.
        this.mboundView0.setTag(null);
        this.pictureView = (android.widget.ImageView) bindings[2];
        this.pictureViewSecond = (android.widget.ImageView) bindings[8];
        this.secondEpisode = (android.support.v7.widget.CardView) bindings[7];
        this.serialNumber = (ru.valvonex.tools.view.CustomFontTextView) bindings[6];
        this.serialNumberSecond = (ru.valvonex.tools.view.CustomFontTextView) bindings[12];
        this.serialTitle = (ru.valvonex.tools.view.CustomFontTextView) bindings[5];
        this.serialTitleSecond = (ru.valvonex.tools.view.CustomFontTextView) bindings[11];
        // Attaches this binding to the root view so the library can look it up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        // Called outside the lock: requestRebind only schedules executeBindings and doesn't run it
        // here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a rebind is still owed, including the -1L start value.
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
            // Clearing the flag is the only work, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    public static EpisodeDoubleFakeItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A null tag or another layout's tag throws, with the message naming what was found, e.g.
        // "view tag isn't correct on view:null".
        if (!"layout/episode_double_fake_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new EpisodeDoubleFakeItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change notice marks this binding dirty.
        return false;
    }
}
