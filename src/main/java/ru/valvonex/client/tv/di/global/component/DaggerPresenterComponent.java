/*
 * Fills the fields of presenters and fragments with objects fetched from a MainComponent, using
 * one private routine per target type. The builder must receive a MainComponent before build, and
 * that reference is the component's only state. Every inject call asks the MainComponent again for
 * each dependency instead of caching, so targets get whatever it returns at that moment. A null
 * from any accessor aborts the injection with a NullPointerException carrying the shown message,
 * and fields assigned before it stay set.
 */
package ru.valvonex.client.tv.di.global.component;

import dagger.internal.Preconditions;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.tv.presentation.groot.BillingGroot;
import ru.valvonex.client.tv.presentation.guide.step.BaseCustomizedStepFragment;
import ru.valvonex.client.tv.presentation.guide.step.BaseCustomizedStepFragment_MembersInjector;
import ru.valvonex.client.tv.presentation.presenter.base.BaseFragmentPresenter;
import ru.valvonex.client.tv.presentation.ui.fragment.PaymentBySmsErrorFragment;
import ru.valvonex.client.tv.presentation.ui.fragment.PaymentBySmsSuccessFragment;
import ru.valvonex.client.tv.presentation.ui.fragment.PlayerControlsFragment;
import ru.valvonex.client.tv.presentation.ui.fragment.base.BaseMainFragment;

public final class DaggerPresenterComponent implements PresenterComponent {
  /**
   * Set once from the builder; every injection reads its dependencies through it.
   */
  private MainComponent mainComponent;

  @Override
  public final void inject(BaseFragmentPresenter baseFragmentPresenter) {
    injectBaseFragmentPresenter(baseFragmentPresenter);
  }

  @Override
  public final void inject(PaymentBySmsErrorFragment paymentBySmsErrorFragment) {
    injectPaymentBySmsErrorFragment(paymentBySmsErrorFragment);
  }

  @Override
  public final void inject(PaymentBySmsSuccessFragment paymentBySmsSuccessFragment) {
    injectPaymentBySmsSuccessFragment(paymentBySmsSuccessFragment);
  }

  @Override
  public final void inject(BaseCustomizedStepFragment baseCustomizedStepFragment) {
    injectBaseCustomizedStepFragment(baseCustomizedStepFragment);
  }

  @Override
  public final void inject(PlayerControlsFragment playerControlsFragment) {
    injectPlayerControlsFragment(playerControlsFragment);
  }

  @Override
  public final void inject(BaseMainFragment baseMainFragment) {
    injectBaseMainFragment(baseMainFragment);
  }

  /**
   * Private, so instances come only from Builder.build, which has already checked that
   * mainComponent is present.
   */
  private DaggerPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.mainComponent = builder.mainComponent;
  }

  /**
   * Assigns four fields in order; if purchaser() returns null, navigator, sender and runner are
   * already set when the exception leaves.
   */
  private BaseFragmentPresenter injectBaseFragmentPresenter(BaseFragmentPresenter instance) {
    instance.mNavigator = Preconditions.checkNotNull(mainComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    instance.mSender = Preconditions.checkNotNull(mainComponent.busProvider(), "Cannot return null from a non-@Nullable component method");
    instance.mRunner = Preconditions.checkNotNull(mainComponent.versionInfoProvider(), "Cannot return null from a non-@Nullable component method");
    instance.mPurchaser = Preconditions.checkNotNull(mainComponent.purchaser(), "Cannot return null from a non-@Nullable component method");
    return instance;
  }

  private PaymentBySmsErrorFragment injectPaymentBySmsErrorFragment(PaymentBySmsErrorFragment instance) {
    instance.mNavigator = Preconditions.checkNotNull(mainComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    return instance;
  }

  private PaymentBySmsSuccessFragment injectPaymentBySmsSuccessFragment(PaymentBySmsSuccessFragment instance) {
    instance.mNavigator = Preconditions.checkNotNull(mainComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    instance.mRunner = Preconditions.checkNotNull(mainComponent.versionInfoProvider(), "Cannot return null from a non-@Nullable component method");
    return instance;
  }

  /**
   * versionInfoProvider() is called twice here, once to build the BillingGroot and once for
   * mRunner, and a new BillingGroot is made on every injection rather than shared between
   * fragments.
   */
  private BaseCustomizedStepFragment injectBaseCustomizedStepFragment(BaseCustomizedStepFragment instance) {
    instance.mNavigator = Preconditions.checkNotNull(mainComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    instance.mPurchaser = Preconditions.checkNotNull(mainComponent.purchaser(), "Cannot return null from a non-@Nullable component method");
    instance.mBillingGroot = new BillingGroot(Preconditions.checkNotNull(mainComponent.versionInfoProvider(), "Cannot return null from a non-@Nullable component method"));
    instance.mUserController = Preconditions.checkNotNull(mainComponent.userController(), "Cannot return null from a non-@Nullable component method");
    instance.mRunner = Preconditions.checkNotNull(mainComponent.versionInfoProvider(), "Cannot return null from a non-@Nullable component method");
    instance.mBillingController = Preconditions.checkNotNull(mainComponent.billingController(), "Cannot return null from a non-@Nullable component method");
    // This field is set through the static helper of the members injector rather than by direct
    // assignment like the others.
    BaseCustomizedStepFragment_MembersInjector.injectMConnectionController(instance, Preconditions.checkNotNull(mainComponent.connectionController(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PlayerControlsFragment injectPlayerControlsFragment(PlayerControlsFragment instance) {
    instance.mRunner = Preconditions.checkNotNull(mainComponent.versionInfoProvider(), "Cannot return null from a non-@Nullable component method");
    instance.mNavigator = Preconditions.checkNotNull(mainComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    instance.mAppStatesGraph = Preconditions.checkNotNull(mainComponent.appStatesGraph(), "Cannot return null from a non-@Nullable component method");
    instance.mDialogsController = Preconditions.checkNotNull(mainComponent.dialogsController(), "Cannot return null from a non-@Nullable component method");
    return instance;
  }

  private BaseMainFragment injectBaseMainFragment(BaseMainFragment instance) {
    instance.mNavigator = Preconditions.checkNotNull(mainComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    instance.mRunner = Preconditions.checkNotNull(mainComponent.versionInfoProvider(), "Cannot return null from a non-@Nullable component method");
    instance.mUserController = Preconditions.checkNotNull(mainComponent.userController(), "Cannot return null from a non-@Nullable component method");
    return instance;
  }

  /**
   * Collects the single required dependency; its constructor is private, so it is obtained only
   * through builder().
   */
  public static final class Builder {
    MainComponent mainComponent;

    private Builder() {
    }

    public final PresenterComponent build() {
      // Checked here rather than in the setter, because a builder on which mainComponent(...) was
      // never called still holds null.
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPresenterComponent(this);
    }

    public final Builder mainComponent(MainComponent mainComponent) {
      // Passing null fails here with a NullPointerException instead of reaching build.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
