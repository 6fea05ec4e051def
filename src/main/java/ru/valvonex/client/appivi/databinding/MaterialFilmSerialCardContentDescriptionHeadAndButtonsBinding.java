/*
 * Declares the shared shape of the film/serial card head. It has one field for each included
 * sub-binding (poster, tech shields, description, buttons, ratings, creators, collection) and a
 * plain picture view. The three subclasses each map a different layout and pass these parts in
 * from their own mapBindings arrays. The plain Impl passes null for posterLayout, and the W540dp
 * and W1024dp variants pass null for pictureView and techShieldsLayout. Any code reading these
 * fields must allow for null, depending on which variant was inflated.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.client.databinding.MaterialContentDescriptionRaitingBinding;
import ru.valvonex.client.databinding.MaterialContentDescriptionButtonBinding;
import ru.valvonex.client.databinding.MaterialContentDescriptionInsideCollectionBinding;
import ru.valvonex.client.databinding.MaterialContentDescriptionCreatorsBinding;
import ru.valvonex.client.databinding.MaterialContentDescriptionDescriptionBinding;

/**
 * Poster and info part of the film/serial card.
 * For different resolutions it's reused in various other ways, so not all fields from this binding are really used,
 * some of them set to null and irrelevant.
 */
public abstract class MaterialFilmSerialCardContentDescriptionHeadAndButtonsBinding extends ViewDataBinding {
    public final MaterialContentDescriptionButtonBinding buttonsLayout;
    public final MaterialContentDescriptionInsideCollectionBinding collectionLayout;
    public final MaterialContentDescriptionCreatorsBinding creatorsLayout;
    public final MaterialContentDescriptionDescriptionBinding descriptionLayout;
    public final ImageView pictureView;
    public final MaterialContentPosterLayoutBinding posterLayout;
    public final MaterialContentDescriptionRaitingBinding ratingsLayout;
    public final MaterialContentTechShieldsBinding techShieldsLayout;
    /**
     * The arguments must arrive already cast from a mapBindings array, because this constructor
     * does no lookup of its own.
     */
    protected MaterialFilmSerialCardContentDescriptionHeadAndButtonsBinding(DataBindingComponent bindingComponent, View root_ , MaterialContentDescriptionButtonBinding buttonsLayout, MaterialContentDescriptionInsideCollectionBinding collectionLayout, MaterialContentDescriptionCreatorsBinding creatorsLayout, MaterialContentDescriptionDescriptionBinding descriptionLayout, ImageView pictureView, MaterialContentPosterLayoutBinding posterLayout, MaterialContentDescriptionRaitingBinding ratingsLayout, MaterialContentTechShieldsBinding techShieldsLayout) {
        super(bindingComponent, root_, 7);
        this.buttonsLayout = buttonsLayout;
        // Each included binding is registered with this object as its container; pictureView is a
        // plain view, so it is only stored.
        setContainedBinding(this.buttonsLayout);
        this.collectionLayout = collectionLayout;
        setContainedBinding(this.collectionLayout);
        this.creatorsLayout = creatorsLayout;
        setContainedBinding(this.creatorsLayout);
        this.descriptionLayout = descriptionLayout;
        setContainedBinding(this.descriptionLayout);
        this.pictureView = pictureView;
        this.posterLayout = posterLayout;
        // posterLayout is null when the plain Impl calls this, so this registration receives null
        // in that case.
        setContainedBinding(this.posterLayout);
        this.ratingsLayout = ratingsLayout;
        setContainedBinding(this.ratingsLayout);
        this.techShieldsLayout = techShieldsLayout;
        // techShieldsLayout is null for both width variants, so this registration receives null
        // there.
        setContainedBinding(this.techShieldsLayout);
    }
}
