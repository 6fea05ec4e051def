/*
 * Empty module type that the watch history builder creates by default when none is set.
 */
package ru.valvonex.client.tv.di.watch_history;

public final class WatchHistoryModule {
}
