/*
 * Fills in and advances the chat's pay-for-content scenario. setupScenarioData loads only what the
 * current PaymentContent scenario still lacks: a purchase option from billing, and content or its
 * title from the content repository. It writes the results straight into that shared mutable
 * scenario object and emits a pair of flags saying which parts were loaded. doBusinessLogic later
 * reads the same scenario object to build the payment-method list and asks the chat state machine
 * to move to method choice, so the content and title it sends are the ones setup stored.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.content

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewBankCardInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSberPayInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSbpInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChatInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.IContent
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 1)
class ChatSetupPaymentContentInteractor @Inject constructor(
    private val abTestsManager: AbTestsManager,
    private val paymentMethodController: PaymentMethodController,
    private val billingRepository: BillingRepository,
    private val chatContextDataInteractor: ChatContextDataInteractor,
    private val chatPaymentByNewBankCardInteractor: ChatPaymentByNewBankCardInteractor,
    private val chatPaymentByNewSberPayInteractor: ChatPaymentByNewSberPayInteractor,
    private val chatPaymentByNewSbpInteractor: ChatPaymentByNewSbpInteractor,
    private val contentRepository: ContentRepository,
    private val paymentMethodsInteractor: PaymentMethodsInteractor,
    private val repository: ChatStateMachineRepository,
    private val rocketChatInteractor: RocketChatInteractor,
    private val rocketPaymentContentInteractor: RocketPaymentContentInteractor,
    private val strings: StringResourceWrapper,
    private val versionInfoProvider: VersionInfoProvider.Runner,
) {
    /**
     * Emits one pair: first, whether a purchase option was fetched; second, whether content data
     * was fetched. A false means that part was already present and no request was made for it.
     */
    fun setupScenarioData() = createStateScenario()

    /**
     * Offers the payment methods of the option chosen for the scenario's content: the chat moves
     * to choosing a method, with the option, its methods and the content in the payload.
     */
    fun doBusinessLogic(purchaseOption: PurchaseOption): Observable<RequestResult<ChatStateMachineAnswer>> {
        // The cast throws ClassCastException if the current scenario is not a PaymentContent one,
        // so this must only run inside that scenario.
        val scenarioData = chatContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentContent
        val paymentMethods = paymentMethodsInteractor.getPaymentMethods(purchaseOption)
        // Both impressions are sent on every call, before the state machine request and whatever
        // its outcome.
        rocketPaymentContentInteractor.paymentSelectionImpression(paymentMethods)
        rocketPaymentContentInteractor.showMoreButtonSectionImpressionIfNeeded(paymentMethods)
        // The psAccount slot is null because no payment system account is chosen at this step.
        // withChangePaymentMethod keeps its default of true.
        return repository.request(
            ChatStateMachineRepository.Parameters(
                ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
                ChatStateMachineRepository.State.PAYMENT_CONTENT_CHOOSE_METHOD,
                PaymentPayload(purchaseOption, paymentMethods, scenarioData.content, scenarioData.contentTitle, null)
            )
        )
    }

    /**
     * Сеттит в сценарий вариант покупки, если его ещё нет
     * Сеттит в сценарий контент или информацию о нем
     */
    private fun createStateScenario(): Observable<Pair<Boolean, Boolean>> {

        val scenarioData = chatContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentContent

        // If an option is already set, a single false is emitted and billing is not queried.
        val purchaseOptionsStrategy = if (scenarioData.purchaseOption != null) Observable.just(false) else {
            // When no option is set, objectType and contentId must be non-null, or the !!
            // operators throw.
            billingRepository.getAnyContentProductOptions(scenarioData.objectType!!, scenarioData.contentId!!, true).map {
                // Takes the first option whose object id, quality and ownership type all match the
                // scenario. For example, an option with the right id but another quality is
                // skipped. If none matches, purchaseOption is set to null, yet true is still
                // emitted.
                scenarioData.purchaseOption = it.purchase_options.firstOrNull { purchaseOption ->
                    purchaseOption.object_id == scenarioData.contentId &&
                            purchaseOption.quality == scenarioData.quality &&
                            purchaseOption.ownership_type == scenarioData.ownershipType
                }
                // A missing option counts as not a preorder.
                scenarioData.isPreorder = scenarioData.purchaseOption?.preorder ?: false
                true
            }
        }

        // Nothing is loaded when content is present and, for collections, the title is also
        // present. For example, a BROADCAST with content already set emits false, while a
        // COLLECTION with content but no title is loaded. The collection branch below sets only
        // the title, never content.
        val contentDataStrategy = if (scenarioData.content != null && (scenarioData.objectType != ObjectType.COLLECTION || scenarioData.contentTitle != null)) {
            Observable.just(false)
        } else {
            // takeLast(1) keeps only the final item, emitted once the chosen source completes, and
            // map turns it into true. If the source completes without emitting, this strategy
            // emits nothing.
            versionInfoProvider
                .fromVersion()
                .flatMap { versionInfo ->
                    when (scenarioData.objectType) {
                        ObjectType.COLLECTION -> {
                            // The collection branch stores only the collection's title. The other
                            // branches store the content itself and derive the title from it with
                            // BillingUtils.
                            contentRepository.getCollectionInfo(versionInfo.first, scenarioData.contentId!!).compose(RxUtils.unwrapRequestResult()).doOnNext {
                                scenarioData.contentTitle = it.title
                            }
                        }
                        ObjectType.BROADCAST -> {
                            contentRepository.getBroadcastInfo(versionInfo.first, scenarioData.contentId!!).compose(RxUtils.unwrapRequestResult()).doOnNext {
                                scenarioData.content = it
                                scenarioData.contentTitle = BillingUtils.getAnyContentTitle(strings, it)
                            }
                        }
                        ObjectType.SEASON -> {
                            // Seasons use their own season endpoint, and other non-collection,
                            // non-broadcast types use the general content endpoint.
                            contentRepository.getSeasonInfoForCustomErrorHandling(versionInfo.first, scenarioData.contentId!!).compose(RxUtils.unwrapRequestResult()).doOnNext {
                                scenarioData.content = it
                                scenarioData.contentTitle = BillingUtils.getAnyContentTitle(strings, it)
                            }
                        }
                        else -> {
                            contentRepository.getContentInfoForCustomErrorHandling(versionInfo.first, scenarioData.contentId!!).compose(RxUtils.unwrapRequestResult()).doOnNext {
                                scenarioData.content = it
                                scenarioData.contentTitle = BillingUtils.getAnyContentTitle(strings, it)
                            }
                        }
                    }
                }
                .takeLast(1)
                .map { true }
        }

        // zip emits only once both strategies have emitted. The impression notice is therefore
        // sent once per emitted pair. If either side errors or completes empty, no pair and no
        // notice are produced.
        return Observable.zip(purchaseOptionsStrategy, contentDataStrategy) { purchaseOptionsLoaded, contentLoaded ->
            rocketChatInteractor.notifyDataLoadedForImpression()
            Pair(purchaseOptionsLoaded, contentLoaded)
        }
    }

    /**
     * contentTitle has no val, so it is only a constructor argument and is not kept as a property
     * of the payload.
     */
    class PaymentPayload(
        val purchaseOption: PurchaseOption?,
        val paymentMethods: PaymentMethodsInteractor.PaymentMethods?,
        val content: IContent?,
        contentTitle: String?,
        val psAccount: PaymentSystemAccount?,
        val withChangePaymentMethod: Boolean = true
    )
}
