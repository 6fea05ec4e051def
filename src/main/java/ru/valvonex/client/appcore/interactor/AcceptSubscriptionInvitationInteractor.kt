/*
 * Turns a subscription-sharing invitation into the next screen. Each method asks SharingRepository
 * to validate an invitation id or token, then inspects the result inside flatMap and opens a chat,
 * onboarding or result screen through Navigator as a side effect. Most branches return
 * ObservableEmpty.INSTANCE, so the stream completes without emitting. The one exception is the
 * login Observable from Auth. The id path also checks UserAccountsController and UserController to
 * decide whether the invitee must still sign in. Every subscription is added to
 * aliveRunner.mAliveDisposable, which holds it for disposal.
 */
package ru.valvonex.client.appcore.interactor

import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.UserAccountsController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.constants.NavigationContext
import ru.valvonex.factories.ChatInitDataFactory
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.kotlinmodels.ContactTypeEnum
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateInvitationResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateUniversalTokenResponse
import ru.valvonex.models.screen.initdata.AcceptSubscriptionInvitationResultInitData
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.SharingErrorResultInitData
import ru.valvonex.models.screen.initdata.SharingOnboardingFromStbInitData
import ru.valvonex.models.screen.initdata.SharingOnboardingInitData
import ru.valvonex.models.screen.sharingerror.SharingErrorInfo
import ru.valvonex.modelrepository.rx.SharingRepository

/**
 * Stateless apart from its injected collaborators, so one shared instance can serve every deep
 * link.
 */
