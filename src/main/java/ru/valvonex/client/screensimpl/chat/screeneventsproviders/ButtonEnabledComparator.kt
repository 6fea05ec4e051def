/*
 * Treats two ChatButtonEnabledEvents as equivalent when their profile names are equal, so only the
 * name decides.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatButtonEnabledEvent

internal object ButtonEnabledComparator: (ChatButtonEnabledEvent, ChatButtonEnabledEvent) -> Boolean {

    override fun invoke(event1: ChatButtonEnabledEvent, event2: ChatButtonEnabledEvent): Boolean =
        event1.profileName == event2.profileName

}
