/*
 * Holds gift details. Every parameter is nullable with a null default, so GiftData() builds an
 * empty instance and callers can set any single field by name.
 */
package ru.valvonex.models.billing

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GiftData(
    @Value
    var designImgId: String? = null,

    @Value
    var giverName: String? = null,

    @Value
    var recipientContact: String? = null,

    @Value
    var regard: String? = null,
): BaseValue()
