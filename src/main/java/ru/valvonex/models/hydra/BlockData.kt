/*
 * Holds a content id and a compilation id for one block as nullable Long fields marked @Value, and
 * both constructor arguments default to null.
 */
package ru.valvonex.models.hydra

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Неположительные идентификаторы сохраняются как null
 */
class BlockData(compilationId: Long? = null, contentId: Long? = null) : BaseValue() {

    /**
     * For example, BlockData(contentId = 0) leaves content_id null, while contentId = 42 keeps 42;
     * note that the constructor takes compilationId first.
     */
    @JvmField
    @Value
    var content_id: Long? = if (contentId == null || contentId <= 0) {
        null
    } else {
        contentId
    }

    @JvmField
    @Value
    var compilation_id: Long? = if (compilationId == null || compilationId <= 0) {
        null
    } else {
        compilationId
    }
}
