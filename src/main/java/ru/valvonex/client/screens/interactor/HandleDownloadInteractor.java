/*
 * Decides what happens when a user asks to download content from a card, and reports whether
 * downloaded content can be played. handleDownloadPay classifies the card through DownloadUtils
 * and then does one of three things: opens a subscription modal, shows an ongoing
 * "download_not_allowed" informer whose click reports to the rocket interactor and opens the
 * quality chooser, or shows an error informer. removeInformer clears that same informer key.
 * getOfflineFile and isDownloadedAndCanPlay both look files up in the offline catalog by
 * OfflineFile.getKey.
 */
package ru.valvonex.client.screens.interactor;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.DeviceSettingsProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.R;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.constants.ModalInformerTypes;
import ru.valvonex.constants.NavigationContext;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.download.utils.OfflineUtils;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.DownloadableContent;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.screen.initdata.ChooseContentQualityInitData;
import ru.valvonex.models.screen.initdata.ModalInformerScreenInitData;
import ru.valvonex.modelutils.DownloadUtils;
import ru.valvonex.player.adapter.factory.PlayerCapabilitiesChecker;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.uikit.informer.InformerModel;
import ru.valvonex.uikit.informer.UiKitInformer;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

@BasePresenterScope
public class HandleDownloadInteractor
{
    /**
     * Gates the purchase informer: when no action is available, the user is sent to the
     * no-connection screen instead.
     */
    public final ConnectionController mConnectionController;
    public final StringResourceWrapper mStrings;
    public final UserController mUserController;
    public final SubscriptionController mSubscriptionController;
    public final UiKitInformerController mInformer;
    public final OfflineCatalogManager mOfflineCatalog;
    public final Navigator mNavigator;
    public final DeviceSettingsProvider mDeviceSettingsProvider;
    /**
     * Used for its mRocket field, which receives the click report when the EST/TVOD informer is
     * tapped.
     */
    public final HandleDownloadRocketInteractor mHandleDownloadRocketInteractor;

    @Inject
    public HandleDownloadInteractor(StringResourceWrapper strings,
                             UserController userController,
                             SubscriptionController subscriptionController,
                             UiKitInformerController informer,
                             OfflineCatalogManager offlineCatalog,
                             DownloadStorageHandler downloadStorageHandler,
                             Navigator navigator,
                             DeviceSettingsProvider deviceSettingsProvider,
                             HandleDownloadRocketInteractor handleDownloadRocketInteractor,
                             ConnectionController connectionController) {
        mConnectionController = connectionController;
        mStrings = strings;
        mUserController = userController;
        mSubscriptionController = subscriptionController;
        mInformer = informer;
        mOfflineCatalog = offlineCatalog;
        mNavigator = navigator;
        mDeviceSettingsProvider = deviceSettingsProvider;
        mHandleDownloadRocketInteractor = handleDownloadRocketInteractor;
    }

    /**
     * Null is not a serial. For a future-fake card only the compilation flag counts. Otherwise
     * category 15, seasons, or a positive episode_count is enough; for example, a card with no
     * seasons but episode_count 3 counts as a serial.
     */
    public static boolean isSerial(final FilmSerialCardContent contentCard) {
        if (contentCard == null) {
            return false;
        }
        if (contentCard.isFutureFake()) {
            return contentCard.isCompilation();
        } else {
            return contentCard.hasCategory(15)
                    || contentCard.hasSeasons()
                    || contentCard.episode_count > 0;
        }
    }

