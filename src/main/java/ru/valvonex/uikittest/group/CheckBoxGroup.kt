package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the CheckBox group by name and description; adds no tests here.
 */
class CheckBoxGroup : BaseUiKitTestGroup("CheckBox", "Компонент Check Box")
