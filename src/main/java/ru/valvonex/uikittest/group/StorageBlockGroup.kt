/*
 * Registers the StorageBlock test group, whose description is joined from three string parts and
 * covers a used/free space bar split into percentage segments plus a legend of segment colours and
 * names.
 */
package ru.valvonex.uikittest.group

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.uikittest.BaseUiKitTestGroup

@StabilityInferred(parameters = 0)
class StorageBlockGroup : BaseUiKitTestGroup(
    title = "StorageBlock",
    description = "Индикатор свободного/занятого места, состоящий из полосы заполнения, " +
            "разделенной на отдельные полосы, отображающие процент заполнения, " +
            "и легенды, описывающей цвета и названия отдельных полос."
)
