package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the Personalizer group by name and description; adds no tests here.
 */
class PersonalizerGroup : BaseUiKitTestGroup("Personalizer", "Компонент Personalizer")
