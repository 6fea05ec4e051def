/*
 * Dagger component that fills the injectable members of three presenters: the cast mini
 * controller, the cast expanded controller and the player view presenter.
 */
package ru.valvonex.client.player.di;

import dagger.Component;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.material.presenterimpl.cast.expandedcontroller.CastExpandedControllerPresenterImpl;
import ru.valvonex.client.material.presenterimpl.cast.minicontroller.CastMiniControllerPresenterImpl;
import ru.valvonex.client.player.PlayerViewPresenterImpl;

/**
 * Lists no modules or dependencies, so every member these inject methods fill must be injectable
 * without them.
 */
@BasePresenterScope
@Component
public interface PlayerPresenterComponent {
    void inject(CastMiniControllerPresenterImpl presenter);

    void inject(CastExpandedControllerPresenterImpl presenter);

    void inject(PlayerViewPresenterImpl presenter);
}
