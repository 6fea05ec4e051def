/*
 * Runs the chat steps for entering and activating a certificate code. doBusinessLogic branches on
 * the action type: it stores the typed code and then either activates it or asks the chat state
 * machine for an auth, retype or failure step. Activation resolves a version, calls the
 * repository, records the result and then picks either a content-card success answer or a
 * subscription-onboarding answer. Content cards are fetched, their poster is prefetched, and they
 * are turned into a ChatContentState with a rent or buy label. The stored code, hidden flag,
 * activation result and last content are mutable fields shared by these calls, so
 * STORE_CERTIFICATE must run before ACTIVATE_CERTIFICATE reads the code.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import org.joda.time.DateTime
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.appivicore.R
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.repository.ChatContentRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.state.ChatContentState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.Assert

@BasePresenterScope
class ChatActivateCertificateInteractor @Inject constructor(
    private val mChatRepository: ChatStateMachineRepository,
    private val mUserController: UserController,
    private val mBillingRepository: BillingRepository,
    private val mVersionRunner: VersionInfoProvider.Runner,
    private val mChatContentRepository: ChatContentRepository,
    private val mPrefetcher: Prefetcher,
    private val mStrings: StringResourceWrapper,
    private val mTimeProvider: TimeProvider,
    private val mAuth: Auth,
    private val mNavigatorInteractor: ChatNavigatorInteractor,
    private val mAbTestsManager: AbTestsManager,
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatActivateCertificateInteractor.Parameters> {
    /**
     * Only STORE_CERTIFICATE reads certificate and isHidden, and only SHOW_ERROR reads exception.
     * from is passed on by the store, activate and error branches.
     */
    data class Parameters(
        val certificate: String? = null,
        val actionType: ActionType,
        val exception: ApiException? = null,
        val from: ChatInitData.From? = null,
        val isHidden: Boolean = false,
    )

    /**
     * Each value selects exactly one branch of doBusinessLogic.
     */
    enum class ActionType {
        STORE_CERTIFICATE,
        RETYPE_CERTIFICATE,
        ACTIVATE_CERTIFICATE,
        SHOW_ERROR
    }

    data class SubscriptionOnboardingPayload(
        val certificate: IviCertificate?,
        val from: ChatInitData.From?,
    )

    data class CertificateSuccessPayload(
        val certificate: IviCertificate?,
        val state: ChatContentState,
        val from: ChatInitData.From?,
    )

    /**
     * certificate holds the output form from getCertificateForOutput, so a hidden code arrives
     * here already masked.
     */
    data class CertificateFailPayload(
        val certificate: String,
        val exception: ApiException?,
        val from: ChatInitData.From?,
    )

    /**
     * Unlike the fail and auth payloads, this carries the raw stored code, which may be null,
     * together with the hidden flag.
     */
    data class CertificateInputPayload(
        val certificate: String?,
        val isHidden: Boolean = false,
    )

    /**
     * Overwritten on every content emission in getVideoOrCompilation, so it holds the most
     * recently fetched content.
     */
    private var mStoredContent: IContent? = null
    private var mStoredCollectionInfo: CollectionInfo? = null
    /**
     * Set by STORE_CERTIFICATE and cleared after each answer that activateCertificate emits.
     */
    private var mStoredCertificate: String? = null
    private var mIsHiddenCertificate: Boolean = false
    /**
     * Set from each activation response. It is read when payloads are built and by
     * getActivationResult, and it is never cleared here.
     */
    private var mActivationResult: IviCertificate? = null

    fun activateCertificate(from: ChatInitData.From?): Observable<RequestResult<ChatStateMachineAnswer>> {
        // Without this check a missing code would fall through getStoredCertificate and be sent to
        // the repository as an empty string.
        Assert.assertNotNull(mStoredCertificate)
        val certificate = getStoredCertificate()
        // The version from the runner is passed into the repository's activation call together
        // with the code.
        return mVersionRunner.fromVersion()
            .flatMap { mChatRepository.activateCertificate(certificate, it) }
            .doOnNext {
                // Saved before the branches below, because every success payload reads this field
                // rather than the local result.
                mActivationResult = it.result()
            }
            .doOnNext {
                mUserController.setUpdated(true)
            }
            .flatMap { result ->
                val isCurrentSubscriptionActivated = result.result().object_id == mAuth.authorizedProfile().subscription_id
                // When the activated object is the profile's current subscription, user info
                // is reloaded before the content card is built.
                if (isCurrentSubscriptionActivated) {
                    mUserController.receiveCurrentUserInfo(true)
                        .flatMap { getVideoOrCompilation(result.result(), true) }
                        .flatMap {
                            Observable.just<RequestResult<ChatStateMachineAnswer>>(RequestResult.success(
                                ChatStateMachineAnswer(ChatStateMachineRepository.Event.CERTIFICATE_SUCCESS,
                                    CertificateSuccessPayload(mActivationResult, it, from),
                                    ChatStateMachineRepository.Action.SUCCESS_CERTIFICATE)))
                        }
                } else if (result.result().object_type.isMetaContentType) {
                    getVideoOrCompilation(result.result(), true)
                        .flatMap {
                            Observable.just<RequestResult<ChatStateMachineAnswer>>(RequestResult.success(
                                ChatStateMachineAnswer(ChatStateMachineRepository.Event.CERTIFICATE_SUCCESS,
                                    CertificateSuccessPayload(mActivationResult, it, from),
                                    ChatStateMachineRepository.Action.SUCCESS_CERTIFICATE)))
                        }
                } else {
                    mBillingRepository.getProfile()
                        .flatMap {
                            // Onboarding is considered when any of the three is true: the
                            // activated item is a subscription, or the authorized profile has a
                            // subscription available or active.
                            val isSubscription = result.result().isSubscriptionOwnershipType || mAuth.authorizedProfile().isSubscriptionAvailable || mAuth.authorizedProfile().isSubscribed
                            // Inside the chat-screen A/B test, subscription activations also get a
                            // content card instead of onboarding.
                            if (isSubscription && !mAbTestsManager.isChatScreenAbTest()) {
                                Observable.just(RequestResult.success(ChatStateMachineAnswer(ChatStateMachineRepository.Event.CERTIFICATE_SUCCESS_SUBSCRIPTION_ONBOARDING,
                                    SubscriptionOnboardingPayload(mActivationResult, from),
                                    ChatStateMachineRepository.Action.SUCCESS_CERTIFICATE_SUBSCRIPTION_ONBOARDING)))
                            } else {
                                getVideoOrCompilation(result.result(), true)
                                    .flatMap {
                                        Observable.just<RequestResult<ChatStateMachineAnswer>>(RequestResult.success(
                                            ChatStateMachineAnswer(ChatStateMachineRepository.Event.CERTIFICATE_SUCCESS,
                                                CertificateSuccessPayload(mActivationResult, it, from),
                                                ChatStateMachineRepository.Action.SUCCESS_CERTIFICATE)))
                                    }
                            }
                        }
                }
            }
            .doOnNext {
                // Runs after each emitted answer. A later ACTIVATE_CERTIFICATE without a new
                // STORE_CERTIFICATE therefore hits the assert.
                mStoredCertificate = null
            }
    }

    /**
     * Picks the label text and style marker from the ownership type and whether a discount program
     * is present. The rest of the state comes from the content.
     */
    fun convertContentToState(certificate: IviCertificate, content: IContent, isPriceBlockVisible: Boolean): ChatContentState {
        var discountPrice: String? = null
        var discountMarker: Int? = null
        if (isPriceBlockVisible) {
            val ownershipType = certificate.ownership_type
            // A discount program with a known ownership type gives a rent label for TEMPORAL and a
            // buy label otherwise, both with the paid style.
            if (certificate.discount_program != null && ownershipType != null) {
                discountPrice = if (ownershipType === OwnershipType.TEMPORAL) {
                    mStrings.getString(R.string.paid_type_rent)
                } else
                    mStrings.getString(R.string.paid_type_buy)
                discountMarker = ru.valvonex.uikit.R.style.broadPosterBlockStatusPaid
            } else if (certificate.ownership_type === OwnershipType.TEMPORAL) {
                // Example: with a server time of 10 March and duration_days 30, till is 9 April,
                // so rent_till is filled with "09.04" and shown in the error style.
                val till = DateTime(mTimeProvider.serverTime).plusDays(certificate.duration_days)
                discountPrice = mStrings.getString(R.string.rent_till, till.toString("dd.MM"))
                discountMarker = ru.valvonex.uikit.R.style.broadPosterBlockStatusError
            }
        } else {
            // With the price block hidden, only an ETERNAL certificate with a discount program
            // gets a label. A temporal certificate gets none.
            if (certificate.discount_program != null && certificate.ownership_type === OwnershipType.ETERNAL) {
                discountPrice = mStrings.getString(R.string.paid_type_buy)
                discountMarker = ru.valvonex.uikit.R.style.broadPosterBlockStatusPaid
            }
        }
        // Price and marker stay null when no branch above matched. The poster type is always the
        // broad poster.
        return ChatContentState(content.title,
            PosterUtils.getContentPosterUrl(content),
            ContentUtils.getMetaInfoWithOneGenreString(mStrings, content),
            ContentUtils.getCertificateContentDetails(mStrings, content),
            discountPrice,
            discountMarker,
            isCertificateExpiring(certificate),
            posterType = ChatContentState.PosterType.BROAD_POSTER
        )
    }
    fun getActivationResult(): IviCertificate? = mActivationResult
    /**
     * Replaces every character with an asterisk and keeps the length, so "AB12" becomes "****". A
     * null code gives an empty string.
     */
    fun getCertificateForOutput(): String = if (mIsHiddenCertificate) {
        (mStoredCertificate ?: "").map { '*' }
            .joinToString(separator = "")
    } else
        getStoredCertificate()

    /**
     * Returns an empty string when no code is stored.
     */
    fun getStoredCertificate(): String {
        return mStoredCertificate ?: ""
    }

    fun getStoredCollection() = mStoredCollectionInfo
    fun getStoredContent() = mStoredContent
    /**
     * needContentInfoBlock goes to the repository and also serves as isPriceBlockVisible in
     * convertContentToState. Each call in this class passes true.
     */
    fun getVideoOrCompilation(video: IviCertificate, needContentInfoBlock: Boolean): Observable<ChatContentState> {
        return mChatContentRepository.getContentOrCompilationInfo(video.object_id, needContentInfoBlock)
            .doOnNext {
                // Prefetches the poster with the certificate entry type for each emitted content.
                mPrefetcher.prefetch(Prefetcher.Entry(PosterUtils.getContentPosterUrl(it), Prefetcher.Entry.Type.CERTIFICATE))
                mStoredContent = it
            }
            .map { content -> convertContentToState(video, content, needContentInfoBlock) }
    }

    /**
     * Adding duration_days and then subtracting 3 days is before now only when duration_days is
     * under 3. For example, 2 days gives now minus 1 day, which is true, and 3 days gives exactly
     * now, which is false.
     */
    fun isCertificateExpiring(certificate: IviCertificate): Boolean {
        return certificate.ownership_type === OwnershipType.TEMPORAL &&
                DateTime(mTimeProvider.serverTime).plusDays(certificate.duration_days)
                    .minusDays(EXPIRATION_WARNING_DURATION_DAYS)
                    .isBefore(mTimeProvider.serverTime)
    }
    /**
     * Each branch returns one state-machine answer stream. Only STORE_CERTIFICATE writes the code
     * and the hidden flag.
     */
    override fun doBusinessLogic(params: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> {
        return when (params.actionType) {
            ActionType.STORE_CERTIFICATE -> {
                mStoredCertificate = params.certificate
                mIsHiddenCertificate = params.isHidden
                // For any other user, the flow moves to the AUTH event. Its payload is the
                // displayable code, masked when hidden, and the raw code stays stored for a later
                // activation.
                if (mUserController.isCurrentUserIvi())
                    activateCertificate(params.from)
                else mChatRepository.request(ChatStateMachineRepository.Parameters(event = ChatStateMachineRepository.Event.AUTH, payload = getCertificateForOutput()))
            }
            ActionType.RETYPE_CERTIFICATE -> {
                // Sends the stored code back so the input step can be shown again, still masked if
                // it was hidden.
                mChatRepository.request(ChatStateMachineRepository.Parameters(event = ChatStateMachineRepository.Event.RETYPE_CERTIFICATE,
                    payload = CertificateInputPayload(mStoredCertificate, mIsHiddenCertificate)))
            }
            ActionType.ACTIVATE_CERTIFICATE -> activateCertificate(params.from)
            // The failure payload combines the caller's exception and source with the displayable
            // code.
            ActionType.SHOW_ERROR -> mChatRepository.request(
                    ChatStateMachineRepository.Parameters(event = ChatStateMachineRepository.Event.CERTIFICATE_FAILED,
                        payload = CertificateFailPayload(getCertificateForOutput(), params.exception, params.from)))
        }
    }

    companion object {
        /**
         * isCertificateExpiring subtracts this number of days from the rental end.
         */
        const val EXPIRATION_WARNING_DURATION_DAYS = 3 // Уведомление об окончании действия, если за три дня..
    }
}
