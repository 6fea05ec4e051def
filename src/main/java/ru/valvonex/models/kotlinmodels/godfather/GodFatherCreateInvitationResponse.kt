/*
 * Answer to invitation creation with title, subtitle, invitation text and link, each a nullable
 * string that starts as null.
 */
package ru.valvonex.models.kotlinmodels.godfather

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

// Создание приглашения -- ответ
class GodFatherCreateInvitationResponse : BaseValue() {
    @Value
    @JvmField
    var title: String? = null

    @Value
    @JvmField
    var subtitle: String? = null

    @Value
    @JvmField
    var text: String? = null // Текстовое поле для приглашения

    @Value
    @JvmField
    var link: String? = null
}
