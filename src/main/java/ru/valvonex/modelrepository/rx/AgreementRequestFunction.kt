/*
 * Posts the user's contacts-transfer agreement choice for a given version, with the version's
 * first component as the master parameter, and wraps the request in the server-error check and the
 * success-value filter.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.retrofit.params.MasterParams
import ru.valvonex.models.version.VersionData

internal class AgreementRequestFunction(private val isChecked: Boolean) : Function<VersionData, Any> {
    override fun apply(givenVersion: VersionData) = RxRequests.successValues(
            RxRequests.throwIfServerError(
                    RxRequests.simplePost(
                            Requester.GENERAL_API.setAgreedContactsTransfer(isChecked, MasterParams(givenVersion.first)),
                            true)))
}
