/*
 * The two parameter groups, each with an int value. It implements both ItHasGroupKey interfaces so
 * it can serve as a key.
 */
package ru.valvonex.appcore.params.validation

import ru.valvonex.appcore.params.validation.core.ItHasGroupKey

enum class GroupKey(private val mValue: Int) : ItHasGroupKey, ru.valvonex.appcore.params.validation.ItHasGroupKey {
    APP_KEYS(1),
    PARTNER_ID(2);

    val value: Int
        get() = mValue
}
