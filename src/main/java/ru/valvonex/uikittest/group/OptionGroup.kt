package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the Option group by name and description; adds no tests here.
 */
class OptionGroup : BaseUiKitTestGroup("Option", "Компонент Option")
