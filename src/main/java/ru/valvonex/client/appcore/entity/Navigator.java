package ru.valvonex.client.appcore.entity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

import ru.valvonex.client.activity.UiKitInformerControllerImpl;
import ru.valvonex.constants.ChangeAuthDataType;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.constants.NavigationContext;
import ru.valvonex.constants.PincodeType;
import ru.valvonex.constants.PopupSubtypes;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.factories.ContentCardScreenInitDataFactory;
import ru.valvonex.factories.LoginInitDataFactory;
import ru.valvonex.factories.PurchaseOptionsScreenInitDataFactory;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.RocketParent;
import ru.valvonex.models.SuperVpkOverlay;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.UrlOpenMethod;
import ru.valvonex.models.broadcast.BroadcastInfo;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.ContentForPlayer;
import ru.valvonex.models.content.DownloadableContent;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.SearchResultSemanticQuery;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.flow.FlowScreenItemQuery;
import ru.valvonex.models.profile.Profile;
import ru.valvonex.models.receipts.FnsStatus;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.models.screen.initdata.AcceptSubscriptionInvitationResultInitData;
import ru.valvonex.models.screen.initdata.AccountManagementInitData;
import ru.valvonex.models.screen.initdata.AdultProfileInitData;
import ru.valvonex.models.screen.initdata.AgeConfirmationInitData;
import ru.valvonex.models.screen.initdata.AmountExceedNewInitData;
import ru.valvonex.models.screen.initdata.CancelAutoRenewalResultInitData;
import ru.valvonex.models.screen.initdata.CertificateActivationInitData;
import ru.valvonex.models.screen.initdata.CertificateActivationResultInitData;
import ru.valvonex.models.screen.initdata.ChangePaymentMethodInitData;
import ru.valvonex.models.screen.initdata.ChangePaymentMethodResultInitData;
import ru.valvonex.models.screen.initdata.ChatInitData;
import ru.valvonex.models.screen.initdata.ChooseAccountPopupInitData;
import ru.valvonex.models.screen.initdata.ChooseAvatarInitData;
import ru.valvonex.models.screen.initdata.ChooseAvatarRocketSection;
import ru.valvonex.models.screen.initdata.ChooseContentQualityInitData;
import ru.valvonex.models.screen.initdata.ContentCardAllEpisodesPopupInitData;
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData;
import ru.valvonex.models.screen.initdata.ContinueWatchInitData;
import ru.valvonex.models.screen.initdata.DeleteAccountResultInitData;
import ru.valvonex.models.screen.initdata.DeleteProfileInitData;
import ru.valvonex.models.screen.initdata.DownloadChooseScreenInitData;
import ru.valvonex.models.screen.initdata.DownloadsOnboardingInitData;
import ru.valvonex.models.screen.initdata.EditProfileInitData;
import ru.valvonex.models.screen.initdata.UnsubscribePopupInitData;
import ru.valvonex.models.screen.initdata.SubscriptionManagementInitData;
import ru.valvonex.models.screen.initdata.UnsubscribeTrimSubscriptionTimeInitData;
import ru.valvonex.models.screen.initdata.SpecialOfferInitData;
import ru.valvonex.models.screen.initdata.PollScreenInitData;
import ru.valvonex.models.screen.initdata.DownsaleInitData;
import ru.valvonex.models.screen.initdata.FilterScreenInitData;
import ru.valvonex.models.screen.initdata.ForeignCountryInitData;
import ru.valvonex.models.screen.initdata.GdprAgreementScreenInitData;
import ru.valvonex.models.screen.initdata.HelpScreenInitData;
import ru.valvonex.models.screen.initdata.HtmlTextInitData;
import ru.valvonex.models.screen.initdata.InfinityContextMenuInitData;
import ru.valvonex.models.screen.initdata.InfinityRateContentInitData;
import ru.valvonex.models.screen.initdata.LandingInitData;
import ru.valvonex.models.screen.initdata.LinkPaymentMethodInitData;
import ru.valvonex.models.screen.initdata.LinkBankCardInitData;
import ru.valvonex.models.screen.initdata.LinkPaymentMethodResultInitData;
import ru.valvonex.models.screen.initdata.LinkSberPayInitData;
import ru.valvonex.models.screen.initdata.LinkSbpInitData;
import ru.valvonex.models.screen.initdata.LiveStreamContentCardInitData;
import ru.valvonex.models.screen.initdata.LoginInitData;
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData;
import ru.valvonex.models.screen.initdata.ModalInformerScreenInitData;
import ru.valvonex.models.screen.NotificationsSettingsScreenInitData;
import ru.valvonex.models.screen.initdata.PaymentErrorResultInitData;
import ru.valvonex.models.screen.initdata.PaymentInitData;
import ru.valvonex.models.screen.initdata.PaymentMethodInitData;
import ru.valvonex.models.screen.initdata.PaymentSuccessResultInitData;
import ru.valvonex.models.screen.initdata.PlayerScreenErrorsInitData;
import ru.valvonex.models.screen.initdata.PoolSvpkInitData;
import ru.valvonex.models.screen.initdata.PopupConstructorInitData;
import ru.valvonex.models.screen.initdata.PopupScreenInitData;
import ru.valvonex.models.screen.initdata.ProfileOnBoardingScreenInitData;
import ru.valvonex.models.screen.RateAppPopupScreenInitData;
import ru.valvonex.models.screen.SimpleQuestionPopupInitData;
import ru.valvonex.models.screen.initdata.RateContentPopupScreenInitData;
import ru.valvonex.models.screen.initdata.RecommendationsScreenInitData;
import ru.valvonex.models.screen.initdata.RemoveAllDownloadsInitData;
import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.models.screen.initdata.SelectLanguageInitData;
import ru.valvonex.models.screen.initdata.SendSubscriptionInvitationResultInitData;
import ru.valvonex.models.screen.initdata.SharingErrorResultInitData;
import ru.valvonex.models.screen.initdata.SharingOnboardingFromStbInitData;
import ru.valvonex.models.screen.initdata.SharingOnboardingInitData;
import ru.valvonex.models.screen.initdata.SharingWhoIsAcceptingInitData;
import ru.valvonex.models.screen.initdata.SomethingWentWrongInitData;
import ru.valvonex.models.screen.initdata.StatementPopupInitData;
import ru.valvonex.models.screen.initdata.SubscriptionInitData;
import ru.valvonex.models.screen.initdata.SubscriptionOnboardingInitData;
import ru.valvonex.models.screen.initdata.SupportPhonesInitData;
import ru.valvonex.models.screen.initdata.TargetStorageSelectionScreenInitData;
import ru.valvonex.models.screen.initdata.UnsubscribeSvpkFlowResultInitData;
import ru.valvonex.models.screen.initdata.WebViewInitData;
import ru.valvonex.models.screen.initdata.WhoIsWatchingInitData;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.utils.Assert;

/**
 * Turns off all inspection warnings for this interface. That includes the many defaults that only
 * call notImplementedAssert, so none of them is flagged.
 */
@SuppressWarnings("ALL")
public interface Navigator {

    void showSessionDied();

    boolean canShowSessionDied();

    void onBackPressed();

    /**
     * Убирает текущий фрагмент из стека.
     */
    default void closeCurrentFragmentWithPrevious() {
        // The Javadoc above describes what implementations must do. This default neither removes
        // the current fragment nor touches the previous one; it only reports the missing override.
        notImplementedAssert();
    }

    default void closeCurrentFragmentWithNPrevious(final int n) {
        // The default ignores n entirely. No fragments are closed for any value, including 0 or a
        // negative count.
        notImplementedAssert();
    }

    /**
     * Closes the current screen with the chat steps of its flow beneath it (a universal flow runs
     * in the chat, see showAcceptSubscriptionInvitationUniversalFlow), then runs then.
     */
    default void closeCurrentFlow(final Runnable then) {
        notImplementedAssert();
    }

    void closeCurrentOrPlayer(boolean isBack);

    void closePlayerFragment();

    void closeCurrentFragment();

    /** The screens' name for closing the current fragment. */
    default void closeCurrent() {
        closeCurrentFragment();
    }

    void registerFragmentChangedListener(FragmentsChangedListener listener);

    void unRegisterFragmentChangedListener(FragmentsChangedListener listener);

    boolean isCurrentFragmentFirstRoot();

    boolean isInProfile();

    void clearStackButCurrent();

    default void clearStack(final int stackIndex) {
        // Same UI-test switch as getCurrentFragmentStackIndex. With sIsUiTests set, an
        // unimplemented clearStack is a silent no-op and stackIndex is ignored, so tests that
        // reach it pass without clearing anything.
        if (!GeneralConstants.DevelopOptions.sIsUiTests) {
            notImplementedAssert();
        }
    }

    void finish();

    default void showMainPage(final boolean needShowExit, final boolean wasServerError) {
        notImplementedAssert();
    }

    void showAboutScreen();

    void showLanguageSelector(SelectLanguageInitData selectLanguageInitData);

    void showSettingsScreen();

    void showLogin(LoginInitData loginInitData);

    void showMainScreen();

    void showWatchLaterScreen();

    void showSearchScreen();

    default boolean showPage(final int mainTabsTitleId) {
        notImplementedAssert();
        // This runs only after notImplementedAssert. A caller that gets false back cannot tell
        // "page not shown" from "not implemented".
        return false;
    }

    void showSemanticSearch(SearchResultSemanticQuery searchResultSemanticQuery);

    void showHistoryScreen();

    void showNoConnection();

    void closeNoConnection();

    void showSomethingWentWrong();

    /**
     * showSomethingWentWrong is overloaded on Throwable, ErrorObject and
     * SomethingWentWrongInitData. A bare null argument is ambiguous and will not compile without a
     * cast.
     */
    void showSomethingWentWrong(final Throwable throwable);

    void showSomethingWentWrong(final ErrorObject errorObject);

    void showSomethingWentWrong(SomethingWentWrongInitData data);

    void showLogout();

    void showPages(int id);

    void playTrailer(FilmSerialCardContent content, int startFrom);

    /**
     * Overloads the abstract playTrailer(FilmSerialCardContent, int) with an explicit trailerId.
     * Only the two-argument form must be implemented.
     */
    default void playTrailer(final IContent content, final int trailerId, final int startFrom) {
        notImplementedAssert();
    }

    void playVideo(Video video);

    /**
     * Plays a downloaded file: the player gets the video with the file (continue-watch screen).
     */
    default void playVideo(final Video video, final OfflineFile offlineFile) {
        notImplementedAssert();
    }

    /**
     * Plays the content's video from startTime (seconds); a positive start continues watching.
     */
    default void playVideo(final IContent content, final Video video, final int startTime) {
        notImplementedAssert();
    }

    void playBroadcastVod(BroadcastInfo catchupProgram, int startPosition);

    void continuePlay(Video video);

    /** The video, after the adult pincode where one is needed (downloads start). */
    void startPincodeOrContent(Video video);

    /**
     * Continue watching from the main page's last watched video; it continues from its watched
     * position as continuePlay(Video) does (the dialogs controller is not needed there).
     */
    default void continuePlay(final Video video, final DialogsController dialogsController) {
        continuePlay(video);
    }

    void setInformerController(UiKitInformerControllerImpl uiKitInformerProvider);

    void showSuperVpkPopup(SuperVpkOverlay overlay);

    default void showDeviceLimitScreen(final SuperVpkOverlay superVpkOverlay) {
        notImplementedAssert();
    }

    default void showDeviceLimitNewScreen(final SuperVpkOverlay superVpkOverlay) {
        notImplementedAssert();
    }

    default void showDeviceLimitOrShareSubsScreen(final SuperVpkOverlay superVpkOverlay) {
        notImplementedAssert();
    }

    void showSimultaneousViewsRestriction(ErrorObject errObject, boolean isFromBase);

    void showCollection(CollectionInfo collectionInfo);

    void reloadCurrentPage();

    void showPincodeScreen(ScreenResultKeys screenResultKeys);

    boolean isInDeviceLimit();

    void showUserDevicesScreen();

    void showGenresScreen(CatalogInfo catalogInfo);

    @SuppressWarnings("UnusedParameters")
    void openLinkOrRedirect(String url, UrlOpenMethod openMethod);

    void showLocationChanged(String locationId, String locationTitle);

    void showPersonScreen(Person person);

