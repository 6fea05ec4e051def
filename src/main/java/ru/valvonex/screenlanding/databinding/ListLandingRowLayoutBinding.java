/*
 * Abstract data-binding holder for the list landing row: it keeps one final reference per view of
 * the row layout plus the last ListLandingState, and leaves setState to a subclass that maps that
 * state onto the views. Callers read the public view fields directly and push new state through
 * setState. The subclass constructor locates the views and hands them to this constructor in its
 * fixed parameter order.
 */
package ru.valvonex.screenlanding.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.landing.ListLandingState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitLink;
import ru.valvonex.uikit.UiKitSubscriptionBundleTeaser;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ListLandingRowLayoutBinding extends ViewDataBinding {
    public final UiKitButton accentButton;

    public final UiKitRecyclerView advantages;
    public final ImageView bgImage;

    public final UiKitLink certificate;
    public final View gradientView;

    public final UiKitTextView landingMainSubtitle;
    public final UiKitTextView landingMainTitle;

    public final UiKitLink login;

    public final RelativeLayout rowContainer;

    public final UiKitSubscriptionBundleTeaser subscriptionBundleBenefit;
    public final ImageView warningIcon;

    public final UiKitTextView warningText;

    /**
     * Last state passed to setState, null until one is set; the subclass reads it each time
     * bindings run, and a null value leaves every conditional view hidden and every bound text
     * empty.
     */
    public ListLandingState mState;

    public final UiKitGridLayout container;

    /**
     * Parameter order differs from field order, with container fifth between certificate and
     * gradientView, so views must be passed in this list's order. Swapping two arguments of the
     * same type, such as the two UiKitLink or the three UiKitTextView arguments, still compiles
     * but binds the wrong view.
     */
    public ListLandingRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       UiKitButton accentButton, UiKitRecyclerView advantages,
                                       ImageView bgImage, UiKitLink certificate,
                                       UiKitGridLayout container, View gradientView,
                                       UiKitTextView landingMainSubtitle,
                                       UiKitTextView landingMainTitle,
                                       UiKitLink login,
                                       RelativeLayout rowContainer,
                                       UiKitSubscriptionBundleTeaser subscriptionBundleBenefit, ImageView warningIcon, UiKitTextView warningText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.accentButton = accentButton;
        this.advantages = advantages;
        this.bgImage = bgImage;
        this.certificate = certificate;
        this.gradientView = gradientView;
        this.landingMainSubtitle = landingMainSubtitle;
        this.landingMainTitle = landingMainTitle;
        this.login = login;
        this.rowContainer = rowContainer;
        this.subscriptionBundleBenefit = subscriptionBundleBenefit;
        this.warningIcon = warningIcon;
        this.warningText = warningText;
    }

    public abstract void setState(ListLandingState mState);
}
