/*
 * Stand-in for the entry points of the service desk SDK (the support chat) that the app calls; the
 * SDK's own code for them is not in the tree and no registry serves it. See ZenvirenServiceDesk.
 */
package com.zenviren.pyrusservicedesk.presentation.ui.view

/** Link helpers of the chat's text views; the app only names the object. */
object LinkUtils
