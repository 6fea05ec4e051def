/*
 * Chooses one purchase option for the subscription named in a Homer button action and passes a
 * watch-content event to flow navigation. A call goes through invoke, then create, which builds a
 * fresh instance holding the ProductOptions argument, then invokeSuspend, which runs to the end
 * without suspending. There the subscription id is resolved, its purchase options are fetched and
 * sorted, and only the first is kept. The action and the trimmed options are written into the
 * captured event before doBusinessLogic.
 */
package ru.valvonex.client.screensimpl.infinity.player

import java.util.Arrays

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.WatchContentEvent
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.kotlinmodels.homer.ButtonAction

/**
 * Лямбда-функция для события [WatchContentEvent] в бесконечном плеере.
 * Аргументы:
 * [homerAction] - действие Homer, из которого берётся идентификатор подписки
 * [controller] - контроллер экрана бесконечного плеера
 * [watchedContentEvent] - событие, передаваемое в бизнес-логику навигации
 */
private class HomerActionWatchContentLambda(
    private val homerAction: ButtonAction?,
    private val controller: InfinityPlayerController,
    private val watchedContentEvent: WatchContentEvent,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<ProductOptions, Continuation<Unit>, Any?> {

    /**
     * Set only by create; invokeSuspend casts it to ProductOptions, so it must be filled before
     * invokeSuspend runs.
     */
    private var productOptions: Any? = null

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = HomerActionWatchContentLambda(
            homerAction,
            controller,
            watchedContentEvent,
            completion as Continuation<Any?>
        )
        lambda.productOptions = value
        return lambda
    }

    override fun invoke(p1: ProductOptions, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as HomerActionWatchContentLambda).invokeSuspend(
            kotlin.Result.success(Unit)
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val options = productOptions as ProductOptions
        // Takes the first non-null id from user_subscription, then the bundle, then the force
        // renew; it is -1 if the action or all three are null. Example: only the bundle has id 7,
        // so 7 is used.
        val subscriptionId =
            homerAction?.user_subscription?.subscription_id
                ?: homerAction?.user_subscription_bundle?.subscription_id
                ?: homerAction?.user_subscription_force_renew?.subscription_id
                ?: -1
        val subscriptionPurchaseOptions = options.getSubscriptionPurchaseOptions(
            subscriptionId
        )
        if (subscriptionPurchaseOptions != null &&
            subscriptionPurchaseOptions.size > 1
        ) {
            Arrays.sort(
                subscriptionPurchaseOptions,
                PurchaseOptionComparator()
            )
        }
        val option =
            if (subscriptionPurchaseOptions != null && subscriptionPurchaseOptions.isNotEmpty()) {
                subscriptionPurchaseOptions[0]
            } else {
                null
            }
        // apply changes the captured event and the passed ProductOptions object itself, so
        // purchase_options is left with one element or is empty.
        controller.flowNavigationInteractor.doBusinessLogic(
            watchedContentEvent.apply {
                this.action = homerAction
                this.productOptions = options.apply {
                    purchase_options = if (option != null) arrayOf(option) else arrayOf()
                }
            }
        )
        return Unit
    }
}