    public final void handleDownloadPay(final FilmSerialCardContent contentCard, final Season[] seasons) {
        // The downloadable status picks the branch. Title and icon start from defaults that only
        // the EST/TVOD branch overrides, and subtitle stays empty unless that branch finds an SVOD
        // paid type.
        final DownloadUtils.DownloadableStatus currentPaidType = DownloadUtils.getContentDownloadableStatus(contentCard, seasons);
        Runnable subscriptionRunnable = null;
        String subtitle = "";
        String title = mStrings.getString(2131952937);
        int iconId = 2131232415;
        switch (currentPaidType) {
            case BUY_SUBSCRIPTION:
                // Takes the first non-null option flagged downloadable, and the loop stops at that
                // match, so later downloadable options are ignored. If none match, subscriptionId
                // stays -1.
                final PurchaseOption[] subscriptionPurchaseOptions = contentCard.productOptions.getSubscriptionPurchaseOptions();
                int subscriptionId = -1;
                if (!ArrayUtils.isEmpty(subscriptionPurchaseOptions)) {
                    boolean isSubscriptionFound = false;
                    for (int i = 0; !isSubscriptionFound && i < subscriptionPurchaseOptions.length; i++) {
                        final PurchaseOption purchaseOption = subscriptionPurchaseOptions[i];
                        if (purchaseOption != null && purchaseOption.downloadable) {
                            subscriptionId = purchaseOption.object_id;
                            isSubscriptionFound = true;
                        }
                    }
                }
                // This branch expects at least one downloadable subscription option to exist.
                Assert.assertFalse(subscriptionId == -1);
                final ModalInformerScreenInitData modalInitData = new ModalInformerScreenInitData();
                modalInitData.modalInformerType = ModalInformerTypes.CONTENT_CARD_DOWNLOADS;
                modalInitData.parentUiId = contentCard.preorderable ? "preorder_card" : "card";
                modalInitData.parentUiTitle = contentCard.title;
                // A compilation points the modal at the first episode found in seasons, so seasons
                // must contain one. Other cards use their own id.
                modalInitData.contentId = contentCard.isCompilation() ? DownloadUtils.getFirstEpisodeFromSeasons(seasons).id : contentCard.id;
                modalInitData.isCompilation = contentCard.isCompilation();
                modalInitData.subscriptionId = subscriptionId;
                mNavigator.showModalInformer(modalInitData);
                // Returns right after opening the modal, so no informer is shown for a
                // subscription purchase.
                return;
            case BUY_EST:
            case BUY_TVOD:
                // Inserts the card's content-type string into the title resource.
                title = mStrings.getString(2131952938, mStrings.getString(ContentUtils.getContentTypeResource(contentCard)));
                if (ContentPaidType.hasSvod(contentCard.content_paid_types)) {
                    // The EST and TVOD statuses each pick their own subtitle text.
                    subtitle = mStrings.getString(currentPaidType == DownloadUtils.DownloadableStatus.BUY_EST ? 2131952935 : 2131952936);
                }
                iconId = 2131232170;
                // These values are final locals, so the lambda captures them as they were when the
                // informer was built.
                final DownloadUtils.DownloadableStatus downloadableStatus = currentPaidType;
                final boolean isSeason = !ArrayUtils.isEmpty(seasons);
                // When seasons are present, the quality chooser targets the first season's
                // season_id; otherwise it targets the card's content id.
                final int contentId = isSeason ? seasons[0].seasonExtraInfo.season_id : contentCard.getContentId();
                subscriptionRunnable = () -> {
                    final ObjectType downloadableContentObjectType = ObjectType.CONTENT;
                    final int downloadableContentObjectId = contentCard.id;
                    // Reports the tap as a purchase-EST button under a download-unavailable
                    // parent, both keyed by the card id with ObjectType.CONTENT.
                    mHandleDownloadRocketInteractor.mRocket.click(
                            RocketUiFactory.purchaseEstButton(downloadableContentObjectId, downloadableContentObjectType),
                            new RocketUIElement[] { RocketUiFactory.downloadUnavailable(downloadableContentObjectId, downloadableContentObjectType) });
                    final ChooseContentQualityInitData data = new ChooseContentQualityInitData();
                    data.contentId = contentId;
                    // Seasons take precedence over category 17. With neither, contentType keeps
                    // its default.
                    if (isSeason) {
                        data.contentType = ChooseContentQualityInitData.ContentType.SEASON;
                    } else if (contentCard.hasCategory(17)) {
                        data.contentType = ChooseContentQualityInitData.ContentType.CARTOON;
                    }
                    // This is true whenever the runnable runs, since the runnable is built only
                    // for BUY_EST or BUY_TVOD.
                    data.downloadableOnly = downloadableStatus == DownloadUtils.DownloadableStatus.BUY_EST || downloadableStatus == DownloadUtils.DownloadableStatus.BUY_TVOD;
                    data.navigationContext = NavigationContext.DOWNLOAD_FROM_CC;
                    mNavigator.showChooseContentQualityScreen(data);
                };
                break;
            case DOWNLOAD_DISABLE:
                // A DRM-only card on a device without DRM support returns with nothing shown.
                // Every other case gets the error informer.
                if (contentCard.drmOnly) {
                    if (!PlayerCapabilitiesChecker.Companion.isDrmSupported()) {
                        return;
                    }
                }
                // Uses the same key as the purchase informer, so removeInformer clears either one.
                final InformerModel.Builder errorBuilder = new InformerModel.Builder("download_not_allowed");
                errorBuilder.mIsOngoing = true;
                errorBuilder.mInformerType = UiKitInformer.Status.ERROR;
                errorBuilder.mTitle = mStrings.getString(2131952949);
                errorBuilder.mSubtitle = mStrings.getString(R.string.handle_download_error_subtitle, contentCard.title);
                mInformer.showInformer(errorBuilder.build());
                return;
            // Any other status leaves the status check below false, so nothing is shown.
            default:
                break;
        }
        // BUY_SUBSCRIPTION and DOWNLOAD_DISABLE have already returned, so in practice this block
        // runs for BUY_EST and BUY_TVOD, with subscriptionRunnable set.
        if (currentPaidType == DownloadUtils.DownloadableStatus.BUY_SUBSCRIPTION
                || currentPaidType == DownloadUtils.DownloadableStatus.BUY_EST
                || currentPaidType == DownloadUtils.DownloadableStatus.BUY_TVOD
        ) {
            // If the connection check fails, the user sees the no-connection screen instead of the
            // informer.
            if(mConnectionController.checkIsActionAvailable()) {
                    final InformerModel.Builder builder = new InformerModel.Builder("download_not_allowed");
                    builder.mTitle = title;
                    builder.mHasIcon = true;
                    builder.mIconId = iconId;
                    builder.mSubtitle = subtitle;
                    builder.mIsOngoing = true;
                    builder.withLink(true);
                    // Wraps subscriptionRunnable as the informer's click event, so the Rocket
                    // report and the quality screen happen only on tap.
                    builder.mNotificationClickEvent = new InteractorRunnable(this, subscriptionRunnable, 1);
                    mInformer.showInformer(builder.build());
            } else {
                mNavigator.showNoConnection();
            }
        }
    }

