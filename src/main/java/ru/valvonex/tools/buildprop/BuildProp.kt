package ru.valvonex.tools.buildprop

const val PARTNER_ID = "ro.config.ivi.partner_id"
const val SAMSUNG_MODEL_NAME = "ro.svp.modelname"
const val BUILD_VERSION_OTA = "ro.build.version.ota"
const val APPSFLYER_PREINSTALL_PATH = "ro.appsflyer.preinstall.path"
const val SAMSUNG_STORED_PARTNER_ID_PATH = "ro.trackingId.ru.ivi.client"
const val ruIviClient = "ru.valvonex.client"
const val roChannelRuIviClient = "ro.channel.ru.ivi.client"

/**
 * Значения, прочитанные из системных свойств (build.prop) и файла pre_install.appsflyer.
 */
interface BuildProp {
    /**
     * Модель устройства из системных свойств или null.
     */
    val modelName: String?

    /**
     * Прочитанный partner_id или null, если прочитать не удалось.
     */
    val partnerId: String?

    /**
     * Копия списка результатов чтения.
     */
    val readResults: ArrayList<ReadResult>

    /**
     * Прочитанный partner_id Samsung или null, если прочитать не удалось.
     */
    val samsungPartnerId: String?

    val isPartnerIdReadSuccessfully: Boolean

    val isSamsungPartnerIdReadSuccessfully: Boolean

    /**
     * The callback gets the final ReadResult of each label read. A false return may mean a wrong
     * brand, a missing label or a campaign mismatch.
     */
    fun readIsHonorPreinstall(callback: ((ReadResult) -> Unit)?): Boolean

    fun readIsHuaweiPreinstall(callback: ((ReadResult) -> Unit)?): Boolean

    /**
     * Checks the brand only. No file is read and no ReadResult is produced, so there is no
     * callback.
     */
    fun readIsPhilipsPreinstall(): Boolean

    fun readIsRealmePreinstallAir(callback: ((ReadResult) -> Unit)?): Boolean

    fun readIsRealmePreinstallFactory(callback: ((ReadResult) -> Unit)?): Boolean

    fun readIsTclPreinstall(): Boolean

    fun readIsXiaomiPreinstallAir(callback: ((ReadResult) -> Unit)?): Boolean

    fun readIsXiaomiPreinstallFactory(callback: ((ReadResult) -> Unit)?): Boolean
}
