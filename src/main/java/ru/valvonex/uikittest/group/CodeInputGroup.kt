package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the CodeInput group by name and description; adds no tests here.
 */
class CodeInputGroup : BaseUiKitTestGroup("CodeInput", "Компонент Code Input")
