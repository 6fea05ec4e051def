package ru.valvonex.client.screensimpl.screenproblemcategories.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * A problem category was chosen: its id, its title (null while unknown) and its position in the
 * grid.
 */
class ProblemCategoryClickEvent(
    val id: Int,
    val title: String?,
    val position: Int,
) : ScreenEvent()
