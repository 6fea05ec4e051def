/*
 * Declares the single injection entry point that fills a PlayerFragment's dependencies.
 */
package ru.valvonex.client.tv.di.player;

import dagger.Component;

import ru.valvonex.client.player.PlayerFragment;
import ru.valvonex.client.tv.di.global.scope.PresenterScope;

@Component
@PresenterScope
public interface PlayerComponent {

    void inject(PlayerFragment playerFragment);
}
