/*
 * Dagger factory for ConfirmEmailInformerController, wired from five providers: the UiKit informer
 * controller, string resources, the confirm-email interactor, an AliveRunner and the
 * ConfirmEmailRocketInteractor. Construction only stores the providers. get resolves each one and
 * forwards the values through newInstance to the controller's constructor in that same order.
 * create and newInstance are static, so they can be called without holding a factory.
 */
package ru.valvonex.client.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.interactor.confirmemail.ConfirmEmailInteractor;
import ru.valvonex.client.appcore.interactor.confirmemail.ConfirmEmailRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class ConfirmEmailInformerController_Factory implements Factory<ConfirmEmailInformerController> {
    public final Provider<UiKitInformerController> mInformerControllerProvider;

    public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

    public final Provider<ConfirmEmailInteractor> mConfirmEmailInteractorProvider;

    public final Provider<AliveRunner> mAliveRunnerProvider;

    public final Provider<ConfirmEmailRocketInteractor> mConfirmEmailRocketInteractorProvider;

    /**
     * Stores the providers without calling them, so building the factory never creates any
     * dependency.
     */
    public ConfirmEmailInformerController_Factory(
            Provider<UiKitInformerController> mInformerControllerProvider,
            Provider<StringResourceWrapper> mStringResourceWrapperProvider,
            Provider<ConfirmEmailInteractor> mConfirmEmailInteractorProvider,
            Provider<AliveRunner> mAliveRunnerProvider,
            Provider<ConfirmEmailRocketInteractor> mConfirmEmailRocketInteractorProvider) {
        this.mInformerControllerProvider = mInformerControllerProvider;
        this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
        this.mConfirmEmailInteractorProvider = mConfirmEmailInteractorProvider;
        this.mAliveRunnerProvider = mAliveRunnerProvider;
        this.mConfirmEmailRocketInteractorProvider = mConfirmEmailRocketInteractorProvider;
    }

    /**
     * A new controller on every call, with each dependency fetched from its provider at that
     * moment; any scoping comes from the provider bindings, not from this class.
     */
    @Override
    public ConfirmEmailInformerController get() {
        return newInstance(mInformerControllerProvider.get(), mStringResourceWrapperProvider.get(), mConfirmEmailInteractorProvider.get(), mAliveRunnerProvider.get(), mConfirmEmailRocketInteractorProvider.get());
    }

    /**
     * Same as the constructor; nothing is resolved at creation.
     */
    public static ConfirmEmailInformerController_Factory create(
            Provider<UiKitInformerController> mInformerControllerProvider,
            Provider<StringResourceWrapper> mStringResourceWrapperProvider,
            Provider<ConfirmEmailInteractor> mConfirmEmailInteractorProvider,
            Provider<AliveRunner> mAliveRunnerProvider,
            Provider<ConfirmEmailRocketInteractor> mConfirmEmailRocketInteractorProvider) {
        return new ConfirmEmailInformerController_Factory(mInformerControllerProvider, mStringResourceWrapperProvider, mConfirmEmailInteractorProvider, mAliveRunnerProvider, mConfirmEmailRocketInteractorProvider);
    }

    /**
     * Calls the controller's constructor directly with the five values in the given order; any
     * change to that constructor must be mirrored here and in get.
     */
    public static ConfirmEmailInformerController newInstance(
            UiKitInformerController mInformerController,
            StringResourceWrapper mStringResourceWrapper,
            ConfirmEmailInteractor mConfirmEmailInteractor, AliveRunner mAliveRunner,
            ConfirmEmailRocketInteractor mConfirmEmailRocketInteractor) {
        return new ConfirmEmailInformerController(mInformerController, mStringResourceWrapper, mConfirmEmailInteractor, mAliveRunner, mConfirmEmailRocketInteractor);
    }
}
