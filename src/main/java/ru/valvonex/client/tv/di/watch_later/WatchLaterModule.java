/*
 * Empty module type that the watch later builder creates by default when none is set.
 */
package ru.valvonex.client.tv.di.watch_later;

public final class WatchLaterModule {
}
