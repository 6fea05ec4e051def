/*
 * Builds the screen state shown after a certificate activation fails and returns it as a Flow.
 * createFailState uses the default failure state unless the init data has both an error
 * description and an error code. Otherwise it asks the notifications repository for an overlay for
 * that code, marks the overlay's rule as read, and picks a state from the overlay's communication
 * type. Subscription-options overlays, and landing overlays without a certificate key, go through
 * getFailStateWithAd, which loads billing product options and keeps those for one subscription. A
 * landing overlay with a certificate key instead yields a state that offers that replacement
 * certificate.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.interactor

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.UserAccountsController
import ru.valvonex.appcore.entity.UserDonorController
import ru.valvonex.auth.UserController
import ru.valvonex.client.SuperVpkController
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.PurchaseOptionsStateFactory
import ru.valvonex.client.screensimpl.screencertificateactivationresult.factory.CertificateActivationDefaultFailStateFactory
import ru.valvonex.constants.ResultType
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.Action
import ru.valvonex.models.Control
import ru.valvonex.models.SuperVpkCommunicationType
import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.models.screen.initdata.CertificateActivationResultInitData
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.modelrepository.rx.NotificationsRepository

@StabilityInferred(parameters = 0)
@BasePresenterScope
class CertificateActivationResultStateInteractor @Inject constructor(
    val resources: ResourcesWrapper,
    val subscriptionController: SubscriptionController,
    val versionInfoProvider: VersionInfoProvider.Runner,
    val billingRepository: BillingRepository,
    val superVpkController: SuperVpkController,
    val notificationsRepository: NotificationsRepository,
    val userDonorController: UserDonorController,
    val userAccountsController: UserAccountsController,
    val userController: UserController,
) {

    // Failure state with the purchase options of the given subscription; without a subscription id the default failure state is used
    private fun getFailStateWithAd(subscriptionId: Int?, initData: CertificateActivationResultInitData, superVpkTitle: String?, superVpkText: String?, superVpkRuleId: Int): Observable<CertificateActivationResultState> {
        return if (subscriptionId != null) {
            // Each emission of product options is mapped to one state, so the result emits as
            // often as the billing call does.
            billingRepository.getSubscriptionProductOptions(true, true, false).map { productOptions ->
                val subscriptionId = subscriptionId
                // Options whose object_id differs from the subscription id are dropped. For
                // example, with options for ids 5 and 7 and a subscription id of 7, only the
                // options for 7 remain. If nothing matches, an empty array is passed on.
                val purchaseOptions = productOptions.purchase_options
                    .filter { purchaseOptions -> purchaseOptions.object_id == subscriptionId }
                    .toTypedArray()
                val purchaseOptionsState = PurchaseOptionsStateFactory.create(resources, subscriptionController, subscriptionId, purchaseOptions)
                CertificateActivationResultState().apply {
                    type = initData.type
                    subtype = CertificateActivationResultState.Subtype.WITH_AD
                    title = resources.getString(2131954429)
                    description = initData.errorDescription
                    // Uses the main control from the error controls when one is present. Otherwise
                    // it builds a USER_CERTIFICATE control captioned from a string resource.
                    primaryButton = initData.errorControls?.main ?: Control(Action.USER_CERTIFICATE, resources.getString(2131954428))
                    // The caption is read from whichever button was chosen above, so the two
                    // always agree.
                    primaryButtonCaption = primaryButton?.caption
                    this.purchaseOptionsState = purchaseOptionsState
                    this.superVpkTitle = superVpkTitle
                    this.superVpkText = superVpkText
                    this.superVpkRuleId = superVpkRuleId
                }
            }
        } else {
            Observable.just(CertificateActivationDefaultFailStateFactory.create(resources, initData))
        }
    }

    fun createFailState(initData: CertificateActivationResultInitData): Flow<CertificateActivationResultState> {
        // Copied to a local so that the null check below smart-casts it to non-null for the
        // repository call.
        val errCode = initData.errorCode
        // A null, empty or whitespace-only description, or a missing code, emits the default
        // failure state at once and never touches the repository.
        return if (initData.errorDescription.isNullOrBlank() || errCode == null) {
            flowOf(CertificateActivationDefaultFailStateFactory.create(resources, initData))
        } else {
            // The count sent is every stored account, plus one when isCurrentUserIvi() is true.
            // For example, 2 accounts and a true result send 3.
            notificationsRepository.getCertificateActivationErrorSuperVpk(
                errCode,
                userAccountsController.accounts.size + if (userController.isCurrentUserIvi()) 1 else 0,
                userDonorController.donorUid,
            ).flatMap { result ->
                val superVpkOverlay = (result as? SuccessResult<*>)?.mT as? SuperVpkOverlay
                // Any result that is not a SuccessResult carrying a SuperVpkOverlay, failures
                // included, falls back to the default failure state.
                if (superVpkOverlay == null) {
                    Observable.just(CertificateActivationDefaultFailStateFactory.create(resources, initData))
                } else {
                    val superVpkRuleId = superVpkOverlay.ruleId
                    // The rule is marked read before a branch is chosen, so this happens for every
                    // overlay received, whichever state follows. versionInfo is not used.
                    versionInfoProvider.withVersion { instanceId, versionInfo ->
                        superVpkController.setNotificationRead(instanceId, superVpkRuleId, null, true)
                    }
                    when (superVpkOverlay.communicationType) {
                        // When the overlay has no data, the subscription id is null, so
                        // getFailStateWithAd returns the default failure state.
                        SuperVpkCommunicationType.SUBSCRIPTION_OPTIONS -> {
                            val data = superVpkOverlay.data
                            getFailStateWithAd(data?.subscriptionId, initData, data?.title, data?.text, superVpkRuleId)
                        }
                        SuperVpkCommunicationType.LANDING_AB_SECRET_CERT_ERROR -> {
                            val data = superVpkOverlay.data
                            // Only the first button is examined. Its certificate_key decides
                            // between the replacement offer and the failure state with purchase
                            // options.
                            val button = data?.buttons?.firstOrNull()
                            val certificateKey = button?.action_params?.certificate_key
                            val errorInfo = data?.error
                            if (certificateKey.isNullOrBlank()) {
                                // This branch takes the subscription id, title and text from the
                                // error block, not from the top-level data used for the overlay
                                // text elsewhere.
                                getFailStateWithAd(errorInfo?.subscriptionId, initData, errorInfo?.title, errorInfo?.text, superVpkRuleId)
                            } else {
                                Observable.just(CertificateActivationResultState().apply {
                                    // Set to SUCCESS with the WITH_REPLACEMENT subtype, whereas
                                    // getFailStateWithAd copies initData.type.
                                    type = ResultType.SUCCESS
                                    subtype = CertificateActivationResultState.Subtype.WITH_REPLACEMENT
                                    shortCertificate = certificateKey
                                    title = resources.getString(2131954429)
                                    description = initData.errorDescription
                                    // apply changes the overlay's own button object, giving it
                                    // groot_identifier before it becomes the primary button.
                                    primaryButton = button?.apply {
                                        groot_identifier = "accept_offer"
                                    }
                                    primaryButtonCaption = primaryButton?.caption
                                    superVpkTitle = data?.title
                                    superVpkText = data?.text
                                    this.superVpkRuleId = superVpkRuleId
                                    imageUrl = data?.imageUrl
                                    replacementButtonCaption = resources.getString(2131954434)
                                })
                            }
                        }
                        else -> Observable.just(CertificateActivationDefaultFailStateFactory.create(resources, initData))
                    }
                }
            }.asFlow()
        }
    }
}