    void showPersonScreen(Person person, int position);

    void showWhoIsWatching(final WhoIsWatchingInitData mInitData);

    void showWhoIsWatchingSingleProfile(WhoIsWatchingInitData whoIsWatchingInitData);

    void showEditProfileScreen(Profile profile);

    void showSubscription(SubscriptionInitData data);

    void showPaymentErrorResult(PaymentErrorResultInitData data);

    void showPaymentSuccessResult(PaymentSuccessResultInitData data);

    void showPaymentContent(PaymentInitData data);

    void showPaymentSubscription(PaymentInitData data);

    void showPaymentMethod(PaymentMethodInitData data);

    default void shortShareContent(final IContent iContent) {
        notImplementedAssert();
    }

    default void shareContent(final IContent iContent, final boolean selected) {
        notImplementedAssert();
    }

    /**
     * Overloads openLinkOrRedirect(String, UrlOpenMethod). Here the second argument is a plain
     * boolean flag instead of an open method.
     */
    void openLinkOrRedirect(String url, boolean isBillingRequest);

    void showPurchasesScreen();

    void showBundleScreen(final CollectionInfo mInitData);

    /**
     * Overload of showPincodeScreen(ScreenResultKeys). Passing a literal null needs a cast to
     * choose between the two.
     */
    void showPincodeScreen(ScreenInitData data);

    void showProfileScreen(ScreenInitData data);

    default void showCreateProfileScreen(final ChatInitData.From from, final boolean clearStack) {
        notImplementedAssert();
    }

    void showCreateProfileOnlyKidsScreen(NavigationContext navigationContext);

    void showChildPopup(final long mInitData);

    void showDebugSettings();

    void showFamilyManagementScreen();

    default void showMotivationToPushes(final PopupSubtypes popupSubtypes) {
        notImplementedAssert();
    }

    void showAgeConfirmation(AgeConfirmationInitData ageConfirmationInitData);

    /**
     * Overloads the abstract showEditProfileScreen(Profile). Only the Profile form is guaranteed
     * to be implemented.
     */
    default void showEditProfileScreen(final EditProfileInitData data) {
        notImplementedAssert();
    }

    /**
     * Overloads showOfflineCatalogSerial(ScreenInitData). Both are defaults, so either form
     * reports as unimplemented until overridden.
     */
    default void showOfflineCatalogSerial(final int contentId) {
        notImplementedAssert();
    }

    void openPlayer(Bundle bundle, boolean orientation);

    /** Opens the player on those arguments, not as a switch from another player. */
    default void openPlayer(final Bundle bundle) {
        openPlayer(bundle, false);
    }

    default void showOfflineCatalogSerial(final ScreenInitData data) {
        notImplementedAssert();
    }

    /** A downloaded serial's episodes (the pincode screen opens them once the pincode was entered). */
    default void showContentDetails(final ru.valvonex.models.screen.initdata.DownloadsCatalogSerialInitData data) {
        showOfflineCatalogSerial(data);
    }

    /**
     * Reports as unimplemented and then yields false, so "no expanded controller" and "not
     * implemented" look the same to callers.
     */
    default boolean hasCastExpandedController() {
        notImplementedAssert();
        return false;
    }

    boolean isInPlayer();

    /**
     * Whether a guide overlay may be shown over the current screen: not while the player is open.
     */
    default boolean canShowGuide() {
        return !isInPlayer();
    }

    boolean isPreviousScreenPlayer();

    boolean isInTvPlayer();

    boolean isCurrentScreenSessionDied();

    boolean isCurrentScreenLanding();

    boolean isPreviousScreenLanding();

    boolean isPreviousScreenContentCard();

    default void playOfflineFile(final DialogsController dialogController, final OfflineFile offlineFile,
            final DownloadStorageHandler storageHandler,
            final boolean needShowVimeoStub) {
        notImplementedAssert();
    }

    default void showTvPlusScreen(final int extraRocketBlockId) {
        notImplementedAssert();
    }

    /**
     * Overloads showTvPlusScreen(int). Neither form has a real default.
     */
    default void showTvPlusScreen() {
        notImplementedAssert();
    }

    /**
     * The int overload is a default that only reports, while showTvChannelPlayer(TvChannel) is
     * abstract. Passing an id instead of a channel reaches the unimplemented path unless it is
     * overridden.
     */
    default void showTvChannelPlayer(final int channelId) {
        notImplementedAssert();
    }

    void showTvChannelPlayer(TvChannel tvChannel);

    void showBroadcastPlayerScreen(int channelId, String channelName);

    void showTvChannelsScreen();

    /**
     * The sport screen; reloadScreenParallel asks an already shown one to reload its content.
     */
    default void showSportScreen(final boolean reloadScreenParallel) {
        notImplementedAssert();
    }

    default void openNotificationsSettings() {
        notImplementedAssert();
    }

    void showBroadcastDetailScreen(BroadcastInfo broadcastInfo);

    void showMainPage();

    default void showBaseScreen() {
        notImplementedAssert();
    }

    void showCatalog();

    /**
     * Takes a boxed Integer, so null is accepted. An int argument is autoboxed and picks this
     * overload rather than showCatalog().
     */
    void showCatalog(Integer navigationContext);

    default void showCatalogScreenNotInTab() {
        notImplementedAssert();
    }

    /**
     * rocketParents are the rocket parents of the screen that opens it; section names that screen.
     */
    void showChooseAvatarScreen(List<RocketParent> rocketParents, ChooseAvatarRocketSection section);

    void showChooseAvatarScreen(ChooseAvatarInitData initData);

    void showEnablePincodeScreen(long profileId, String pinCode, boolean goMain);

    void showPaymentMethods();

    void showLinkPaymentMethod(LinkPaymentMethodInitData linkPaymentMethodInitData);

    void showAmountExceedNew(AmountExceedNewInitData amountExceedNewInitData);

    void showNotStartedBroadcast(TvChannel tvChannel, String pin, boolean isFromTvPlusScreen);

    void showPlayerProblemsHelp();

    default void showSupportPhones() {
        notImplementedAssert();
    }

    void showHelpScreen(HelpScreenInitData helpScreenInitData);

    void showDeleteProfileScreen(DeleteProfileInitData deleteProfileInitData);

    void showCancelAutoRenewalResult(CancelAutoRenewalResultInitData cancelAutoRenewalResultInitData);

    default void showSubscription(final int id, final PincodeType pincodeType) {
        notImplementedAssert();
    }

    void showCollectionScreen(CollectionInfo item);

    void showContinueWatch(ContinueWatchInitData continueWatchInitData);

    default void showSvpkPollScreen(final PoolSvpkInitData data) {
        notImplementedAssert();
    }

    default void closeCastPlayer() {
        notImplementedAssert();
    }

    default void openCastPlayer() {
        notImplementedAssert();
    }

    void showHtmlTextScreen(HtmlTextInitData data);

    default void showPaymentMethodsForced() {
        notImplementedAssert();
    }

    default boolean isBackFragmentFirstRoot() {
        // The default false gives no information about the stack; only an overriding
        // implementation answers the question.
        notImplementedAssert();
        return false;
    }

    void showCertificateActivation(CertificateActivationInitData certificateActivationInitData);

    void showCertificateActivationResult(CertificateActivationResultInitData certificateActivationResultInitData);

    default void showSuperVpkModernScreen(final SuperVpkOverlay superVpkOverlay) {
        notImplementedAssert();
    }

    default void showSuperVpkStoriesScreen(final SuperVpkOverlay superVpkOverlay) {
        notImplementedAssert();
    }

    default void showAcceptSubscriptionInvitationChat(final ChatInitData chatInitData) {
        notImplementedAssert();
    }

    default void showAcceptSubscriptionInvitationResult(final AcceptSubscriptionInvitationResultInitData acceptSubscriptionInvitationResultInitData) {
        notImplementedAssert();
    }

    default void showAcceptSubscriptionInvitationUniversalFlow(final ChatInitData chatInitData) {
        notImplementedAssert();
    }

    default void showGoBackToProfilePopupScreen() {
        notImplementedAssert();
    }

    void showChangePaymentMethod(ChangePaymentMethodInitData changePaymentMethodInitData);

    void showChangePaymentMethodResult(ChangePaymentMethodResultInitData data);

    void showLinkPaymentMethodResult(LinkPaymentMethodResultInitData data);

    void showLinkBankCard(LinkBankCardInitData data);

    void showLinkSberPay(LinkSberPayInitData data);

    void showLinkSbp(LinkSbpInitData data);

    default void showSendSubscriptionInvitationResult(final SendSubscriptionInvitationResultInitData data) {
        notImplementedAssert();
    }

    void showContentScreen(ContentCardScreenInitData data);

    void showLanding(LandingInitData landingInitData);

    default void showReportProblemScreen() {
        notImplementedAssert();
    }

    /** The report of a problem of one category (its id and title go to the report). */
    default void showReportProblemScreen(final ru.valvonex.models.screen.initdata.ReportProblemInitData data) {
        notImplementedAssert();
    }

    /** The service desk chat (from the lock screen of internal feedback). */
    default void openZenvirenShared() {
        notImplementedAssert();
    }

    default void showCodeLoginChatScreen(final String code) {
        notImplementedAssert();
    }

    default void showNotificationsAndPromotionsScreen() {
        notImplementedAssert();
    }

    default void showRemoteWarningScreen(final DownloadableContent content, final boolean byUser) {
        notImplementedAssert();
    }

    default void showReceiptInfo(final long paymentId, final long receiptId) {
        notImplementedAssert();
    }

    default void showUnsubscribeGiftScreen(final ru.valvonex.models.screen.initdata.UnsubscribeGiftInitData initData) {
        notImplementedAssert();
    }

    /**
     * The subscription landing, the buy page of the promoted or default subscription
     * (VerimatrixProfileNavigationInteractor's subscriptions button).
     */
    default void showBuyCardPage() {
        showLanding(LandingInitData.create(NavigationContext.LANDING_FROM_ACTION));
    }

    /**
     * About the subscription: the landing of the promoted or default subscription, where the other
     * about-subscription buttons lead (MtsOnboardingNavigationInteractor).
     */
    default void goToWebAboutSubscriptionScreen() {
        showLanding(LandingInitData.create(NavigationContext.LANDING_FROM_ACTION));
    }

    /**
     * The landing of the root category, under the screens an ended onboarding opens
     * (OnboardingNewScreenPresenter): the landing of the promoted or default subscription, in the
     * start's context, as the super VPK overlays at start open it.
     */
    default void showLandingForRootCategory() {
        showLanding(LandingInitData.create(NavigationContext.LANDING_FROM_APP_START));
    }

    /**
     * The landing of the nav button, when an ended onboarding has no collection to open over the
     * root landing: the same landing (showLanding opens no landing over a landing).
     */
    default void showLandingForNavButton() {
        showLanding(LandingInitData.create(NavigationContext.LANDING_FROM_APP_START));
    }

    /**
     * The screen the last navigation came from, as a Screens name (OnboardingNewRocketInteractor):
     * the splash when the current screen is the first of its tab (no screen stands below it), else
     * null.
     */
    default String getLastNavigationFrom() {
        return getCurrentFragment() != null && getPreviousFragment() == null
                ? ru.valvonex.client.screensimpl.onboardingnew.Screens.SPLASH_SCREEN
                : null;
    }

    /**
     * The rocket page of the screen a communication was opened over (the previous fragment), as
     * SuperVpkModernRocketInteractor reads it; null when that screen has none.
     */
    default ru.valvonex.rocket.RocketUIElement findKnownParentPageFromCommunications() {
        final Fragment previous = getPreviousFragment();
        return previous instanceof ru.valvonex.client.fragment.CommonFragmentContract
                ? ((ru.valvonex.client.fragment.CommonFragmentContract) previous).getRocketPage()
                : null;
    }

    /** Tells that watching is available after a delay (who is watching, a child profile chosen). */
    default void showWatchAvailableAfterDelayMessage() {
        notImplementedAssert();
    }

    /** The result of taking an unsubscribe gift or discount (UnsubscribeGiftNavigationInteractor). */
    default void showUpsaleResult(final ru.valvonex.models.screen.initdata.UpsaleResultInitData initData) {
        notImplementedAssert();
    }

    default void showReceiptsList() {
        notImplementedAssert();
    }

