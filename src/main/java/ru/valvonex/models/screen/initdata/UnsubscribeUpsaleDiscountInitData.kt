package ru.valvonex.models.screen.initdata

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.upsale.unsubscribediscount.UnsubscribeUpsaleDiscountActivateState
import ru.valvonex.models.screen.state.upsale.unsubscribediscount.UnsubscribeUpsaleDiscountWarningState
import ru.valvonex.processor.Value

class UnsubscribeUpsaleDiscountInitData : PopupScreenInitData {
    @JvmField
    @Value
    var isBottomSheetOpened: Boolean = false

    /**
     * Закрыто ли предупреждение в случае автопродления
     */
    @JvmField
    @Value
    var isWarningClosed: Boolean = false

    /**
     * id подписки в которой должны отобразить скидку на отписку
     */
    @JvmField
    @Value
    var subscriptionId: Int = -1

    /**
     * Период продления подписки, предлагаемой со скидкой
     */
    @JvmField
    @Value
    var renewPeriod: Int = -1

    /**
     * id покупки, которое отменяем отпиской
     */
    @JvmField
    @Value
    var subscriptionPurchaseId: Int = -1

    /**
     * Время окончания подписки в формате timestamp
     */
    @JvmField
    @Value
    var subscriptionFinishTime: Long = -1

    /**
     * Состояние скидки на отписку
     */
    @JvmField
    @Value
    var activateState: UnsubscribeUpsaleDiscountActivateState? = null

    /**
     * Состояние предупреждения об автопродлении
     */
    @JvmField
    @Value
    var warningState: UnsubscribeUpsaleDiscountWarningState? = null

    /**
     * Идентификатор экрана с отпиской
     * которому будет передаться результат
     */
    @JvmField
    @Value
    var parentPageUiId: String? = null

    /**
     * Укажет заголовок для тулбара на странице попапа отписки
     */
    @JvmField
    @Value
    var parentPageUiTitle: String? = null

    /**
     * Данные со страницы отправляющей предложение отписать "почему вы отписываетесь"
     */
    @JvmField
    @Value
    var pollData: PollScreenInitData? = null

    /**
     * true - если отписываем юзера от подписки, привязанной к карте, которая
     * в свою очередь привязана к другим отдельным покупкам/платежным методам
     */
    @JvmField
    @Value
    var isRebilling: Boolean = false

    @JvmField
    @Value
    var isInstantUnsubscribe: Boolean = false

    /**
     * Название подписки
     */
    @JvmField
    @Value
    var subscriptionName: String? = null

    /**
     * Leaves every field at its default: -1 for ids, period and finish time, null for states and
     * texts.
     */
    constructor()

    /**
     * Every parameter except warningState is non-null, so this path always sets activateState;
     * isBottomSheetOpened and isWarningClosed stay false.
     */
    constructor(
        subscriptionId: Int,
        activateState: UnsubscribeUpsaleDiscountActivateState,
        warningState: UnsubscribeUpsaleDiscountWarningState?,
        parentPageUiId: String,
        parentPageUiTitle: String,
        pollData: PollScreenInitData,
        subscriptionPurchaseId: Int,
        isRebilling: Boolean,
        isInstantUnsubscribe: Boolean,
        subscriptionName: String,
        subscriptionFinishTime: Long,
    ) {
        this.subscriptionId = subscriptionId
        // renewPeriod has no parameter of its own, so here it is taken from the offered upsale's
        // period.
        this.renewPeriod = activateState.upsaleSubscriptionRenewPeriod
        this.activateState = activateState
        this.warningState = warningState
        this.parentPageUiId = parentPageUiId
        this.parentPageUiTitle = parentPageUiTitle
        this.pollData = pollData
        this.subscriptionPurchaseId = subscriptionPurchaseId
        this.isRebilling = isRebilling
        this.isInstantUnsubscribe = isInstantUnsubscribe
        this.subscriptionName = subscriptionName
        this.subscriptionFinishTime = subscriptionFinishTime
    }
}
