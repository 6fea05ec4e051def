/*
 * Abstract data-binding holder for a feature row: it exposes the buy button, content container,
 * image and root container as final fields and keeps the last SegmentedLandingFeatureBlockState
 * for a subclass's setState to apply.
 */
package ru.valvonex.screenlanding.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.landing.SegmentedLandingFeatureBlockState;
import ru.valvonex.uikit.UiKitButton;

public abstract class SegmentedLandingFeatureRowLayoutBinding extends ViewDataBinding {
    public final UiKitButton featureBuySubscription;
    public final LinearLayout featureContentContainer;
    public final ImageView featureImage;




    public final RelativeLayout rowContainer;
    public SegmentedLandingFeatureBlockState mState;

    /**
     * Views must be passed in this parameter order, which matches the field order; the constructor
     * only stores them.
     */
    public SegmentedLandingFeatureRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   UiKitButton featureBuySubscription,
                                                   LinearLayout featureContentContainer, ImageView featureImage, RelativeLayout rowContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.featureBuySubscription = featureBuySubscription;
        this.featureContentContainer = featureContentContainer;
        this.featureImage = featureImage;
        this.rowContainer = rowContainer;
    }

    public abstract void setState(SegmentedLandingFeatureBlockState state);
}
