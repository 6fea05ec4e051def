/*
 * Declares the binding for the payment methods screen. It exposes the toolbar, app bar, card list,
 * card block, empty text, login button and motivationToRegistration grid as final fields. It also
 * holds the UserAuthorizedState that a subclass applies through setAuthState.
 */
package ru.valvonex.screenpaymentmethods.databinding;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.View;

import ru.valvonex.models.screen.state.UserAuthorizedState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitGridLayout;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class PaymentMethodsScreenLayoutBinding extends ViewDataBinding {
    /**
     * Each view handed in by the subclass is stored as is; passing 0 to ViewDataBinding means no
     * observable local fields are tracked, so only setAuthState drives rebinds.
     */
    protected PaymentMethodsScreenLayoutBinding(Object _bindingComponent, View _root
        , AppBarLayout appBar
        , UiKitGridLayout bankCardsBlock
        , UiKitRecyclerView bankCardsList
        , UiKitTextView emptyPaymentMethods
        , CoordinatorLayout layoutSaveStateId
        , UiKitButton loginButton
        , UiKitGridLayout motivationToRegistration
        , UiKitToolbar toolbar
    ) {
        super(_bindingComponent, _root, 0);
        this.appBar = appBar;
        this.bankCardsBlock = bankCardsBlock;
        this.bankCardsList = bankCardsList;
        this.emptyPaymentMethods = emptyPaymentMethods;
        this.layoutSaveStateId = layoutSaveStateId;
        this.loginButton = loginButton;
        this.motivationToRegistration = motivationToRegistration;
        this.toolbar = toolbar;
    }
    public final AppBarLayout appBar;
    public final UiKitGridLayout bankCardsBlock;
    public final UiKitRecyclerView bankCardsList;
    public final UiKitTextView emptyPaymentMethods;
    public final CoordinatorLayout layoutSaveStateId;
    public final UiKitButton loginButton;
    public final UiKitGridLayout motivationToRegistration;
    public final UiKitToolbar toolbar;
    /**
     * This holds the last value given to setAuthState and may be null, which the implementation
     * treats like an authorized user.
     */
    protected UserAuthorizedState mAuthState;
    public abstract void setAuthState(UserAuthorizedState authState);
}