    default void showDeleteAccount() {
        notImplementedAssert();
    }

    default void showDeleteAccountResult(final DeleteAccountResultInitData data) {
        notImplementedAssert();
    }

    default void showSubscriptionOnboarding(final SubscriptionOnboardingInitData data) {
        notImplementedAssert();
    }

    default void showPlayServicesNeeded() {
        notImplementedAssert();
    }

    default void showShareContentScreen(final IContent mContent, final RocketParent[] mRocketParent) {
        notImplementedAssert();
    }

    default void openLinkWithAudit(final String url, final boolean isBillingRequest) {
        notImplementedAssert();
    }

    default void playTestContent(final String contentId, final String contentType) {
        notImplementedAssert();
    }

    default void showFlowScreen(final FlowScreenItemQuery query) {
        notImplementedAssert();
    }

    /** A flow link (type, content, provider) opens the flow screen on that mark, content and compilation. */
    default void openFlowFragment(final int flowType, final int contentId, final int providerId, final ru.valvonex.models.VersionInfo versionInfo) {
        showFlowScreen(new FlowScreenItemQuery(flowType, contentId, providerId));
    }

    default void showModalFlowScreen(final FlowScreenItemQuery[] pages) {
        notImplementedAssert();
    }

    /** The flow tab opened anew from its base screen (the who-is-watching choice when the flow starts over). */
    default void restartFlow() {
        notImplementedAssert();
    }

    default void showFlowKidsAccount(final PopupScreenInitData data) {
        notImplementedAssert();
    }

    default void showLiveStreamContentCard(final LiveStreamContentCardInitData data) {
        notImplementedAssert();
    }

    default void showFadedPopupScreen(final ContentForPlayer content, final String id,
            final String type) {
        notImplementedAssert();
    }

    /**
     * Same pattern: false after the report, regardless of whether a cast player is showing.
     */
    default boolean isInCastPlayer() {
        notImplementedAssert();
        return false;
    }

    /**
     * Unlike getPreviousFragment, this has no default, so every implementation must supply the
     * current fragment.
     */
    Fragment getCurrentFragment();

    /**
     * The fragment on top, or the one a transaction in flight is about to put there.
     */
    Fragment getTopOrPendingFragment();

    /**
     * Shows that the sleep timer has run out (the timer's alarm receiver calls it).
     */
    void showTimerFinished();

    default Fragment getPreviousFragment() {
        notImplementedAssert();
        // The default yields null, so callers of getPreviousFragment must handle null even when a
        // previous fragment exists on screen.
        return null;
    }

    default void openLink(final String specialOfferLink) {
        notImplementedAssert();
    }

    default void closeSuperVpkInformer() {
        notImplementedAssert();
    }

    default void shareReceiptInfo(final FnsStatus status) {
        notImplementedAssert();
    }

    default void showFragmentStack(final int stackIndex) {
        notImplementedAssert();
    }

    default void showAboutReferralProgram() {
        notImplementedAssert();
    }

    default void showReferralProgram() {
        notImplementedAssert();
    }

    /**
     * Default false after the report. Without an override, callers relying on this skip the
     * pincode step.
     */
    default boolean needShowPincode() {
        notImplementedAssert();
        return false;
    }

    /**
     * Same as needShowPincode: false after the report unless overridden.
     */
    default boolean needShowPincodeForAdult() {
        notImplementedAssert();
        return false;
    }

    default void showCastMiniControllerFragment() {
        notImplementedAssert();
    }

    default void showCastExpandedControllerFragmentWithAnimation() {
        notImplementedAssert();
    }

    /** Closes the cast's expanded controller (the user closed it; the mini controller shows after). */
    default void hideCastExpandedControllerFragmentWithAnimation() {
        notImplementedAssert();
    }

    @SuppressWarnings("UnusedParameters")
    default void showChangeContact(final String type, final ChangeAuthDataType login) {
        notImplementedAssert();
    }

    default void closeCaptchaScreen() {
        notImplementedAssert();
    }

    default void showCaptchaScreen(final boolean needSetResult) {
        notImplementedAssert();
    }

    default void showDownloadChooseScreen(final DownloadChooseScreenInitData initData) {
        notImplementedAssert();
    }

    /** The download start screen's name for the download choice. */
    default void openDownloadChooseScreen(final DownloadChooseScreenInitData initData) {
        showDownloadChooseScreen(initData);
    }

    default int getCurrentFragmentStackIndex() {
        // Under UI tests this default skips the failure report and just returns -1. Outside UI
        // tests it reports first and then returns -1 if Assert.fail returns. Callers must treat -1
        // as "no stack index", never as a real position.
        if (!GeneralConstants.DevelopOptions.sIsUiTests) {
            notImplementedAssert();
        }
        return -1;
    }

    default boolean isFlowStackIndex() {
        // Default false after the report, even when getCurrentFragmentStackIndex would return a
        // real index.
        notImplementedAssert();
        return false;
    }

    default void showOnboardingScreen(final ProfileOnBoardingScreenInitData.From from) {
        notImplementedAssert();
    }

    /** The subscription's onboarding (a MAPI action's subscription onboarding opens it with no data). */
    default void showOnboardingScreen() {
        showSubscriptionOnboarding(new ru.valvonex.models.screen.initdata.SubscriptionOnboardingInitData());
    }

    /** The profile onboarding after a profile was created (the chat's profile creation opens it). */
    default void showProfileOnBoarding() {
        showOnboardingScreen(ProfileOnBoardingScreenInitData.From.CREATE_PROFILE);
    }

    default void showSetPincodeScreen(final String profileId) {
        notImplementedAssert();
    }

    /**
     * A new pin from the pincode enable screen: the pincode screen sets it and then opens
     * nextScreenInitData, as showPincodeScreen(ScreenInitData) does. That screen sends the pin
     * with no per-profile flags, so uidsToSetPinRequired and isProfileCreation are not carried.
     */
    default void showSetPincodeScreen(final ScreenInitData nextScreenInitData,
            final java.util.Map<Long, Boolean> uidsToSetPinRequired, final boolean isProfileCreation) {
        showPincodeScreen(nextScreenInitData);
    }

    default void showForeignCountryScreen(final ForeignCountryInitData data) {
        notImplementedAssert();
    }

    default void showDownloadStartScreen(final IContent content) {
        notImplementedAssert();
    }

    default void showDownloadStartSerialScreen(final IContent content, final int seasonNumber) {
        notImplementedAssert();
    }

    default void showDownloads() {
        notImplementedAssert();
    }

    /** The downloads, as the download start screen's "go to downloads" event opens them. */
    default void goDownloads(final ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.GoDownloadEvent event) {
        showDownloads();
    }

    default void showSharingOnboarding(final SharingOnboardingInitData initData) {
        notImplementedAssert();
    }

    default void showSharingOnboardingFromStb(final SharingOnboardingFromStbInitData initData) {
        notImplementedAssert();
    }

    default void showSharingErrorResult(final SharingErrorResultInitData initData) {
        notImplementedAssert();
    }

    void showAccountManagementScreen(AccountManagementInitData initData);

    void showAccountManagementConfirmScreen(AccountManagementInitData initData);

    default void showSubscriptionsManagement() {
        notImplementedAssert();
    }

    default void showChat(final ChatInitData initData) {
        notImplementedAssert();
    }

    default void showFaqScreen() {
        notImplementedAssert();
    }

    default void showOnlyWifiDownloadRestriction() {
        notImplementedAssert();
    }

    default void showTargetStorageSelectionScreen(final TargetStorageSelectionScreenInitData initData) {
        notImplementedAssert();
    }

    default void showRemoveAllDownloads(final RemoveAllDownloadsInitData initData) {
        notImplementedAssert();
    }

    default void showFilterScreen(final FilterScreenInitData filterScreenInitData) {
        notImplementedAssert();
    }

    default void showPopup(final PopupConstructorInitData initData) {
        notImplementedAssert();
    }

    default void showStatementPopupScreen(final StatementPopupInitData initData) {
        notImplementedAssert();
    }

    default void showPlayerErrorScreen(final PlayerScreenErrorsInitData initData) {
        notImplementedAssert();
    }

    void playVideo(int personId, Video previousInteractiveVideo);

    default void showGoogleAccountNeeded() {
        notImplementedAssert();
    }

    /**
     * Экран Рекомендации
     */
    default void showRecommendationsScreen(final RecommendationsScreenInitData recommendationsScreenInitData) {
        notImplementedAssert();
    }

    default void showDownloadsOnboarding(final DownloadsOnboardingInitData initData) {
        notImplementedAssert();
    }

    /**
     * A purchase option chosen on the subscription management screen: its subscription payment,
     * as the subscription screen opens a chosen option.
     */
    default void showPurchaseOptionScreen(final PurchaseOption purchaseOption) {
        final PaymentInitData data = new PaymentInitData();
        data.setType(PaymentInitData.Type.SUBSCRIPTION);
        data.setNavigationContext(NavigationContext.PAYMENT_SUBSCRIPTION_FROM_SUBSCRIPTION);
        data.setSubscriptionId(purchaseOption.object_id);
        data.setTrial(purchaseOption.trial);
        data.setDuration(purchaseOption.duration);
        data.setSubscriptionChildIds(purchaseOption.objectChildIds);
        data.setDesiredSubscriptionTitle(purchaseOption.object_title);
        showPaymentSubscription(data);
    }

    /**
     * The downloads catalog's "go find downloads": the catalog of content that can be downloaded
     * (the genres screen with downloads allowed, all categories, by popularity), as the FAQ screen
     * opens it for the same button.
     */
    default void showDownloadsOnboardingAlert(final ru.valvonex.tools.StringResourceWrapper strings) {
        final CatalogInfo catalogInfo = new CatalogInfo();
        catalogInfo.allowDownload = true;
        catalogInfo.sort = "pop";
        catalogInfo.category = -1;
        catalogInfo.genres = new int[0];
        catalogInfo.title = strings.getString(ru.valvonex.client.R.string.look_at_all);
        showGenresScreen(catalogInfo);
    }

    /**
     * Single-callback wrapper for a navigation action. invokeNavigation performs the deferred step
     * when it is called.
     */
    interface NavigatorInvoker {
        void invokeNavigation();
    }

    /**
     * Receives a NavigatorInvoker through onReady. The receiver decides when, or whether, to call
     * invokeNavigation.
     */
    interface OnNavigationReady {
        void onReady(NavigatorInvoker invoker);
    }

    default void showEditProfileSettingsInChat(final Profile mProfile) {
        notImplementedAssert();
    }

    default void showInfinityContextMenu(final InfinityContextMenuInitData initData) {
        notImplementedAssert();
    }

    default void showInfinityRateContent(final InfinityRateContentInitData initData) {
        notImplementedAssert();
    }

    default void showNotificationsSettingsScreen(final NotificationsSettingsScreenInitData initData) {
        notImplementedAssert();
    }

    default void showUnsubscribeSvpkResult(final UnsubscribeSvpkFlowResultInitData unsubscribeSvpkFlowResultInitData) {
        notImplementedAssert();
    }

    default void showModalInformer(final ModalInformerScreenInitData modalInformerScreenInitData) {
        notImplementedAssert();
    }

    default void showContentCardAllEpisodesPopup(final ContentCardAllEpisodesPopupInitData contentCardAllEpisodesPopupInitData) {
        notImplementedAssert();
    }

    default void showChooseAccountPopup(final ChooseAccountPopupInitData chooseAccountPopupInitData) {
        notImplementedAssert();
    }

    default void showLongClickContent(final LongClickContentScreenInitData longClickContentScreenInitData) {
        notImplementedAssert();
    }

    default void showRateAppPopupScreen(final RateAppPopupScreenInitData rateAppPopupScreenInitData) {
        notImplementedAssert();
    }

    void showGdprAgreement(GdprAgreementScreenInitData gdprAgreementScreenInitData);

    /**
     * Fourth playVideo overload. Unlike the Video and (int, Video) forms, this one is a default
     * and reports unless overridden.
     */
    default void playVideo(final int videoId, final String videoName, final Video popupVideo, final boolean isSelection) {
        notImplementedAssert();
    }

    default void showRateContentPopupScreen(final RateContentPopupScreenInitData rateContentPopupScreenInitData) {
        notImplementedAssert();
    }

