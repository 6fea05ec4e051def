/*
 * Declares a Dagger component whose abstract methods each hand back a fully built screen
 * presenter, so callers get presenters here instead of building them and their collaborators by
 * hand. At compile time Dagger generates DaggerScreenPresenterComponent, which follows each
 * presenter's constructor parameters down the graph and creates every object needed. The methods
 * share no state except objects whose binding carries the component's scope; those live as long as
 * one component instance. The methods need no call order, and any of them may be called at any
 * time once the component exists.
 */
package ru.valvonex.client.screens.di;

import dagger.Component;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screensimpl.about.AboutScreenPresenter;
import ru.valvonex.client.screensimpl.accountmanagement.AccountManagementConfirmScreenPresenter;
import ru.valvonex.client.screensimpl.accountmanagement.AccountManagementScreenPresenter;
import ru.valvonex.client.screensimpl.adultprofile.AdultProfileScreenPresenter;
import ru.valvonex.client.screensimpl.broadcast.BroadcastPlayerScreenPresenter;
import ru.valvonex.client.screensimpl.broadcast.BroadcastScreenPresenter;
import ru.valvonex.client.screensimpl.bundle.BundlePresenter;
import ru.valvonex.client.screensimpl.captcha.CaptchaScreenPresenter;
import ru.valvonex.client.screensimpl.catalogfilter.CatalogFilterScreenPresenter;
import ru.valvonex.client.screensimpl.chat.ChatPresenter;
import ru.valvonex.client.screensimpl.chooseavatar.ChooseAvatarPresenter;
import ru.valvonex.client.screensimpl.contentcard.ContentCardScreenPresenter;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.ContentCardAllEpisodesPopupPresenter;
import ru.valvonex.client.screensimpl.devicelimiter.DeviceLimiterScreenPresenter;
import ru.valvonex.client.screensimpl.devicelimitorsharesubs.DeviceLimitOrShareSubsScreenPresenter;
import ru.valvonex.client.screensimpl.downloadchoose.DownloadChooseScreenPresenter;
import ru.valvonex.client.screensimpl.downloadscatalog.DownloadsCatalogScreenPresenter;
import ru.valvonex.client.screensimpl.downloadscatalogserial.DownloadsCatalogSerialScreenPresenter;
import ru.valvonex.client.screensimpl.downloadsonboarding.DownloadsOnboardingScreenPresenter;
import ru.valvonex.client.screensimpl.downloadstart.DownloadStartScreenPresenter;
import ru.valvonex.client.screensimpl.downloadstartserial.DownloadStartSerialScreenPresenter;
import ru.valvonex.client.screensimpl.editprofile.EditProfileScreenPresenter;
import ru.valvonex.client.screensimpl.fadedcontent.FadingContentScreenPresenter;
import ru.valvonex.client.screensimpl.familymanagement.FamilyManagementScreenPresenter;
import ru.valvonex.client.screensimpl.faq.FaqScreenPresenter;
import ru.valvonex.client.screensimpl.favourite.FavouriteScreenPresenter;
import ru.valvonex.client.screensimpl.flow.FlowScreenPresenter;
import ru.valvonex.client.screensimpl.foreigncountry.ForeignCountryScreenPresenter;
import ru.valvonex.client.screensimpl.gdpragreement.GdprAgreementScreenPresenter;
import ru.valvonex.client.screensimpl.genres.GenresScreenPresenter;
import ru.valvonex.client.screensimpl.help.HelpScreenPresenter;
import ru.valvonex.client.screensimpl.history.HistoryScreenPresenter;
import ru.valvonex.client.screensimpl.htmltext.HtmlTextScreenPresenter;
import ru.valvonex.client.screensimpl.infinity.InfinityScreenPresenter;
import ru.valvonex.client.screensimpl.infinitycontextmenu.InfinityContextMenuScreenPresenter;
import ru.valvonex.client.screensimpl.infinityratecontent.InfinityRateContentScreenPresenter;
import ru.valvonex.client.screensimpl.longclickcontent.LongClickContentScreenPresenter;
import ru.valvonex.client.screensimpl.main.MainScreenPresenter;
import ru.valvonex.client.screensimpl.modalinformer.ModalInformerScreenPresenter;
import ru.valvonex.client.screensimpl.notifications.NotificationsScreenPresenter;
import ru.valvonex.client.screensimpl.notificationssettings.NotificationsSettingsScreenPresenter;
import ru.valvonex.client.screensimpl.pages.PagesScreenPresenter;
import ru.valvonex.client.screensimpl.paymenterrorresult.PaymentErrorResultScreenPresenter;
import ru.valvonex.client.screensimpl.paymentsuccessresult.PaymentSuccessResultScreenPresenter;
import ru.valvonex.client.screensimpl.person.PersonScreenPresenter;
import ru.valvonex.client.screensimpl.pincode.PincodeScreenPresenter;
import ru.valvonex.client.screensimpl.profile.ProfileScreenPresenter;
import ru.valvonex.client.screensimpl.profile.selectlanguage.SelectLanguagePresenter;
import ru.valvonex.client.screensimpl.profileonboarding.ProfileOnBoardingScreenPresenter;
import ru.valvonex.client.screensimpl.receiptinfo.ReceiptInfoPopupScreenPresenter;
import ru.valvonex.client.screensimpl.receiptslist.ReceiptsListScreenPresenter;
import ru.valvonex.client.screensimpl.recommendations.RecommendationsScreenPresenter;
import ru.valvonex.client.screensimpl.remotewarning.RemoteWarningScreenPresenter;
import ru.valvonex.client.screensimpl.audioplayer.error.AudioPlayerErrorScreenPresenter;
import ru.valvonex.client.screensimpl.timerfinished.TimerFinishedScreenPresenter;
import ru.valvonex.client.screensimpl.sport.SportScreenPresenter;
import ru.valvonex.client.screensimpl.screenunsubscribepopup.UnsubscribePopupScreenPresenter;
import ru.valvonex.client.screensimpl.specialoffer.SpecialOfferScreenPresenter;
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.SeasonsAndEpisodesPopupScreenPresenter;
import ru.valvonex.client.screensimpl.timerpopup.TimerPopupScreenPresenter;
import ru.valvonex.client.screensimpl.audioplayer.AudioPlayerScreenPresenter;
import ru.valvonex.client.screensimpl.audiotableofcontents.AudioTableOfContentsScreenPresenter;
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenPresenter;
import ru.valvonex.client.player.endscreen.paywall.PlayerPaywallScreenPresenter;
import ru.valvonex.client.screensimpl.screenpopupupdatefirmware.PopupUpdateFirmwareScreenPresenter;
import ru.valvonex.client.screensimpl.screenonboardingupdate.OnBoardingUpdateScreenPresenter;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.SimpleQuestionPopupScreenPresenter;
import ru.valvonex.client.screensimpl.linksberpay.LinkSberPayScreenPresenter;
import ru.valvonex.client.screensimpl.screenamountexceed.AmountExceedScreenPresenter;
import ru.valvonex.client.screensimpl.screenchoosepaymentmethod.ChoosePaymentMethodScreenPresenter;
import ru.valvonex.client.screensimpl.screendownsale.DownsaleScreenPresenter;
import ru.valvonex.client.screensimpl.screenlinkbankcard.LinkBankCardScreenPresenter;
import ru.valvonex.client.screensimpl.screenlinksbp.LinkSbpScreenPresenter;
import ru.valvonex.client.screensimpl.screenpaymentcontentresult.PaymentContentResultScreenPresenter;
import ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.PaymentSubscriptionResultScreenPresenter;
import ru.valvonex.client.screensimpl.screenproblemcategories.ProblemCategoriesScreenPresenter;
import ru.valvonex.client.screensimpl.screensubscriptionrenewresult.SubscriptionRenewResultScreenPresenter;
import ru.valvonex.client.screensimpl.purchaseoptions.PurchaseOptionsScreenPresenter;
import ru.valvonex.client.screensimpl.reportplayerproblem.PlayerProblemPopupScreenPresenter;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.SubscriptionManagementScreenPresenter;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.UnsubscribePollScreenPresenter;
import ru.valvonex.client.screensimpl.unsubscribetrimsubscriptiontime.UnsubscribeTrimSubscriptionTimeScreenPresenter;
import ru.valvonex.client.screensimpl.reportproblem.ReportProblemScreenPresenter;
import ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.AcceptSubscriptionInvitationResultScreenPresenter;
import ru.valvonex.client.screensimpl.screenageconfirmation.AgeConfirmationScreenPresenter;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.CancelAutoRenewalResultScreenPresenter;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.UnsubscribeSvpkFlowResultScreenPresenter;
import ru.valvonex.client.screensimpl.screencatalog.CatalogScreenPresenter;
import ru.valvonex.client.screensimpl.screencertificateactivationresult.CertificateActivationResultScreenPresenter;
import ru.valvonex.client.screensimpl.screenchangepaymentmethodresult.ChangePaymentMethodResultScreenPresenter;
import ru.valvonex.client.screensimpl.screenchooseaccountpopup.ChooseAccountPopupScreenPresenter;
import ru.valvonex.client.screensimpl.screenchoosechontentquality.ChooseContentQualityScreenPresenter;
import ru.valvonex.client.screensimpl.screencollection.CollectionScreenPresenter;
import ru.valvonex.client.screensimpl.screenconfirmemailpopup.ConfirmEmailPopupScreenPresenter;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchScreenPresenter;
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.DeleteAccountPopupScreenPresenter;
import ru.valvonex.client.screensimpl.screendeleteaccountresult.DeleteAccountResultScreenPresenter;
import ru.valvonex.client.screensimpl.screenflowkidsaccount.FlowKidsAccountScreenPresenter;
import ru.valvonex.client.screensimpl.screenflowvpnforbidden.FlowVpnForbiddenScreenPresenter;
import ru.valvonex.client.screensimpl.screengotodownloads.GoToDownloadsScreenPresenter;
import ru.valvonex.client.screensimpl.screenlanding.LandingScreenPresenter;
import ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.LinkPaymentMethodResultScreenPresenter;
import ru.valvonex.client.screensimpl.screenlivesearch.LiveSearchScreenPresenter;
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamContentCardScreenPresenter;
import ru.valvonex.client.screensimpl.screenlocationchanged.LocationChangedScreenPresenter;
import ru.valvonex.client.screensimpl.screenlogout.LogoutScreenPresenter;
import ru.valvonex.client.screensimpl.screennoconnection.NoConnectionScreenPresenter;
import ru.valvonex.client.screensimpl.screennotstartedbroadcast.NotStartedBroadcastScreenPresenter;
import ru.valvonex.client.screensimpl.screenonlywifidownloadrestriction.OnlyWifiDownloadRestrictionScreenPresenter;
import ru.valvonex.client.screensimpl.screenpaymentmethod.PaymentMethodScreenPresenter;
import ru.valvonex.client.screensimpl.screenpaymentmethods.PaymentMethodsScreenPresenter;
import ru.valvonex.client.screensimpl.screenplayererrors.PlayerErrorsScreenPresenter;
import ru.valvonex.client.screensimpl.screenpopupconstructor.PopupConstructorScreenPresenter;
import ru.valvonex.client.screensimpl.screenpopupdeleteprofile.PopupDeleteProfileScreenPresenter;
import ru.valvonex.client.screensimpl.screenpurchases.PurchasesScreenPresenter;
import ru.valvonex.client.screensimpl.screenrateapppopup.RateAppPopupScreenPresenter;
import ru.valvonex.client.screensimpl.screenratecontentpopup.RateContentPopupScreenPresenter;
import ru.valvonex.client.screensimpl.screenreferralprogram.ReferralProgramScreenPresenter;
import ru.valvonex.client.screensimpl.screenremovealldownloads.RemoveAllDownloadsScreenPresenter;
import ru.valvonex.client.screensimpl.screensendsubscriptioninvitationresult.SendSubscriptionInvitationResultScreenPresenter;
import ru.valvonex.client.screensimpl.screensharingerrorresult.SharingErrorResultScreenPresenter;
import ru.valvonex.client.screensimpl.screensharingonboarding.SharingOnboardingScreenPresenter;
import ru.valvonex.client.screensimpl.screensharingonboardingfromstb.SharingOnboardingFromStbScreenPresenter;
import ru.valvonex.client.screensimpl.screensharingwhoisaccepting.SharingWhoIsAcceptingScreenPresenter;
import ru.valvonex.client.screensimpl.screensimultaneousviewsrestriction.SimultaneousViewsRestrictionScreenPresenter;
import ru.valvonex.client.screensimpl.screensomethingwentwrong.SomethingWentWrongScreenPresenter;
import ru.valvonex.client.screensimpl.screensubscription.SubscriptionScreenPresenter;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.SubscriptionOnboardingScreenPresenter;
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.SubscriptionsManagementScreenPresenter;
import ru.valvonex.client.screensimpl.screensupervpk.SuperVpkScreenPresenter;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.UnsubscribeSvpkPollScreenPresenter;
import ru.valvonex.client.screensimpl.screenwebview.WebViewScreenPresenter;
import ru.valvonex.client.screensimpl.searchcatalog.LiveSearchCatalogPresenter;
import ru.valvonex.client.screensimpl.semanticsearch.SemanticSearchPresenter;
import ru.valvonex.client.screensimpl.settings.SettingsScreenPresenter;
import ru.valvonex.client.screensimpl.sharecontent.ShareContentScreenPresenter;
import ru.valvonex.client.screensimpl.statementpopup.StatementPopupScreenPresenter;
import ru.valvonex.client.screensimpl.supervpkmodern.SuperVpkModernScreenPresenter;
import ru.valvonex.client.screensimpl.supervpkstories.SuperVpkStoriesScreenPresenter;
import ru.valvonex.client.screensimpl.supportphones.SupportPhonesScreenPresenter;
import ru.valvonex.client.screensimpl.targetstorageselection.TargetStorageSelectionScreenPresenter;
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreenPresenter;
import ru.valvonex.client.screensimpl.tvplus.TvPlusScreenPresenter;
import ru.valvonex.client.screensimpl.userdevices.UserDevicesScreenPresenter;
import ru.valvonex.client.screensimpl.watchlater.WatchLaterScreenPresenter;
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingPresenter;
import ru.valvonex.client.screensimple.screensessiondied.SessionDiedScreenPresenter;

