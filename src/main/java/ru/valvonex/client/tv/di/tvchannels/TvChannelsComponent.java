/*
 * Declares the single entry point that injects a TV channels fragment.
 */
package ru.valvonex.client.tv.di.tvchannels;

import ru.valvonex.client.tv.redesign.ui.fragment.tvchannels.TvChannelsFragment;

public interface TvChannelsComponent {
    void inject(TvChannelsFragment tvChannelsFragment);
}
