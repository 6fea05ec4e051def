/*
 * Holds two integer parameters of a MainAction, a subscription id and purchase options, both null
 * when absent.
 */
package ru.valvonex.models.kotlinmodels.godfather

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

// Для обработки Pivi полей в MainAction
class ActionParamsPivi : BaseValue() {
    @Value @JvmField var subscription_id: Int? = null
    @Value @JvmField var purchase_options: Int? = null
}
