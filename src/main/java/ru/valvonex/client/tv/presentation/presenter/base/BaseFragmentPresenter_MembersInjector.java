/*
 * Static setters, one per field, that assign six of BaseFragmentPresenter's fields on a given
 * instance. Those fields are the sender, string wrapper, runner, user controller, device id
 * provider and purchaser.
 */
package ru.valvonex.client.tv.presentation.presenter.base;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Purchaser;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Holds no state. Its methods write straight into the presenter's fields, which works for the
 * protected ones only because this class shares the presenter's package.
 */
public final class BaseFragmentPresenter_MembersInjector {
    public static void injectMSender(final BaseFragmentPresenter instance, final VersionInfoProvider.Sender mSender) {
        instance.mSender = mSender;
    }

    public static void injectMStringResourceWrapper(final BaseFragmentPresenter instance, final StringResourceWrapper mStringResourceWrapper) {
        instance.mStringResourceWrapper = mStringResourceWrapper;
    }

    public static void injectMRunner(final BaseFragmentPresenter instance, final VersionInfoProvider.Runner mRunner) {
        instance.mRunner = mRunner;
    }

    public static void injectMUserController(final BaseFragmentPresenter instance, final UserController mUserController) {
        instance.mUserController = mUserController;
    }

    public static void injectMDeviceIdProvider(final BaseFragmentPresenter instance, final DeviceIdProvider mDeviceIdProvider) {
        instance.mDeviceIdProvider = mDeviceIdProvider;
    }

    public static void injectMPurchaser(final BaseFragmentPresenter instance, final Purchaser mPurchaser) {
        instance.mPurchaser = mPurchaser;
    }
}
