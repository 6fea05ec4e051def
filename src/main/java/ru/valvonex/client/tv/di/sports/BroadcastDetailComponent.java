/*
 * Dagger component in presenter scope whose single method fills the injectable fields of a
 * BroadcastDetailFragment.
 */
package ru.valvonex.client.tv.di.sports;

import dagger.Component;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.fragment.sport.fragment.BroadcastDetailFragment;

@Component
@PresenterScope
public interface BroadcastDetailComponent {
    void inject(BroadcastDetailFragment fragment);
}
