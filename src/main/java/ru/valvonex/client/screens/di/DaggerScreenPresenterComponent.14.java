package ru.valvonex.client.screens.di;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.entity.DownloadsSettingsProvider;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.LogController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.ZenvirenChatController;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.appcore.interactor.GetTextFromUrlInteractor;
import ru.valvonex.client.appcore.interactor.GetTextFromUrlInteractor_Factory;
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.ClickWhenNoConnectionInteractor;
import ru.valvonex.client.screens.interactor.DownloadProgressInteractor;
import ru.valvonex.client.screens.interactor.GetSerialEpisodesInteractor;
import ru.valvonex.client.screens.interactor.SeasonInfoInteractor;
import ru.valvonex.client.screens.interactor.SeasonInfoInteractor_Factory;
import ru.valvonex.client.screensimpl.about.AboutNavigationInteractor;
import ru.valvonex.client.screensimpl.about.AboutNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.about.AboutScreenRocketInteractor;
import ru.valvonex.client.screensimpl.about.AboutScreenRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.downloadchoose.DownloadChooseScreenPresenter;
import ru.valvonex.client.screensimpl.downloadchoose.DownloadChooseScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.downloadchoose.interactor.DownloadChooseNavigationInteractor;
import ru.valvonex.client.screensimpl.downloadchoose.interactor.DownloadChooseNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadChooseSerialInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartNavigationInteractor;
import ru.valvonex.client.screensimpl.downloadstartserial.DownloadStartSerialScreenPresenter;
import ru.valvonex.client.screensimpl.downloadstartserial.DownloadStartSerialScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartErrorInteractor;
import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartErrorInteractor_Factory;
import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartSerialInteractor;
import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartSerialRocketInteractor;
import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartSerialRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.faq.FaqScreenPresenter;
import ru.valvonex.client.screensimpl.faq.FaqScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.faq.interactor.FaqInteractor;
import ru.valvonex.client.screensimpl.faq.interactor.FaqInteractor_Factory;
import ru.valvonex.client.screensimpl.faq.interactor.FaqNavigationInteractor;
import ru.valvonex.client.screensimpl.faq.interactor.FaqNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.faq.interactor.FaqRocketInteractor;
import ru.valvonex.client.screensimpl.faq.interactor.FaqRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.faq.repository.FaqRepository;
import ru.valvonex.client.screensimpl.faq.repository.FaqRepository_Factory;
import ru.valvonex.client.screensimpl.help.HelpScreenPresenter;
import ru.valvonex.client.screensimpl.help.HelpScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.help.interactor.HelpNavigationInteractor;
import ru.valvonex.client.screensimpl.help.interactor.HelpNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.help.interactor.HelpRocketInteractor;
import ru.valvonex.client.screensimpl.help.interactor.HelpRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.help.interactor.LogHelpInteractor;
import ru.valvonex.client.screensimpl.help.interactor.LogHelpInteractor_Factory;
import ru.valvonex.client.screensimpl.htmltext.HtmlTextScreenPresenter;
import ru.valvonex.client.screensimpl.htmltext.HtmlTextScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.htmltext.interactor.HtmlTextNavigationInteractor;
import ru.valvonex.client.screensimpl.htmltext.interactor.HtmlTextNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.htmltext.interactor.HtmlTextRocketInteractor;
import ru.valvonex.client.screensimpl.htmltext.interactor.HtmlTextRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.reportproblem.interactor.ReportProblemNavigationInteractor;
import ru.valvonex.client.screensimpl.reportproblem.interactor.ReportProblemNavigationInteractor_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.GetTextFromUrlRepositoryImpl_Factory;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
public final class DaggerScreenPresenterComponent {

  /**
   * Holds one provider per binding. A presenter provider wrapped in DoubleCheck yields the same
   * presenter for the life of this component instance.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    /**
     * Fields are not final because the init methods fill them in after construction. Any one of
     * them is null until its assignment has run.
     */
    private Provider<ZenvirenChatController> zenvirenChatControllerProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<LogController> logControllerProvider;

    private Provider<HelpRocketInteractor> helpRocketInteractorProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<Context> contextProvider;

    private Provider<DownloadProgressInteractor> downloadProgressInteractorProvider;

    private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    private Provider<ReportProblemNavigationInteractor> reportProblemNavigationInteractorProvider;

    private Provider<DeviceIdProvider> deviceIdProvider;

    private Provider<HelpNavigationInteractor> helpNavigationInteractorProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<ClickWhenNoConnectionInteractor> clickWhenNoConnectionInteractorProvider;

    private Provider<ScreenResultProvider> screenResultProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<HelpScreenPresenter> helpScreenPresenterProvider;

    private Provider<DownloadChooseScreenPresenter> downloadChooseScreenPresenterProvider;

