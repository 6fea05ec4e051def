package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the ChatMessage group by name and description; adds no tests here.
 */
class ChatMessageGroup : BaseUiKitTestGroup("ChatMessage", "Компонент Chat Message")
