package ru.valvonex.client.screens.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * One instance per presenter scope, so currentUiId is shared by everyone in that scope.
 */
@BasePresenterScope
@StabilityInferred(parameters = 0)
public class RocketPaymentInteractor @Inject public constructor(
    private val rocket: Rocket,
    private val strings: StringResourceWrapper,
) {

    /** Идентификаторы UI компонентов, отправляемых в Rocket */
    public enum class UiId(public val id: String) {
        /**
         * The id strings are what Rocket receives. Renaming a constant is harmless, but changing
         * its string changes the reported element.
         */
        SVOD_TRIAL("svod_trial"),
        CARD("card"),
        NEW_CARD("new_card"),
        NEW_SBP("new_sbp"),
        NEW_SBERPAY("new_sberpay"),
        TRY_AGAIN("try_again"),
        CONFIRM("confirm"),
    }

    /** Событие, для которого собираем данные в Rocket */
    private var currentUiId: UiId = UiId.SVOD_TRIAL

    /**
     * Тип покупки.
     * Всегда подписка SVOD
     * */
    private val type: ObjectType = ObjectType.SUBSCRIPTION

    /** Заголовок страницы */
    private val uiTitle: String = ""

    /** Заголовок страницы в случае успешной покупки */
    private val uiConfirmedPageTitle: String = ""

    /** @return UI страницу формы ввода данных для покупки */
    public fun getPaymentFormPage(): RocketUIElement {
        // elementId follows currentUiId. Nothing in this class reassigns it, so it is always
        // "svod_trial".
        return RocketUiFactory.paymentFormPage(
            currentUiId.id,
            uiTitle,
            -1,
            type,
        )
    }

}
