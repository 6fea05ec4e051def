/*
 * Reads a numeric partner id, a second stored id, a model name and a preinstall file path from
 * Android system properties through reflection, and answers brand preinstall checks from them. The
 * init block runs each read in its own try, so one failure does not stop the later ones, and
 * appends every outcome to readResultsStore as a ReadResult tagged with a Context. When
 * sOverrideLabelsBuildProps is set, both ids come from the saved sBuildProps list instead. The
 * read* methods compare the device brand, then test a pre_install.appsflyer line for a campaign
 * substring and report each lookup through the callback.
 */
package ru.valvonex.tools.buildprop

import android.annotation.SuppressLint

import java.io.File
import java.io.FileInputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale

import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.GeneralConstants.DevelopOptions.Labels.sAppsFlyerInstall
import ru.valvonex.constants.GeneralConstants.DevelopOptions.Labels.sBuildProps
import ru.valvonex.constants.GeneralConstants.DevelopOptions.Labels.sOverrideLabelsAppsFlyer
import ru.valvonex.constants.GeneralConstants.DevelopOptions.Labels.sOverrideLabelsBuildProps
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.BrandModelProvider
import ru.valvonex.utils.IoUtils

/**
 * As a Kotlin object, the init block below runs once, on first access, so every property read
 * finishes before any getter or read* method returns.
 */
object BuildPropImpl : BuildProp {

    /**
     * Имя класса [SystemPropertiesProxy] для сообщений об ошибках.
     */
    private val systemPropsProxyName = SystemPropertiesProxy::class.simpleName ?: "Unknown"

    /**
     * Хранилище, в котором собираются результаты чтений.
     */
    private val readResultsStore = arrayListOf<ReadResult>()

    /**
     * Constant false, so matchBrandAndAppsflyerCampaign never returns early because of it.
     */
    private val needSkip = false
    /**
     * Set only when the value is non-empty and parses as an Int, so it is either null or a numeric
     * string.
     */
    override var partnerId: String? = null
        private set
    /**
     * Null when get throws something it does not rethrow-filter, such as a failed cast; an empty
     * string when reflection failed, because get is called with the flag false.
     */
    override var modelName: String? = null
        private set
    /**
     * Captured once here and read later by matchAppsflyerPreinstallCampaign; it stays null if this
     * read throws, which later yields a "Path ... is null" error.
     */
    private var appsflyerPreinstallPath: String? = null
    private var samsungStoredPartnerId: String? = null

