package ru.valvonex.client.screens.di;

import android.content.res.Resources;
import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.entity.AppIconController;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.appcore.entity.DeviceSettingsProviderFlow;
import ru.valvonex.appcore.entity.DownloadsSettingsProvider;
import ru.valvonex.appcore.entity.PerformanceMeter;
import ru.valvonex.appcore.entity.UserDevicesController;
import ru.valvonex.appcore.entity.UserDevicesControllerPivi;
import ru.valvonex.billing.interactors.PlayPurchaser;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AdjustResizeController;
import ru.valvonex.client.appcore.entity.CaptchaProvider;
import ru.valvonex.client.appcore.entity.LogController;
import ru.valvonex.client.appcore.entity.NotificationsSettings;
import ru.valvonex.client.appcore.entity.ZenvirenChatController;
import ru.valvonex.client.appcore.entity.SmsRetrieverController;
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor;
import ru.valvonex.client.appcore.tipguide.TipGuideController;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.client.player.FlowPreloadController;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.client.tvchannels.ChannelsStatistics;
import ru.valvonex.tools.persisttask.PersistTasksManager;

/**
 * Holder for the ScreenPresenterComponent implementation and its providers. It has no state of its
 * own.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {
  /**
   * Implementation of ScreenPresenterComponent. Its dependencies come from MainComponent through
   * the nested providers. Each provider keeps its own MainComponent reference, given at
   * construction.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    private final MainComponent mainComponent;

 /**
  * Adapts one MainComponent accessor to the Provider interface, so the value is fetched only when
  * get() is called. The constructor does not check mainComponent, so a null component shows up
  * only as a NullPointerException on the first get().
  */
 public static final class ProfilesControllerProvider implements Provider<ProfilesController> {
    public final MainComponent mainComponent;

    public ProfilesControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    /**
     * Nothing is cached: each get() asks mainComponent again. Whether callers share one instance
     * depends on what profilesController() returns on repeated calls.
     */
    @Override
    public final ProfilesController get() {
      // checkNotNullFromComponent throws NullPointerException when the component method returns
      // null. A missing ProfilesController therefore fails here, at lookup, not later inside
      // whatever asked for it. Every typed provider in this class keeps the same rule.
      return Preconditions.checkNotNullFromComponent(mainComponent.profilesController());
    }
  }

  public static final class PlayPurchaserProvider implements Provider<PlayPurchaser> {
    public final MainComponent mainComponent;

    public PlayPurchaserProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final PlayPurchaser get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.playPurchaser());
    }
  }

  public static final class SmsRetrieverControllerProvider implements Provider<SmsRetrieverController> {
    public final MainComponent mainComponent;

    public SmsRetrieverControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final SmsRetrieverController get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.smsRetrieverController());
    }
  }

  public static final class ContentDownloaderProvider implements Provider<ContentDownloader> {
    public final MainComponent mainComponent;

    public ContentDownloaderProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final ContentDownloader get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.contentDownloader());
    }
  }

  /**
   * Class and accessor are spelled DownloadSettings, while the type is DownloadsSettingsProvider.
   * Search for both spellings when renaming.
   */
  public static final class DownloadSettingsProviderProvider implements Provider<DownloadsSettingsProvider> {
    public final MainComponent mainComponent;

    public DownloadSettingsProviderProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final DownloadsSettingsProvider get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.downloadSettingsProvider());
    }
  }

  public static final class LogControllerProvider implements Provider<LogController> {
    public final MainComponent mainComponent;

    public LogControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final LogController get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.logController());
    }
  }

  public static final class ZenvirenChatControllerProvider implements Provider<ZenvirenChatController> {
    public final MainComponent mainComponent;

    public ZenvirenChatControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final ZenvirenChatController get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.zenvirenChatController());
    }
  }

  public static final class SupportInfoInteractorProvider implements Provider<SupportInfoInteractor> {
    public final MainComponent mainComponent;

    public SupportInfoInteractorProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final SupportInfoInteractor get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.supportInfoInteractor());
    }
  }

  /**
   * The class name follows the accessor lifecycleProvider(), not the type it yields,
   * ActivityCallbacksProvider.
   */
  public static final class LifecycleProviderProvider implements Provider<ActivityCallbacksProvider> {
    public final MainComponent mainComponent;

    public LifecycleProviderProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final ActivityCallbacksProvider get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.lifecycleProvider());
    }
  }

  public static final class FlowPreloadControllerProvider implements Provider<FlowPreloadController> {
    public final MainComponent mainComponent;

    public FlowPreloadControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final FlowPreloadController get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.flowPreloadController());
    }
  }

  /**
   * Raw Provider: get() returns whatever playChangeSubscriptionInteractor() gives back, typed as
   * Object and with no null check. A null reaches the caller unchanged, and each caller must cast
   * to the type it expects.
   */
  public static final class PlayChangeSubscriptionInteractorProvider implements Provider {
    public final MainComponent mainComponent;

    public PlayChangeSubscriptionInteractorProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final Object get() {
      return mainComponent.playChangeSubscriptionInteractor();
    }
  }

  /**
   * Same raw, unchecked shape as PlayChangeSubscriptionInteractorProvider. A null from
   * playRenewSubscriptionInteractor() is passed through, not rejected.
   */
  public static final class PlayRenewSubscriptionInteractorProvider implements Provider {
    public final MainComponent mainComponent;

    public PlayRenewSubscriptionInteractorProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final Object get() {
      return mainComponent.playRenewSubscriptionInteractor();
    }
  }

  public static final class AppIconControllerProvider implements Provider<AppIconController> {
    public final MainComponent mainComponent;

    public AppIconControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final AppIconController get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.appIconController());
    }
  }

  public static final class DeviceSettingsProviderFlowProvider implements Provider<DeviceSettingsProviderFlow> {
    public final MainComponent mainComponent;

    public DeviceSettingsProviderFlowProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final DeviceSettingsProviderFlow get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.deviceSettingsProviderFlow());
    }
  }

  /**
   * Yields a ConnectionAwareResultRetrier from the accessor retrier().
   */
  public static final class RetrierProvider implements Provider<ConnectionAwareResultRetrier> {
    public final MainComponent mainComponent;

    public RetrierProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final ConnectionAwareResultRetrier get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.retrier());
    }
  }

  /**
   * Named after notificationsListener(), yet the value it yields is NotificationsSettings.
   */
  public static final class NotificationsListenerProvider implements Provider<NotificationsSettings> {
    public final MainComponent mainComponent;

    public NotificationsListenerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final NotificationsSettings get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.notificationsListener());
    }
  }

  public static final class UserDevicesControllerPiviProvider implements Provider<UserDevicesControllerPivi> {
    public final MainComponent mainComponent;

    public UserDevicesControllerPiviProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final UserDevicesControllerPivi get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.userDevicesControllerPivi());
    }
  }

  public static final class UserDevicesControllerProvider implements Provider<UserDevicesController> {
    public final MainComponent mainComponent;

    public UserDevicesControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final UserDevicesController get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.userDevicesController());
    }
  }

  public static final class AdjustResizeControllerProvider implements Provider<AdjustResizeController> {
    public final MainComponent mainComponent;

    public AdjustResizeControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final AdjustResizeController get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.adjustResizeController());
    }
  }

  /**
   * Resources are read from mainComponent.resources() on every call, not captured once.
   */
  public static final class ResourcesProvider implements Provider<Resources> {
    public final MainComponent mainComponent;

    public ResourcesProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final Resources get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.resources());
    }
  }

  public static final class ChannelStatisticsProvider implements Provider<ChannelsStatistics> {
    public final MainComponent mainComponent;

    public ChannelStatisticsProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final ChannelsStatistics get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.channelStatistics());
    }
  }

  /**
   * Raw and unchecked like the subscription interactor providers: the Object from
   * pixelStatistics() is returned as is, null included.
   */
  public static final class PixelStatisticsProvider implements Provider {
    public final MainComponent mainComponent;

    public PixelStatisticsProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final Object get() {
      return mainComponent.pixelStatistics();
    }
  }

  /**
   * Raw and unchecked: liveStatistics() is returned as Object, null included.
   */
  public static final class LiveStatisticsProvider implements Provider {
    public final MainComponent mainComponent;

    public LiveStatisticsProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final Object get() {
      return mainComponent.liveStatistics();
    }
  }

  public static final class CaptchaProviderProvider implements Provider<CaptchaProvider> {
    public final MainComponent mainComponent;

    public CaptchaProviderProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final CaptchaProvider get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.captchaProvider());
    }
  }

  public static final class ActivityContentViewProvider implements Provider<View> {
    public final MainComponent mainComponent;

    public ActivityContentViewProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final View get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.activityContentView());
    }
  }

  public static final class TipGuideControllerProvider implements Provider<TipGuideController> {
    public final MainComponent mainComponent;

    public TipGuideControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final TipGuideController get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.tipGuideController());
    }
  }

  public static final class PerformanceMeterProvider implements Provider<PerformanceMeter> {
    public final MainComponent mainComponent;

    public PerformanceMeterProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final PerformanceMeter get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.performanceMeter());
    }
  }

  public static final class PersistTasksManagerProvider implements Provider<PersistTasksManager> {
    public final MainComponent mainComponent;

    public PersistTasksManagerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final PersistTasksManager get() {
      return Preconditions.checkNotNullFromComponent(mainComponent.persistTasksManager());
    }
  }

  }
}
