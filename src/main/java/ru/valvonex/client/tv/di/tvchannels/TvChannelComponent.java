/*
 * Declares the presenter-scoped component whose single member injects a TV channel fragment.
 */
package ru.valvonex.client.tv.di.tvchannels;

import dagger.Component;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.fragment.tvchannels.TvChannelFragment;

@PresenterScope
@Component
public interface TvChannelComponent {

    void inject(TvChannelFragment tvChannelFragment);

}
