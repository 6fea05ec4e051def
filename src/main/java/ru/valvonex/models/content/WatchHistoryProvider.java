/*
 * Marker interface with no members; WatchHistoryData implements it.
 */
package ru.valvonex.models.content;

public interface WatchHistoryProvider {
}
