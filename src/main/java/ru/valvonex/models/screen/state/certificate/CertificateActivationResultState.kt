/*
 * Holds what the certificate activation result shows: a type, image, texts, buttons, optional
 * purchase options and a Subtype. Separate field groups hold the superVpk title, text and rule id,
 * and the lottotron title, images, day count and two descriptions.
 */
package ru.valvonex.models.screen.state.certificate

import ru.valvonex.constants.ResultType
import ru.valvonex.models.Control
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.binding.PurchaseOptionsState
import ru.valvonex.processor.Value

class CertificateActivationResultState : ScreenState() {
    /**
     * This starts as UNKNOWN rather than null, so the type always has a value.
     */
    @Value
    var type: ResultType = ResultType.UNKNOWN

    @Value
    var imageUrl: String? = null

    @Value
    var title: String? = null

    @Value
    var description: String? = null

    @Value
    var primaryButton: Control? = null

    @Value
    var errorPrimaryButton: Control? = null

    @Value
    var shortCertificate: String? = null

    @Value
    var primaryButtonCaption: String? = null

    @Value
    var replacementButtonCaption: String? = null

    @Value
    var purchaseOptionsState: PurchaseOptionsState? = null

    @Value
    var subtype: Subtype? = null

    @Value
    var superVpkTitle: String? = null

    @Value
    var superVpkText: String? = null

    @Value
    var superVpkRuleId: Int = 0

    @Value
    var withReplacementStage: Int = 0

    /** The lottotron result: its title, images by day count, the activated day count and the two description parts. */
    @Value
    var lottotronStartTitle: String? = null

    /**
     * The default is an empty array, so callers can iterate it without a null check.
     */
    @Value
    var lottotronImagesData: Array<LottotronImageData> = emptyArray()

    @Value
    var lottotronDayCount: Int = 0

    @Value
    var lottotronDescription1: String? = null

    @Value
    var lottotronDescription2: String? = null

    /**
     * subtype itself starts as null, so readers must handle a missing value as well as these
     * three.
     */
    enum class Subtype {
        DEFAULT,
        WITH_AD,
        WITH_REPLACEMENT
    }
}
