/*
 * Implements ScreenComponent as a Dagger component that hands out screen objects, drawing shared
 * dependencies from a MainComponent held by ScreenComponentImpl. Each screen method builds a new
 * instance on every call, because no field caches a result and no scope annotation is applied in
 * this class. Most screens take no constructor arguments. PersonScreen and PurchasesScreen are the
 * only ones that pull Context-based helpers or a StringResourceWrapper from mainComponent, and
 * each of those values is null-checked before use. ScreenComponentImpl receives its MainComponent
 * directly through its constructor, while builder() only yields a Builder with a public
 * mainComponent field.
 */
package ru.valvonex.client.screens.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.arch.uicomponent.presenter.CollectionItemStatePresenter;
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.screensimpl.PopupLeaveScreen;
import ru.valvonex.client.screensimpl.RecommendationRateScreen;
import ru.valvonex.client.screensimpl.SeasonPaymentVariantsScreen;
import ru.valvonex.client.screensimpl.about.AboutScreen;
import ru.valvonex.client.screensimpl.accountmanagement.AccountManagementConfirmScreen;
import ru.valvonex.client.screensimpl.accountmanagement.AccountManagementScreen;
import ru.valvonex.client.screensimpl.catalogfilter.CatalogFilterScreen;
import ru.valvonex.client.screensimpl.chat.ChatScreen;
import ru.valvonex.client.screensimpl.childpopup.ChildPopupScreen;
import ru.valvonex.client.screensimpl.chooseavatar.ChooseAvatarComposeScreen;
import ru.valvonex.client.screensimpl.contentcard.ContentCardScreen;
import ru.valvonex.client.screensimpl.deviceinfo.DeviceInfoScreen;
import ru.valvonex.client.screensimpl.devicelimiter.DeviceLimiterScreen;
import ru.valvonex.client.screensimpl.editprofile.EditProfileScreen;
import ru.valvonex.client.screensimpl.familymanagement.FamilyManagementScreen;
import ru.valvonex.client.screensimpl.flow.FlowScreen;
import ru.valvonex.client.screensimpl.gdpragreement.GdprAgreementScreen;
import ru.valvonex.client.screensimpl.genres.GenresScreen;
import ru.valvonex.client.screensimpl.help.HelpScreen;
import ru.valvonex.client.screensimpl.history.HistoryScreen;
import ru.valvonex.client.screensimpl.htmltext.HtmlTextScreen;
import ru.valvonex.client.screensimpl.linksberpay.LinkSberPayScreen;
import ru.valvonex.client.screensimpl.main.MainScreen;
import ru.valvonex.client.screensimpl.notifications.NotificationsScreen;
import ru.valvonex.client.screensimpl.pages.PagesScreen;
import ru.valvonex.client.screensimpl.person.PersonComposeScreen;
import ru.valvonex.client.screensimpl.person.PersonScreen;
import ru.valvonex.client.screensimpl.pincode.PincodeEnableScreen;
import ru.valvonex.client.screensimpl.pincode.PincodeScreen;
import ru.valvonex.client.screensimpl.profile.ProfileScreen;
import ru.valvonex.client.screensimpl.screenageconfirmation.AgeConfirmationScreen;
import ru.valvonex.client.screensimpl.screenamountexceed.AmountExceedScreen;
import ru.valvonex.client.screensimpl.screenamountexceednew.AmountExceedNewScreen;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.CancelAutoRenewalResultScreen;
import ru.valvonex.client.screensimpl.screencertificateactivation.CertificateActivationScreen;
import ru.valvonex.client.screensimpl.screencertificateactivationresult.CertificateActivationResultScreen;
import ru.valvonex.client.screensimpl.screenchangepaymentmethodresult.ChangePaymentMethodResultScreen;
import ru.valvonex.client.screensimpl.screenchoosecontentquality.ChooseContentQualityScreen;
import ru.valvonex.client.screensimpl.screenchoosepaymentmethod.ChoosePaymentMethodScreen;
import ru.valvonex.client.screensimpl.screenchoosesubscriptionoption.ChooseSubscriptionOptionScreen;
import ru.valvonex.client.screensimpl.screencollection.CollectionScreen;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchScreen;
import ru.valvonex.client.screensimpl.screencreateprofile.CreateProfileScreen;
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.DeleteAccountPopupScreen;
import ru.valvonex.client.screensimpl.screendevicelimiterresult.DeviceLimiterResultScreen;
import ru.valvonex.client.screensimpl.screenforcerenewresult.ForceRenewResultScreen;
import ru.valvonex.client.screensimpl.screenlanding.LandingScreen;
import ru.valvonex.client.screensimpl.screenlinkbankcard.LinkBankCardScreen;
import ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.LinkPaymentMethodResultScreen;
import ru.valvonex.client.screensimpl.screenlinksbp.LinkSbpScreen;
import ru.valvonex.client.screensimpl.screenlocationchanged.LocationChangedScreen;
import ru.valvonex.client.screensimpl.screenlogout.LogoutScreen;
import ru.valvonex.client.screensimpl.screennoconnection.NoConnectionScreen;
import ru.valvonex.client.screensimpl.screennotstartedbroadcast.NotStartedBroadcastScreen;
import ru.valvonex.client.screensimpl.screenpayment.PaymentScreen;
import ru.valvonex.client.screensimpl.screenpaymentcontentresult.PaymentContentResultScreen;
import ru.valvonex.client.screensimpl.screenpaymentmethod.PaymentMethodScreen;
import ru.valvonex.client.screensimpl.screenpaymentmethods.PaymentMethodsScreen;
import ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.PaymentSubscriptionResultScreen;
import ru.valvonex.client.screensimpl.screenpopupdeleteprofile.PopupDeleteProfileScreen;
import ru.valvonex.client.screensimpl.screenpopupdrmnotsupported.PopupDrmNotSupportedScreen;
import ru.valvonex.client.screensimpl.screenpopupflowkidsprofile.FlowKidsAccountScreen;
import ru.valvonex.client.screensimpl.screenpopupprofileactionresult.PopupProfileActionResultScreen;
import ru.valvonex.client.screensimpl.screenpopupsettingssaved.PopupSettingsSavedScreen;
import ru.valvonex.client.screensimpl.screenpopupupdatefirmware.PopupUpdateFirmwareScreen;
import ru.valvonex.client.screensimpl.screenpurchases.PurchasesScreen;
import ru.valvonex.client.screensimpl.screensecretactivationresult.SecretActivationResultScreen;
import ru.valvonex.client.screensimpl.screensendsubscriptioninvitation.SendSubscriptionInvitationScreen;
import ru.valvonex.client.screensimpl.screensessiondied.SessionDiedScreen;
import ru.valvonex.client.screensimpl.screensimultaneousviewsrestriction.SimultaneousViewsRestrictionScreen;
import ru.valvonex.client.screensimpl.screensomethingwentwrong.SomethingWentWrongScreen;
import ru.valvonex.client.screensimpl.screensubscription.SubscriptionScreen;
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.SubscriptionsManagementScreen;
import ru.valvonex.client.screensimpl.searchcatalog.CatalogScreen;
import ru.valvonex.client.screensimpl.searchcatalog.SearchScreen;
import ru.valvonex.client.screensimpl.settings.SettingsScreen;
import ru.valvonex.client.screensimpl.specialoffer.SpecialOfferScreen;
import ru.valvonex.client.screensimpl.supervpkmodern.SuperVpkModernScreen;
import ru.valvonex.client.screensimpl.supervpkpromo.SuperVpkPromoScreen;
import ru.valvonex.client.screensimpl.tvplus.TvPlusScreen;
import ru.valvonex.client.screensimpl.userdevices.UserDevicesScreen;
import ru.valvonex.client.screensimpl.usersettingsresult.UserSettingsResultScreen;
import ru.valvonex.client.screensimpl.verimatrixprofile.VerimatrixProfileScreen;
import ru.valvonex.client.screensimpl.watchlater.WatchLaterScreen;
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingScreen;
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingShareSubsScreen;
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingSingleProfileScreen;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Serves only as a namespace for builder(), Builder and ScreenComponentImpl; it carries no state
 * of its own.
 */
