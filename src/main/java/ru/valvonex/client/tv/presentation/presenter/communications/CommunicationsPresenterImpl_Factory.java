/*
 * Builds CommunicationsPresenterImpl for Dagger from six providers: a dialog navigator, the app
 * states graph, Rocket, a string resource wrapper, the read-notifications use case and a popup
 * notification. The constructor only stores the providers. Each call to get resolves all six and
 * passes them to a new presenter, so nothing is created until get runs.
 */
package ru.valvonex.client.tv.presentation.presenter.communications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.tv.domain.usecase.notifications.ReadNotificationsUseCase;
import ru.valvonex.models.popupnotification.PopupNotification;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommunicationsPresenterImpl_Factory implements Factory<CommunicationsPresenterImpl> {
  /**
   * Providers are kept instead of resolved values, so every get call asks them again. Each field
   * is assigned once, in the constructor.
   */
  public final Provider<DialogNavigator> mDialogNavigatorProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<ReadNotificationsUseCase> mReadNotificationsUseCaseProvider;

  public final Provider<PopupNotification> mPopupNotificationProvider;

  public CommunicationsPresenterImpl_Factory(Provider<DialogNavigator> mDialogNavigatorProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider, Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<ReadNotificationsUseCase> mReadNotificationsUseCaseProvider,
      Provider<PopupNotification> mPopupNotificationProvider) {
    this.mDialogNavigatorProvider = mDialogNavigatorProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
    this.mReadNotificationsUseCaseProvider = mReadNotificationsUseCaseProvider;
    this.mPopupNotificationProvider = mPopupNotificationProvider;
  }

  @Override
  public CommunicationsPresenterImpl get() {
    // Arguments are evaluated left to right, so the providers are queried in this order. If one
    // throws, the later ones are never asked and no presenter is returned.
    return new CommunicationsPresenterImpl(mDialogNavigatorProvider.get(), mAppStatesGraphProvider.get(), mRocketProvider.get(), mStringsProvider.get(), mReadNotificationsUseCaseProvider.get(), mPopupNotificationProvider.get());
  }
}
