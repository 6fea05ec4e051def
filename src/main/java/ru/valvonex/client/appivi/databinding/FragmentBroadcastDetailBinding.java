/*
 * Abstract holder for five views: a background container, a background image, a gradient view, a
 * logo image and the root FrameLayout. Each is a final field set once from the constructor.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBroadcastDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout backgroundContainer;
    @NonNull
    public final android.widget.ImageView backgroundImage;
    @NonNull
    public final View gradientView;
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final android.widget.FrameLayout rootView;

    /**
     * Parameters are ordered alphabetically by field name, and subclasses must cast their slots to
     * match this order. _localFieldCount goes straight to the base class.
     */
    public FragmentBroadcastDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout backgroundContainer
        , android.widget.ImageView backgroundImage
        , View gradientView
        , android.widget.ImageView logo
        , android.widget.FrameLayout rootView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundContainer = backgroundContainer;
        this.backgroundImage = backgroundImage;
        this.gradientView = gradientView;
        this.logo = logo;
        this.rootView = rootView;
    }
}
