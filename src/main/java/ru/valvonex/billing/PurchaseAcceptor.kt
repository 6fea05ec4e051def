/*
 * Wraps one nullable string and reuses it in three roles: as a match filter over qualities or
 * billing purchases (classId picks which), as the certificate shown on a failed activation screen,
 * and as bytes for a network output handler. Nothing changes after construction, so one instance
 * can be reused for repeated checks.
 */
package ru.valvonex.billing

import com.android.billingclient.api.Purchase
import java.nio.charset.Charset
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.ResultType
import ru.valvonex.models.content.Quality
import ru.valvonex.models.format.ContentQuality
import ru.valvonex.models.screen.initdata.CertificateActivationResultInitData
import ru.valvonex.player.settings.ContentSettingsController
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Checker
import ru.valvonex.utils.NetworkUtils
import ru.valvonex.utils.StringUtils

// Holds one string and uses it as a filter, a certificate to report, or raw output bytes
class PurchaseAcceptor(value: String?, classId: Int) : Checker<Any?>, NavigatorTransaction,
        NetworkUtils.OutputHandler {
    private val classId: Int
    private val value: String? = value

    init {
        this.classId = classId
    }

    override fun accept(item: Any?): Boolean {
        // Any non-zero classId treats items as Quality and zero treats them as Purchase, so the
        // caller must pass the matching item type or the cast throws ClassCastException.
        if (classId != 0) {
            val quality: Quality = item as Quality
            val defaultQuality: ContentQuality = ContentSettingsController.DEFAULT_WIDEBAND_QUALITY
            // A quality matches only when it is available, its key equals value exactly, and it
            // has at least one file; value must be non-null in this mode or !! throws.
            return quality.available && this.value!!.equals(
                    quality.qualityKey
            ) && ArrayUtils.notEmpty(quality.files)
        }
        val purchase: Purchase = item as Purchase

        // Purchase mode hands SKU matching to BillingManager.hasTargetSku, passing value even when
        // it is null.
        return BillingManager.hasTargetSku(this.value, purchase.skus)
    }

    override fun doAll(navigator: Navigator) {
        // The current fragment is closed first, then a result screen is shown whose type is always
        // FAIL, with value as the certificate.
        navigator.closeCurrentFragment()
        val data = CertificateActivationResultInitData()
        data.type = ResultType.FAIL
        data.certificateActivationType = CertificateActivationType.DEFAULT
        data.certificate = value
        navigator.showCertificateActivationResult(data)
    }

    override fun getOutputBytes(): ByteArray? {
        val regex: Regex = StringUtils.WHITESPACE_REGEX
        if (value != null) {
            try {
                // Encodes one byte per character as ISO-8859-1; Java replaces characters outside
                // that set rather than throwing. Any exception is printed and the method falls
                // through to null, the same result as a null value.
                return value.toByteArray(
                        Charset.forName(
                                "ISO_8859_1"
                        )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
}