    void showChooseContentQualityScreen(ChooseContentQualityInitData chooseContentQualityInitData);

    default void showCreateProfileScreen() {
        notImplementedAssert();
    }

    /**
     * Overloads showAdultProfile(AdultProfileInitData). The int form takes only a profile id; both
     * are defaults.
     */
    default void showAdultProfile(final int profileId) {
        notImplementedAssert();
    }

    default void showCreateProfileScreenFromMotivation(final boolean needClearStack) {
        notImplementedAssert();
    }

    default void showSharingWhoIsAccepting(final SharingWhoIsAcceptingInitData sharingWhoIsAcceptingInitData) {
        notImplementedAssert();
    }

    default void showCreateProfileKidsScreen(final ChatInitData.From from) {
        notImplementedAssert();
    }

    default void showSupportPhonesForced(final SupportPhonesInitData supportPhonesInitData) {
        notImplementedAssert();
    }

    default void showAdultProfile(final AdultProfileInitData adultProfileInitData) {
        notImplementedAssert();
    }

    default void showFavouriteScreen() {
        notImplementedAssert();
    }

    default void showWebView(final WebViewInitData webViewInitData) {
        notImplementedAssert();
    }

    /**
     * Hands a NavigatorTransaction to the implementation so several navigation steps can be
     * grouped. The grouping rules belong to the implementation.
     */
    void doInOneTransaction(NavigatorTransaction navigatorTransaction);

    /**
     * Callbacks around fragment changes, added with registerFragmentChangedListener and removed
     * with unRegisterFragmentChangedListener. Register and unregister the same instance so a
     * listener is not left attached.
     */
    interface FragmentsChangedListener {

        void onNewFragment(Fragment fragment);

        /**
         * Gets both the fragment being closed and the one that becomes current. Either may be null
         * if the implementation closes the last fragment or has no current one.
         */
        void beforeCloseFragment(Fragment closedFragment, Fragment newCurrentFragment);

        /**
         * Gets the fragment being replaced and the incoming one, so a listener can compare old and
         * new before the switch.
         */
        void beforeNewFragment(Fragment oldFragment, Fragment newFragment);
    }

    /**
     * Shared body of every default method here. It passes a fixed message to Assert.fail and does
     * nothing else, so an implementation that does not override a default gets a reported failure
     * instead of any navigation. Whatever Assert.fail does decides whether the caller then
     * continues to the default's return value.
     */
    /** Closes the current fragment, or opens the main screen when it is the last one. */
    default void closeCurrentFragmentOrOpenMainScreen() {
        if (isCurrentFragmentFirstRoot()) {
            showMainScreen();
        } else {
            closeCurrentFragment();
        }
    }

    /** Closes the current fragment and the one before it, or opens the main screen when they are the last. */
    default void closeCurrentFragmentWithPreviousOrOpenMainScreen() {
        if (isCurrentFragmentFirstRoot() || isBackFragmentFirstRoot()) {
            showMainScreen();
        } else {
            closeCurrentFragmentWithPrevious();
        }
    }

    /** Remembers the current fragment as the place popupTo returns to. */
    default void setReturnCurrentFragment() {
        notImplementedAssert();
    }

    /** Remembers the fragment before the current one as the place popupTo returns to. */
    default void setReturnPreviousFragment() {
        notImplementedAssert();
    }

    /** Remembers the topmost fragment of that class in the current stack as the place popupTo returns to. */
    default void setCurrentReturnFragment(final Class<?> fragmentClass) {
        notImplementedAssert();
    }

    /** True when a player is in the current stack (the screens above it return to it). */
    default boolean hasPlayerFragment() {
        notImplementedAssert();
        return false;
    }

    /** True when the current stack holds a fragment of that class. */
    default boolean hasFragment(final Class<?> fragmentClass) {
        notImplementedAssert();
        return false;
    }

    /** Closes the fragments opened since the remembered return place (the current one when none is set). */
    default void popupTo() {
        notImplementedAssert();
    }

    /** Opens the fragment on top of the current stack. */
    default void showFragment(final Fragment fragment) {
        notImplementedAssert();
    }

    /** Opens the fragment in place of the current one. */
    default void replaceFragment(final Fragment fragment) {
        closeCurrentFragment();
        showFragment(fragment);
    }

    /** Opens a guided step (a leanback step fragment) on top of the current stack. */
    default void showGuidedStepFragment(final Fragment stepFragment) {
        showFragment(stepFragment);
    }

    /** Opens the player's settings step over the player. */
    default void showPlayerSettingsFragment(final Fragment settingsFragment) {
        showFragment(settingsFragment);
    }

    // The TV payment screens (the TV navigator opens them).

    /** The card payment of a purchase option for the content. */
    default void showCardBillingFragment(final IContent content, final PurchaseOption purchaseOption, final PaymentOption paymentOption) {
        notImplementedAssert();
    }

    /** The card payment of a purchase option for the collection. */
    default void showCardBillingFragment(final CollectionInfo collectionInfo, final PurchaseOption purchaseOption, final PaymentOption paymentOption) {
        notImplementedAssert();
    }

    /** The card payment of a purchase option (a subscription). */
    default void showCardBillingFragment(final PurchaseOption purchaseOption, final PaymentOption paymentOption) {
        notImplementedAssert();
    }

    /** The card payment of a subscription's option, in the order the TV presenters give them. */
    default void showCardBillingFragment(final PaymentOption paymentOption, final PurchaseOption purchaseOption) {
        showCardBillingFragment(purchaseOption, paymentOption);
    }

    /** The card payment of a purchase option for the content, with no payment option chosen yet. */
    default void showCardBillingFragment(final IContent content, final PurchaseOption purchaseOption) {
        showCardBillingFragment(content, purchaseOption, null);
    }

    /** The end of a purchase of the content. */
    default void showFinishPurchaseFragment(final PurchaseOption purchaseOption, final IContent content, final boolean wasPurchased) {
        notImplementedAssert();
    }

    /** The end of a purchase of the collection. */
    default void showFinishPurchaseFragment(final PurchaseOption purchaseOption, final CollectionInfo collectionInfo, final boolean wasPurchased) {
        notImplementedAssert();
    }

    /** The end of a purchase of the content paid with that payment option. */
    default void showFinishPurchaseFragment(final PurchaseOption purchaseOption, final PaymentOption paymentOption, final IContent content, final boolean wasPurchased) {
        notImplementedAssert();
    }

    /** The end of a purchase of the collection paid with that payment option. */
    default void showFinishPurchaseFragment(final PurchaseOption purchaseOption, final PaymentOption paymentOption, final CollectionInfo collectionInfo, final boolean wasPurchased) {
        notImplementedAssert();
    }

    /** The end of a purchase that made that purchase (a subscription). */
    default void showFinishPurchaseFragment(final PurchaseOption purchaseOption, final PaymentOption paymentOption, final IviPurchase purchase, final boolean wasPurchased) {
        notImplementedAssert();
    }

    /** A purchase that failed with that error. */
    default void showFinishPurchaseError(final PurchaseOption purchaseOption, final IContent content, final CollectionInfo collectionInfo, final int error, final String errorMessage) {
        notImplementedAssert();
    }

    // The TV screens' names for the screens the navigator opens.

    default void showTvChannelsFragment() {
        showTvChannelsScreen();
    }

    default void showCatalogScreen() {
        showCatalog();
    }

    default void showCatalogFragment() {
        showCatalog();
    }

    default void showSearchFragment() {
        showSearchScreen();
    }

    default void showReportAProblemPage() {
        showReportProblemScreen();
    }

    default void showNotificationsScreen() {
        showNotificationsAndPromotionsScreen();
    }

    default void showManageIviPlusFragment() {
        showSubscriptionsManagement();
    }

    default void showFlexibleSubscriptionManagement() {
        showSubscriptionsManagement();
    }

    default void showProfileFragment() {
        showProfileScreen(new ScreenInitData());
    }

    default void showProfileFragment(final ScreenInitData data) {
        showProfileScreen(data);
    }

    /** Opens the content card of the content. */
    default void showFilmSerialPage(final IContent content) {
        showContentScreen(ContentCardScreenInitDataFactory.create(content));
    }

    /** Opens the content card of the content; the view it was chosen from plays no part here. */
    default void showFilmSerialPage(final IContent content, final android.view.View fromView) {
        showFilmSerialPage(content);
    }

    /**
     * The content card of the content, opened directly (search and the question popup call it, both
     * with a null view); the view plays no part, as in showFilmSerialPage(content, fromView).
     */
    default void showContentScreenForced(final IContent content, final android.view.View fromView) {
        showFilmSerialPage(content);
    }

    default void showCollectionFragment(final CollectionInfo collectionInfo) {
        showCollectionScreen(collectionInfo);
    }

    // What links and pushes open (the redirect's names for the navigator's screens).

    /** Favourites (the flag of the redirect is not read). */
    default void openFavorites(final boolean unused) {
        showFavouriteScreen();
    }

    default void openSettings() {
        showSettingsScreen();
    }

    default void openUrl(final String url, final boolean isUseWebView) {
        openLinkOrRedirect(url, isUseWebView);
    }

    default void openBroadcastScreen(final BroadcastInfo broadcastInfo) {
        showBroadcastDetailScreen(broadcastInfo);
    }

    default void openLoginScreen() {
        showLogin(LoginInitDataFactory.create(NavigationContext.FROM_SOMEWHERE));
    }

    /** Sign-in with that login filled in (the UI tests' login). */
    default void openLoginScreen(final String login) {
        final LoginInitData data = LoginInitDataFactory.create(NavigationContext.FROM_SOMEWHERE);
        data.setContact(login);
        showLogin(data);
    }

    /** Sign-in with that login filled in; the password is not shown on the screen. */
    default void openLoginScreen(final String login, final String password) {
        openLoginScreen(login);
    }

    /** The search results for the query, under its name (the query itself when none is given). */
    default void openSearchScreen(final String query, final String name) {
        notImplementedAssert();
    }

    default void openCodeLoginScreen(final String code) {
        showCodeLoginChatScreen(code);
    }

    default void openCategoryPage(final int categoryId) {
        showCatalog(categoryId);
    }

    default void openPersonPage(final Person person) {
        showPersonScreen(person);
    }

    default void openTvChannel(final TvChannel tvChannel) {
        showTvChannelPlayer(tvChannel);
    }

    default void openSubscriptionsManagementScreen() {
        showSubscriptionsManagement();
    }

    /** The delete-account chat's button that turns off auto-renewal leads to subscriptions management. */
    default void goToSubscriptionScreen() {
        showSubscriptionsManagement();
    }

    default void openUserProfileScreen() {
        showProfileScreen(new ScreenInitData());
    }

    default void openDownloads() {
        showDownloads();
    }

    /** The landing of the subscription with that id. */
    default void openLandingScreen(final int subscriptionId) {
        final LandingInitData data = new LandingInitData();
        data.subscriptionId = subscriptionId;
        showLanding(data);
    }

    /** The catalogue with the filters and sort of the link. */
    default void openCatalogPage(final CatalogInfo catalogInfo) {
        showGenresScreen(catalogInfo);
    }

    /** Whether the screen shows the tab bar. */
    default boolean hasNavigationView(final Fragment fragment) {
        return ru.valvonex.client.utils.NavigationHelper.hasNavigationView(fragment);
    }

    default Fragment getPrevious() {
        return getPreviousFragment();
    }

    default void showProfile(final ScreenInitData data) {
        showProfileScreen(data);
    }

    default void showProfile() {
        showProfileScreen(new ScreenInitData());
    }

    /** Who is watching (the profiles to choose from). */
    default void showProfiles() {
        showWhoIsWatching(new WhoIsWatchingInitData());
    }

    default void showPlayerError(final PlayerScreenErrorsInitData data) {
        showPlayerErrorScreen(data);
    }

    default void showSearchPage() {
        showSearchScreen();
    }

    default void showSessionDiedPopupScreen() {
        showSessionDied();
    }

    default void showRemoveAllDownloadsScreen() {
        showRemoveAllDownloads(new RemoveAllDownloadsInitData());
    }

    default void showSubscriptionScreen(final SubscriptionInitData data) {
        showSubscription(data);
    }

    /** The subscription with that id, or the default one when there is none. */
    default void showSubscriptionScreen(final Integer subscriptionId) {
        showSubscription(subscriptionId != null ? new SubscriptionInitData(subscriptionId) : new SubscriptionInitData());
    }

