/*
 * Bundles many unrelated RxJava steps into one Function, picked by the variant given at
 * construction. target holds the object that variant needs and is cast inside apply, so a
 * mismatched pair throws ClassCastException only when the step runs. The billing variants read
 * owned purchases for PlayPurchaser, load referral and trial state and post purchases. The others
 * load languages, favourites, notification settings, TV channels with their casts, paged
 * collections, countries and devices, or build modal-informer state. Some variants chain into
 * others through a new instance, 5 into 6 and 22 into 23. Most network variants use a
 * VersionData's first value as the app version.
 */
package ru.valvonex.billing.interactors;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.RequestBody;

import retrofit2.Call;

import ru.valvonex.appcore.StreamSideEffects;
import ru.valvonex.appcore.entity.ReferralProgramController;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda33;
import ru.valvonex.client.appcore.interactor.SetRateContentInteractor;
import ru.valvonex.client.appcore.interactor.filter.LocalLanguageInteractor;
import ru.valvonex.client.appcore.repository.AddToFavouriteRepository;
import ru.valvonex.client.appcore.repository.RemoveFromFavouriteRepository;
import ru.valvonex.client.appcore.repository.SetRateContentRepository;
import ru.valvonex.client.screens.interactor.InteractorStepFunction;
import ru.valvonex.client.screens.interactor.SendStatementInteractor;
import ru.valvonex.client.screensimpl.bundle.repository.MultiPurchaseOptionsRepository;
import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartSerialInteractor;
import ru.valvonex.client.screensimpl.modalinformer.ModalInformerScreenPresenter;
import ru.valvonex.client.screensimpl.modalinformer.interactor.ModalInformerRocketInteractor;
import ru.valvonex.client.screensimpl.notificationssettings.interactor.GetNotificationsSettingsInteractor;
import ru.valvonex.client.screensimpl.notificationssettings.interactor.SetNotificationsSettingsInteractor;
import ru.valvonex.client.screensimpl.notificationssettings.repository.GetNotificationsSettingsRepository;
import ru.valvonex.client.screensimpl.notificationssettings.repository.SetNotificationsSettingsRepository;
import ru.valvonex.client.screensimpl.notificationssettings.state.NotificationChannelState;
import ru.valvonex.client.screensimpl.screenreferralprogram.ReferralProgramScreenPresenter;
import ru.valvonex.client.screensimpl.semanticsearch.interactor.BasePagingCollectionInteractor;
import ru.valvonex.client.screensimpl.semanticsearch.interactor.PagingParameters;
import ru.valvonex.client.screensimpl.statementpopup.StatementPopupScreenPresenter;
import ru.valvonex.client.screensimpl.targetstorageselection.interactor.MemoryInfoInteractor;
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreenExternalSyntheticLambda26;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelsInteractor;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvCategoriesRepository;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelCastRepository;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.constants.ModalInformerTypes;
import ru.valvonex.constants.PopupTypes;
import ru.valvonex.download.VideoLayerHelper;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest;
import ru.valvonex.mapi.request.MapiRetrofitPostRequest;
import ru.valvonex.mapi.request.MapiRetrofitRequest;
import ru.valvonex.mapi.request.MapiRetrofitSimplePostRequest;
import ru.valvonex.mapi.requester.BillingRequester;
import ru.valvonex.mapi.requester.RequesterAuth;
import ru.valvonex.mapi.requester.RequesterResultMapper;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.mapi.result.error.ServerAnswerError;
import ru.valvonex.mapi.retrofit.params.CustomParams;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.mapi.retrofit.params.MasterParams;
import ru.valvonex.mapi.retrofit.params.ParamSetter;
import ru.valvonex.mapi.retrofit.service.AuthApi;
import ru.valvonex.mapi.retrofit.service.BillingApi;
import ru.valvonex.model.settings.MemoryInfo;
import ru.valvonex.modelrepository.rx.CountriesRepositoryImpl;
import ru.valvonex.modelrepository.rx.LoginRepositoryImpl;
import ru.valvonex.modelrepository.rx.RepositoryResultMappers;
import ru.valvonex.models.Merge;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.VersionInfoParameters;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.referralprogram.ReferralProgramState;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.CountryList;
import ru.valvonex.models.content.Genre;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.filter.FilterLanguage;
import ru.valvonex.models.kotlinmodels.UserDevicesPivi;
import ru.valvonex.models.landing.Landing;
import ru.valvonex.models.landing.LandingBlock;
import ru.valvonex.models.landing.LandingWidget;
import ru.valvonex.models.landing.WidgetType;
import ru.valvonex.models.notificationscontrol.NotificationsControlChannelData;
import ru.valvonex.models.notificationscontrol.NotificationsControlData;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.models.screen.initdata.ModalInformerScreenInitData;
import ru.valvonex.models.screen.initdata.PopupConstructorInitData;
import ru.valvonex.models.screen.state.ModalInformerState;
import ru.valvonex.models.screen.state.NotificationTopicState;
import ru.valvonex.models.tv.TvCategory;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.models.tv.TvChannelCast;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.pivi.AuthPiviRequester;
import ru.valvonex.pivi.PiviRetrofitPostRequest;
import ru.valvonex.pivi.utils.PiviUtils;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.client.R;

