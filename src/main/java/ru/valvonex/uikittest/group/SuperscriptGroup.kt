/*
 * Registers the Superscript test group, described as small text shown in the form of a superscript
 * index.
 */
package ru.valvonex.uikittest.group

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.uikittest.BaseUiKitTestGroup

@StabilityInferred(parameters = 0)
class SuperscriptGroup  :BaseUiKitTestGroup(
    title="Superscript",
    description="Мелкий текст в виде верхнего индекса"
)

// TODO добавить тесты