@DaggerGenerated
public final class DaggerScreenComponent {
  /**
   * Private, so no DaggerScreenComponent object can be created and every entry point stays static
   * or nested.
   */
  private DaggerScreenComponent() {
  }

  /**
   * Passes 0 only to select the public Builder constructor; the value is ignored, and the returned
   * Builder starts with mainComponent still null.
   */
  public static Builder builder() {
    return new Builder(0);
  }

  /**
   * Holds the MainComponent to be wired in; the field is public and mutable, and nothing in this
   * class checks it.
   */
  public static final class Builder {
    public MainComponent mainComponent;

    // The int parameter only distinguishes this accessible constructor from the private one
    public Builder(int unused) {
      this();
    }

    /**
     * Leaves mainComponent at its default null until a caller assigns the public field.
     */
    private Builder() {
    }
  }

  /**
   * The only state is the final mainComponent plus a self reference, both set at construction and
   * never reassigned, so every screen method depends only on that MainComponent.
   */
  public static final class ScreenComponentImpl implements ScreenComponent {
    /**
     * Initialized to the object under construction before either constructor body runs, so it
     * never holds another component.
     */
    private final ScreenComponentImpl screenComponentImpl = this;

    /**
     * Source of Context and StringResourceWrapper for the screens that need them; if it is null,
     * the failure appears only when one of those screens is requested, as a NullPointerException
     * on the first method call through it.
     */
    private final MainComponent mainComponent;

