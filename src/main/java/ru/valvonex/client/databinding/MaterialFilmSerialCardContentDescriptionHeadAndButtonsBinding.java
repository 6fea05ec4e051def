/*
 * Holds the shared fields of the film and serial description head: five included section bindings
 * and a picture ImageView. The constructor stores what a subclass passes in and marks each of the
 * five bindings as contained, so it receives the container link that a plain view does not. The 5
 * passed to super matches those five includes.
 */
package ru.valvonex.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class MaterialFilmSerialCardContentDescriptionHeadAndButtonsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final MaterialContentDescriptionButtonBinding buttonsLayout;
    /**
     * Collection section binding, one of the five the constructor registers as contained.
     */
    @NonNull
    public final MaterialContentDescriptionInsideCollectionBinding collectionLayout;
    @NonNull
    public final MaterialContentDescriptionCreatorsBinding creatorsLayout;
    @NonNull
    public final MaterialContentDescriptionDescriptionBinding descriptionLayout;
    /**
     * A plain view rather than a binding, so it is stored without setContainedBinding.
     */
    @NonNull
    public final android.widget.ImageView pictureView;
    @NonNull
    public final MaterialContentDescriptionRaitingBinding ratingsLayout;

    /**
     * Argument order differs from the field order, so a subclass must pass each binding in its
     * matching position, because swapped types would fail only at its own casts.
     */
    protected MaterialFilmSerialCardContentDescriptionHeadAndButtonsBinding(android.databinding.DataBindingComponent bindingComponent, View root_, MaterialContentDescriptionButtonBinding buttonsLayout,
                                                                            MaterialContentDescriptionInsideCollectionBinding collectionLayout, MaterialContentDescriptionCreatorsBinding creatorsLayout,
                                                                            MaterialContentDescriptionDescriptionBinding descriptionLayout, android.widget.ImageView pictureView,
                                                                            MaterialContentDescriptionRaitingBinding ratingsLayout) {
        // Five local fields, one per included binding.
        super(bindingComponent, root_, 5);
        this.buttonsLayout = buttonsLayout;
        // Each included binding is registered with this binding as its container right after it is
        // stored.
        setContainedBinding(this.buttonsLayout);
        this.collectionLayout = collectionLayout;
        setContainedBinding(this.collectionLayout);
        this.creatorsLayout = creatorsLayout;
        setContainedBinding(this.creatorsLayout);
        this.descriptionLayout = descriptionLayout;
        setContainedBinding(this.descriptionLayout);
        this.pictureView = pictureView;
        this.ratingsLayout = ratingsLayout;
        setContainedBinding(this.ratingsLayout);
    }
}
