/*
 * Runs AuthImpl.waitForUserUpdate with the user controller and state graph, and returns the stored
 * token only after that call returns.
 */
package ru.valvonex.client.appcore.entity

import java.util.concurrent.Callable

class AuthImplWaitForUserCallable(private val impl: AuthImpl,
                                  private val token: String) : Callable<String> {

    @Throws(Exception::class)
    override fun call(): String {
        AuthImpl.waitForUserUpdate(impl.mUserController, impl.mAppStatesGraph)
        return token
    }

}