    // The int parameter only distinguishes this accessible constructor from the private one
    public ScreenComponentImpl(MainComponent mainComponentParam, int unused) {
      this(mainComponentParam);
    }

    private ScreenComponentImpl(MainComponent mainComponentParam) {
      // Stored without a null check, so screens built with no arguments still work even when
      // mainComponent is null.
      this.mainComponent = mainComponentParam;

    }

    /**
     * Reads Context afresh from mainComponent on every call and builds a new presenter each time,
     * so two callers never share one.
     */
    private CollectionItemStatePresenter collectionItemStatePresenter() {
      Context context = mainComponent.context();
      // Dagger's check throws NullPointerException when the component returns null, stopping the
      // build before a presenter could hold a null Context.
      Preconditions.checkNotNullFromComponent(context);
      // Reached only after the check passes, so the constructor always receives a non-null
      // Context.
      return new CollectionItemStatePresenter(context);
    }

    /**
     * Follows the same fetch, check and construct steps as the presenter helper, so PersonScreen
     * and PurchasesScreen each get their own ColumnsCountHelper instead of a shared one.
     */
    private ColumnsCountHelper columnsCountHelper() {
      Context context = mainComponent.context();
      Preconditions.checkNotNullFromComponent(context);
      return new ColumnsCountHelper(context);
    }

    /**
     * Called only from personScreen; it is not memoized either, so two personScreen calls create
     * two separate selectors.
     */
    private LoadingPresenterSelector loadingPresenterSelector() {
      Context context = mainComponent.context();
      Preconditions.checkNotNullFromComponent(context);
      return new LoadingPresenterSelector(context);
    }

    /**
     * Like most methods below, returns a new screen built with its no-argument constructor, so it
     * never reads mainComponent and cannot fail on a null binding.
     */
    @Override
    public AboutScreen aboutScreen() {
      return new AboutScreen();
    }

    @Override
    public AccountManagementConfirmScreen accountManagementConfirmScreen() {
      return new AccountManagementConfirmScreen();
    }

    @Override
    public AccountManagementScreen accountManagementScreen() {
      return new AccountManagementScreen();
    }

    @Override
    public AgeConfirmationScreen ageConfirmationScreen() {
      return new AgeConfirmationScreen();
    }

    @Override
    public AmountExceedNewScreen amountExceedNewScreen() {
      return new AmountExceedNewScreen();
    }

    @Override
    public AmountExceedScreen amountExceedScreen() {
      return new AmountExceedScreen();
    }

    @Override
    public CancelAutoRenewalResultScreen cancelAutoRenewalResultScreen() {
      return new CancelAutoRenewalResultScreen();
    }

    @Override
    public CatalogFilterScreen catalogFilterScreen() {
      return new CatalogFilterScreen();
    }