@BasePresenterScope
@Component
public interface ScreenPresenterComponent {
    FavouriteScreenPresenter favouriteScreenPresenter();

    GenresScreenPresenter genresScreenPresenter();

    MainScreenPresenter mainScreenPresenter();

    CatalogScreenPresenter catalogScreenPresenter();

    CollectionScreenPresenter collectionScreenPresenter();

    /**
     * Dagger matches a provision method by its return type alone, never by its name. This singular
     * name therefore still yields a NotificationsScreenPresenter. Renaming it changes nothing in
     * the graph, but every caller has to follow the rename.
     */
    NotificationsScreenPresenter notificationScreenPresenter();

    HistoryScreenPresenter historyScreenPresenter();

    ProfileScreenPresenter profileScreenPresenter();

    SettingsScreenPresenter settingsScreenPresenter();

    /**
     * Provision methods take no parameters, so nothing chosen at the call site, such as the text
     * to show, can flow into construction through this method.
     */
    HtmlTextScreenPresenter htmlTextPresenter();

    SubscriptionScreenPresenter subscriptionScreenPresenter();

    PlayerErrorsScreenPresenter playerErrorsPresenter();

    ForeignCountryScreenPresenter foreignCountryScreenPresenter();

    WatchLaterScreenPresenter watchLaterScreenPresenter();

