/*
 * Bound service that gives the system the binder of a fresh IviAccountAuthenticator for
 * authenticator intents, and null for any other bind.
 */
package ru.valvonex.client.accountmanager

import android.accounts.AccountManager
import android.app.Service
import android.content.Intent
import android.os.IBinder

class IviAuthService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return if (intent?.action == AccountManager.ACTION_AUTHENTICATOR_INTENT) {
            IviAccountAuthenticator(this).iBinder
        } else {
            null
        }
    }

}