    default void showIviAuthScreen() {
        openLoginScreen();
    }

    default void showEnterLoginScreen() {
        openLoginScreen();
    }

    /** Sign-out (the flag of the callers is not read). */
    default void logout(final boolean unused) {
        showLogout();
    }

    default void openLinkInBrowser(final String url) {
        openLinkOrRedirect(url, false);
    }

    default void openWebLink(final String url) {
        openLink(url);
    }

    default void goToWebAgreementScreen(final String url) {
        openLinkOrRedirect(url, true);
    }

    default void goToCatalogScreen() {
        showCatalog();
    }

    // The screens' other names for what the navigator does.

    /** Runs the transaction on the navigator (the screens' name for doInOneTransaction). */
    default void doTransaction(final NavigatorTransaction navigatorTransaction) {
        doInOneTransaction(navigatorTransaction);
    }

    default void closeCurrentWithPrevious() {
        closeCurrentFragmentWithPrevious();
    }

    default void closeCurrentScreen() {
        closeCurrentFragment();
    }

    default void close() {
        closeCurrentFragment();
    }

    default void goBack() {
        closeCurrentFragment();
    }

    default void navigateBack() {
        closeCurrentFragment();
    }

    default void back() {
        closeCurrentFragment();
    }

    default void closeFromCurrentScreen() {
        closeCurrentFragment();
    }

    default void onCloseCurrentScreen() {
        closeCurrentFragment();
    }

    default void closePlayer() {
        closePlayerFragment();
    }

    default void showAbout() {
        showAboutScreen();
    }

    default void showSettings() {
        showSettingsScreen();
    }

    default void showHelp(final HelpScreenInitData data) {
        showHelpScreen(data);
    }

    default void showWatchLater() {
        showWatchLaterScreen();
    }

    default void showRateApp(final RateAppPopupScreenInitData data) {
        showRateAppPopupScreen(data);
    }

    default void showRateContent(final RateContentPopupScreenInitData data) {
        showRateContentPopupScreen(data);
    }

    default void showForeignCountry(final ForeignCountryInitData data) {
        showForeignCountryScreen(data);
    }

    default void showAgeConfirmationScreen(final AgeConfirmationInitData data) {
        showAgeConfirmation(data);
    }

    default void showModalInformerScreen(final ModalInformerScreenInitData data) {
        showModalInformer(data);
    }

    default void continueWatching(final ContinueWatchInitData data) {
        showContinueWatch(data);
    }

    default void showContent(final ContentCardScreenInitData data) {
        showContentScreen(data);
    }

    /** The content card of the content (the TV screens' form). */
    default void showContentScreen(final IContent content) {
        showFilmSerialPage(content);
    }

    /** The collection (the flag of the callers is not read). */
    default void showCollection(final CollectionInfo collectionInfo, final boolean unused) {
        showCollection(collectionInfo);
    }

    default void showPerson(final Person person) {
        showPersonScreen(person);
    }

    default void showAmountExceed(final AmountExceedNewInitData data) {
        showAmountExceedNew(data);
    }

    /** The amount-exceed screen for a card link or certificate (LinkBankCardScreenPresenter). */
    default void showAmountExceed(final ru.valvonex.models.screen.initdata.AmountExceedInitData data) {
        notImplementedAssert();
    }

    /** Chat screens opened after the pincode was entered. */
    default void showPaymentChatScreenForced(final ChatInitData data) {
        showChat(data);
    }

    default void showAudioPlayer(final ru.valvonex.models.screen.initdata.AudioPlayerInitData data) {
        notImplementedAssert();
    }

    default void showAudioPlayerError(final ru.valvonex.models.screen.initdata.AudioPlayerErrorInitData data) {
        notImplementedAssert();
    }

    default void showVerticalSeriesPlayer(final ru.valvonex.models.screen.initdata.VerticalSeriesPlayerInitData data) {
        notImplementedAssert();
    }

    default void showVerticalSeries() {
        notImplementedAssert();
    }

    default void showYandexLoginResult(final ru.valvonex.models.screen.initdata.YandexLoginResultInitData data) {
        notImplementedAssert();
    }

    default void showSubscriptionRenewResult(final ru.valvonex.models.screen.initdata.SubscriptionRenewResultInitData data) {
        notImplementedAssert();
    }

    default void showSecretActivationResult(final ru.valvonex.models.screen.initdata.SecretActivationResultInitData data) {
        notImplementedAssert();
    }

    default void showChooseSubscriptionOption(final ru.valvonex.models.screen.initdata.ChooseSubscriptionOptionInitData data) {
        notImplementedAssert();
    }

    default void showChoosePaymentMethod(final ru.valvonex.models.screen.initdata.ChoosePaymentMethodInitData data) {
        notImplementedAssert();
    }

    default void showHydra(final ru.valvonex.models.screen.initdata.HydraScreenInitData data) {
        notImplementedAssert();
    }

    default void showShareContent(final ru.valvonex.models.screen.initdata.ShareContentScreenInitData data) {
        notImplementedAssert();
    }

    default void showUserSettingsResultScreen(final ru.valvonex.models.screen.initdata.UserSettingsResultInitData data) {
        notImplementedAssert();
    }

    /** The end of a profile's creation: its result screen. */
    default void openEndCreateProfile(final ru.valvonex.models.screen.initdata.UserSettingsResultInitData data) {
        showUserSettingsResultScreen(data);
    }

    default void showSberpayBillingScreen(final ru.valvonex.models.screen.initdata.SberpayBillingInitData data) {
        notImplementedAssert();
    }

    default void showForceRenewResult(final ru.valvonex.models.screen.initdata.ForceRenewResultInitData data) {
        notImplementedAssert();
    }

    default void openDrmNotSupported(final ru.valvonex.models.screen.initdata.DrmNotSupportedInitData data) {
        notImplementedAssert();
    }

    default void showUpdateFirmwareScreen(final ru.valvonex.models.screen.initdata.UpdateFirmwareScreenInitData data) {
        notImplementedAssert();
    }

    default void showPopUpScreen(final ru.valvonex.models.screen.initdata.SettingsSavedInitData data) {
        notImplementedAssert();
    }

    default void showPopUpScreen(final ru.valvonex.models.screen.initdata.PopupProfileActionResultInitData data) {
        notImplementedAssert();
    }

    /** The problem categories of a problem report, once the pincode was entered. */
    default void showProblemCategoriesScreenForced() {
        notImplementedAssert();
    }

    default void showFavourite() {
        showFavouriteScreen();
    }

    default void showPurchases() {
        showPurchasesScreen();
    }

    default void showUserDevices() {
        showUserDevicesScreen();
    }

    default void showHelpSection() {
        showHelpScreen(new HelpScreenInitData());
    }

    default void showProfileAbout() {
        showAboutScreen();
    }

    default int getCurrentStackIndex() {
        return getCurrentFragmentStackIndex();
    }

    default boolean isCurrentFirstRoot() {
        return isCurrentFragmentFirstRoot();
    }

    default void reloadTopScreen() {
        reloadCurrentPage();
    }

    /** Back, as a runnable to post. */
    default Runnable backDispatcher() {
        return this::onBackPressed;
    }

    default void showSimultaneousViewsRestriction(final ErrorObject errorObject) {
        showSimultaneousViewsRestriction(errorObject, false);
    }

    /** Enabling the pincode with no pin given yet (as the settings screens call it). */
    default void showEnablePincodeScreen(final long profileId, final boolean goMain) {
        showEnablePincodeScreen(profileId, "", goMain);
    }

    // The TV screens closing themselves (the landing, the trial offer, the subscription's management).

    default void closeLandingFragment() {
        closeCurrentFragment();
    }

    default void closeCollisionFragment() {
        closeCurrentFragment();
    }

    default void closeGupFragment() {
        closeCurrentFragment();
    }

    default void showFiltersFragmentOrScreen(final ru.valvonex.models.content.Filter filter) {
        showFiltersFragment(filter);
    }

    /** The certificate's activation on TV (its key, campaign and whether it activates at once). */
    default void showActivateCertificate(final ru.valvonex.models.screen.initdata.ActivateCertificateInitData data) {
        notImplementedAssert();
    }

    /** The management of a subscription on TV. */
    default void showSubscriptionManagement(final int subscriptionId) {
        notImplementedAssert();
    }

    /** The TV screen that tells the trial is not available (action: what the user is offered instead). */
    default void showTrialNotAvailableScreen(final String action, final int subscriptionId) {
        notImplementedAssert();
    }

    /** Profile creation: a child's (isChild) or an adult's. */
    default void showCreateProfileScreen(final boolean isChild) {
        if (isChild) {
            showCreateProfileKidsScreen(ChatInitData.From.WHATEVER);
        } else {
            showCreateProfileScreen();
        }
    }

    default void showCreateProfileScreen(final ChatInitData.From from) {
        showCreateProfileScreen(from, false);
    }

    /** Closes every screen of the current stack above its root. */
    default void popupToRoot() {
        notImplementedAssert();
    }

    /** The TV bundle (a collection sold as one) with that id. */
    default void showBundleScreen(final int collectionId) {
        notImplementedAssert();
    }

    /** The long click menu of a content (the pages' name). */
    default void showDialog(final LongClickContentScreenInitData data) {
        showLongClickContent(data);
    }

    default void showChooseDownloadScreen(final DownloadChooseScreenInitData data) {
        showDownloadChooseScreen(data);
    }

    default void showVerticalSeriesLanguageSelect(final ru.valvonex.models.screen.initdata.VerticalSeriesPlayerLanguageInitData data) {
        notImplementedAssert();
    }

    /** Who is watching (the flag of the callers is not read; no data: the default screen). */
    default void showWhoIsWatching(final boolean unused, final WhoIsWatchingInitData data) {
        showWhoIsWatching(data != null ? data : new WhoIsWatchingInitData());
    }

    /** The avatar choice for that section (the flag of the TV callers is not read). */
    default void showChooseAvatarScreen(final boolean unused, final ChooseAvatarRocketSection section) {
        showChooseAvatarScreen((List<RocketParent>) null, section);
    }

    /** The quality choice (whether the content is DRM only is not read here). */
    default void showChooseContentQualityScreen(final ChooseContentQualityInitData data, final boolean drmOnly) {
        showChooseContentQualityScreen(data);
    }

    /** Account management over the main screen (after signing in from the accounts on TV): back leads to the main screen, not to sign-in. */
    default void showAccountManagementFragmentCantGoBack() {
        showMainScreen();
        showAccountManagementScreen(new AccountManagementInitData());
    }

    /** Who is watching after signing in on TV (the flag of the TV caller is not read; the default screen). */
    default void showWhoIsWatchingV3Fragment(final boolean unused) {
        showWhoIsWatching(new WhoIsWatchingInitData());
    }

    /** The profile over the main screen (after signing in on TV): back from it leads to the main screen. */
    default void showProfileScreenAndPopToMainScreen(final ScreenInitData data) {
        showMainScreen();
        showProfileScreen(data);
    }

    /** The TV search results for the query (isVoiceSearch: it was spoken). */
    default void showSearchResultScreen(final String query, final boolean isVoiceSearch) {
        notImplementedAssert();
    }

    /** All the values of one filter type of a genre or collection (the TV filters' full screen). */
    default void showFullFiltersFragment(final ru.valvonex.models.content.Filter filter, final ru.valvonex.models.filter.FilterType type, final CollectionInfo collectionInfo) {
        notImplementedAssert();
    }

    /** Whether the audio playback must go on (the full audio player is taking over). */
    default boolean shouldKeepAudioPlayerRunning() {
        notImplementedAssert();
        return false;
    }

    /** Whether the audio mini player may show over the current screen. */
    default boolean audioMiniPlayerAllowed() {
        notImplementedAssert();
        return false;
    }

    /** The warning that the content plays on a remote device (the content card's name). */
    default void showRemoteWarning(final DownloadableContent content, final boolean replace) {
        showRemoteWarningScreen(content, replace);
    }

    /** The tab's fragment stack (the tab bar's name). */
    default void showStack(final int stackIndex) {
        showFragmentStack(stackIndex);
    }

    // The TV sign-in screens (the TV presenters open them; each carries the sign-in context).