    FadingContentScreenPresenter fadingContentScreenPresenter();

    UserDevicesScreenPresenter userDevicesScreenPresenter();

    PersonScreenPresenter personScreenPresenter();

    PurchasesScreenPresenter purchasesScreenPresenter();

    /**
     * The binding comes from the return type, PopupConstructorScreenPresenter, not from the
     * confirmation-flavoured name. The component passes no argument that could tailor the popup to
     * the remove-all-downloads case.
     */
    PopupConstructorScreenPresenter removeAllDownloadsConfirmationScreenPresenter();

    /**
     * This returns a RemoveAllDownloadsScreenPresenter, a different type from the one above. The
     * two methods therefore build unrelated objects that share only scoped collaborators.
     */
    RemoveAllDownloadsScreenPresenter removeAllDownloadsScreenPresenter();

    NoConnectionScreenPresenter noConnectionScreenPresenter();

    SomethingWentWrongScreenPresenter somethingWentWrongScreenPresenter();

    DownloadStartSerialScreenPresenter downloadStartSerialScreenPresenter();

    TargetStorageSelectionScreenPresenter targetStorageSelectionScreenPresenter();

    RecommendationsScreenPresenter recommendationsScreenPresenter();

    SessionDiedScreenPresenter sessionDiedScreenPresenter();

