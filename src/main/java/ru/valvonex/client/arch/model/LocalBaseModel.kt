package ru.valvonex.client.arch.model

import java.util.Objects

open class LocalBaseModel<T>(
    @JvmField var isEnabled: Boolean,
    @JvmField val isStub: Boolean,
    @JvmField val model: T?,
) {
    /**
     * Equality and hash use only isEnabled and model; isStub never affects either.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalBaseModel<*>) return false
        val that = other
        return isEnabled == that.isEnabled &&
                model == that.model
    }

    override fun hashCode(): Int {
        return Objects.hash(isEnabled, model)
    }
}
