package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the BlankAccountPlank group by name and description; adds no tests here.
 */
class BlankAccountPlankGroup : BaseUiKitTestGroup("BlankAccountPlank", "Компонент Blank Account Plank")
