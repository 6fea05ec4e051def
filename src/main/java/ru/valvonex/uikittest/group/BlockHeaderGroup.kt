package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the BlockHeader group by name and description; adds no tests here.
 */
class BlockHeaderGroup : BaseUiKitTestGroup("BlockHeader", "Компонент Block Header")
