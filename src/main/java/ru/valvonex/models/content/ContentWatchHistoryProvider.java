package ru.valvonex.models.content;

/**
 * A content that also tells how far it was watched (WatchHistoryContent, LastWatchedVideo).
 */
public interface ContentWatchHistoryProvider extends IContent, WatchHistoryProvider {
}