    private Provider<GetSerialEpisodesInteractor> getSerialEpisodesInteractorProvider;

    private Provider<FaqNavigationInteractor> faqNavigationInteractorProvider;

    private Provider<DownloadStartSerialRocketInteractor> downloadStartSerialRocketInteractorProvider;

    private Provider<FaqScreenPresenter> faqScreenPresenterProvider;

    private Provider<DownloadChooseNavigationInteractor> downloadChooseNavigationInteractorProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<FaqInteractor> faqInteractorProvider;

    private Provider<DownloadStartSerialScreenPresenter> downloadStartSerialScreenPresenterProvider;

    private Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

    private Provider<FaqRocketInteractor> faqRocketInteractorProvider;

    private Provider<AppBuildConfiguration> appBuildConfigurationProvider;

    private Provider<DownloadChooseSerialInteractor> downloadChooseSerialInteractorProvider;

    private Provider<UiKitInformerController> provideUiKitInformerControllerProvider;

    private Provider<AboutNavigationInteractor> aboutNavigationInteractorProvider;

    private Provider<SeasonInfoInteractor> seasonInfoInteractorProvider;

    private Provider<AboutScreenRocketInteractor> aboutScreenRocketInteractorProvider;

    private Provider<HtmlTextNavigationInteractor> htmlTextNavigationInteractorProvider;

    private Provider<LogHelpInteractor> logHelpInteractorProvider;

    private Provider<GetTextFromUrlInteractor> getTextFromUrlInteractorProvider;

    private Provider<HtmlTextScreenPresenter> htmlTextScreenPresenterProvider;

    private Provider<HtmlTextRocketInteractor> htmlTextRocketInteractorProvider;

    private Provider<SupportInfoInteractor> supportInfoInteractorProvider;

    private Provider<DownloadStartErrorInteractor> downloadStartErrorInteractorProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<DownloadStartNavigationInteractor> downloadStartNavigationInteractorProvider;

    private Provider<FaqRepository> faqRepositoryProvider;

    private Provider<DownloadStartSerialInteractor> downloadStartSerialInteractorProvider;

    private Provider<DownloadsSettingsProvider> downloadSettingsProvider;

    private Provider<ru.valvonex.modelrepository.rx.ContentRepository> provideContentRepositoryImplProvider;

