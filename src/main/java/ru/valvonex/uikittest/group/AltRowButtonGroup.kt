/*
 * Declares a test group named AltRowButtonGroup with a Russian description for BaseUiKitTestGroup.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

class AltRowButtonGroup
    : BaseUiKitTestGroup("AltRowButtonGroup"
  , "Кнопка с иконкой слева от текста; текст может состоять из нескольких строк"
)
