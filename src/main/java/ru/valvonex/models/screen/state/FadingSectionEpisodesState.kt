package ru.valvonex.models.screen.state

import ru.valvonex.processor.Value

/**
 * The episode row of a fading (soon to leave) content's last season: upcoming, faded and
 * playable episodes in season order.
 */
class FadingSectionEpisodesState : ScreenState() {
    @Value
    @JvmField
    var episodes: Array<SectionItemScreenState>? = null
}
