/*
 * Declares a presenter-scoped Dagger component whose one method injects TrialNotAvailableFragment;
 * DaggerTrialNotAvailableComponent implements it.
 */
package ru.valvonex.client.tv.di.profile.subscription;

import dagger.Component;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.fragment.subscription.TrialNotAvailableFragment;

@Component
@PresenterScope
public interface TrialNotAvailableComponent {
    void inject(TrialNotAvailableFragment fragment);
}
