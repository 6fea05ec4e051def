/*
 * Receives a Boolean activity result for the ticket screen and discards it.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import androidx.activity.result.ActivityResultCallback

class TicketFragmentResultCallback : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        // The result is ignored.
    }
}