    OnlyWifiDownloadRestrictionScreenPresenter onlyWifiDownloadRestrictionScreenPresenter();

    CatalogFilterScreenPresenter catalogFilterScreenPresenter();

    DownloadsCatalogScreenPresenter downloadsCatalogPresenter();

    DownloadsCatalogSerialScreenPresenter downloadsCatalogSerialPresenter();

    DownloadStartScreenPresenter downloadStartScreenPresenter();

    SimultaneousViewsRestrictionScreenPresenter simultaneousViewsRestrictionScreenPresenter();

    /**
     * The player presenters here and below are separate types, so each is built from its own
     * constructor. State passes between them only if both receive the same scoped collaborator.
     */
    BroadcastPlayerScreenPresenter broadcastPlayerScreenPresenter();

    BroadcastScreenPresenter broadcastScreenPresenter();

    DeviceLimitOrShareSubsScreenPresenter deviceLimitOrShareSubsScreenPresenter();

    TvChannelPlayerScreenPresenter tvChannelPlayerScreenPresenter();

    CaptchaScreenPresenter captchaScreenPresenter();

    /**
     * This method returns SharingOnboardingFromStbScreenPresenter, whatever its name says. The
     * next method returns the plain SharingOnboardingScreenPresenter, and the two types never
     * stand in for each other.
     */
    SharingOnboardingFromStbScreenPresenter sharingAcceptSubscriptionInvitationFromStbScreenPresenter();

