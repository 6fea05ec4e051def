/*
 * Declares the views and the state slot for the table landing row; a subclass implements setState
 * and the binding logic.
 */
package ru.valvonex.screenlanding.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.landing.TableLandingState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitLink;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class TableLandingRowLayoutBinding extends ViewDataBinding {

    /**
     * Views arrive in a fixed order that the implementing subclass follows when casting its
     * bindings array, and handler and localFieldCount go straight to ViewDataBinding.
     */
    public TableLandingRowLayoutBinding(Object handler, View root, int localFieldCount
        , UiKitButton accentButton
        , UiKitRecyclerView advantages
        , UiKitLink certificate
        , UiKitGridLayout grid
        , UiKitTextView landingFooterText
        , UiKitTextView landingMainSubtitle
        , UiKitTextView landingMainTitle
        , UiKitLink login
        , RelativeLayout rowContainer
        , UiKitTextView sectionSubtitle
        , UiKitTextView sectionTitle
    ) {
        super(handler, root, localFieldCount);
        this.accentButton = accentButton;
        this.advantages = advantages;
        this.certificate = certificate;
        this.landingFooterText = landingFooterText;
        this.landingMainSubtitle = landingMainSubtitle;
        this.landingMainTitle = landingMainTitle;
        this.login = login;
        this.rowContainer = rowContainer;
    }
    public final UiKitButton accentButton;
    /**
     * Holds the advantages list; the items are given to its adapter, not stored in this class.
     */
    public final UiKitRecyclerView advantages;
    public final UiKitLink certificate;
    public final UiKitTextView landingFooterText;
    public final UiKitTextView landingMainSubtitle;
    public final UiKitTextView landingMainTitle;
    public final UiKitLink login;
    public final RelativeLayout rowContainer;
    /**
     * Set by setState and read on each bind; a null value is handled by the binding pass.
     */
    public TableLandingState mState;

    /**
     * Implementations store the state and schedule a rebind.
     */
    public abstract void setState(TableLandingState State);

}
