/*
 * Dagger factory for GdprDialogsControllerImpl, which takes eight dependencies: the Activity,
 * navigator, Rocket, app states graph, a VersionInfoProvider.Runner, the UiKit informer
 * controller, the activity callbacks provider and the GDPR approval interactor. Providers are
 * stored at construction and resolved only in get, which passes their values, in constructor
 * order, through newInstance. create and newInstance are the static routes to a factory or a
 * single instance.
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.interactor.ApprovalGdprInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
public final class GdprDialogsControllerImpl_Factory implements Factory<GdprDialogsControllerImpl> {
    /**
     * The Activity is resolved at get time, so each controller is bound to whichever Activity the
     * provider supplies at that moment.
     */
    public final Provider<Activity> mActivityProvider;

    public final Provider<Navigator> mNavigatorProvider;

    public final Provider<Rocket> mRocketProvider;

    public final Provider<AppStatesGraph> mAppStatesGraphProvider;

    /**
     * Despite its name, the field provides a VersionInfoProvider.Runner, and that runner is what
     * the controller receives.
     */
    public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

    public final Provider<UiKitInformerController> mInformerControllerProvider;

    public final Provider<ActivityCallbacksProvider> mActivityCallbacksProvider;

    public final Provider<ApprovalGdprInteractor> mGdprInteractorProvider;

    public GdprDialogsControllerImpl_Factory(Provider<Activity> mActivityProvider,
            Provider<Navigator> mNavigatorProvider, Provider<Rocket> mRocketProvider,
            Provider<AppStatesGraph> mAppStatesGraphProvider,
            Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
            Provider<UiKitInformerController> mInformerControllerProvider,
            Provider<ActivityCallbacksProvider> mActivityCallbacksProvider,
            Provider<ApprovalGdprInteractor> mGdprInteractorProvider) {
        this.mActivityProvider = mActivityProvider;
        this.mNavigatorProvider = mNavigatorProvider;
        this.mRocketProvider = mRocketProvider;
        this.mAppStatesGraphProvider = mAppStatesGraphProvider;
        this.mVersionInfoProvider = mVersionInfoProvider;
        this.mInformerControllerProvider = mInformerControllerProvider;
        this.mActivityCallbacksProvider = mActivityCallbacksProvider;
        this.mGdprInteractorProvider = mGdprInteractorProvider;
    }

    /**
     * Builds a fresh controller per call with all eight providers queried in order; nothing is
     * cached here.
     */
    @Override
    public GdprDialogsControllerImpl get() {
        return newInstance(mActivityProvider.get(), mNavigatorProvider.get(), mRocketProvider.get(), mAppStatesGraphProvider.get(), mVersionInfoProvider.get(), mInformerControllerProvider.get(), mActivityCallbacksProvider.get(), mGdprInteractorProvider.get());
    }

    /**
     * Only wraps the eight providers; no dependency is resolved until get.
     */
    public static GdprDialogsControllerImpl_Factory create(Provider<Activity> mActivityProvider,
            Provider<Navigator> mNavigatorProvider, Provider<Rocket> mRocketProvider,
            Provider<AppStatesGraph> mAppStatesGraphProvider,
            Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
            Provider<UiKitInformerController> mInformerControllerProvider,
            Provider<ActivityCallbacksProvider> mActivityCallbacksProvider,
            Provider<ApprovalGdprInteractor> mGdprInteractorProvider) {
        return new GdprDialogsControllerImpl_Factory(mActivityProvider, mNavigatorProvider, mRocketProvider, mAppStatesGraphProvider, mVersionInfoProvider, mInformerControllerProvider, mActivityCallbacksProvider, mGdprInteractorProvider);
    }

    /**
     * Any change to the controller's constructor must be mirrored here, in get and in create,
     * since this method calls that constructor directly.
     */
    public static GdprDialogsControllerImpl newInstance(Activity mActivity, Navigator mNavigator,
            Rocket mRocket, AppStatesGraph mAppStatesGraph,
            VersionInfoProvider.Runner mVersionInfo, UiKitInformerController mInformerController,
            ActivityCallbacksProvider mActivityCallbacks,
            ApprovalGdprInteractor mGdprInteractor) {
        return new GdprDialogsControllerImpl(mActivity, mNavigator, mRocket, mAppStatesGraph, mVersionInfo, mInformerController, mActivityCallbacks, mGdprInteractor);
    }
}