    /**
     * Each call yields a distinct CatalogScreen; a caller that needs to reuse one instance must
     * keep the reference itself.
     */
    @Override
    public CatalogScreen catalogScreen() {
      return new CatalogScreen();
    }

    @Override
    public CertificateActivationResultScreen certificateActivationResultScreen() {
      return new CertificateActivationResultScreen();
    }

    @Override
    public CertificateActivationScreen certificateActivationScreen() {
      return new CertificateActivationScreen();
    }

    @Override
    public ChangePaymentMethodResultScreen changePaymentMethodResultScreen() {
      return new ChangePaymentMethodResultScreen();
    }

    @Override
    public ChatScreen chatScreen() {
      return new ChatScreen();
    }

    @Override
    public ChildPopupScreen childPopupScreen() {
      return new ChildPopupScreen();
    }

    /**
     * The interface method chooseAvatarScreen is satisfied by a ChooseAvatarComposeScreen, so
     * callers receive that type under this name.
     */
    @Override
    public ChooseAvatarComposeScreen chooseAvatarScreen() {
      return new ChooseAvatarComposeScreen();
    }

    @Override
    public ChooseContentQualityScreen chooseContentQualityScreen() {
      return new ChooseContentQualityScreen();
    }

    @Override
    public ChoosePaymentMethodScreen choosePaymentMethodScreen() {
      return new ChoosePaymentMethodScreen();
    }

    @Override
    public ChooseSubscriptionOptionScreen chooseSubscriptionOptionScreen() {
      return new ChooseSubscriptionOptionScreen();
    }

    @Override
    public CollectionScreen collectionScreen() {
      return new CollectionScreen();
    }

    /**
     * No dependencies are passed in, so anything ContentCardScreen needs must be obtained by the
     * screen itself after construction.
     */
    @Override
    public ContentCardScreen contentCardScreen() {
      return new ContentCardScreen();
    }

    @Override
    public ContinueWatchScreen continueWatchScreen() {
      return new ContinueWatchScreen();
    }

    @Override
    public CreateProfileScreen createProfileScreen() {
      return new CreateProfileScreen();
    }

    @Override
    public DeleteAccountPopupScreen deleteAccountPopupScreen() {
      return new DeleteAccountPopupScreen();
    }

    @Override
    public DeviceInfoScreen deviceInfoScreen() {
      return new DeviceInfoScreen();
    }

    @Override
    public DeviceLimiterResultScreen deviceLimiterResultScreen() {
      return new DeviceLimiterResultScreen();
    }

    @Override
    public DeviceLimiterScreen deviceLimiterScreen() {
      return new DeviceLimiterScreen();
    }

    @Override
    public EditProfileScreen editProfileScreen() {
      return new EditProfileScreen();
    }

    @Override
    public FamilyManagementScreen familyManagementScreen() {
      return new FamilyManagementScreen();
    }

    /**
     * Returns a UserSettingsResultScreen under the finishFlowScreen name; changing the type built
     * here changes what every finishFlowScreen caller receives.
     */
    @Override
    public UserSettingsResultScreen finishFlowScreen() {
      return new UserSettingsResultScreen();
    }

    @Override
    public FlowKidsAccountScreen flowKidsAccountScreen() {
      return new FlowKidsAccountScreen();
    }

    @Override
    public FlowScreen flowScreen() {
      return new FlowScreen();
    }

    @Override
    public ForceRenewResultScreen forceRenewResultScreen() {
      return new ForceRenewResultScreen();
    }

    @Override
    public GdprAgreementScreen gdprAgreementScreen() {
      return new GdprAgreementScreen();
    }

    @Override
    public GenresScreen genresScreen() {
      return new GenresScreen();
    }

    @Override
    public HelpScreen helpScreen() {
      return new HelpScreen();
    }

    @Override
    public HistoryScreen historyScreen() {
      return new HistoryScreen();
    }

    @Override
    public HtmlTextScreen htmlTextScreen() {
      return new HtmlTextScreen();
    }

    /**
     * Built without arguments like its neighbours, so requesting it has no side effect on
     * mainComponent.
     */
    @Override
    public LandingScreen landingScreen() {
      return new LandingScreen();
    }