    private Provider<DialogsController> dialogsControllerProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    /**
     * Wires the download, help, FAQ, HTML text and about screens. Factory constructors read each
     * provider field when they run, so a field read here must already be set. Fields read but not
     * set in this method (navigatorProvider, rocketProvider, screenResultProvider,
     * versionInfoProvider and others) must be set before this method is called, or the factory
     * keeps a null. Setting such a field later does not reach factories already built here.
     */
    private void initialize19(RepositoriesModule repositoriesModule,
        LongClickOnBoardingModule longClickOnBoardingModule, MainComponent mainComponent) {
      // DoubleCheck.provider caches the first instance, so every get() on this component returns
      // the same interactor, even across threads. This factory takes no dependencies, hence
      // create().
      this.downloadStartSerialRocketInteractorProvider = DoubleCheck.provider(DownloadStartSerialRocketInteractor_Factory.create());
      // Not wrapped in DoubleCheck, so each get() builds a new error interactor. It must be set
      // before the next-but-one line, which passes it to the serial presenter factory.
      this.downloadStartErrorInteractorProvider = new DownloadStartErrorInteractor_Factory(navigatorProvider);
      // Also unscoped, and set before the serial presenter factory reads it below. Moving this
      // line after that constructor would hand the factory a null.
      this.seasonInfoInteractorProvider = new SeasonInfoInteractor_Factory(versionInfoProvider, provideContentRepositoryImplProvider);
      // Arguments are positional and must match the factory constructor's parameter order exactly.
      // Several share a type, such as the interactor providers, so a swap may still compile and
      // only fail at runtime.
      this.downloadStartSerialScreenPresenterProvider = DoubleCheck.provider(new DownloadStartSerialScreenPresenter_Factory(rocketProvider, screenResultProvider, downloadStartNavigationInteractorProvider, versionInfoProvider, downloadStartSerialInteractorProvider, downloadChooseSerialInteractorProvider, getSerialEpisodesInteractorProvider, downloadProgressInteractorProvider, downloadStartSerialRocketInteractorProvider, downloadStartErrorInteractorProvider, stringResourceWrapperProvider, userControllerProvider, baseScreenDependenciesProvider, clickWhenNoConnectionInteractorProvider, downloadSettingsProvider, subscriptionControllerProvider, seasonInfoInteractorProvider));
      // Set before the following line, which captures it for the choose presenter.
      this.downloadChooseNavigationInteractorProvider = DoubleCheck.provider(new DownloadChooseNavigationInteractor_Factory(navigatorProvider));
      this.downloadChooseScreenPresenterProvider = DoubleCheck.provider(new DownloadChooseScreenPresenter_Factory(rocketProvider, screenResultProvider, downloadChooseNavigationInteractorProvider, baseScreenDependenciesProvider, preferencesManagerProvider, stringResourceWrapperProvider));
      // The log controller comes from mainComponent and is not wrapped here, so any reuse depends
      // on what mainComponent hands out. It has to come before LogHelpInteractor_Factory, which
      // captures it on the next line.
      this.logControllerProvider = new LogControllerProvider(mainComponent);
      // Unscoped, so a new LogHelpInteractor is made on each get().
      this.logHelpInteractorProvider = new LogHelpInteractor_Factory(logControllerProvider);
      this.helpNavigationInteractorProvider = DoubleCheck.provider(new HelpNavigationInteractor_Factory(navigatorProvider));
      // Comes from mainComponent, like the log controller, and is set before the help presenter
      // factory reads it.
      this.zenvirenChatControllerProvider = new ZenvirenChatControllerProvider(mainComponent);
      this.helpRocketInteractorProvider = DoubleCheck.provider(new HelpRocketInteractor_Factory(stringResourceWrapperProvider, rocketProvider));
      // Comes from mainComponent and is needed by the help presenter below.
      this.supportInfoInteractorProvider = new SupportInfoInteractorProvider(mainComponent);
      // The help presenter takes 18 providers by position. appBuildConfigurationProvider and
      // stringResourceWrapperProvider each appear twice because the constructor has two parameters
      // fed by each. Keep every argument in its slot when the constructor changes.
      this.helpScreenPresenterProvider = DoubleCheck.provider(new HelpScreenPresenter_Factory(screenResultProvider, presenterErrorHandlerProvider, appBuildConfigurationProvider, contextProvider, deviceIdProvider, logHelpInteractorProvider, provideUiKitInformerControllerProvider, navigatorProvider, helpNavigationInteractorProvider, zenvirenChatControllerProvider, helpRocketInteractorProvider, versionInfoProvider, stringResourceWrapperProvider, supportInfoInteractorProvider, userControllerProvider, dialogsControllerProvider, appBuildConfigurationProvider, stringResourceWrapperProvider));
      // Built here so that one scoped instance exists per component.
      this.reportProblemNavigationInteractorProvider = DoubleCheck.provider(new ReportProblemNavigationInteractor_Factory(navigatorProvider));
      this.faqRocketInteractorProvider = DoubleCheck.provider(new FaqRocketInteractor_Factory(rocketProvider));
      // Scoped, so FaqInteractor and anything else asking for it share one repository per
      // component. It must be set before the next line.
      this.faqRepositoryProvider = DoubleCheck.provider(new FaqRepository_Factory(versionInfoProvider, cacheManagerProvider));
      // Captures faqRepositoryProvider, so this line must stay after the repository line.
      this.faqInteractorProvider = DoubleCheck.provider(new FaqInteractor_Factory(faqRepositoryProvider));
      this.faqNavigationInteractorProvider = DoubleCheck.provider(new FaqNavigationInteractor_Factory(navigatorProvider, stringResourceWrapperProvider));
      // Reads the three FAQ providers set just above. Reordering those lines below this one would
      // pass nulls.
      this.faqScreenPresenterProvider = DoubleCheck.provider(new FaqScreenPresenter_Factory(screenResultProvider, faqRocketInteractorProvider, presenterErrorHandlerProvider, navigatorProvider, faqInteractorProvider, faqNavigationInteractorProvider));
      this.htmlTextRocketInteractorProvider = DoubleCheck.provider(new HtmlTextRocketInteractor_Factory(rocketProvider));
      // Unscoped, so a new GetTextFromUrlInteractor is made on each get(). The repository factory
      // has no dependencies, hence create().
      this.getTextFromUrlInteractorProvider = new GetTextFromUrlInteractor_Factory(GetTextFromUrlRepositoryImpl_Factory.create());
      this.htmlTextNavigationInteractorProvider = DoubleCheck.provider(new HtmlTextNavigationInteractor_Factory(navigatorProvider));
      // Needs htmlTextRocketInteractorProvider, getTextFromUrlInteractorProvider and
      // htmlTextNavigationInteractorProvider to be assigned above.
      this.htmlTextScreenPresenterProvider = DoubleCheck.provider(new HtmlTextScreenPresenter_Factory(navigatorProvider, presenterErrorHandlerProvider, htmlTextRocketInteractorProvider, screenResultProvider, getTextFromUrlInteractorProvider, htmlTextNavigationInteractorProvider));
      this.aboutNavigationInteractorProvider = DoubleCheck.provider(new AboutNavigationInteractor_Factory(navigatorProvider));
      this.aboutScreenRocketInteractorProvider = DoubleCheck.provider(new AboutScreenRocketInteractor_Factory(rocketProvider));
    }
  }
}