    /** Sign-in: the login form itself when directLogin is set (the method is chosen), else the choice of sign-in method. */
    default void showAuthFragment(final ru.valvonex.models.screen.AuthContext authContext, final boolean directLogin) {
        notImplementedAssert();
    }

    default void showAuthFragment(final ru.valvonex.models.screen.AuthContext authContext) {
        showAuthFragment(authContext, false);
    }

    default void showAuthFragment() {
        showAuthFragment(new ru.valvonex.models.screen.AuthContext(), false);
    }

    /**
     * Stand-in: sign-in through the TV operator's account (a partner's sign-in service) is not
     * rebuilt, so a partner link opens the app's own sign-in screen.
     */
    default void openDomRuAuthFragment(final String partnerUserId, final IContent content) {
        showAuthFragment();
    }

    /** The login form (e-mail or phone). */
    default void showAuthLoginFragment(final ru.valvonex.models.screen.AuthContext authContext) {
        showAuthFragment(authContext, true);
    }

    /** Sign-in with a code shown on the TV. */
    default void showAuthCodeFragment(final ru.valvonex.models.screen.AuthContext authContext) {
        notImplementedAssert();
    }

    /** The password of the login entered. */
    default void showAuthPasswordFragment(final ru.valvonex.models.screen.AuthContext authContext) {
        notImplementedAssert();
    }

    /** The code sent to the phone entered. */
    default void showPhoneCodeFragment(final ru.valvonex.models.screen.AuthContext authContext) {
        notImplementedAssert();
    }

    /** The one-time code sent to the e-mail entered. */
    default void showEmailOTPFragment(final ru.valvonex.models.screen.AuthContext authContext) {
        notImplementedAssert();
    }

    /** Registration of the login entered. */
    default void showRegisterFragment(final ru.valvonex.models.screen.AuthContext authContext) {
        notImplementedAssert();
    }

    /** The agreement to accept before registering. */
    default void showPolicyRegisterFragment(final ru.valvonex.models.screen.AuthContext authContext) {
        notImplementedAssert();
    }

    /** Signed in or registered. */
    default void showRegisterSuccessFragment(final ru.valvonex.models.screen.AuthContext authContext) {
        notImplementedAssert();
    }

    /** The success page of the operator's sign-in (AuthDomRuPresenterImpl), which signs in by phone. */
    default void showAuthSuccessPage() {
        final ru.valvonex.models.screen.AuthContext authContext = new ru.valvonex.models.screen.AuthContext();
        authContext.authType = ru.valvonex.constants.AuthType.PHONE;
        showRegisterSuccessFragment(authContext);
    }

    /** The success page of a registration by the operator's sign-in. */
    default void openRegistrationSuccessPage() {
        final ru.valvonex.models.screen.AuthContext authContext = new ru.valvonex.models.screen.AuthContext();
        authContext.authType = ru.valvonex.constants.AuthType.PHONE;
        authContext.isRegistration = true;
        showRegisterSuccessFragment(authContext);
    }

    // The TV payment choice, catalogue and profile screens.

    /** The payment choice for a purchase option of the content (the flag is not read). */
    default void showChoosePaymentFragment(final IContent content, final String productIdentifier, final boolean unused) {
        notImplementedAssert();
    }

    default void showChoosePaymentFragment(final IContent content, final String productIdentifier) {
        showChoosePaymentFragment(content, productIdentifier, false);
    }

    /** The payment choice for a purchase option of the collection. */
    default void showChoosePaymentFragment(final CollectionInfo collectionInfo, final String productIdentifier) {
        notImplementedAssert();
    }

    /** The payment choice for a subscription's purchase option (the flag is not read). */
    default void showChoosePaymentFragment(final int subscriptionId, final String productIdentifier, final boolean unused) {
        notImplementedAssert();
    }

    default void showChoosePaymentFragment(final int subscriptionId, final String productIdentifier) {
        showChoosePaymentFragment(subscriptionId, productIdentifier, false);
    }

    /**
     * The payment of a subscription's only purchase option: the payment choice for that option,
     * where Google Play is offered when the device has it.
     */
    default void showGooglePaymentActivity(final PurchaseOption purchaseOption) {
        showChoosePaymentFragment(purchaseOption.getContentId(), purchaseOption.product_identifier);
    }

    /** The payment choice of a subscription, or a change of its card (the last flag is not read). */
    default void showChoosePaymentFragment(final int subscriptionId, final boolean changeCard, final boolean unused) {
        notImplementedAssert();
    }

    /** The catalogue of a genre under the filter. */
    default void showGenreFragment(final ru.valvonex.models.content.Filter filter) {
        notImplementedAssert();
    }

    /** The filters of a genre or of a collection. */
    default void showFiltersFragment(final CollectionInfo collectionInfo, final ru.valvonex.models.content.Filter filter) {
        notImplementedAssert();
    }

    default void showFiltersFragment(final ru.valvonex.models.content.Filter filter) {
        showFiltersFragment(null, filter);
    }

    /** A child profile's age. */
    default void showChooseAge(final ru.valvonex.models.profilewatching.ChildSettingsData data) {
        notImplementedAssert();
    }

    /** A child profile's gender. */
    default void showChooseGender(final ru.valvonex.models.profilewatching.ChildSettingsData data) {
        notImplementedAssert();
    }

    /** A profile's new name. */
    default void showEditProfileNickScreen(final Profile profile) {
        notImplementedAssert();
    }

    /**
     * The result of creating, editing or removing a profile (screenType: the result screen's CREATE,
     * EDIT or REMOVE), with the error's message when it failed.
     */
    default void showCreateProfileScreenResult(final int screenType, final String errorMessage, final boolean isChild) {
        notImplementedAssert();
    }

    /** The device's technical details. */
    default void showDeviceInfo() {
        notImplementedAssert();
    }

    /** The web page where a bank card is added to activate a certificate. */
    default void showAddCardFragment(final String url) {
        notImplementedAssert();
    }

    // The TV landing, purchase and SMS payment screens (the TV presenters and guided steps open them).

    /** The subscription's landing, with the sign-in context its buttons go on with. */
    default void showLandingFragment(final ru.valvonex.models.screen.AuthContext authContext) {
        notImplementedAssert();
    }

    default void showLandingFragment() {
        showLandingFragment(new ru.valvonex.models.screen.AuthContext());
    }

    /** The purchase choice of the content. */
    default void showBuyContentFragment(final IContent content) {
        notImplementedAssert();
    }

    /** Buying the content (where the purchase starts from is not read here). */
    default void showBy(final IContent content, final ru.valvonex.constants.GrootConstants.From from) {
        showBuyContentFragment(content);
    }

    /** The subscription's offer (from: where it was opened; the poster, title and text of the content it unlocks, if any). */
    default void showBuyIviPlusFragment(final ru.valvonex.constants.GrootConstants.From from, final String posterUrl,
                                        final String title, final String description, final IContent content) {
        notImplementedAssert();
    }

    /** The bank card choice for a purchase option of the content. */
    default void showChooseCardFragment(final IContent content, final PurchaseOption purchaseOption) {
        notImplementedAssert();
    }

    /** The bank card choice for a purchase option of the collection. */
    default void showChooseCardFragment(final CollectionInfo collectionInfo, final PurchaseOption purchaseOption) {
        notImplementedAssert();
    }

    /** The bank card choice for a subscription's purchase option (isPaywall: the version's paywall). */
    default void showChooseCardFragment(final PurchaseOption purchaseOption, final boolean isPaywall) {
        notImplementedAssert();
    }

    /** Paying by SMS for a purchase option of the content. */
    default void showPayBySmsFragment(final PurchaseOption purchaseOption, final IContent content) {
        notImplementedAssert();
    }

    /** Paying by SMS for a purchase option of the collection. */
    default void showPayBySmsFragment(final PurchaseOption purchaseOption, final CollectionInfo collectionInfo) {
        notImplementedAssert();
    }

    /** Paying by SMS for a subscription's purchase option. */
    default void showPayBySmsFragment(final PurchaseOption purchaseOption) {
        notImplementedAssert();
    }

    /** Waiting for the SMS payment of the purchase sent to that phone (content or collection). */
    default void showAwaitSmsPaymentFragment(final IContent content, final CollectionInfo collectionInfo, final String phoneNumber,
                                             final PurchaseOption purchaseOption, final ru.valvonex.models.billing.BillingPurchase purchase) {
        notImplementedAssert();
    }

    default void showAwaitSmsPaymentFragment(final IContent content, final String phoneNumber,
                                             final PurchaseOption purchaseOption, final ru.valvonex.models.billing.BillingPurchase purchase) {
        showAwaitSmsPaymentFragment(content, null, phoneNumber, purchaseOption, purchase);
    }

    /** The SMS payment of the purchase option failed. */
    default void showPaymentBySmsErrorFragment(final PurchaseOption purchaseOption) {
        notImplementedAssert();
    }

    /** The report of a problem was sent. */
    default void showReportProblemSuccessFragment() {
        notImplementedAssert();
    }

    /** The TV search's preset (a ready-made search of that type). */
    default void showSearchPresetScreen(final int presetType) {
        notImplementedAssert();
    }

    /** The certificate's activation on TV with no certificate entered yet (autoActivate: it activates at once). */
    default void showActivateCertificateFragment(final boolean autoActivate) {
        final ru.valvonex.models.screen.initdata.ActivateCertificateInitData data = new ru.valvonex.models.screen.initdata.ActivateCertificateInitData();
        data.isAutoActivate = autoActivate;
        showActivateCertificate(data);
    }

    default void showActivateCertificateFragment() {
        showActivateCertificateFragment(false);
    }

    // The phone screens' further names (payment results, the recommendation's rating, the back stack).

    /** Clears the current tab's back stack. */
    default void clearBackStack() {
        clearStack(getCurrentFragmentStackIndex());
    }

    /**
     * Puts the screen for the data at the root of its tab, in place of that tab's stack, so back
     * never leads from it to the screens shown before (the child popup's last step).
     */
    default void putFragmentNotInBackStack(final ScreenInitData data) {
        notImplementedAssert();
    }

    /** The result of paying for a content (success or failure, as the data's type says). */
    default void showPaymentContentResult(final ru.valvonex.models.screen.initdata.PaymentContentResultInitData data) {
        notImplementedAssert();
    }

    /** The result of paying for a subscription (success or failure, as the data's type says). */
    default void showPaymentSubscriptionResult(final ru.valvonex.models.screen.initdata.PaymentSubscriptionResultInitData data) {
        notImplementedAssert();
    }

    default void showCancelAutoRenewalResultScreen(final CancelAutoRenewalResultInitData data) {
        showCancelAutoRenewalResult(data);
    }

    /** The choice of a subscription's option to pay for (no option chosen beforehand). */
    default void showPaymentSelectSubscriptionOption() {
        showChooseSubscriptionOption(new ru.valvonex.models.screen.initdata.ChooseSubscriptionOptionInitData());
    }

    /** Rating the content the recommendations are based on. */
    default void showRecommendationRateScreen(final ru.valvonex.models.screen.initdata.RecommendationRateScreenInitData data) {
        notImplementedAssert();
    }

    // The TV screens' stack steps and the sort choice.

    /** Back from the current TV step (its back stack entry). */
    default void popToBackStack() {
        closeCurrentFragment();
    }

    /** Back to the main screen at the root of the current stack. */
    default void popupToMain() {
        popupToRoot();
    }

    /** Closes the player's settings step shown over the player. */
    default void closePlayerSettingsFragment() {
        closeCurrentFragment();
    }

    /** Closes the unsubscribe steps, the first of them included. */
    default void popupUnsubscribeFragment() {
        notImplementedAssert();
    }

    /**
     * Takes the landing page out of the TV main menu; with reselectMainPage it then selects main
     * (isAuthorization) or favourites, else main only when the landing was shown.
     */
    default void removeLandingPage(final boolean isAuthorization, final boolean reselectMainPage) {
        notImplementedAssert();
    }

    /** The payment choice of the content's purchase option, after a failed purchase (the poster is not read here). */
    default void showPayOptions(final IContent content, final PurchaseOption purchaseOption,
                                final ru.valvonex.constants.GrootConstants.From from, final String title,
                                final String description, final String posterUrl) {
        showChoosePaymentFragment(content, purchaseOption, from, title, description);
    }

