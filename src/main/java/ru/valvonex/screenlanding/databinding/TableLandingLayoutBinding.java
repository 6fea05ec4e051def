/*
 * Declares the view fields and the TableLandingState variable shared by table landing bindings; a
 * subclass locates the views, passes them to the constructor and implements setState.
 */
package ru.valvonex.screenlanding.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.landing.TableLandingState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitLink;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class TableLandingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final UiKitButton accentButton;
    @NonNull
    public final UiKitLink activateCertificate;
    @NonNull
    public final UiKitRecyclerView advantages;
    // variables
    public TableLandingState mState;
    @NonNull
    public final UiKitSimpleControlButton closeButton;

    public final UiKitTextView landingMainSubtitle;
    public final UiKitTextView landingMainTitle;
    @NonNull
    public final RelativeLayout popup;
    @NonNull
    public final UiKitLink signIn;
    @NonNull
    public final RelativeLayout tableToolbar;

    public final UiKitGridLayout container;

    /**
     * Each argument goes into the field of the same name; this parameter order is the order in
     * which a subclass must pass its located views.
     */
    public TableLandingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitButton accentButton
        , UiKitLink activateCertificate
        , UiKitRecyclerView advantages
        , UiKitSimpleControlButton closeButton
        , UiKitGridLayout container
        , UiKitTextView landingMainSubtitle
        , UiKitTextView landingMainTitle
        , RelativeLayout popup
        , UiKitLink signIn
        , RelativeLayout tableToolbar
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks;
        // the shown subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.accentButton = accentButton;
        this.activateCertificate = activateCertificate;
        this.advantages = advantages;
        this.closeButton = closeButton;
        this.landingMainSubtitle = landingMainSubtitle;
        this.landingMainTitle = landingMainTitle;
        this.popup = popup;
        this.signIn = signIn;
        this.tableToolbar = tableToolbar;
    }

    /**
     * The shown implementation accepts null, stores the value, sets dirty bit 0x1 and schedules a
     * rebind.
     */
    public abstract void setState(@Nullable TableLandingState State);
}
