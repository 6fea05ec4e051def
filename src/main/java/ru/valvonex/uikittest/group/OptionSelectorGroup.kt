package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the OptionSelector group by name and description; adds no tests here.
 */
class OptionSelectorGroup : BaseUiKitTestGroup("OptionSelector", "Компонент Option Selector")