    @Override
    public LinkBankCardScreen linkBankCardScreen() {
      return new LinkBankCardScreen();
    }

    @Override
    public LinkPaymentMethodResultScreen linkPaymentMethodResultScreen() {
      return new LinkPaymentMethodResultScreen();
    }

    @Override
    public LinkSberPayScreen linkSberPayScreen() {
      return new LinkSberPayScreen();
    }

    @Override
    public LinkSbpScreen linkSbpScreen() {
      return new LinkSbpScreen();
    }

    @Override
    public LocationChangedScreen locationChangedScreen() {
      return new LocationChangedScreen();
    }

    @Override
    public LogoutScreen logoutScreen() {
      return new LogoutScreen();
    }

    /**
     * A new MainScreen per call; repeated requests do not return the same object.
     */
    @Override
    public MainScreen mainScreen() {
      return new MainScreen();
    }

    @Override
    public NoConnectionScreen noConnectionScreen() {
      return new NoConnectionScreen();
    }

    @Override
    public NotStartedBroadcastScreen notStartedBroadcastScreen() {
      return new NotStartedBroadcastScreen();
    }

    @Override
    public NotificationsScreen notificationsScreen() {
      return new NotificationsScreen();
    }

    @Override
    public PagesScreen pagesScreen() {
      return new PagesScreen();
    }

    @Override
    public PaymentContentResultScreen paymentContentResultScreen() {
      return new PaymentContentResultScreen();
    }

    @Override
    public PaymentMethodScreen paymentMethodScreen() {
      return new PaymentMethodScreen();
    }

    @Override
    public PaymentMethodsScreen paymentMethodsScreen() {
      return new PaymentMethodsScreen();
    }

    @Override
    public PaymentScreen paymentScreen() {
      return new PaymentScreen();
    }

    @Override
    public PaymentSubscriptionResultScreen paymentSubscriptionResultScreen() {
      return new PaymentSubscriptionResultScreen();
    }

    /**
     * Unlike personScreen below, this variant takes no dependencies, so it cannot fail on a null
     * Context or StringResourceWrapper.
     */
    @Override
    public PersonComposeScreen personComposeScreen() {
      return new PersonComposeScreen();
    }

    /**
     * Builds its four dependencies in a fixed order and passes them positionally;
     * mainComponent.context() is called three times, once inside each helper, so each helper holds
     * its own fetched Context.
     */
    @Override
    public PersonScreen personScreen() {
      // Runs first, so a null Context fails here before stringResourceWrapper() is ever consulted.
      LoadingPresenterSelector selector = loadingPresenterSelector();
      CollectionItemStatePresenter presenter = collectionItemStatePresenter();
      // Fetched straight from mainComponent rather than through a helper, because no private
      // factory method exists for it.
      StringResourceWrapper wrapper = mainComponent.stringResourceWrapper();
      // Throws NullPointerException on a null wrapper, so PersonScreen is never constructed with
      // one.
      Preconditions.checkNotNullFromComponent(wrapper);
      ColumnsCountHelper helper = columnsCountHelper();
      // Argument order must match PersonScreen's constructor: selector, presenter, wrapper, then
      // helper; swapping two arguments of different types would not compile.
      return new PersonScreen(selector, presenter, wrapper, helper);
    }

    @Override
    public PincodeEnableScreen pincodeEnableScreen() {
      return new PincodeEnableScreen();
    }

    @Override
    public PincodeScreen pincodeScreen() {
      return new PincodeScreen();
    }

    @Override
    public PopupDeleteProfileScreen popupDeleteProfileScreen() {
      return new PopupDeleteProfileScreen();
    }

    @Override
    public PopupDrmNotSupportedScreen popupDrmNotSupportedScreen() {
      return new PopupDrmNotSupportedScreen();
    }

    @Override
    public PopupLeaveScreen popupLeaveScreen() {
      return new PopupLeaveScreen();
    }

    @Override
    public PopupProfileActionResultScreen popupProfileActionResultScreen() {
      return new PopupProfileActionResultScreen();
    }

    @Override
    public PopupSettingsSavedScreen popupSettingsSavedScreen() {
      return new PopupSettingsSavedScreen();
    }

