/*
 * Declares the views and the state slot that a posters-row binding exposes; a subclass supplies
 * setState, which stores the state and refreshes the views.
 */
package ru.valvonex.screenlanding.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.landing.SegmentedLandingPostersBlockState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class SegmentedLandingPostersRowLayoutBinding extends ViewDataBinding {

    /**
     * Each view argument is kept in the same-named final field, and handler and localFieldCount go
     * unchanged to ViewDataBinding.
     */
    public SegmentedLandingPostersRowLayoutBinding(Object handler, View root, int localFieldCount
        , UiKitButton postersBuySubscription
        , ImageView postersImage
        , UiKitTextView postersTitle
        , RelativeLayout rowContainer
    ) {
        super(handler, root, localFieldCount);
        this.postersBuySubscription = postersBuySubscription;
        this.postersImage = postersImage;
        this.postersTitle = postersTitle;
        this.rowContainer = rowContainer;
    }
    public final UiKitButton postersBuySubscription;
    public final ImageView postersImage;
    public final UiKitTextView postersTitle;
    public final RelativeLayout rowContainer;
    /**
     * Not final: written by setState and read when the views are bound, and it may be null.
     */
    public SegmentedLandingPostersBlockState mState;

    public abstract void setState(SegmentedLandingPostersBlockState State);

}
