/*
 * Declares the single method that fills a WatchLaterGridFragment's injected fields.
 */
package ru.valvonex.client.tv.di.watch_later;

import ru.valvonex.client.tv.redesign.ui.fragment.profile.userlists.WatchLaterGridFragment;

public interface WatchLaterComponent {

    void inject(WatchLaterGridFragment fragment);
}
