/*
 * Screen data for a certificate activation result. It holds the result type, the certificate, the
 * error description, code and controls, the activation result, a replacement state, the purchase
 * and the activation type. Billing failure details are kept beside these as plain properties
 * without @Value. The subscription id is derived from the activation result.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.ResultType
import ru.valvonex.models.Controls
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState
import ru.valvonex.processor.Value

class CertificateActivationResultInitData : ScreenInitData {

    @Value
    var type: ResultType

    @Value
    var certificate: String? = null

    @Value
    var errorDescription: String? = null

    @Value
    var errorCode: Int? = null

    @Value
    var errorControls: Controls? = null

    @Value
    var activationResult: IviCertificate? = null

    @Value
    var stateForReplacement: CertificateActivationResultState? = null

    @Value
    var purchase: IviPurchase? = null

    @Value
    var certificateActivationType: CertificateActivationType

    /**
     * Details of a billing failure, as the chat's certificate activation sets them on a FAIL
     * result; the object map does not carry them.
     */
    var errorMessage: String? = null
    var errorPsKey: PsKey? = null
    var errorPsAccountId: Long? = null
    var isBillingFatalError: Boolean = false

    /**
     * type and certificateActivationType are non-null and have no initializers, so this
     * constructor must assign both; it starts them at UNKNOWN and hides navigation.
     */
    constructor() {
        hideNavigation = true
        type = ResultType.UNKNOWN
        certificateActivationType = CertificateActivationType.UNKNOWN
    }

    val subscriptionId: Int?
        get() {
            val activationResult = activationResult
            // Returns object_id only when the result's object type is SUBSCRIPTION; a null result
            // or any other type gives null.
            return activationResult?.takeIf { it.object_type == ObjectType.SUBSCRIPTION }?.object_id
        }
}
