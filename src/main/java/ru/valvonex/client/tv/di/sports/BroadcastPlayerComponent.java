/*
 * Dagger component in presenter scope whose single method fills the injectable fields of a
 * BroadcastPlayerFragment.
 */
package ru.valvonex.client.tv.di.sports;

import dagger.Component;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.fragment.sport.fragment.BroadcastPlayerFragment;

@Component
@PresenterScope
public interface BroadcastPlayerComponent {
    void inject(BroadcastPlayerFragment fragment);
}
