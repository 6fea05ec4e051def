/*
 * Data binding for the material_film_serial_card_episode_layout layout. The root is a CardView,
 * with six child views mapped by id: a picture, a progress bar, a paid badge, a title, a number
 * and a button frame. Callers set these views directly through the public fields, because the
 * layout has no variables and binding passes only reset the dirty flag. The inflate and bind
 * overloads fill in the default component. bind checks the root's tag before building the binding.
 */
package ru.valvonex.client.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.client.R;

public class MaterialFilmSerialCardEpisodeLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child's id to a slot from 1 to 6. Slot 0 holds the root card.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.picture_view, 1);
        sViewsWithIds.put(R.id.continue_watch_progress_bar, 2);
        sViewsWithIds.put(R.id.paid_badge, 3);
        sViewsWithIds.put(R.id.serial_title, 4);
        sViewsWithIds.put(R.id.serial_number, 5);
        sViewsWithIds.put(R.id.button, 6);
    }

    // views
    public final android.widget.FrameLayout button;
    public final android.widget.ProgressBar continueWatchProgressBar;
    private final android.support.v7.widget.CardView mboundView0;
    public final android.widget.ImageView paidBadge;
    public final android.widget.ImageView pictureView;
    public final ru.valvonex.tools.view.CustomFontTextView serialNumber;
    public final ru.valvonex.tools.view.CustomFontTextView serialTitle;

    private long mDirtyFlags = -1;

    public MaterialFilmSerialCardEpisodeLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root card plus six children.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.button = (android.widget.FrameLayout) bindings[6];
        this.continueWatchProgressBar = (android.widget.ProgressBar) bindings[2];
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        // The tag was already checked in bind. Clearing it before setRootTag leaves the binding as
        // the root's only marker.
        this.mboundView0.setTag(null);
        this.paidBadge = (android.widget.ImageView) bindings[3];
        this.pictureView = (android.widget.ImageView) bindings[1];
        this.serialNumber = (ru.valvonex.tools.view.CustomFontTextView) bindings[5];
        this.serialTitle = (ru.valvonex.tools.view.CustomFontTextView) bindings[4];
        setRootTag(root);
        // Last step, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks the whole layout as stale.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has run once after the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags atomically. There are no expressions to evaluate with
            // them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MaterialFilmSerialCardEpisodeLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MaterialFilmSerialCardEpisodeLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for it. attachToRoot decides
        // whether the view joins root.
        return (MaterialFilmSerialCardEpisodeLayoutBinding) android.databinding.DataBindingUtil.<MaterialFilmSerialCardEpisodeLayoutBinding>inflate(inflater, ru.valvonex.client.R.layout.material_film_serial_card_episode_layout, root, attachToRoot, bindingComponent);
    }

    public static MaterialFilmSerialCardEpisodeLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MaterialFilmSerialCardEpisodeLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the card's layout params from the XML are not applied to a
        // container here.
        return bind(inflater.inflate(ru.valvonex.client.R.layout.material_film_serial_card_episode_layout, null, false), bindingComponent);
    }

    public static MaterialFilmSerialCardEpisodeLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MaterialFilmSerialCardEpisodeLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Guards the casts in the constructor. A view with a different or null tag throws instead
        // of failing with ClassCastException later.
        if (!"layout/material_film_serial_card_episode_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MaterialFilmSerialCardEpisodeLayoutBinding(bindingComponent, view);
    }

}
