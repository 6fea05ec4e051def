/*
 * Carries a partner id and user id as mapped fields, exposed as plain Java fields by JvmField and
 * null by default.
 */
package ru.valvonex.models.yandex

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class YandexAssignRequest(
        @JvmField
        @Value
        var partnerId: String? = null,

        @JvmField
        @Value
        var userId: String? = null,
) : BaseValue()
