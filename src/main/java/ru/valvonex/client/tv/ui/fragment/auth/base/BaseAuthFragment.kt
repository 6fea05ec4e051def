/*
 * Gives each auth fragment the AuthContext stored in its arguments, read before the base creation
 * runs. The companion writes a context under the same key, so callers can fill a fragment's
 * arguments beforehand.
 */
package ru.valvonex.client.tv.ui.fragment.auth.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.db.PersistCache

abstract class BaseAuthFragment<F : ViewDataBinding> : BaseTvFragment<F>() {

    @JvmField
    var mAuthContext: AuthContext? = null

    /**
     * This is final so subclasses cannot change the order: the context is read first, then the
     * base onCreate runs with it already set.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        mAuthContext =
            PersistCache.readFromArgs(arguments, KEY_AUTH_CONTEXT, AuthContext::class.java)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(binding: F) {
        //override if needed
    }

    companion object {
        private const val KEY_AUTH_CONTEXT = "key_auth_context"

        fun writeContextToArgs(args: Bundle, context: AuthContext) {
            PersistCache.writeToArgs(context, args, AuthContext::class.java, KEY_AUTH_CONTEXT)
        }
    }
}
