package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the Informer group by name and description; adds no tests here.
 */
class InformerGroup : BaseUiKitTestGroup("Informer", "Компонент Informer")
