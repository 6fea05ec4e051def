/*
 * Declares the component that injects the notifications grid fragment, combining both modules with
 * objects exported by MainComponent under PresenterScope.
 */
package ru.valvonex.client.tv.di.profile.notifications;

import dagger.Component;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.fragment.profile.userlists.NotificationsGridFragment;
import ru.valvonex.di.RepositoriesModule;

@Component(
    modules = {RepositoriesModule.class, NotificationsModule.class}, dependencies = MainComponent.class
)
@PresenterScope
public interface NotificationsComponent {

    // Fills the fragment's presenter, and repeated calls on one component hand over the same
    // scoped presenter.
    void inject(NotificationsGridFragment notificationsGridFragment);

}
