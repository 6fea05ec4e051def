package ru.valvonex.models.kotlinmodels

import ru.valvonex.mapping.value.BaseValue

/**
 * Declares no fields of its own beyond those of BaseValue.
 */
class EmptyResponse : BaseValue()
