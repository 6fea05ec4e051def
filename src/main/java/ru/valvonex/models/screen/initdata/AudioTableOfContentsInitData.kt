/*
 * Three fields set after construction, none marked @Value; both ids default to 0.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.RocketParent

class AudioTableOfContentsInitData : ScreenInitData() {
    var compilationId: Int = 0
    var episodeId: Int = 0
    var rocketParents: Array<RocketParent>? = null
}
