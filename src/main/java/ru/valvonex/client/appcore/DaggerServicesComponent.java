/*
 * Generated Dagger code for ServicesComponent: builder returns a Builder, both module setters must
 * be called, in any order, before build, and build hands the two modules to the private
 * implementation. The implementation wraps each module's provide factory in DoubleCheck, so the
 * first call to a getter runs the module and every later call on that component returns the stored
 * result.
 */
package ru.valvonex.client.appcore;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.appcore.providermodule.PushNotificationsControllerModule;
import ru.valvonex.appcore.providermodule.PushNotificationsControllerModule_ProvidePushNotificationsControllerFactory;
import ru.valvonex.client.appcore.download.DownloadModule;
import ru.valvonex.client.appcore.download.DownloadModule_ProvideContentDownloaderFactory;
import ru.valvonex.client.appcore.entity.PushNotificationsController;
import ru.valvonex.client.model.ContentDownloader;

/**
 * The services component a notification action is handled with when no main component exists:
 * the content downloader and the push notifications controller, each built once from the
 * download and push modules the application set up.
 */
@DaggerGenerated
public final class DaggerServicesComponent {
  private DaggerServicesComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PushNotificationsControllerModule pushNotificationsControllerModule;

    private DownloadModule downloadModule;

    private Builder() {
    }

    public Builder pushNotificationsControllerModule(
        PushNotificationsControllerModule pushNotificationsControllerModule) {
      // checkNotNull throws a NullPointerException on a null module here, so a null never reaches
      // build; if a setter is called twice, only the last module passed is kept.
      this.pushNotificationsControllerModule = Preconditions.checkNotNull(pushNotificationsControllerModule);
      return this;
    }

    public Builder downloadModule(DownloadModule downloadModule) {
      this.downloadModule = Preconditions.checkNotNull(downloadModule);
      return this;
    }

    public ServicesComponent build() {
      // If either setter was skipped, checkBuilderRequirement throws an IllegalStateException
      // naming that module's class before any component is made.
      Preconditions.checkBuilderRequirement(pushNotificationsControllerModule, PushNotificationsControllerModule.class);
      Preconditions.checkBuilderRequirement(downloadModule, DownloadModule.class);
      return new ServicesComponentImpl(pushNotificationsControllerModule, downloadModule);
    }
  }

  private static final class ServicesComponentImpl implements ServicesComponent {
    private final Provider<ContentDownloader> provideContentDownloaderProvider;

    private final Provider<PushNotificationsController> providePushNotificationsControllerProvider;

    private ServicesComponentImpl(PushNotificationsControllerModule pushNotificationsControllerModule,
        DownloadModule downloadModule) {
      // DoubleCheck keeps its cache on this component instance, so two ServicesComponents built
      // separately each call the module once for themselves.
      this.provideContentDownloaderProvider = DoubleCheck.provider(DownloadModule_ProvideContentDownloaderFactory.create(downloadModule));
      this.providePushNotificationsControllerProvider = DoubleCheck.provider(PushNotificationsControllerModule_ProvidePushNotificationsControllerFactory.create(pushNotificationsControllerModule));
    }

    @Override
    public ContentDownloader contentDownloader() {
      return provideContentDownloaderProvider.get();
    }

    @Override
    public PushNotificationsController pushNotificationsController() {
      return providePushNotificationsControllerProvider.get();
    }
  }
}
