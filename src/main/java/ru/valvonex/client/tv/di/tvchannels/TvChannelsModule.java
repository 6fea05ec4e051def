/*
 * Carries no state, and build() creates it by default when none is supplied.
 */
package ru.valvonex.client.tv.di.tvchannels;

public final class TvChannelsModule {
}