    init {
        // Успешно прочитанные свойства в виде "ключ=значение"
        val buildPropLogs = arrayListOf<String>()

        // The constructor throws if android.os.SystemProperties or its get or getInt methods
        // cannot be found; proxy is then null and the whole run block is skipped, leaving every
        // field null.
        val proxy = try {
            SystemPropertiesProxy()
        } catch (e: Exception) {
            e.printStackTrace()
            // In developer-override mode this initialization failure is not recorded, only
            // printed.
            if (!sOverrideLabelsBuildProps) {
                readResultsStore += ReadResult.Error(
                    "",
                    "",
                    "Failed to create an instance of the class '${SystemPropertiesProxy::class.simpleName ?: "Unknown"}'",
                    e,
                    Context.SYSTEM_PROPS_READER_INITIALIZATION
                )
            }
            null
        }

        // Inside run, get resolves to SystemPropertiesProxy.get.
        proxy?.run {
            try {
                if (!sOverrideLabelsBuildProps) {
                    // With the flag true, reflection errors are rethrown and land in the catch
                    // below instead of yielding an empty string.
                    val value = get(key = PARTNER_ID, throwExceptionIfNullOrWrongPartnerIdFormat = true)
                    // toIntOrNull accepts "0123" (as 123) but rejects "12a" and "99999999999",
                    // which is out of Int range, so such values are reported as errors.
                    val isNumber = value.toIntOrNull() != null
                    if (value.isNotEmpty() && isNumber) {
                        buildPropLogs += "${PARTNER_ID}=${value}"
                        partnerId = value
                        readResultsStore += ReadResult.Success("", PARTNER_ID, value, Context.SYSTEM_PROPS_READ_PARTNER_ID)
                    } else {
                        checkBuildPropReadErrors(value = value, key = PARTNER_ID, methodName = systemPropsProxyName, onContext = Context.SYSTEM_PROPS_READ_PARTNER_ID, isNumber = isNumber)?.let { error ->
                            readResultsStore += error
                        }
                    }
                } else {
                    // Значения, заданные в настройках разработчика
                    val value = readBuildPropSaved(key = PARTNER_ID, buildProps = @Suppress("UNCHECKED_CAST") (sBuildProps as ArrayList<String>?))
                    // A missing key or an absent sBuildProps list gives null, which
                    // checkBuildPropReadErrors reports as a null-string error.
                    val isNumber = value?.toIntOrNull() != null
                    if (!value.isNullOrEmpty() && isNumber) {
                        partnerId = value
                        readResultsStore += ReadResult.Success("", PARTNER_ID, value, Context.DEV_MODE_SYSTEM_PROPS_READ_PARTNER_ID)
                    } else {
                        checkBuildPropReadErrors(value = value, key = PARTNER_ID, methodName = "readBuildPropSaved(PARTNER_ID, GeneralConstants.DevelopOptions.Labels.sBuildProps)", onContext = Context.DEV_MODE_SYSTEM_PROPS_READ_PARTNER_ID, isNumber = isNumber)?.let { error ->
                            readResultsStore += error
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The same flag that chose the source picks the Context, so the error is filed
                // under the path that was actually tried.
                val onContext =
                    if (sOverrideLabelsBuildProps) {
                        Context.DEV_MODE_SYSTEM_PROPS_READ_PARTNER_ID
                    } else {
                        Context.SYSTEM_PROPS_READ_PARTNER_ID
                    }
                readResultsStore += ReadResult.Error("", PARTNER_ID, exceptionWasThrownMessage(PARTNER_ID, systemPropsProxyName), e, onContext)
            }

            // Any failure here just leaves the model name null; nothing is added to
            // readResultsStore.
            modelName = try {
                get(key = SAMSUNG_MODEL_NAME, throwExceptionIfNullOrWrongPartnerIdFormat = false)
            } catch (e: java.lang.Exception) {
                null
            }

            try {
                get(key = BUILD_VERSION_OTA, throwExceptionIfNullOrWrongPartnerIdFormat = false)
            } catch (e: java.lang.Exception) {
                // результат не используется, ошибки игнорируются
            }

            // The path is stored even if empty; emptiness is checked only when a preinstall lookup
            // runs.
            try {
                appsflyerPreinstallPath = get(
                    key = APPSFLYER_PREINSTALL_PATH,
                    throwExceptionIfNullOrWrongPartnerIdFormat = true
                )
            } catch (e: Exception) {
                e.printStackTrace()
                readResultsStore += ReadResult.Error(
                    "",
                    APPSFLYER_PREINSTALL_PATH,
                    exceptionWasThrownMessage(APPSFLYER_PREINSTALL_PATH, systemPropsProxyName),
                    e,
                    Context.SYSTEM_PROPS_READ_APPSFLYER_PREINSTALL_PATH
                )
            }

            // Unlike the partner id, this value has no numeric check, so isNumber is passed as
            // null below.
            try {
                if (!sOverrideLabelsBuildProps) {
                    val value = get(key = SAMSUNG_STORED_PARTNER_ID_PATH, throwExceptionIfNullOrWrongPartnerIdFormat = true)
                    if (value.isNotEmpty()) {
                        buildPropLogs += "$SAMSUNG_STORED_PARTNER_ID_PATH=$value"
                        samsungStoredPartnerId = value
                        // Shares the partner-id Context, so consumers tell the two apart by the
                        // key field.
                        readResultsStore += ReadResult.Success("", SAMSUNG_STORED_PARTNER_ID_PATH, value, Context.SYSTEM_PROPS_READ_PARTNER_ID)
                    } else {
                        checkBuildPropReadErrors(value = value, key = SAMSUNG_STORED_PARTNER_ID_PATH, methodName = systemPropsProxyName, onContext = Context.SYSTEM_PROPS_READ_PARTNER_ID, isNumber = null)?.let { error ->
                            readResultsStore += error
                        }
                    }
                } else {
                    val value = readBuildPropSaved(key = SAMSUNG_STORED_PARTNER_ID_PATH, buildProps = @Suppress("UNCHECKED_CAST") (sBuildProps as ArrayList<String>?))
                    if (!value.isNullOrEmpty()) {
                        samsungStoredPartnerId = value
                        readResultsStore += ReadResult.Success("", SAMSUNG_STORED_PARTNER_ID_PATH, value, Context.DEV_MODE_SYSTEM_PROPS_READ_PARTNER_ID)
                    } else {
                        checkBuildPropReadErrors(value = value, key = SAMSUNG_STORED_PARTNER_ID_PATH, methodName = "readBuildPropSaved(SAMSUNG_STORED_PARTNER_ID_PATH, GeneralConstants.DevelopOptions.Labels.sBuildProps)", onContext = Context.DEV_MODE_SYSTEM_PROPS_READ_PARTNER_ID, isNumber = null)?.let { error ->
                            readResultsStore += error
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val onContext =
                    if (sOverrideLabelsBuildProps) {
                        Context.DEV_MODE_SYSTEM_PROPS_READ_PARTNER_ID
                    } else {
                        Context.SYSTEM_PROPS_READ_PARTNER_ID
                    }
                readResultsStore += ReadResult.Error(
                    "",
                    SAMSUNG_STORED_PARTNER_ID_PATH,
                    exceptionWasThrownMessage(SAMSUNG_STORED_PARTNER_ID_PATH, systemPropsProxyName),
                    e,
                    onContext
                )
            }

            // Only a thrown exception leaves a trace in readResultsStore for this key; a
            // successful read adds nothing.
            try {
                get(key = ruIviClient, throwExceptionIfNullOrWrongPartnerIdFormat = true)
            } catch (e: Exception) {
                e.printStackTrace()
                readResultsStore += ReadResult.Error(
                    "",
                    ruIviClient,
                    exceptionWasThrownMessage(ruIviClient, systemPropsProxyName),
                    e,
                    Context.SYSTEM_PROPS_READ_APPSFLYER_PREINSTALL_PACKAGE_NAME
                )
            }

            try {
                get(key = roChannelRuIviClient, throwExceptionIfNullOrWrongPartnerIdFormat = true)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                readResultsStore += ReadResult.Error(
                    "",
                    roChannelRuIviClient,
                    exceptionWasThrownMessage(roChannelRuIviClient, systemPropsProxyName),
                    e,
                    Context.SYSTEM_PROPS_READ_APPSFLYER_PREINSTALL_PACKAGE_NAME
                )
            }

            // buildPropLogs is filled only in non-override mode, so in developer mode
            // AppConfiguration.buildProps is left untouched.
            if (buildPropLogs.isNotEmpty()) {
                AppConfiguration.buildProps = ArrayList<String?>(buildPropLogs)
            }
        }
    }

    /**
     * Возвращает null или ReadResult.Error.
     * @param [isNumber] Является ли значение числом. Если null, то проверка не требуется. Если false, то это ошибка.
     */
    private fun checkBuildPropReadErrors(value: String?, key: String, methodName: String, onContext: Context, isNumber: Boolean?): ReadResult.Error? {
        // Only an explicit false triggers the numeric complaint; null means the caller did not
        // require a number.
        val isNotNumber = isNumber == false

        val shouldBeNumberSuffix = if (isNotNumber) ", but a number was expected" else ""
        // Checks run in the order null, empty, non-numeric. For example, value "abc" with isNumber
        // false gives "The value 'abc' was read ... , but a number was expected", "" with false
        // gives the empty-string message with the same suffix, and "5" with true returns null.
        return if (value == null) {
            ReadResult.Error("", key, "A null string was read with the key '$key' using '${methodName}'$shouldBeNumberSuffix", null, onContext)
        } else if (value.isEmpty()) {
            ReadResult.Error("", key, "An empty string was read with the key '$key' using '${methodName}'$shouldBeNumberSuffix", null, onContext)
        } else if (isNotNumber) {
            ReadResult.Error("", key, "The value '$value' was read with the key '$key' using ${methodName}${shouldBeNumberSuffix}", null, onContext)
        } else {
            null
        }
    }

    /**
     * Shared text for every caught exception, so only the key and method label differ between
     * messages.
     */
    private fun exceptionWasThrownMessage(key: String, methodName: String): String = "An exception was thrown while reading the value with the key '$key' using '${methodName}'"

    /**
     * Передаёт в callback результат чтения метки pre_install.appsflyer.
     * @return True, если найденная метка содержит подстроку campaignName.
     */
    private fun matchAppsflyerPreinstallCampaign(
        packageName: String,
        campaignName: String,
        callback: ((ReadResult) -> Unit)?
    ): Boolean {
        // Picks the line source: the developer-supplied list, or the file whose path was read in
        // init.
        val result: ReadResult = when {
            // The override needs both the flag and a non-null list; with the flag set but the list
            // null, the real file is read instead.
            sOverrideLabelsAppsFlyer && sAppsFlyerInstall != null -> {
                val logMsg = "Target package name: '${packageName}'"
                @Suppress("UNCHECKED_CAST")
                val lines = sAppsFlyerInstall as List<String?>?
                if (lines.isNullOrEmpty()) {
                    ReadResult.Error(packageName, "", "The 'GeneralConstants.DevelopOptions.Labels.sAppsFlyerInstall' was read, but no lines were obtained. $logMsg", null, Context.DEV_MODE_APPSFLYER_PREINSTALL_READ_LABEL)
                } else {
                    // The first non-empty line that starts with the package prefix wins; later
                    // matching lines are ignored.
                    val line = lines.firstOrNull { !it.isNullOrEmpty() && it.startsWith(packageName) }
                    if (line.isNullOrEmpty())
                        ReadResult.Error(packageName, "", "'GeneralConstants.DevelopOptions.Labels.sAppsFlyerInstall' was read, lines were obtained, " +
                                "but no line was found that starts with '$packageName'. $logMsg", null, Context.DEV_MODE_APPSFLYER_PREINSTALL_READ_LABEL)
                    else
                        ReadResult.Success(packageName, "", line, Context.DEV_MODE_APPSFLYER_PREINSTALL_READ_LABEL)
                }
            }
            else -> {
                val logMsg = "Target package name: '${packageName}'"
                // Copied to a local so the null and empty checks and the File below see one value.
                val path = appsflyerPreinstallPath
                if (path.isNullOrEmpty()) {
                    val errorMessage: String = "Path to 'pre_install.appsflyer' is " +
                            (if (path == null) "null" else "empty") +
                            ". $logMsg"
                    ReadResult.Error(packageName, "", errorMessage, null, Context.APPSFLYER_PREINSTALL_READER_INITIALIZATION)
                } else {
                    val file = File(path)
                    if (!file.exists()) {
                        val errorMessage = "'pre_install.appsflyer' not found at the path '$path'! $logMsg"
                        ReadResult.Error(packageName, "", errorMessage, null, Context.APPSFLYER_PREINSTALL_READER_INITIALIZATION)
                    } else {
                        try {
                            val lines = IoUtils.readStrings(FileInputStream(file))
                            if (lines.isNotEmpty()) {
                                // The file lines are published to AppConfiguration only when at
                                // least one line was read.
                                AppConfiguration.sAppsFlyerInstall = lines
                                // A missing line is turned into "" so one isEmpty check covers
                                // both cases.
                                val line = lines.firstOrNull { it.isNotEmpty() && it.startsWith(packageName) } ?: ""
                                if (line.isEmpty()) {
                                    val errorMessage = "'pre_install.appsflyer' '$path' was read, lines were obtained, " +
                                            "but no line was found that starts with '$packageName'. $logMsg"
                                    ReadResult.Error(packageName, "", errorMessage, null, Context.APPSFLYER_PREINSTALL_READ_LABEL)
                                } else {
                                    ReadResult.Success(packageName, "", line, Context.APPSFLYER_PREINSTALL_READ_LABEL)
                                }
                            } else {
                                val errorMessage: String = "The file '$path' was read, but no lines were obtained. $logMsg"
                                ReadResult.Error(packageName, "", errorMessage, null, Context.APPSFLYER_PREINSTALL_READ_LABEL)
                            }
                        } catch (e: Exception) {
                            val onContext: Context =
                                when (e.message != null && e.message!!.contains("permission denied", true)) {
                                    true -> {
                                        Assert.fail("No permission for appsflyer file! $file", e)
                                        Context.APPSFLYER_PREINSTALL_READER_INITIALIZATION
                                    }
                                    else -> {
                                        Context.APPSFLYER_PREINSTALL_READ_LABEL
                                    }
                                }
                            e.printStackTrace()
                            val errorMessage = "An exception was thrown while reading the pre_install.appsflyer '$file'. $logMsg"
                            ReadResult.Error(packageName, "", errorMessage, e, onContext)
                        }
                    }
                }
            }
        }

        // Rewrites the raw read into the result the caller sees: a Success without the campaign
        // substring becomes an Error with the same Context, and an Error gets the campaign
        // appended and its exception dropped.
        val (finalResult, matchResult) = when (result) {
            is ReadResult.Success -> {
                val value = result.value
                // This is a substring test. A line that starts with "ru.valvonex.client" and contains
                // "huaweipreload_int" anywhere matches the Huawei campaign.
                if (!value.isNullOrEmpty() && value.contains(campaignName)) {
                    Pair(result, true)
                } else {
                    Pair(
                        ReadResult.Error(
                            packageName,
                            "",
                            "Expected a value containing the substring '$campaignName', but read the string: ${result.value}. Campaign name: '$campaignName'",
                            null,
                            result.context
                        ),
                        false
                    )
                }
            }
            is ReadResult.Error -> Pair(
                ReadResult.Error(
                    result.packageName,
                    "",
                    "${result.errorMessage}. Campaign name: '$campaignName'",
                    null,
                    result.context
                ),
                false
            )
        }

        // Invoked exactly once per call, with the rewritten result, whether the match succeeded or
        // not.
        callback?.invoke(finalResult)

        return matchResult
    }

    /**
     * The brand is lowercased and then compared ignoring case, so "HONOR" matches "Honor" or
     * "honor"; an empty brand never matches.
     */
    fun matchBrand(constants: String): Boolean {
        val brand = BrandModelProvider.getBrand()
        return brand.isNotEmpty() && constants.equals(brand.lowercase(Locale.getDefault()), ignoreCase = true)
    }

    /**
     * @return True, если бренд совпал и метка pre_install.appsflyer содержит campaignName.
     */
    private fun matchBrandAndAppsflyerCampaign(
        constants: String, // brand
        campaignName: String,
        callback: ((ReadResult) -> Unit)?
    ): Boolean = if (!matchBrand(constants) || needSkip) false else matchAppsflyerPreinstallCampaign(
        "ru.valvonex.client",
        campaignName,
        callback
    )

    /**
     * Ищет строку вида "ключ=значение", ключ в которой равен key, и делит её по "=".
     * @return значение, если строка разделилась ровно на две непустые части, иначе null.
     */
    private fun readBuildPropSaved(key: String, buildProps: ArrayList<String>?): String? {
        // Only a line whose key part equals key is used. A line for a longer key is skipped.
        // Empty parts are removed before counting. "ro.x=5" gives "5", while "ro.x=" (one part)
        // and "ro.x=5=6" (three parts) are skipped and the search continues.
        return if (buildProps.isNullOrEmpty()) {
            null
        } else {
            for (prop in buildProps) {
                if (!prop.isNullOrEmpty()) {
                    if (prop.startsWith(key)) {
                        // ArrayUtils.filter is declared to return a nullable array, hence the null
                        // check before the size test.
                        val ta: Array<String>? = ArrayUtils.filter(
                            prop.split("=").toTypedArray()
                        ) { !it.isNullOrEmpty() }
                        if (ta != null && ta.size == 2 && ta[0] == key && ta[1].isNotEmpty())
                            return ta[1]
                    }
                }
            }
            null
        }
    }

    /**
     * Returns a fresh copy, so callers cannot change the store and see only results present at
     * call time.
     */
    override val readResults: ArrayList<ReadResult>
        get() = ArrayList(readResultsStore)

    override val samsungPartnerId: String?
        get() = samsungStoredPartnerId

    /**
     * Because partnerId is set only to non-empty numeric strings, this is true exactly when a
     * numeric partner id was read.
     */
    override val isPartnerIdReadSuccessfully: Boolean
        get() = !partnerId.isNullOrBlank()

    override val isSamsungPartnerIdReadSuccessfully: Boolean
        get() = !samsungStoredPartnerId.isNullOrBlank()

    override fun readIsHonorPreinstall(callback: ((ReadResult) -> Unit)?): Boolean =
        matchBrandAndAppsflyerCampaign("HONOR", "hihonor_int", callback)

    override fun readIsHuaweiPreinstall(callback: ((ReadResult) -> Unit)?): Boolean =
        matchBrandAndAppsflyerCampaign("huawei", "huaweipreload_int", callback)

    /**
     * Checks the brand only; no file is read and there is no callback.
     */
    override fun readIsPhilipsPreinstall(): Boolean = matchBrand("Philips")

    override fun readIsRealmePreinstallAir(callback: ((ReadResult) -> Unit)?): Boolean =
        matchBrandAndAppsflyerCampaign("realme", "oppopaipreinstall_int", callback)

    /**
     * Does not consult needSkip. Two package prefixes are tried with a short-circuit or, so the
     * second lookup runs only if the first fails, and the callback can then receive two results,
     * the first always an error.
     */
    override fun readIsRealmePreinstallFactory(callback: ((ReadResult) -> Unit)?): Boolean =
        if (!matchBrand("realme")) false
        else {
            matchAppsflyerPreinstallCampaign("ru.valvonex.client", "oppo_int", callback) ||
                    matchAppsflyerPreinstallCampaign("ro.channel.ru.ivi.client", "oppo_int", callback)
        }

    override fun readIsTclPreinstall(): Boolean = matchBrand("TCL")

    override fun readIsXiaomiPreinstallAir(callback: ((ReadResult) -> Unit)?): Boolean =
        matchBrandAndAppsflyerCampaign("xiaomi", "xiaomipreload_int_air", callback)

    override fun readIsXiaomiPreinstallFactory(callback: ((ReadResult) -> Unit)?): Boolean =
        matchBrandAndAppsflyerCampaign("xiaomi", "xiaomipreload_int_factory", callback)

    /**
     * Чтение системных свойств через android.os.SystemProperties с помощью рефлексии.
     */
    class SystemPropertiesProxy @SuppressLint("PrivateApi") @Throws(ClassNotFoundException::class, NoSuchMethodException::class) constructor() {
        // Loaded by name through reflection; a missing class makes the constructor throw
        // ClassNotFoundException.
        val mSystemPropertiesObj: Class<*> = Class.forName("android.os.SystemProperties")
        val mGetMethod: Method = mSystemPropertiesObj.getMethod("get", String::class.java)

        init {
            // The looked-up method is not kept; the call only makes construction fail with
            // NoSuchMethodException when getInt is absent.
            mSystemPropertiesObj.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
        }

        /**
         * При ошибке рефлексии пробрасывает исключение, если throwExceptionIfNullOrWrongPartnerIdFormat, иначе возвращает пустую строку.
         */
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        fun get(key: String, throwExceptionIfNullOrWrongPartnerIdFormat: Boolean): String {
            try {
                // The method is static, so the Class object passed as receiver is ignored; a null
                // result fails the cast and that exception is not caught here.
                return mGetMethod.invoke(mSystemPropertiesObj, key) as String
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
                if (throwExceptionIfNullOrWrongPartnerIdFormat) {
                    throw e
                }
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
                if (throwExceptionIfNullOrWrongPartnerIdFormat) {
                    throw e
                }
            }
            // Reached only when the flag is false and invoke threw one of the two caught
            // exceptions.
            return ""
        }
    }
}
