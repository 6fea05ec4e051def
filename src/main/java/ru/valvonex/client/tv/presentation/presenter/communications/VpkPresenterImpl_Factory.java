/*
 * Supplies VpkPresenterImpl to Dagger from five providers: the app states graph, a navigator, the
 * read-notifications use case, Rocket and a popup notification. Construction only stores the
 * providers, and a new presenter is built on each get call.
 */
package ru.valvonex.client.tv.presentation.presenter.communications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.notifications.ReadNotificationsUseCase;
import ru.valvonex.models.popupnotification.PopupNotification;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VpkPresenterImpl_Factory implements Factory<VpkPresenterImpl> {
  /**
   * Held as providers so that each get call resolves values at that moment. The fields are final
   * and set only by the constructor.
   */
  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<ReadNotificationsUseCase> mReadNotificationsUseCaseProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<PopupNotification> mNotificationProvider;

  public VpkPresenterImpl_Factory(Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<ReadNotificationsUseCase> mReadNotificationsUseCaseProvider,
      Provider<Rocket> mRocketProvider, Provider<PopupNotification> mNotificationProvider) {
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mReadNotificationsUseCaseProvider = mReadNotificationsUseCaseProvider;
    this.mRocketProvider = mRocketProvider;
    this.mNotificationProvider = mNotificationProvider;
  }

  @Override
  public VpkPresenterImpl get() {
    // The provider order must match the presenter constructor's parameter order. Arguments run
    // left to right, so a failure in one provider stops the later ones from being queried and
    // nothing is built.
    return new VpkPresenterImpl(mAppStatesGraphProvider.get(), mNavigatorProvider.get(), mReadNotificationsUseCaseProvider.get(), mRocketProvider.get(), mNotificationProvider.get());
  }
}
