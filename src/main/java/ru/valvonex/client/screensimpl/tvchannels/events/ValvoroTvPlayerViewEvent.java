/*
 * Screen event that hands a ValvoroTv instance to listeners through the final fragment field,
 * fixed at construction.
 */
package ru.valvonex.client.screensimpl.tvchannels.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.vitrinatv.ValvoroTv;

public class ValvoroTvPlayerViewEvent extends ScreenEvent {
    public final ValvoroTv fragment;

    public ValvoroTvPlayerViewEvent(ValvoroTv playerView) {
        this.fragment = playerView;
    }
}
