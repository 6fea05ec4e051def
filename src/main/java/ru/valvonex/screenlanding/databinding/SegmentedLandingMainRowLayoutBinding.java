/*
 * Abstract data-binding holder for the main landing row. It exposes the row's text views, buy
 * button, video player view, poster, background image, grid container and root layout as final
 * fields, and keeps the last SegmentedLandingMainBlockState. A subclass supplies setState to map
 * that state onto the views, while callers reach the views directly through the fields.
 */
package ru.valvonex.screenlanding.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import ru.valvonex.models.screen.state.landing.SegmentedLandingMainBlockState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class SegmentedLandingMainRowLayoutBinding extends ViewDataBinding {
    public final UiKitTextView landingInfo;

    public final UiKitTextView landingMainSubtitle;
    public final UiKitTextView landingMainTitle;

    public final UiKitButton mainBuySubscription;
    public final PlayerView playerView;

    public final ImageView poster;
    public final ConstraintLayout rowContainer;
    /**
     * Last state given to setState, null until one is set.
     */
    public SegmentedLandingMainBlockState mState;

    public final ImageView background;

    public final UiKitGridLayout container;

    /**
     * Parameter order differs from field declaration order, with background first and container
     * sixth, so views must be passed in this list's order. The three UiKitTextView arguments and
     * the two ImageView arguments can be swapped without a compile error but would then bind the
     * wrong views.
     */
    public SegmentedLandingMainRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                ImageView background,
                                                UiKitTextView landingInfo,
                                                UiKitTextView landingMainSubtitle,
                                                UiKitTextView landingMainTitle,
                                                UiKitButton mainBuySubscription,
                                                UiKitGridLayout container,
                                                PlayerView playerView,
                                                ImageView poster,
                                                ConstraintLayout rowContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.container = container;
        this.landingInfo = landingInfo;
        this.landingMainSubtitle = landingMainSubtitle;
        this.landingMainTitle = landingMainTitle;
        this.mainBuySubscription = mainBuySubscription;
        this.playerView = playerView;
        this.poster = poster;
        this.rowContainer = rowContainer;
    }

    public abstract void setState(SegmentedLandingMainBlockState mState);
}
