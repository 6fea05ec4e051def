package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the CodeCopyButton group by name and description; adds no tests here.
 */
class CodeCopyButtonGroup : BaseUiKitTestGroup("CodeCopyButton", "Компонент Code Copy Button")
