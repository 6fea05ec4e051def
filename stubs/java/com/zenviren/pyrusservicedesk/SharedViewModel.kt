/*
 * Stand-in for the entry points of the service desk SDK (the support chat) that the app calls; the
 * SDK's own code for them is not in the tree and no registry serves it. See ZenvirenServiceDesk.
 */
package com.zenviren.pyrusservicedesk

import androidx.lifecycle.MutableLiveData

/** State shared with the chat screens: quitServiceDesk set to true closes them. */
class SharedViewModel {
    val quitServiceDesk = MutableLiveData<Boolean>()
}
