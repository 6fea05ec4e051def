package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the PillarButton group by name and description; adds no tests here.
 */
class PillarButtonGroup : BaseUiKitTestGroup("PillarButton", "Компонент Pillar Button")
