/*
 * Stand-in for the entry points of the service desk SDK (the support chat) that the app calls; the
 * SDK's own code for them is not in the tree and no registry serves it. See ZenvirenServiceDesk.
 */
package com.zenviren.pyrusservicedesk.presentation.ui.navigation_page.file_preview

import android.net.Uri

/** A file attached in the chat: where it is, and whether it is on the device already. */
class FileViewModel(val fileUri: Uri, val isLocal: Boolean)
