/*
 * Click event for a profile avatar item, holding its position and block position, both read-only.
 */
package ru.valvonex.pages.event.old

import ru.valvonex.client.screens.event.ScreenEvent

class ProfileAvatarItemClickEvent(val position: Int, val blockPosition: Int) : ScreenEvent()