    @Override
    public PopupUpdateFirmwareScreen popupUpdateFirmwareScreen() {
      return new PopupUpdateFirmwareScreen();
    }

    /**
     * Built without arguments, so ProfileScreen obtains no dependency from this component at
     * construction.
     */
    @Override
    public ProfileScreen profileScreen() {
      return new ProfileScreen();
    }

    /**
     * Needs only the wrapper and a column helper; if stringResourceWrapper() returns null, the
     * check throws before context() is called for the helper.
     */
    @Override
    public PurchasesScreen purchasesScreen() {
      StringResourceWrapper wrapper = mainComponent.stringResourceWrapper();
      // Same guard as in personScreen, raised before any ColumnsCountHelper is created.
      Preconditions.checkNotNullFromComponent(wrapper);
      ColumnsCountHelper helper = columnsCountHelper();
      // Wrapper comes first and helper second, matching PurchasesScreen's constructor parameters.
      return new PurchasesScreen(wrapper, helper);
    }

    @Override
    public RecommendationRateScreen recommendationRateScreen() {
      return new RecommendationRateScreen();
    }

    /**
     * Like catalogScreen, this is built with no dependencies and never reads mainComponent.
     */
    @Override
    public SearchScreen searchScreen() {
      return new SearchScreen();
    }

    @Override
    public SeasonPaymentVariantsScreen seasonPaymentVariantsScreen() {
      return new SeasonPaymentVariantsScreen();
    }

    @Override
    public SecretActivationResultScreen secretActivationResultScreen() {
      return new SecretActivationResultScreen();
    }

    @Override
    public SendSubscriptionInvitationScreen sendSubscriptionInvitationScreen() {
      return new SendSubscriptionInvitationScreen();
    }

    /**
     * Constructed without arguments, so it can be requested even when mainComponent is null.
     */
    @Override
    public SessionDiedScreen sessionDiedScreen() {
      return new SessionDiedScreen();
    }

    @Override
    public SettingsScreen settingsScreen() {
      return new SettingsScreen();
    }

    @Override
    public SimultaneousViewsRestrictionScreen simultaneousViewsRestrictionScreen() {
      return new SimultaneousViewsRestrictionScreen();
    }

    @Override
    public SomethingWentWrongScreen somethingWentWrongScreen() {
      return new SomethingWentWrongScreen();
    }

    @Override
    public SpecialOfferScreen specialOfferScreen() {
      return new SpecialOfferScreen();
    }

    @Override
    public SubscriptionScreen subscriptionScreen() {
      return new SubscriptionScreen();
    }

    /**
     * A new instance on each call, with nothing carried over from an earlier request.
     */
    @Override
    public SubscriptionsManagementScreen subscriptionsManagementScreen() {
      return new SubscriptionsManagementScreen();
    }

    @Override
    public SuperVpkModernScreen superVpkModernScreen() {
      return new SuperVpkModernScreen();
    }

    @Override
    public SuperVpkPromoScreen superVpkPromoScreen() {
      return new SuperVpkPromoScreen();
    }

    @Override
    public TvPlusScreen tvPlusScreen() {
      return new TvPlusScreen();
    }

    @Override
    public UserDevicesScreen userDevicesScreen() {
      return new UserDevicesScreen();
    }

    /**
     * Built with its no-argument constructor like the other screens without dependencies.
     */
    @Override
    public VerimatrixProfileScreen verimatrixProfileScreen() {
      return new VerimatrixProfileScreen();
    }

    @Override
    public WatchLaterScreen watchLaterScreen() {
      return new WatchLaterScreen();
    }

    @Override
    public WhoIsWatchingScreen whoIsWatchingScreen() {
      return new WhoIsWatchingScreen();
    }

    @Override
    public WhoIsWatchingShareSubsScreen whoIsWatchingShareSubsScreenScreen() {
      return new WhoIsWatchingShareSubsScreen();
    }

    /**
     * Like the other WhoIsWatching variants, it is constructed without arguments and never touches
     * mainComponent.
     */
    @Override
    public WhoIsWatchingSingleProfileScreen whoIsWatchingSingleProfileScreen() {
      return new WhoIsWatchingSingleProfileScreen();
    }
  }
}
