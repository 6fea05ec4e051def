/*
 * Casts its input to VersionData and returns the result of setAgreedGdprUserProperty on the
 * interactor's user repository, given the data's first value.
 */
package ru.valvonex.client.appcore.interactor

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.version.VersionData

private class SetAgreedGdprUserPropertyFunction(
    private val interactor: ApprovalGdprInteractor
) : Function<Any, Any> {
    @Throws(Throwable::class)
    override fun apply(o: Any): Any {
        val versionData = o as VersionData
        return interactor.mUserRepository
            .setAgreedGdprUserProperty(versionData.first)
    }
}
