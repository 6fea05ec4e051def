package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the Notification group by name and description; adds no tests here.
 */
class NotificationGroup : BaseUiKitTestGroup("Notification", "Компонент Notification")