public final class PlayPurchaserDispatchFunction implements Function {
    public final int variant;
    /**
     * Holds the object the chosen variant works on: a PlayPurchaser, presenter, interactor,
     * repository, parameters, VersionData, TvChannel array, Video or Observable, depending on the
     * variant.
     */
    public final Object target;

    public PlayPurchaserDispatchFunction(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // Result holder shared by variants 0 and 23.
        Observable observableJust;
        switch (this.variant) {
            case 0:
                // True means the sku contained "svod" in PlayPurchaser, so subscription purchases
                // are read; false reads in-app purchases.
                Boolean subs = (Boolean) obj;
                PlayPurchaser playPurchaser = (PlayPurchaser) this.target;
                if (subs.booleanValue()) {
                    observableJust = playPurchaser.mBillingManager.getSubsPurchases();
                } else {
                    observableJust = playPurchaser.mBillingManager.getInAppPurchases();
                }
                return observableJust;
            case 1:
                // Ignores the input and switches to the observable given at construction.
                return (Observable) this.target;
            case 2:
                VersionData playServicesVersionInfo = (VersionData) obj;
                final ReferralProgramController referralProgramController = (ReferralProgramController) this.target;
                // Asks for the referral state with the version's first value. Each emitted state
                // is stored on the controller as a side effect and still passed downstream.
                return referralProgramController.mBillingRepository.getReferralProgramState(playServicesVersionInfo.first)
                        .doOnNext(state -> referralProgramController.mReferralProgramState = state);
            case 3:
                String renewArgument = (String) obj;
                PlayRenewSubscriptionInteractor renewInteractor = (PlayRenewSubscriptionInteractor) this.target;
                // Reads the subscription purchases and hands them, with the interactor and the
                // incoming string, to the next step.
                return renewInteractor.mBillingManager.getSubsPurchases()
                        .flatMap((Function) new BillingManager$$ExternalSyntheticLambda33(renewInteractor, renewArgument, 3));
            case 4:
                RequestResult requestResult = (RequestResult) obj;
                TrialConsiderationInteractor trialConsiderationInteractor = (TrialConsiderationInteractor) this.target;
                // Any SuccessResult counts as trial available: an internal event is sent and TRUE
                // is emitted.
                boolean trialAvailable = requestResult instanceof SuccessResult;
                BillingRocketInteractor billingRocketInteractor = trialConsiderationInteractor.mRocketInteractor;
                if (trialAvailable) {
                    RocketBaseEvent.Details details = new RocketBaseEvent.Details();
                    details.put("google_trial_available", "internal_event_name");
                    billingRocketInteractor.mRocket.internalEvent(details, "google_trial_available");
                    return Observable.just(Boolean.TRUE);
                }
                String errorMessage;
                // A server error reports its user message joined by a comma with the error
                // object's message, which is null when there is no error object. Any other failure
                // reports "Unknown error". Either way the failure goes to the rocket as a "mapi"
                // error and becomes FALSE, so the stream itself does not fail.
                if (requestResult instanceof ServerAnswerError) {
                    RequestRetrier.MapiErrorContainer mapiErrorContainer = ((ServerAnswerError) requestResult).mErrorContainer;
                    String userMessage = mapiErrorContainer.getUserMessage();
                    ErrorObject errorObject = mapiErrorContainer.mErrorObject;
                    errorMessage = StringUtils.concat(",", userMessage, errorObject == null ? null : errorObject.message);
                } else {
                    errorMessage = "Unknown error";
                }
                RocketBaseEvent.Details errorDetails = new RocketBaseEvent.Details();
                errorDetails.put("google_trial_available", "internal_event_name");
                billingRocketInteractor.mRocket.error(errorMessage, "mapi", errorDetails, null);
                return Observable.just(Boolean.FALSE);
            case 5:
                VersionData local = (VersionData) obj;
                LocalLanguageInteractor localLanguageInteractor = (LocalLanguageInteractor) this.target;
                VersionInfoParameters versionInfoParameters = local.second.parameters;
                // With the flag set, a blank default code is replaced by "RU" inside the
                // VersionData itself, so case 6 and any other reader of this object see the filled
                // value.
                if (versionInfoParameters.replace_lang_checkbox) {
                    if (TextUtils.isEmpty(versionInfoParameters.default_lang_code)) {
                        local.second.parameters.default_lang_code = "RU";
                    }
                    // The same VersionData becomes case 6's target, and case 6 matches the loaded
                    // languages against its default code.
                    return localLanguageInteractor.mLanguagesRepository.languages().map(new PlayPurchaserDispatchFunction(local, 6));
                }
                // With the flag off, no languages are loaded and a blank FilterLanguage is
                // emitted.
                return Observable.just(new FilterLanguage());
            case 6:
                FilterLanguage[] languages = (FilterLanguage[]) obj;
                // When reached from case 5, this code is never null or empty, so the equals call
                // below cannot throw on it.
                String default_lang_code = ((VersionData) this.target).second.parameters.default_lang_code;
                if (languages != null && languages.length != 0) {
                    for (int i = 0; i < languages.length; i++) {
                        FilterLanguage language = languages[i];
                        // Null entries are skipped and the first language whose name equals the
                        // code wins. For languages named "EN" and "RU" and the code "RU", the
                        // second entry is returned.
                        if (language != null && default_lang_code.equals(language.name)) {
                            return languages[i];
                        }
                    }
                }
                // The result is a blank FilterLanguage when the array is null or empty, or when no language matches.
                return new FilterLanguage();
            case 7:
                // The version's first value becomes the app version in DefaultParams, as in the
                // other request variants.
                int favouriteAppVersion = ((VersionData) obj).first;
                AddToFavouriteRepository.Parameters addParameters = (AddToFavouriteRepository.Parameters) this.target;
                int favouriteContentId = addParameters.contentId;
                boolean favouriteSessionInitialized = Requester.sWasSessionProviderInitialized;
                // isVideo picks "video" or "compilation" as the content type, and fromQueue picks
                // "queue" or "subscribe" as the list type.
                String favouriteContentType = addParameters.isVideo ? "video" : "compilation";
                String favouriteType = addParameters.fromQueue ? "queue" : "subscribe";
                DefaultParams favouriteParams = new DefaultParams(favouriteAppVersion);
                return MapiRequestShapes.postForSuccess(Requester.GENERAL_API.addToFavourite(favouriteContentType,
                        favouriteContentId, favouriteType, favouriteParams), true);
            case 8:
                Genre[] genres = (Genre[]) obj;
                // Passes the genres through unchanged; the cast fails if the input is not a Genre
                // array.
                return genres;
            case 9:
                int removeAppVersion = ((VersionData) obj).first;
                RemoveFromFavouriteRepository.Parameters removeParameters = (RemoveFromFavouriteRepository.Parameters) this.target;
                // Uses the same parameter fields as case 7, but Requester.removeFromFavouriteRx
                // builds the request.
                return Requester.removeFromFavouriteRx(removeAppVersion, removeParameters.contentId, removeParameters.isVideo, removeParameters.fromQueue);
            case 10:
                int multiAppVersion = ((VersionData) obj).first;
                MultiPurchaseOptionsRepository.Parameters multiParameters = (MultiPurchaseOptionsRepository.Parameters) this.target;
                BillingApi multiBillingApi = BillingRequester.BILLING_API;
                DefaultParams multiParams = new DefaultParams(multiAppVersion);
                // Requests the purchase options for all ids in one call with the fixed arguments 1
                // and true. The request goes through getWithRxNoCache with no cache manager, and
                // StreamSideEffects(14) runs on each emitted result.
                Call contentOptionsMulti = BillingRequester.BILLING_API.getContentOptionsMulti(multiParameters.ids, 1,
                        true, multiParams);
                return IviHttpRequester.getWithRxNoCache(new MapiRetrofitArrayRequest(contentOptionsMulti, null,
                        ProductOptions.class), true).doOnNext(new StreamSideEffects(14));
            case 11:
                OfflineFile[] offlineContent = (OfflineFile[]) obj;
                DownloadStartSerialInteractor.Result parentResult = ((DownloadStartSerialInteractor) this.target).mResult;
                // The new result gets the parent's filesBySeason list and an empty, thread-safe
                // season map, which updateSeasons then fills from the parent's sorted seasons.
                ConcurrentHashMap<Integer, Season> seasons = new ConcurrentHashMap<>();
                List filesBySeason = parentResult.filesBySeason;
                DownloadStartSerialInteractor.Result result = new DownloadStartSerialInteractor.Result(seasons, filesBySeason);
                DownloadStartSerialInteractor.updateSeasons(result,
                        (Season[]) ArrayUtils.toArray(Season.class, parentResult.getSortedResultSeasons()));
                return result;
            case 12:
                Landing landing = (Landing) obj;
                final ModalInformerScreenPresenter modalInformerScreenPresenter = (ModalInformerScreenPresenter) this.target;
                ModalInformerScreenInitData modalInformerScreenInitData = (ModalInformerScreenInitData) modalInformerScreenPresenter.mInitData;
                String title = modalInformerScreenInitData.modalInformerType.name();
                LandingBlock[] landingBlocks = landing.blocks;
                LandingBlock landingBlock = null;
                // Uses the block whose grootIdentifier equals the informer type's enum name. Null
                // blocks are skipped and the first match wins.
                if (landingBlocks != null && landingBlocks.length != 0) {
                    for (LandingBlock candidateBlock : landingBlocks) {
                        if (candidateBlock != null && candidateBlock.grootIdentifier.equals(title)) {
                            landingBlock = candidateBlock;
                            break;
                        }
                    }
                }
                ModalInformerRocketInteractor modalInformerRocketInteractor = modalInformerScreenPresenter.mRocketInteractor;
                int subscriptionId = modalInformerScreenPresenter.mSubscriptionId;
                String parentUiId = modalInformerScreenInitData.parentUiId;
                String parentUiTitle = modalInformerScreenInitData.parentUiTitle;
                ModalInformerTypes modalInformerType = modalInformerScreenInitData.modalInformerType;
                String popupUiTitle = landingBlock != null ? landingBlock.title : null;
                boolean isCompilation = modalInformerScreenInitData.isCompilation;
                int contentId = modalInformerScreenInitData.contentId;
                // Parent screen, informer type, popup title, subscription and content are set on
                // the rocket interactor before notifyDataLoadedForImpression, so anything that
                // call reads from it already describes this screen.
                modalInformerRocketInteractor.mSubscriptionId = subscriptionId;
                modalInformerRocketInteractor.mParentUiId = parentUiId;
                modalInformerRocketInteractor.mParentUiTitle = parentUiTitle;
                modalInformerRocketInteractor.mModalInformerType = modalInformerType;
                modalInformerRocketInteractor.mPopupUiTitle = popupUiTitle;
                modalInformerRocketInteractor.mIsCompilation = isCompilation;
                modalInformerRocketInteractor.mContentId = contentId;
                modalInformerScreenPresenter.notifyDataLoadedForImpression();
                // The primary button caption comes from the block's BUTTON widget, or is null when
                // there is no block or no such widget.
                LandingWidget buttonWidget = landingBlock != null ? landingBlock.getWidgetByType(WidgetType.BUTTON) : null;
                modalInformerScreenPresenter.mPrimaryButtonUiTitle = buttonWidget != null ? buttonWidget.caption : null;
                // The primary button shows only for CONTENT_CARD_DOWNLOADS when the subscription
                // is not active and the caption is not empty. The same flag fills all three
                // visibility arguments of the state.
                boolean showPrimaryButton = modalInformerScreenInitData.modalInformerType == ModalInformerTypes.CONTENT_CARD_DOWNLOADS && !modalInformerScreenPresenter.mSubscriptionController.hasActiveSubscriptionById(modalInformerScreenPresenter.mSubscriptionId) && !StringUtils.isEmpty(modalInformerScreenPresenter.mPrimaryButtonUiTitle);
                if (landingBlock != null) {
                    return new ModalInformerState(landingBlock.title, landingBlock.mainText, landingBlock.disclaimer, modalInformerScreenPresenter.mStrings.getString(R.string.modal_informer_secondary_button), modalInformerScreenPresenter.mPrimaryButtonUiTitle, showPrimaryButton, showPrimaryButton, showPrimaryButton);
                }
                // Without a matching block, the state keeps only the secondary button text and
                // every flag is false.
                Assert.assertNotNull(landingBlock);
                return new ModalInformerState(null, null, null, modalInformerScreenPresenter.mStrings.getString(R.string.modal_informer_secondary_button), null, false, false, false);
            case 13:
                // Delegates to the interactor with the incoming parameters.
                return ((SetNotificationsSettingsInteractor) this.target).doBusinessLogic((SetNotificationsSettingsRepository.Parameters) obj);
            case 14:
                RequestResult settingsResult = (RequestResult) obj;
                ArrayList arrayList = new ArrayList();
                // Each server topic becomes one NotificationTopicState, kept in server order.
                for (NotificationsControlData notificationsControlData : (NotificationsControlData[]) settingsResult.get()) {
                    int topicId = notificationsControlData.id;
                    String topicTitle = notificationsControlData.title;
                    String description = notificationsControlData.description;
                    // The answer gives no weight, so every topic and channel gets 0.
                    NotificationTopicState notificationTopicState = new NotificationTopicState(topicId, topicTitle, 0, description);
                    for (NotificationsControlChannelData notificationsControlChannelData : notificationsControlData.channel) {
                        int channelId = notificationsControlChannelData.id;
                        String channelTitle = notificationsControlChannelData.title;
                        String channelType = notificationsControlChannelData.type;
                        String channelStateValue = notificationsControlChannelData.state;
                        NotificationChannelState notificationChannelState = new NotificationChannelState(channelId, 0, channelTitle, channelType, channelStateValue);
                        // A channel of type "email" fills the email slot and any other type fills
                        // the sms slot. If a topic lists two non-email channels, only the later
                        // one is kept.
                        if (notificationsControlChannelData.type.equals("email")) {
                            notificationTopicState.emailChannel = notificationChannelState;
                            notificationTopicState.hasEmailChannel = true;
                        } else {
                            notificationTopicState.smsChannel = notificationChannelState;
                            notificationTopicState.hasSmsChannel = true;
                        }
                    }
                    arrayList.add(notificationTopicState);
                }
                // An empty answer gives an empty array.
                return arrayList.toArray(new NotificationTopicState[0]);
            case 15:
                VersionData settingsVersion = (VersionData) obj;
                GetNotificationsSettingsRepository getNotificationsSettingsRepository = (GetNotificationsSettingsRepository) this.target;
                int settingsAppVersion = settingsVersion.first;
                boolean settingsSessionInitialized = Requester.sWasSessionProviderInitialized;
                DefaultParams settingsParams = new DefaultParams(settingsAppVersion);
                Call notificationsSettings = Requester.GENERAL_API.getNotificationsSettings(settingsParams);
                ICacheManager settingsCacheManager = getNotificationsSettingsRepository.mCacheManager;
                // Unlike case 24, this array request goes through getWithRxNoCache, although it
                // still carries the repository's cache manager.
                return IviHttpRequester.getWithRxNoCache(new MapiRetrofitArrayRequest(notificationsSettings, settingsCacheManager, NotificationsControlData.class), true);
            case 16:
                int saveAppVersion = ((VersionData) obj).first;
                SetNotificationsSettingsRepository.Parameters saveParameters = (SetNotificationsSettingsRepository.Parameters) this.target;
                int saveTopicId = saveParameters.topicId;
                boolean saveSessionInitialized = Requester.sWasSessionProviderInitialized;
                DefaultParams saveParams = new DefaultParams(saveAppVersion);
                // Saves the state of one channel within one topic, and the answer is read as a
                // simple post result.
                Call saveNotificationsSettings = Requester.GENERAL_API.saveNotificationsSettings(saveTopicId, saveParameters.channelId, saveParams, saveParameters.state);
                return IviHttpRequester.getWithRx(new MapiRetrofitSimplePostRequest(saveNotificationsSettings));
            case 17:
                // Delegates the whole array of rating parameters to the interactor in one call.
                return ((SetRateContentInteractor) this.target).doBusinessLogic((SetRateContentRepository.Parameters[]) obj);
            case 18:
                ReferralProgramState referralProgramState = (ReferralProgramState) obj;
                ReferralProgramScreenPresenter referralProgramScreenPresenter = (ReferralProgramScreenPresenter) this.target;
                // Loads the landing with the fixed arguments 182 and 6 and maps it together with
                // the referral state received here.
                return referralProgramScreenPresenter.mLandingRepository.getLanding(182, 6)
                        .map(new BillingManager$$ExternalSyntheticLambda33(referralProgramScreenPresenter, referralProgramState, 27));
            case 19:
                RequestResult pagingResult = (RequestResult) obj;
                BasePagingCollectionInteractor basePagingCollectionInteractor = (BasePagingCollectionInteractor) this.target;
                // The result holds a pair: the requested page parameters and that page's items.
                Pair pair = (Pair) pagingResult.get();
                PagingParameters pagingParameters = (PagingParameters) pair.first;
                CardlistContent[] cardlistContentArr = (CardlistContent[]) pair.second;
                // Fewer than 20 items marks the last page, so 19 items set mIsLastPageLoaded and
                // 20 leave it as it was. The flag is never reset in this case.
                if (cardlistContentArr.length < 20) {
                    basePagingCollectionInteractor.mIsLastPageLoaded = true;
                }
                SparseArray pagedContents = basePagingCollectionInteractor.mContents;
                // A page is rebuilt when nothing is stored for its number yet or when the result
                // is fresh rather than cached. A cached result for a page already stored keeps the
                // current model.
                if ((CardlistContent[]) pagedContents.get(pagingParameters.page) == null || !pagingResult.fromCache()) {
                    CardlistContent[] uniqueContents = null;
                    if (cardlistContentArr.length != 0) {
                        ArrayList uniqueList = new ArrayList();
                        int contentCount = cardlistContentArr.length;
                        for (int contentIndex = 0; contentIndex < contentCount; contentIndex++) {
                            Content content = cardlistContentArr[contentIndex];
                            // Items are deduplicated across all pages by id, title and kind joined
                            // into one string, using the interactor's shared set, so an item
                            // already added on an earlier page is dropped here.
                            String uniqueKey = content.id + content.title + content.kind;
                            Set uniquesContainer = basePagingCollectionInteractor.mUniquesContainer;
                            boolean isNew;
                            if (uniquesContainer.contains(uniqueKey)) {
                                isNew = false;
                            } else {
                                uniquesContainer.add(uniqueKey);
                                isNew = true;
                            }
                            if (isNew) {
                                uniqueList.add(content);
                            }
                        }
                        if (!uniqueList.isEmpty()) {
                            // The array's element type comes from the runtime class of the first
                            // unique item.
                            uniqueContents = (CardlistContent[]) MapiRequestShapes.toArrayOf(uniqueList.get(0).getClass(), uniqueList);
                        }
                    }
                    // Only a page with at least one new item prefetches posters, stores itself
                    // under its page number and rebuilds the result model. A page of duplicates
                    // only changes nothing.
                    if (!ArrayUtils.isEmpty(uniqueContents) && !ArrayUtils.isEmpty(cardlistContentArr)) {
                        String[] contentPosterUrls = PosterUtils.getContentPosterUrls(uniqueContents);
                        basePagingCollectionInteractor.mPrefetcher.enque(contentPosterUrls);
                        pagedContents.put(pagingParameters.page, uniqueContents);
                        SubscriptionController subscriptionController = basePagingCollectionInteractor.mSubscriptionController;
                        basePagingCollectionInteractor.mResultModel = new BasePagingCollectionInteractor.ResultModel(pagedContents, subscriptionController);
                    }
                }
                // Returns the current model, which is the previous one when this page added
                // nothing new.
                return basePagingCollectionInteractor.mResultModel;
            case 20:
                Boolean networkConnectivity = (Boolean) obj;
                final StatementPopupScreenPresenter statementPopupScreenPresenter = (StatementPopupScreenPresenter) this.target;
                // When online, the statement is sent after the app version is loaded; when
                // offline, the error popup is shown at once.
                if (networkConnectivity.booleanValue()) {
                    SendStatementInteractor sendStatementInteractor = statementPopupScreenPresenter.mSendStatementInteractor;
                    return sendStatementInteractor.mVersionInfoRunner.fromVersion().flatMap(new InteractorStepFunction(sendStatementInteractor, 0)).doOnNext(sent -> {
                        // As the presenter's own consumer: success closes this popup and opens the
                        // transactions-success popup, failure shows the error popup.
                        if ((Boolean) sent) {
                            statementPopupScreenPresenter.mNavigationInteractor.close();
                            statementPopupScreenPresenter.mNavigationInteractor.doBusinessLogic(PopupConstructorInitData.create(PopupTypes.TRANSACTIONS_SUCCESS_POPUP));
                        } else {
                            statementPopupScreenPresenter.showUnknownErrorPopup();
                        }
                    }).map(new TvChannelPlayerScreenExternalSyntheticLambda26(24));
                }
                statementPopupScreenPresenter.showUnknownErrorPopup();
                // The empty observable completes without emitting, so nothing downstream runs in
                // the offline case.
                return ObservableEmpty.INSTANCE;
            case 21:
                MemoryInfo[] memoryInfoList = (MemoryInfo[]) obj;
                // Pairs the loaded memory list with the position selected in the parameters.
                return new MemoryInfoInteractor.Result(((MemoryInfoInteractor.Parameters) this.target).selectedPosition, memoryInfoList);
            case 22:
                TvChannel[] tvChannels = (TvChannel[]) obj;
                TvChannelsInteractor tvChannelsInteractor = (TvChannelsInteractor) this.target;
                int channelCount = tvChannels.length;
                int[] channelIds = new int[channelCount];
                for (int idIndex = 0; idIndex < channelCount; idIndex++) {
                    channelIds[idIndex] = tvChannels[idIndex].id;
                }
                // Channel ids are collected in array order and the casts for all of them are
                // requested in one call. Case 23 then gets the original channel array as its
                // target.
                return tvChannelsInteractor.mTvChannelCastRepository.request(new TvChannelCastRepository.Parameters(channelIds, null, null, -1, -1)).map(new RequesterResultMapper(5)).flatMap(new PlayPurchaserDispatchFunction(tvChannels, 23));
            case 23:
                TvChannelCast[] tvChannelCasts = (TvChannelCast[]) obj;
                int channelIndex = 0;
                while (true) {
                    TvChannel[] tvChannelArr = (TvChannel[]) this.target;
                    int totalChannels = tvChannelArr.length;
                    if (channelIndex < totalChannels) {
                        TvChannel tvChannel = tvChannelArr[channelIndex];
                        TvChannelCast tvChannelCast = null;
                        // Each channel takes the first non-null cast with a matching tvchannel_id,
                        // or null when none matches, and this replaces any cast it held. For
                        // channels 7 and 9 with a cast only for 9, channel 7 ends with null.
                        if (tvChannelCasts != null && tvChannelCasts.length != 0) {
                            int castCount = tvChannelCasts.length;
                            for (int castIndex = 0; castIndex < castCount; castIndex++) {
                                if (tvChannelCasts[castIndex] != null && tvChannelCasts[castIndex].tvchannel_id == tvChannelArr[channelIndex].id) {
                                    tvChannelCast = tvChannelCasts[castIndex];
                                    break;
                                }
                            }
                        }
                        tvChannel.currentCast = tvChannelCast;
                        channelIndex++;
                    } else {
                        // The same channel array, now updated in place, is emitted once.
                        observableJust = Observable.just(tvChannelArr);
                        break;
                    }
                }
                return observableJust;
            case 24:
                VersionData categoriesVersion = (VersionData) obj;
                TvCategoriesRepository tvCategoriesRepository = (TvCategoriesRepository) this.target;
                int categoriesAppVersion = categoriesVersion.first;
                boolean categoriesSessionInitialized = Requester.sWasSessionProviderInitialized;
                DefaultParams categoriesParams = new DefaultParams(categoriesAppVersion);
                Call tvCategories = Requester.GENERAL_API.getTvCategories(categoriesParams);
                ICacheManager categoriesCache = tvCategoriesRepository.mCache;
                // Unlike the no-cache requests above, this one goes through getWithRx with the
                // repository's cache.
                return IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest(tvCategories, categoriesCache, TvCategory.class));
            case 25:
                ProductOptions productOptions = (ProductOptions) obj;
                // Ignores the product options and emits the video given at construction.
                return (Video) this.target;
            case 26:
                int purchaseAppVersion = ((VersionData) obj).first;
                PaymentOption paymentOption = (PaymentOption) this.target;
                Map<String, String> purchaseParams = paymentOption.purchase_params;
                BillingApi purchaseBillingApi = BillingRequester.BILLING_API;
                // Purchase params are filtered by the VideoLayerHelper(26) predicate, and then
                // "one_click" is copied back from the unfiltered map. So it is sent whenever the
                // option has it, whatever the filter decides.
                HashMap filteredParams = CollectionUtils.filterMapByEntry(purchaseParams, new VideoLayerHelper(26));
                if (purchaseParams.containsKey("one_click")) {
                    filteredParams.put("one_click", purchaseParams.get("one_click"));
                }
                String partnerId = GeneralConstants.PARTNER_ID;
                DefaultParams purchaseDefaultParams = new DefaultParams(purchaseAppVersion);
                // The filtered params go out with the partner id, and the answer is read as a
                // BillingPurchase.
                Call callPurchase = BillingRequester.BILLING_API.purchase(partnerId, filteredParams, purchaseDefaultParams);
                return IviHttpRequester.getWithRxNoCache(new MapiRetrofitPostRequest(callPurchase, BillingPurchase.class), true);
            case 27:
                VersionData countriesVersion = (VersionData) obj;
                CountriesRepositoryImpl countriesRepositoryImpl = (CountriesRepositoryImpl) this.target;
                int countriesAppVersion = countriesVersion.first;
                boolean countriesSessionInitialized = Requester.sWasSessionProviderInitialized;
                DefaultParams countriesParams = new DefaultParams(countriesAppVersion);
                Call countries = Requester.GENERAL_API.getCountries(countriesParams);
                ICacheManager countriesCache = countriesRepositoryImpl.mCache;
                // The countries are unwrapped, mapped, and made distinct by the key the
                // second function gives.
                return MapiRequestShapes.withCallSiteErrors(IviHttpRequester.getWithRx(new MapiRetrofitRequest(countries, countriesCache, CountryList.class)).compose(RxUtils.unwrapRequestResult())).map(new RepositoryResultMappers(5)).distinct(new RepositoryResultMappers(6));
            case 28:
                int mergeAppVersion = ((VersionData) obj).first;
                AuthApi authApi = RequesterAuth.AUTH_API;
                Merge merge = (Merge) this.target;
                // App version, user bucket and partner id are set through explicit setters instead
                // of DefaultParams.
                ParamSetter[] setters = {new ParamSetter.AppVersionSetter(mergeAppVersion),
                        ParamSetter.UserAbBucketSetter.INSTANCE, ParamSetter.PartnerIdSetter.INSTANCE};
                CustomParams customParams = new CustomParams(setters);
                AuthApi mergeApi = RequesterAuth.AUTH_API;
                String rightSession = merge.rightSession;
                // Merges the session with rightSession. The false flag goes to postForSuccess,
                // where case 7 passes true.
                return MapiRequestShapes.postForSuccess(mergeApi.mergeUser(merge.session, rightSession, customParams), false);
            default:
                // Any variant not listed above, including negative ones, loads the user's devices.
                VersionData devicesVersion = (VersionData) obj;
                LoginRepositoryImpl loginRepositoryImpl = (LoginRepositoryImpl) this.target;
                int devicesAppVersion = devicesVersion.first;
                AuthPiviRequester authPiviRequester = loginRepositoryImpl.mAuthPiviRequester;
                // Posts an empty body with master parameters, and the app version is passed both
                // as its own argument and inside those parameters.
                RequestBody emptyBody = PiviUtils.getEmptyBody();
                MasterParams masterParams = new MasterParams(devicesAppVersion);
                Call callDevices = authPiviRequester.mAuthApi.devices(devicesAppVersion, emptyBody, masterParams);
                return MapiRequestShapes.withCallSiteErrors(IviHttpRequester.getWithRxNoCache(new PiviRetrofitPostRequest(callDevices, UserDevicesPivi.class, true, false, false, false, false, false), false)).map(new RepositoryResultMappers(9));
        }
    }
}