    /** Removes the ongoing "download_not_allowed" informer that handleDownloadPay shows (the card calls this on leave). */
    public final void removeInformer() {
        mInformer.removeInformer("download_not_allowed");
    }

    /** The offline catalog's file for this content, or null when it has none. */
    public final OfflineFile getOfflineFile(final DownloadableContent downloadableContent) {
        return mOfflineCatalog.get(OfflineFile.getKey(downloadableContent));
    }

    /**
     * Does the same catalog lookup as getOfflineFile. A missing file gives false without checking
     * user or subscription state.
     */
    public final boolean isDownloadedAndCanPlay(final DownloadableContent downloadableContent) {
        final OfflineFile offlineFile = mOfflineCatalog.get(OfflineFile.getKey(downloadableContent));
        if (offlineFile == null) {
            return false;
        } else {
            mUserController.getCurrentUserId();
            boolean canIP = mUserController.isCurrentUserIvi();
            boolean availableOffline = false;
            // Playable only when OfflineUtils returns NOT_ERROR. Its inputs are the user flag, SD
            // card availability and whether any subscription is active; the offline-availability
            // argument is passed as false.
            final OfflineUtils.CanNotPlayStatus canNotPlayStatus = OfflineUtils.getCanNotPlayStatus(offlineFile, canIP, availableOffline, mDeviceSettingsProvider.isSDCardAvailable(), mSubscriptionController.hasAnyActiveSubscription());
            return canNotPlayStatus == OfflineUtils.CanNotPlayStatus.NOT_ERROR;
        }
    }
}
