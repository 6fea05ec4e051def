/*
 * Validation answer made of a MainAction, a LastActiveUser with profiles and master, and an array
 * of other GodFatherUser members.
 */
package ru.valvonex.models.kotlinmodels.godfather

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

// Валидация -- ответ
class GodFatherValidateResponse : BaseValue() {
    @Value
    @JvmField
    var main_action: MainAction? = null

    @Value
    @JvmField
    var last_active_user: LastActiveUser? = null

    @Value
    @JvmField
    var other: Array<GodFatherUser>? = null
}
