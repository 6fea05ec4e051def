/*
 * Groups nine app-wide client objects in public mutable fields that start out null. The
 * no-argument constructor only creates the holder, and the factory or members injector in this
 * package fills the fields afterwards.
 */
package ru.valvonex.client.appcore.wiring;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.appcore.entity.UiKitLoaderController;
import ru.valvonex.client.appcore.entity.VideoPreloader;

/**
 * Куча различных сущностей.
 */
@Singleton
public class Entities {
    /**
     * Stays null between construction and injection, as do the eight fields below, so code that
     * reads them before injection sees no value.
     */
    public Auth mAuth;
    public NotificationsController mNotificationsController;
    public UiKitLoaderController mLoaderController;
    public DialogsController mDialogsController;
    public Navigator mNavigator;
    public IntentStarter mIntentStarter;
    public VideoPreloader mVideoPreloadController;
    public UiKitInformerController mInformerController;
    public AppBuildConfiguration mAppBuildConfiguration;

    @Inject
    public Entities() {}
}
