/*
 * Stand-in for the entry points of the service desk SDK (the support chat) that the app calls; the
 * SDK's own code for them is not in the tree and no registry serves it. See ZenvirenServiceDesk.
 */
package com.zenviren.pyrusservicedesk

/** How the chat screen presents itself: the user's name, the title, the first message and the support's avatar (a drawable id). */
class ServiceDeskConfiguration {
    var userName: String? = null
    var title: String? = null
    var welcomeMessage: String? = null
    var supportAvatar: Int? = null

    class Builder {
        val configuration = ServiceDeskConfiguration()

        fun build(): ServiceDeskConfiguration = configuration
    }
}