    SharingOnboardingScreenPresenter sharingAcceptSubscriptionInvitationScreenPresenter();

    SendSubscriptionInvitationResultScreenPresenter sendSubscriptionInvitationResultScreenPresenter();

    SharingErrorResultScreenPresenter sharingErrorResultScreenPresenter();

    ChooseContentQualityScreenPresenter chooseContentQualityScreenPresenter();

    NotStartedBroadcastScreenPresenter notStartedBroadcastScreenPresenter();

    RateAppPopupScreenPresenter rateAppPopupScreenPresenter();

    /**
     * SemanticSearchPresenter, LiveSearchScreenPresenter and LiveSearchCatalogPresenter are
     * distinct return types. Each search getter therefore resolves its own constructor, and
     * changing one leaves the others untouched.
     */
    SemanticSearchPresenter semanticSearchPresenter();

    RateContentPopupScreenPresenter rateContentPopupScreenPresenter();

    SharingWhoIsAcceptingScreenPresenter sharingWhoIsAcceptingScreenPresenter();

    PincodeScreenPresenter pincodeScreenPresenter();

    /**
     * The presenter is built without knowing which content it will show, because a provision
     * method cannot receive it. Any such input has to reach the returned object through its own
     * methods or its injected collaborators.
     */
    ContentCardScreenPresenter contentCardScreenPresenter();

    LiveStreamContentCardScreenPresenter liveStreamContentCardScreenPresenter();

    DownloadChooseScreenPresenter downloadChooseScreenPresenter();

    ReceiptsListScreenPresenter receiptsScreenPresenter();

    ReceiptInfoPopupScreenPresenter receiptInfoPopupScreenPresenter();

    AccountManagementScreenPresenter accountManagementScreenPresenter();

    DeviceLimiterScreenPresenter deviceLimiterScreenPresenter();

    InfinityScreenPresenter infinityScreenPresenter();

    /**
     * If two constructors in this graph depend on each other directly, Dagger rejects the
     * component at build time. A cycle is accepted only when one side takes a Provider or Lazy of
     * the other.
     */
    InfinityRateContentScreenPresenter infinityRateContentPresenter();

    NotificationsSettingsScreenPresenter notificationsSettingsScreenPresenter();

    ContinueWatchScreenPresenter continueWatchScreenPresenter();

    ProfileOnBoardingScreenPresenter profileOnBoardingScreenPresenter();

    LongClickContentScreenPresenter longClickContentScreenPresenter();

    InfinityContextMenuScreenPresenter infinityContextMenuScreenPresenter();

    /**
     * The type returned here is ChatPresenter; the name bubblesPresenter has no bearing on which
     * binding Dagger uses.
     */
    ChatPresenter bubblesPresenter();

    LiveSearchScreenPresenter liveSearchScreenPresenter();

    PaymentMethodsScreenPresenter paymentMethodsScreenPresenter();

    PaymentMethodScreenPresenter paymentMethodScreenPresenter();

    LinkPaymentMethodResultScreenPresenter linkPaymentMethodResultScreenPresenter();

    AboutScreenPresenter aboutPresenter();

    PagesScreenPresenter pagesScreenPresenter();

