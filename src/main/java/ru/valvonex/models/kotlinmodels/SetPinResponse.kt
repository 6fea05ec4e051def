/*
 * Adds no fields or methods beyond what BaseValue provides.
 */
package ru.valvonex.models.kotlinmodels

import ru.valvonex.mapping.value.BaseValue

class SetPinResponse : BaseValue()
