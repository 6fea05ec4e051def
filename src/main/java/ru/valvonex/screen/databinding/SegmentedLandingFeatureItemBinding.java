/*
 * Abstract base for a feature card on the segmented landing, holding the feature and text
 * LinearLayouts, the image and its FrameLayout container, and the latest
 * SegmentedLandingFeatureBlockState. Subclasses pass in the views their layout maps and implement
 * setState to store the state for binding.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.models.screen.state.landing.SegmentedLandingFeatureBlockState;

public abstract class SegmentedLandingFeatureItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * SegmentedLandingFeatureItemBindingImpl passes null here; only the W1160dp subclass supplies
     * a view.
     */
    @NonNull
    public final LinearLayout featureContainer;
    @NonNull
    public final ImageView image;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final LinearLayout textContainer;
    public SegmentedLandingFeatureBlockState mState;
    public SegmentedLandingFeatureItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout featureContainer
        , ImageView image
        , FrameLayout imageContainer
        , LinearLayout textContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.featureContainer = featureContainer;
        this.image = image;
        this.imageContainer = imageContainer;
        this.textContainer = textContainer;
    }
    public abstract void setState(@Nullable SegmentedLandingFeatureBlockState state);
}
