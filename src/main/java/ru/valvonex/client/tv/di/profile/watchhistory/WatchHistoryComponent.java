/*
 * Presenter-scoped Dagger component interface whose single method fills the injected fields of
 * WatchHistoryGridFragment.
 */
package ru.valvonex.client.tv.di.profile.watchhistory;

import dagger.Component;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.fragment.profile.userlists.WatchHistoryGridFragment;

@PresenterScope
@Component
public interface WatchHistoryComponent {
    void inject(WatchHistoryGridFragment fragment);
}
