package ru.valvonex.models.adv

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Модель для хранение данных о самопромо рекламе.
 */
class SelfPromoVast : BaseValue() {
    /**
     * Ссылка на самопромо.
     */
    @Value
    @JvmField
    var hru: String? = null

    /**
     * advContentId - id баннера.
     * advCompilationId - id кампании.
     */
    @Value
    @JvmField
    var advCompilationId: Int = -1

    /**
     * Defaults to -1, like advCompilationId, until a value is mapped in.
     */
    @Value
    @JvmField
    var advContentId: Int = -1
}