    /**
     * This returns a SubscriptionOnboardingScreenPresenter. Callers looking for that type by name
     * will find it under this getter rather than under a subscriptionOnboarding-style name.
     */
    SubscriptionOnboardingScreenPresenter trialOnboardingScreenPresenter();

    CertificateActivationResultScreenPresenter certificateActivationResultScreenPresenter();

    DownloadsOnboardingScreenPresenter downloadsOnboardingScreenPresenter();

    PaymentSuccessResultScreenPresenter paymentSuccessResultScreenPresenter();

    PaymentErrorResultScreenPresenter paymentErrorResultScreenPresenter();

    ConfirmEmailPopupScreenPresenter confirmEmailPopupScreenPresenter();

    SubscriptionsManagementScreenPresenter subscriptionsManagementScreenPresenter();

    SupportPhonesScreenPresenter supportPhonesScreenPresenter();

    /**
     * A scoped object is created lazily on its first request and then cached inside the component.
     * Dagger guards that cache with double-checked locking, so concurrent calls from different
     * threads still receive one shared instance.
     */
    FamilyManagementScreenPresenter familyManagementScreenPresenter();

    PopupDeleteProfileScreenPresenter popupDeleteProfileScreenPresenter();

    AdultProfileScreenPresenter adultProfileScreenPresenter();

    HelpScreenPresenter helpScreenPresenter();

    FaqScreenPresenter faqPresenter();

    ReportProblemScreenPresenter reportProblemScreenPresenter();

    PlayerProblemPopupScreenPresenter playerProblemPopupScreenPresenter();

    PurchaseOptionsScreenPresenter purchaseOptionsScreenPresenter();

    SubscriptionManagementScreenPresenter subscriptionManagementScreenPresenter();

    UnsubscribeTrimSubscriptionTimeScreenPresenter unsubscribeTrimSubscriptionTimeScreenPresenter();

    /**
     * UnsubscribePollScreenPresenter and UnsubscribeSvpkPollScreenPresenter share a package but
     * are separate classes, and each getter builds only its own type.
     */
    UnsubscribePollScreenPresenter unsubscribePollScreenPresenter();

    AgeConfirmationScreenPresenter ageConfirmationScreenPresenter();

    /**
     * The return type is SuperVpkScreenPresenter. SuperVpkStoriesScreenPresenter and
     * SuperVpkModernScreenPresenter, further down, are distinct types with their own getters.
     */
    SuperVpkScreenPresenter superVpkPopupScreenPresenter();

    UnsubscribeSvpkPollScreenPresenter unsubscribeSvpkPollScreenPresenter();

    SuperVpkStoriesScreenPresenter superVpkStoriesScreenPresenter();

    /**
     * The naming around this pair is easy to swap by mistake. flowPresenter yields
     * FlowScreenPresenter, while the next method, flowScreenPresenter, yields
     * TvPlusScreenPresenter.
     */
    FlowScreenPresenter flowPresenter();

    TvPlusScreenPresenter flowScreenPresenter();

    ModalInformerScreenPresenter modalInformerPresenter();

    /**
     * CancelAutoRenewalResultScreenPresenter and UnsubscribeSvpkFlowResultScreenPresenter come
     * from the same package but are separate bindings. Calling one never creates the other unless
     * a constructor asks for it.
     */
    CancelAutoRenewalResultScreenPresenter cancelAutoRenewalResultScreenPresenter();

    ChangePaymentMethodResultScreenPresenter changePaymentMethodResultScreenPresenter();

    ChooseAccountPopupScreenPresenter chooseAccountPopupScreenPresenter();

    LocationChangedScreenPresenter locationChangedScreenPresenter();

    SuperVpkModernScreenPresenter superVpkModernScreenPresenter();

    ChooseAvatarPresenter chooseAvatarPresenter();

    EditProfileScreenPresenter editProfilePresenter();

    DeleteAccountResultScreenPresenter deleteAccountResultScreenPresenter();

    /**
     * The getter name whoIsWatching drops the Presenter suffix, yet it returns a
     * WhoIsWatchingPresenter built like every other presenter here.
     */
    WhoIsWatchingPresenter whoIsWatching();

    LandingScreenPresenter landingScreenPresenter();

    UnsubscribeSvpkFlowResultScreenPresenter unsubscribeSvpkFlowResultScreenPresenter();

    ShareContentScreenPresenter shareContentScreenPresenter();

    FlowVpnForbiddenScreenPresenter flowVpnForbiddenScreenPresenter();