    /** Back to the payment choice the current payment step was opened from. */
    default void popToChoosePaymentFragment() {
        notImplementedAssert();
    }

    /** The sort order of a genre's or a collection's catalogue under the filter. */
    default void showSortPage(final CollectionInfo collectionInfo, final ru.valvonex.models.content.Filter filter) {
        notImplementedAssert();
    }

    default void showSortPage(final ru.valvonex.models.content.Filter filter) {
        showSortPage(null, filter);
    }

    // The TV payment, genre, filters and help forms of the TV presenters.

    /** The end of a subscription's purchase that replaced the old subscription with the new one. */
    default void showFinishPurchaseFragment(final PurchaseOption purchaseOption, final IviPurchase oldSubscription,
                                            final IviPurchase newSubscription, final boolean wasPurchased) {
        notImplementedAssert();
    }

    /** The payment choice of the content's purchase option. */
    default void showChoosePaymentFragment(final IContent content, final PurchaseOption purchaseOption) {
        notImplementedAssert();
    }

    /** The payment choice of the content's purchase option (where it starts from and its titles are not read here). */
    default void showChoosePaymentFragment(final IContent content, final PurchaseOption purchaseOption,
                                           final ru.valvonex.constants.GrootConstants.From from, final String title, final String paymentTitle) {
        showChoosePaymentFragment(content, purchaseOption);
    }

    /** The payment choice of the subscription's product. */
    default void showChoosePaymentFragment(final String productIdentifier) {
        notImplementedAssert();
    }

    /** The payment choice of the subscription with no product chosen. */
    default void showChoosePaymentFragment() {
        notImplementedAssert();
    }

    /** The catalogue of a genre under the filter (saveFilter: the filter is kept as the genre's). */
    default void showGenreFragment(final ru.valvonex.models.content.Filter filter, final boolean saveFilter) {
        notImplementedAssert();
    }

    /** All the values of the filter's chosen type, as listed. */
    default void showFullFiltersFragment(final ru.valvonex.models.content.Filter filter,
                                         final List<ru.valvonex.client.tv.redesign.ui.fragment.filters.FiltersListModel> filtersList) {
        notImplementedAssert();
    }

    default void showHelpScreen() {
        showHelpScreen(new HelpScreenInitData());
    }

    /** Opens the fragment on top of the current stack (the tag the TV callers give is not read here). */
    default void showFragment(final Fragment fragment, final String tag) {
        showFragment(fragment);
    }

    /** The e-mail for the purchases' statement (type: which texts the screen shows, 1 from the purchases). */
    default void showPaymentCredentialsFragment(final int type) {
        notImplementedAssert();
    }

    /** The pincode of that profile (its enabling, as the profile's edit screen opens it). */
    default void showProfilePincode(final Profile profile) {
        showEnablePincodeScreen(profile.id, false);
    }

    /** Support (the foreign country screen's button): every screen of the current stack is closed first. */
    default void showSupportScreenWithFinishAllScreens() {
        doInOneTransaction(navigator -> {
            navigator.clearBackStack();
            navigator.showSupportPhones();
        });
    }

    // The vibe search's results by their id.

    /** The content card of the film (a video) with that id. */
    default void showVideoScreen(final int id) {
        showContentScreen(ContentCardScreenInitDataFactory.create(
                new ru.valvonex.models.screen.ContentParams(id, 1, true, false, false, false, false, false)));
    }

    /** The content card of the series (a compilation) with that id. */
    default void showCompilationScreen(final int id) {
        showContentScreen(ContentCardScreenInitDataFactory.create(
                new ru.valvonex.models.screen.ContentParams(id, 2, false, false, false, false, false, false)));
    }

    default void showTvChannelScreen(final int id) {
        showTvChannelPlayer(id);
    }

    /** The sport broadcast with that id. */
    default void showSportBroadcastScreen(final int id) {
        final BroadcastInfo broadcastInfo = new BroadcastInfo();
        broadcastInfo.id = id;
        showBroadcastDetailScreen(broadcastInfo);
    }

    // Further names the screens call for screens the navigator opens.

    default void showProfileScreen() {
        showProfileScreen(new ScreenInitData());
    }

    /** The TV bundle with that id (the catalogue's name). */
    default void showBundlesFragment(final int collectionId) {
        showBundleScreen(collectionId);
    }

    default void showDownloadsScreen() {
        showDownloads();
    }

    default void showAcceptSubscriptionInvitationResultScreen(final AcceptSubscriptionInvitationResultInitData data) {
        showAcceptSubscriptionInvitationResult(data);
    }

    /** The certificate's activation from the landing (its code entered by the user). */
    default void showActivateCertificateInputScreen() {
        final CertificateActivationInitData data = new CertificateActivationInitData();
        data.setType(ru.valvonex.constants.CertificateActivationType.DEFAULT);
        data.setOpenedFrom(NavigationContext.ACTIVATE_CERTIFICATE_FROM_LANDING);
        showCertificateActivation(data);
    }

    /** The certificate's activation from a link (UseCaseRedirect): its code, activated at once when autoActivate. */
    default void openActivateCertificateScreen(final String certificate, final boolean autoActivate) {
        showCertificateActivation(new CertificateActivationInitData(ru.valvonex.constants.CertificateActivationType.DEFAULT,
                NavigationContext.ACTIVATE_CERTIFICATE_FROM_DEEPLINK, certificate, autoActivate, false));
    }

    /** The no-connection screen (the subscriptions' management's name). */
    default void showNoConnectionPopupScreen() {
        showNoConnection();
    }

    /** A start request that failed (the verimatrix login's error handler): the no-connection screen. */
    default void showNoNetworkError(Throwable error) {
        showNoConnection();
    }

    /** The TV person page of the person with that id. */
    default void showPersonFragment(final int personId) {
        notImplementedAssert();
    }

    /** The audio title's table of contents. */
    default void showAudioContents(final ru.valvonex.models.screen.initdata.AudioTableOfContentsInitData data) {
        notImplementedAssert();
    }

    /** The sleep timer's popup (the main screen's timer button). */
    default void showBlockingTimerPopup() {
        notImplementedAssert();
    }

    /** The update's onboarding, shown once after the guide ends or is skipped. */
    default void showOnBoardingUpdateScreen() {
        notImplementedAssert();
    }

    /** The extras of an intent that opens a page of that type with its arguments, as the redirect reads them ("page_type", "args"). */
    static Bundle preparePageExtras(final int pageType, final Bundle args) {
        final Bundle extras = new Bundle();
        extras.putInt("page_type", pageType);
        extras.putBundle("args", args);
        return extras;
    }

    /** Whether the player's error screen is the current one. */
    default boolean isInPlayerError() {
        notImplementedAssert();
        return false;
    }

    /** Back home from a watch party (teleported): the player open here is closed. */
    default void closePlayersWhenTeleported() {
        if (isInPlayer()) {
            closePlayerFragment();
        }
    }

    /** The content card, with the age confirmation first for adult content until the user confirmed being 18 or more. */
    default void showAdultContentDialog(final ContentCardScreenInitData data) {
        notImplementedAssert();
    }

    /** The paywall over the player (at the end of free content, with the landing to subscribe from). */
    default void showPlayerPaywall(final ru.valvonex.models.screen.initdata.PlayerPaywallInitData data) {
        notImplementedAssert();
    }

    /** The session died popup (another account's session was switched to; that user is not shown on it). */
    default void showSessionDiedDialog(final ru.valvonex.models.user.User currentUser) {
        showSessionDied();
    }

    /** Sign-in after the last account's session died. */
    default void showAuthAfterSessionDied(final android.app.Activity activity) {
        showLogin(LoginInitDataFactory.create(NavigationContext.LOGIN_FROM_POPUP_SESSION_DIED));
    }

    /** Whether a super VPK screen (popup, modern or stories) is the current one. */
    default boolean isCurrentScreenSvpk() {
        notImplementedAssert();
        return false;
    }

    /** Whether the super VPK unsubscription's poll is the current screen. */
    default boolean isCurrentScreenUnsubscribeSvpkPoll() {
        notImplementedAssert();
        return false;
    }

    /** Whether the screen before the current one is the purchase options. */
    default boolean isPreviousFragmentPurchaseOptions() {
        notImplementedAssert();
        return false;
    }

    /** Whether the screen before the current one is a subscription's. */
    default boolean isPreviousScreenSubscription() {
        notImplementedAssert();
        return false;
    }

    /** The pincode before an adult video plays; its result comes back under the key (the video is not read here). */
    default void showPincode(final ScreenResultKeys resultKey, final Video video) {
        showPincodeScreen(resultKey);
    }

    /** Setting the pincode with no contact given (the player's motivation to set one). */
    default void showSetPincodeScreen() {
        showSetPincodeScreen((String) null);
    }

    /** Sign-in (the sign-in chat with no contact given), from that place. */
    default void showAuth(final ChatInitData.From from) {
        notImplementedAssert();
    }

    /** The screens of the subscription management's unsubscribe flow. */
    void showPollScreen(PollScreenInitData data);

    void showSpecialOfferScreen(SpecialOfferInitData data);

    void showDownsaleScreen(DownsaleInitData data);

    void showUnsubscribeTrimSubscriptionTimeScreen(UnsubscribeTrimSubscriptionTimeInitData data);

    void showUnsubscribePopupScreen(UnsubscribePopupInitData data);

    void showSubscriptionManagementScreen(SubscriptionManagementInitData data);

    void showSimpleQuestionPopupScreen(SimpleQuestionPopupInitData data);

    default void showLandingScreen(final LandingInitData data) {
        showLanding(data);
    }

    default void showSomethingWentWrongScreen(final SomethingWentWrongInitData data) {
        showSomethingWentWrong(data);
    }

    /**
     * The screen for init data that a navigation interactor routes by type
     * (BaseNavigationInteractor.registerNavigationScreenInputHandler); a type with no route here
     * is not implemented.
     */
    default void showNavigationScreen(final ScreenInitData data) {
        if (data instanceof PollScreenInitData) {
            showPollScreen((PollScreenInitData) data);
        } else if (data instanceof LandingInitData) {
            showLanding((LandingInitData) data);
        } else if (data instanceof SubscriptionInitData) {
            showSubscription((SubscriptionInitData) data);
        } else if (data instanceof UnsubscribeTrimSubscriptionTimeInitData) {
            showUnsubscribeTrimSubscriptionTimeScreen((UnsubscribeTrimSubscriptionTimeInitData) data);
        } else if (data instanceof SpecialOfferInitData) {
            showSpecialOfferScreen((SpecialOfferInitData) data);
        } else if (data instanceof DownsaleInitData) {
            showDownsaleScreen((DownsaleInitData) data);
        } else if (data instanceof CancelAutoRenewalResultInitData) {
            showCancelAutoRenewalResult((CancelAutoRenewalResultInitData) data);
        } else if (data instanceof ru.valvonex.models.screen.initdata.UnsubscribeGiftInitData) {
            showUnsubscribeGiftScreen((ru.valvonex.models.screen.initdata.UnsubscribeGiftInitData) data);
        } else if (data instanceof SomethingWentWrongInitData) {
            showSomethingWentWrong((SomethingWentWrongInitData) data);
        } else {
            notImplementedAssert();
        }
    }

    /** Adding a profile from the account management: a child one when isChild. */
    default void showAddChild(final boolean isChild) {
        showCreateProfileScreen(isChild);
    }

    /** The profile screen of a child of the account (its edit profile screen). */
    default void showProfileChildInExtClub(final long profileId) {
        final EditProfileInitData data = new EditProfileInitData();
        data.profileUid = profileId;
        showEditProfileScreen(data);
    }

    /** The child's edit profile screen, which opens with the delete confirmation. */
    default void showDeleteChild(final Long profileId) {
        final EditProfileInitData data = new EditProfileInitData();
        if (profileId != null) {
            data.profileUid = profileId;
        }
        data.needToDelete = true;
        showEditProfileScreen(data);
    }

    /** Choosing the avatar of the given profile. */
    default void showAvatar(final Profile profile, final List<RocketParent> parents) {
        showChooseAvatarScreen(new ChooseAvatarInitData(profile, null, ChooseAvatarRocketSection.CHOOSE_AVATAR, parents));
    }

    /** Editing the profile's name: its edit profile screen. */
    default void showName(final Profile profile) {
        showProfileChildInExtClub(profile.id);
    }

