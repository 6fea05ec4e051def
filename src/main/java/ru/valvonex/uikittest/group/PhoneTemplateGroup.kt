package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the PhoneTemplate group by name and description; adds no tests here.
 */
class PhoneTemplateGroup : BaseUiKitTestGroup("PhoneTemplate", "Компонент Phone Template")
