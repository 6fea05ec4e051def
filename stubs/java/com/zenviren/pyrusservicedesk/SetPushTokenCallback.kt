/*
 * Stand-in for the entry points of the service desk SDK (the support chat) that the app calls; the
 * SDK's own code for them is not in the tree and no registry serves it. See ZenvirenServiceDesk.
 */
package com.zenviren.pyrusservicedesk

/** Result of ZenvirenServiceDesk.setPushToken: null when the token was taken. */
interface SetPushTokenCallback {
    fun onResult(exception: Exception?) {}
}