    /** An adult profile's settings (the family management plank): its edit profile screen. */
    default void showProfileSettingsScreen(final long profileId) {
        showProfileChildInExtClub(profileId);
    }

    /** A child profile's settings; a negative id (no profile yet) adds a child profile. */
    default void showChildProfileSettingsScreen(final long profileId) {
        if (profileId < 0) {
            showAddChild(true);
        } else {
            showProfileChildInExtClub(profileId);
        }
    }

    /**
     * The catalog filter, opened to lead to the genre screen, closes and shows the genre screen of
     * the filtered catalog.
     */
    default void finishWithResult(final CatalogInfo catalogInfo) {
        closeCurrentFragment();
        showGenresScreen(catalogInfo);
    }

    /** The player of the broadcast. */
    default void showBroadcastPlayerScreen(final BroadcastInfo info) {
        showBroadcastPlayerScreen(info.id, info.name);
    }

    /** The profile's age (the account management's plank): the chat's age settings of that profile. */
    default void showAgeLimits(final Profile profile) {
        showEditProfileSettingsInChat(profile);
    }

    /** The account's email (the account management's plank): changing it, or adding one beside the phone, if any. */
    default void showEmail(final Profile profile) {
        if (!ru.valvonex.utils.StringUtils.isEmpty(profile.email)) {
            showChangeContact(profile.email, ChangeAuthDataType.CHANGE_EMAIL);
        } else if (!ru.valvonex.utils.StringUtils.isEmpty(profile.msisdn)) {
            showChangeContact(profile.msisdn, ChangeAuthDataType.ADD_EMAIL_PHONE);
        } else {
            showChangeContact("", ChangeAuthDataType.ADD_EMAIL_NOTHING);
        }
    }

    /** The account's phone (the account management's plank): changing it, or adding one beside the email, if any. */
    default void showPhone(final Profile profile) {
        if (!ru.valvonex.utils.StringUtils.isEmpty(profile.msisdn)) {
            showChangeContact(profile.msisdn, ChangeAuthDataType.CHANGE_PHONE);
        } else if (!ru.valvonex.utils.StringUtils.isEmpty(profile.email)) {
            showChangeContact(profile.email, ChangeAuthDataType.ADD_PHONE_EMAIL);
        } else {
            showChangeContact("", ChangeAuthDataType.ADD_PHONE_NOTHING);
        }
    }

    /** The purchase options of a content or a season. */
    default void showPurchaseOptionsScreen(final ru.valvonex.models.screen.initdata.PurchaseOptionsScreenInitData data) {
        notImplementedAssert();
    }

    default void showPurchaseOptionsScreen(final int id, final String title,
            final ru.valvonex.models.screen.initdata.PurchaseOptionsScreenInitData.ItemType type, final ChatInitData.From from) {
        showPurchaseOptionsScreen(id, title, type, from, null);
    }

    /**
     * The purchase options of a content or a season, opened from that place (the content card's
     * downloads, or anywhere else); the action runs once the purchase is done.
     */
    default void showPurchaseOptionsScreen(final int id, final String title,
            final ru.valvonex.models.screen.initdata.PurchaseOptionsScreenInitData.ItemType type, final ChatInitData.From from,
            final ru.valvonex.actions.content.OpenPurchaseOptionsScreenAction action) {
        final NavigationContext navigationContext = from == ChatInitData.From.DOWNLOAD_CC
                ? NavigationContext.DOWNLOAD_FROM_CC : NavigationContext.FROM_SOMEWHERE;
        showPurchaseOptionsScreen(PurchaseOptionsScreenInitDataFactory.create(id, title, type, navigationContext, action));
    }

    /** Buying a season to download it (the serial's download screen): the season's downloadable purchase options. */
    default void showBuySeason(final int seasonId) {
        final ru.valvonex.models.screen.initdata.PurchaseOptionsScreenInitData data = PurchaseOptionsScreenInitDataFactory.create(
                seasonId, "", ru.valvonex.models.screen.initdata.PurchaseOptionsScreenInitData.ItemType.SEASON, NavigationContext.DOWNLOAD_FROM_CC, null);
        data.onlyDownloadable = true;
        showPurchaseOptionsScreen(data);
    }

    /** Buying a season from the serial's download screen (whether it is DRM only is not read here). */
    default void showSeasonPurchaseScreen(final int seasonId, final boolean isDrmOnly) {
        showBuySeason(seasonId);
    }

    /** The popup of a serial's seasons and episodes. */
    default void showSeasonsAndEpisodesPopup(final ru.valvonex.models.screen.initdata.SeasonsAndEpisodesPopupInitData data) {
        notImplementedAssert();
    }

    /** Closes the screens of the current stack down to its root (the flag and the place it was opened from are not read). */
    default void clearScreensToRoot(final boolean unused) {
        popupToRoot();
    }

    default void clearScreensToRoot(final boolean unused, final NavigationContext from) {
        popupToRoot();
    }

    /** Adding a profile from who is watching (an adult's). */
    default void showCreateProfileTypeScreen() {
        showCreateProfileScreen(ChatInitData.From.WHO_IS_WATCHING_NEW_PROFILE, false);
    }

    /** Adding another account from who is watching: sign-in. */
    default void showAddAnotherProfileScreen() {
        showLogin(LoginInitDataFactory.create(NavigationContext.LOGIN_FROM_WHO_IS_WATCHING));
    }

    /** Adding a child's (isChild) or an adult's profile from who is watching, or from the motivation to add one (the first argument is not read). */
    default void showLoginWithPinScreen(final String unused, final boolean isChild, final boolean isFromMotivation) {
        if (isFromMotivation) {
            showCreateProfileScreenFromMotivation(isChild);
        } else {
            showCreateProfileScreen(ChatInitData.From.WHO_IS_WATCHING_NEW_PROFILE, isChild);
        }
    }

    /** The popup of a child profile chosen on who is watching. */
    default void openPopup(final long profileId) {
        showChildPopup(profileId);
    }

    /** The player of the video, once the pincode asked before an adult video is entered. */
    default void showPlayer(final ru.valvonex.models.screen.initdata.PlayerScreenInitData data) {
        notImplementedAssert();
    }

    /** Sign-in from the purchases screen. */
    default void showAuthorizationScreenAction(final ru.valvonex.client.screens.event.LoginClickEvent event) {
        showLogin(LoginInitDataFactory.create(NavigationContext.LOGIN_FROM_PURCHASES));
    }

    /** A purchased collection: its collection screen, as a purchasable collection. */
    default void showCollectionScreenAction(final ru.valvonex.models.content.PurchasedCollection collection) {
        final CollectionInfo collectionInfo = new CollectionInfo(collection.getId());
        collectionInfo.purchasable = true;
        showCollection(collectionInfo);
    }

    /** Connecting a device from the user's devices: the code login chat, which asks for the device's code. */
    default void showConnectDeviceScreen() {
        showCodeLoginChatScreen("");
    }

    /** A person's screen opened on that kind of the person's works (the content card's creators). */
    default void showPerson(final int personId, final int personTypeFocusId, final String name) {
        final Person person = new Person();
        person.id = personId;
        person.name = name;
        showPersonScreen(person, personTypeFocusId);
    }

    /** Reporting a problem with the playback (after a low rate of it). */
    default void showReportProblemScreen(final ru.valvonex.player.model.ReportProblemData data) {
        notImplementedAssert();
    }

    /** A payment chat: the pincode first when one is needed, which then opens it (showPaymentChatScreenForced). */
    default void showPaymentChatScreen(final ChatInitData data) {
        notImplementedAssert();
    }

    /** The chat activating the certificate with that key (an empty key: the user types it). */
    default void showChatActivateCertificate(final String key, final ChatInitData.From from) {
        showPaymentChatScreen(ChatInitData.create(from,
                new ChatInitData.CertificateActivationParams(ru.valvonex.constants.CertificateActivationType.DEFAULT, key)));
    }

    /** The live stream's content card (the deep links' name). */
    default void openLiveStreamContentCard(final LiveStreamContentCardInitData data) {
        showLiveStreamContentCard(data);
    }

    /** The subscription's screen (the deep links' name). */
    default void openSubscriptionScreen(final SubscriptionInitData data) {
        showSubscriptionScreen(data);
    }

    /** Whether the current screen is of that class. */
    default boolean isCurrentScreen(final Class<?> screenClass) {
        notImplementedAssert();
        return false;
    }

    /** Sign-in from the landing. */
    default void showAuthScreen() {
        showLogin(LoginInitDataFactory.create(NavigationContext.LOGIN_FROM_LANDING));
    }

    /** Sign-in from the subscriptions management. */
    default void showSignInScreen() {
        showLogin(LoginInitDataFactory.create(NavigationContext.LOGIN_FROM_SUBSCRIPTIONS));
    }

    /** Activating a certificate from the subscriptions management (opened from there as its Kotlin screen opens it). */
    default void showCertificateScreen() {
        showCertificateActivation(new CertificateActivationInitData(ru.valvonex.constants.CertificateActivationType.DEFAULT,
                NavigationContext.LOGIN_FROM_SUBSCRIPTIONS, null, false, false));
    }

    /** A subscription chosen in the subscriptions management: its screen, told where it was opened from. */
    default void showOfferListScreen(final int subscriptionId) {
        final SubscriptionInitData data = new SubscriptionInitData();
        data.setNavigationContext(NavigationContext.SUBSCRIPTION_FROM_SUBSCRIPTIONS);
        data.setSubscriptionId(subscriptionId);
        showSubscription(data);
    }

    /** The referral program's screen (from its modal informer). */
    default void showReferralProgramLandingScreen() {
        showReferralProgram();
    }

    /** The recommendations similar to a content (the context menu's name). */
    default void showRecommendations(final RecommendationsScreenInitData data) {
        showRecommendationsScreen(data);
    }

    /** The pincode asked before adding a profile from who is watching, which then opens the profile creation. */
    default void showPincodeScreen() {
        showPincodeScreen(new ru.valvonex.models.screen.initdata.CreateProfileInitData(ChatInitData.From.WHO_IS_WATCHING_NEW_PROFILE));
    }

    /** Sign-in with nothing given (the TV channels' name). */
    default void showLogin() {
        openLoginScreen();
    }

    /** The motivation to turn pushes on, from the content screen (as the faded content screen shows it). */
    default void showMeasureMotivationToPushScreen() {
        showMotivationToPushes(PopupSubtypes.MOTIVATION_TO_PUSH_ADD_TO_WATCH_LATER);
    }

    /** Sharing the content from the content screen (as the faded content screen shares it). */
    default void startNativeContentShare(final IContent content) {
        if (content != null) {
            shareContent(content, false);
        }
    }

    /**
     * The popup telling that a downloaded file is missing (its first answer downloads it again),
     * over that page; its answer comes back as the popup constructor's result.
     */
    default void showPopupConstructor(final ru.valvonex.models.popupconstructor.PopupConstructorType type,
            final ru.valvonex.rocket.RocketUIElement parentPage) {
        showPopup(PopupConstructorInitData.create(ru.valvonex.constants.PopupTypes.DOWNLOAD_FILES_ABSENT)
                .withParentPage(parentPage.getUiId(), parentPage.getUiTitle()));
    }

    /** A preorderable content from a promo: its content card, where it is preordered. */
    default void openPreorderFragment(final IContent content) {
        showContentScreen(content);
    }

    /** The content card (after the age confirmation). */
    default void goToContentCard(final ContentCardScreenInitData data) {
        showContentScreen(data);
    }

    /**
     * The player for a content (after the age confirmation or the question popup): the chosen episode from its
     * continue-watch time, else the content itself from its watch time. The confirming presenter
     * is not read.
     */
    default void goToPlayer(final ContentForPlayer contentForPlayer, final Object presenter) {
        final IContent content = contentForPlayer.content;
        final Video episode = contentForPlayer.episode;
        if (episode != null) {
            playVideo(content, episode, episode.getContinueWatchTimeSec());
        } else {
            playVideo(content, new Video(content), content.getWatchTime());
        }
    }

    /** The video's player (after the age confirmation). */
    default void goToVideoPlayer(final Video video) {
        playVideo(video);
    }

    static void notImplementedAssert() {
        Assert.fail("trying to call not implemented method");
    }
}
