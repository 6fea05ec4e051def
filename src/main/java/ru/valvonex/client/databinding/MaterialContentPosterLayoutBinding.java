/*
 * Declares the common set of fields for the poster layout variants: a picture view, six tech badge
 * views, and the LinearLayout that holds the badges. It keeps no state of its own. Each subclass
 * maps its own layout and passes the views it found to the constructor, which only stores them.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class MaterialContentPosterLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView pictureView;
    @NonNull
    public final ImageView tech3dAvailable;
    @NonNull
    public final ImageView techHdAvailable;
    @NonNull
    public final ImageView techHdrAvailable;
    @NonNull
    public final ImageView techM51Available;
    @NonNull
    public final LinearLayout techShieldsLayout;
    @NonNull
    public final ImageView techUhdAvailable;

    /**
     * Stores each view exactly as given; a subclass may pass null for a view its layout variant
     * lacks, and the field then stays null despite the annotation.
     */
    protected MaterialContentPosterLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull ImageView pictureView2, @NonNull ImageView tech3dAvailable2, @NonNull ImageView techHdAvailable2, @NonNull ImageView techHdrAvailable2, @NonNull ImageView techM51Available2, @NonNull LinearLayout techShieldsLayout2, @NonNull ImageView techUhdAvailable2) {
        // 0 observable fields are registered, so no subclass gets field-change callbacks through
        // this base.
        super(bindingComponent, root, 0);
        this.pictureView = pictureView2;
        this.tech3dAvailable = tech3dAvailable2;
        this.techHdAvailable = techHdAvailable2;
        this.techHdrAvailable = techHdrAvailable2;
        this.techM51Available = techM51Available2;
        this.techShieldsLayout = techShieldsLayout2;
        this.techUhdAvailable = techUhdAvailable2;
    }
}
