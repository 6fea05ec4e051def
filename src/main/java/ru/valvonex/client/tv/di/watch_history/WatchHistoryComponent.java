/*
 * Declares the single method that fills a WatchHistoryGridFragment's injected fields.
 */
package ru.valvonex.client.tv.di.watch_history;

import ru.valvonex.client.tv.redesign.ui.fragment.profile.userlists.WatchHistoryGridFragment;

public interface WatchHistoryComponent {

    void inject(WatchHistoryGridFragment fragment);
}
