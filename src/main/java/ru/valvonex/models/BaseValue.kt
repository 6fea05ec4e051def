package ru.valvonex.models

/**
 * The base of the older models in this package (AppKeysInfo, Block, SupportInfo, ...): the same
 * value base as the rest (ru.valvonex.mapping.value.BaseValue), so their object maps compare,
 * hash and clone them like every other model.
 */
open class BaseValue : ru.valvonex.mapping.value.BaseValue() {

    /** Keeps the default class@hash form instead of listing field values. */
    override fun toString(): String {
        return super.toString()
    }

    companion object
}
