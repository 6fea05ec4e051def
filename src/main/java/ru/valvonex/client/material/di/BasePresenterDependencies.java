/*
 * Holds the collaborators a base presenter needs as public fields, one instance per
 * @BasePresenterScope component. The empty @Inject constructor lets Dagger build it, and
 * BasePresenterDependencies_Factory or BasePresenterDependencies_MembersInjector then fill the
 * eleven fields; each field stays null until then.
 */
package ru.valvonex.client.material.di;

import javax.inject.Inject;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.appcore.entity.ShortcutController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;

@BasePresenterScope
@Deprecated
public class BasePresenterDependencies {
    public UserController mUserController;
    public Navigator mNavigator;
    public DialogsController mDialogsController;
    public VersionInfoProvider.Runner mVersionProvider;
    public VersionInfoProvider.WhoAmIRunner mWhoAmIRunner;
    /**
     * Despite its name, this field holds a VersionInfoProvider.Sender.
     */
    public VersionInfoProvider.Sender mBusProvider;
    public NotificationsController mNotificationsController;
    public ShortcutController mShortcutController;
    public Auth mAuth;
    public IntentStarter mIntentStarter;
    public Rocket mRocket;
    @Inject
    public BasePresenterDependencies() {
    }
}
