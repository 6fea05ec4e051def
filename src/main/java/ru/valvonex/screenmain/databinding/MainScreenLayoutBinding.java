/*
 * Declares the binding type for the main screen layout. It exposes the recycler list and the app
 * bar frame, and keeps a MainBetaState in mBetaState. setBetaState stays abstract, so a subclass
 * decides how the state is stored and bound.
 */
package ru.valvonex.screenmain.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.MainBetaState;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class MainScreenLayoutBinding extends ViewDataBinding {
    public MainBetaState mBetaState;
    public final UiKitRecyclerView mainList;
    public final FrameLayout mainScreenAppbar;
    public MainScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitRecyclerView mainList, FrameLayout mainScreenAppbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainList = mainList;
        this.mainScreenAppbar = mainScreenAppbar;
    }
    public abstract void setBetaState(MainBetaState betaState);
}
