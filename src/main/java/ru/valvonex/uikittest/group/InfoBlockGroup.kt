package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the InfoBlock group by name and description; adds no tests here.
 */
class InfoBlockGroup : BaseUiKitTestGroup("InfoBlock", "Компонент Info Block")