    SelectLanguagePresenter selectLanguagePresenter();

    FlowKidsAccountScreenPresenter flowKidsAccountScreenPresenter();

    RemoteWarningScreenPresenter remoteWarningScreenPresenter();

    /**
     * The return type is ContentCardAllEpisodesPopupPresenter, so callers receive the all-episodes
     * popup presenter under a name that says series.
     */
    ContentCardAllEpisodesPopupPresenter contentCardAllSeriesPopupPresenter();

    BundlePresenter bundlePresenter();

    StatementPopupScreenPresenter statementPopupScreenPresenter();

    LiveSearchCatalogPresenter liveSearchCatalogPresenter();

    ReferralProgramScreenPresenter referralProgramScreenPresenter();

    /**
     * A class that appears both as a return type here and as a constructor parameter of another
     * presenter uses the same binding in both places. If it is scoped, both receive the very same
     * object.
     */
    AccountManagementConfirmScreenPresenter accountManagementConfirmScreenPresenter();

    GoToDownloadsScreenPresenter goToDownloadsScreenPresenter();

    LogoutScreenPresenter logoutScreenPresenter();

    GdprAgreementScreenPresenter gdprAgreementScreenPresenter();

    AcceptSubscriptionInvitationResultScreenPresenter acceptSubscriptionInvitationResultScreenPresenter();

    DeleteAccountPopupScreenPresenter deleteAccountPopupPresenter();

    /**
     * The return type carries no qualifier annotation, so only the unqualified binding of
     * WebViewScreenPresenter can satisfy it. A binding of the same class marked with a qualifier
     * would not be used here.
     */
    WebViewScreenPresenter webViewPresenter();

    ChoosePaymentMethodScreenPresenter choosePaymentMethodScreenPresenter();

    PaymentContentResultScreenPresenter paymentContentResultScreenPresenter();

    PaymentSubscriptionResultScreenPresenter paymentSubscriptionResultScreenPresenter();

    SubscriptionRenewResultScreenPresenter subscriptionRenewResultScreenPresenter();

    LinkSbpScreenPresenter linkSbpScreenPresenter();

    LinkBankCardScreenPresenter linkBankCardScreenPresenter();

    LinkSberPayScreenPresenter linkSberPayScreenPresenter();

    DownsaleScreenPresenter downsaleScreenPresenter();

    AmountExceedScreenPresenter amountExceedScreenPresenter();

    ProblemCategoriesScreenPresenter problemCategoriesScreenPresenter();

    /**
     * AudioPlayerErrorScreenPresenter lives in a subpackage of audioplayer but is a separate
     * class. Calling this getter does not build AudioPlayerScreenPresenter unless its constructor
     * requires one.
     */
    AudioPlayerErrorScreenPresenter audioPlayerErrorScreenPresenter();

    TimerFinishedScreenPresenter timerFinishedScreenPresenter();

    PopupUpdateFirmwareScreenPresenter popupUpdateFirmwareScreenPresenter();

    OnBoardingUpdateScreenPresenter onBoardingUpdateScreenPresenter();

    SimpleQuestionPopupScreenPresenter simpleQuestionPopupScreenPresenter();

    SportScreenPresenter sportScreenPresenter();

    /**
     * When a presenter is unscoped, every call here builds a new instance. A caller that needs the
     * same timer popup presenter across screens must keep the returned reference itself.
     */
    TimerPopupScreenPresenter timerPopupScreenPresenter();

    AudioPlayerScreenPresenter audioPlayerScreenPresenter();

    AudioTableOfContentsScreenPresenter audioTableOfContentsScreenPresenter();

    VerticalSeriesPlayerScreenPresenter verticalSeriesPlayerScreenPresenter();

    /**
     * This type lives outside the screensimpl packages. Importing it here already requires the
     * class to be public, and Dagger builds it the same way as the rest.
     */
    PlayerPaywallScreenPresenter playerPaywallScreenPresenter();

    UnsubscribePopupScreenPresenter unsubscribePopupScreenPresenter();

    SpecialOfferScreenPresenter specialOfferScreenPresenter();

    /**
     * Method order in this interface has no effect on the generated code, so new getters can go
     * anywhere. Removing one deletes its generated accessor, and every caller then fails to
     * compile.
     */
    SeasonsAndEpisodesPopupScreenPresenter seasonsAndEpisodesPopupScreenPresenter();
}