@Singleton
class AcceptSubscriptionInvitationInteractor @Inject constructor(
    val aliveRunner: AliveRunner,
    val auth: Auth,
    val navigator: Navigator,
    val sharingRepository: SharingRepository,
    val userAccountsController: UserAccountsController,
    val userController: UserController,
) {

    /**
     * Validates an invitation by id. If a stored account matches the invitation's user, it logs in
     * with that account and opens the chat. Otherwise it opens the chat and lets needAuth decide
     * whether sign-in is still required. Any failure ends on the result screen.
     */
    fun acceptSubscriptionInvitationById(invitationId: String) {
        aliveRunner.mAliveDisposable.add(
            sharingRepository
                .validateInvitationById(invitationId)
                .flatMap { result ->
                    when (result) {
                        is SuccessResult<*> -> {
                            // A null body leaves contact and contactType null. A non-null mT of
                            // another type throws here, and that error reaches the onError handler
                            // below.
                            val body = result.mT as GodFatherValidateInvitationResponse?
                            val contact = body?.contact
                            val contactType = body?.contact_type
                            // The uid is matched as text, and startsWith checks only a prefix. So
                            // uid "12" also matches an account that holds "123" from position 8,
                            // and find returns the first such account in list order.
                            val uid = body?.uid.toString()

                            // Account names carry the user id starting at position 8
                            val accountName = userAccountsController.accounts.find { accountName ->
                                accountName.startsWith(uid, 8)
                            }

                            // No stored account belongs to the invited user, so the chat opens
                            // right away with needAuth computed from the current user.
                            if (accountName == null) {
                                val email = userController.iviUser?.email
                                val msisdn = userController.iviUser?.msisdn
                                navigator.showAcceptSubscriptionInvitationChat(
                                    ChatInitDataFactory.create(
                                        NavigationContext.ACCEPT_SUBSCRIPTION_INVITATION_FROM_DEEPLINK,
                                        ChatInitData.AcceptSubscriptionInvitationParams(
                                            contact = contact,
                                            contactType = contactType,
                                            invitationId = invitationId,
                                            needAuth = when (contactType) {
                                                // For example, with contact "a@b": a signed-in user
                                                // whose email is "a@b" gets needAuth false. A user
                                                // with another email, or no iviUser at all (email
                                                // null), gets true. Unknown or null contact types
                                                // always require auth.
                                                ContactTypeEnum.EMAIL -> email == null || contact != email
                                                ContactTypeEnum.PHONE -> msisdn == null || contact != msisdn
                                                else -> true
                                            }
                                        ),
                                        isPost = false
                                    )
                                )
                                // Completes the inner stream with no items, so the subscriber's
                                // next-handler never runs on this path.
                                ObservableEmpty.INSTANCE
                            } else {
                                // Switches to the matched account first. The chat is shown on each
                                // item the login stream emits, with needAuth false because the
                                // session now belongs to the invited user.
                                auth.doLoginFromMasterSession(-1L, accountName).doOnNext {
                                    navigator.showAcceptSubscriptionInvitationChat(
                                        ChatInitDataFactory.create(
                                            NavigationContext.ACCEPT_SUBSCRIPTION_INVITATION_FROM_DEEPLINK,
                                            ChatInitData.AcceptSubscriptionInvitationParams(
                                                contact = contact,
                                                contactType = contactType,
                                                invitationId = invitationId,
                                                needAuth = false
                                            ),
                                            isPost = false
                                        )
                                    )
                                }
                            }
                        }
                        is ServerAnswerError -> {
                            // The server's error object is passed to the result screen so it can
                            // show the server's reason.
                            navigator.showAcceptSubscriptionInvitationResult(
                                AcceptSubscriptionInvitationResultInitData(result.mErrorContainer?.mErrorObject)
                            )
                            ObservableEmpty.INSTANCE
                        }
                        else -> {
                            // Any other result type gets the result screen with default data.
                            navigator.showAcceptSubscriptionInvitationResult(
                                AcceptSubscriptionInvitationResultInitData()
                            )
                            ObservableEmpty.INSTANCE
                        }
                    }
                }
                .subscribe(RxUtils.EMPTY_CONSUMER, {
                    // Errors from validation, the cast above or the login stream all end on the
                    // generic result screen.
                    navigator.showAcceptSubscriptionInvitationResult(
                        AcceptSubscriptionInvitationResultInitData()
                    )
                })
        )
    }

    /**
     * Validates a universal invitation token and opens sharing onboarding, or an error screen.
     * fromStb selects the onboarding variant.
     */
    fun acceptSubscriptionInvitationByToken(invitationToken: String, fromStb: Boolean) {
        aliveRunner.mAliveDisposable.add(
            sharingRepository
                .validateInvitationByToken(invitationToken)
                .flatMap { result ->
                    if (result is SuccessResult<*>) {
                        val body = result.mT as GodFatherValidateUniversalTokenResponse?
                        if (fromStb) {
                            // Only this variant receives slot counts; both variants carry the
                            // original token for the next step.
                            navigator.showSharingOnboardingFromStb(
                                SharingOnboardingFromStbInitData(
                                    subscriptionName = body?.subscriptionName,
                                    totalSlots = body?.totalSlots,
                                    freeSlots = body?.freeSlots,
                                    token = invitationToken
                                )
                            )
                        } else {
                            navigator.showSharingOnboarding(
                                SharingOnboardingInitData(
                                    subscriptionName = body?.subscriptionName,
                                    token = invitationToken
                                )
                            )
                        }
                    } else {
                        // A safe cast: any non-ServerAnswerError result gives null here and falls
                        // back to SharingErrorInfo.Type.SOMETHING_WENT_WRONG. The same fallback
                        // applies when the error has no error object.
                        val error = result as? ServerAnswerError
                        navigator.showSharingErrorResult(
                            SharingErrorResultInitData(
                                error?.mErrorContainer?.mErrorObject?.let { errorObject ->
                                    SharingErrorInfo(
                                        errorCode = errorObject.code,
                                        errorTitle = errorObject.title,
                                        userMessage = errorObject.user_message
                                    )
                                } ?: SharingErrorInfo(SharingErrorInfo.Type.SOMETHING_WENT_WRONG)
                            )
                        )
                    }
                    // Both branches act through Navigator alone, so the stream completes empty
                    // whatever the outcome.
                    ObservableEmpty.INSTANCE
                }
                .subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.EMPTY_CONSUMER)
        )
    }
}
