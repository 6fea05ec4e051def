/*
 * Works out the app-wide partner id once at construction and then keeps listening for later
 * sources of it. First, develop-override flags may wipe the stored id. Then, while the id is still
 * blank, sources are tried in a fixed order: saved preferences, then build properties, then a
 * partner_id query parameter on redirects. Each of these runs only while partnerAbsent() is true,
 * so an earlier source wins. The server version-info subscription and the additional app config
 * read at the end are not guarded, so they can replace whatever was chosen before.
 * GeneralConstants.PARTNER_ID and the "hardcore_partner_id_key" preference are the shared state,
 * and setHardcodedPartnerId writes both together.
 */
package ru.valvonex.client.appcore.usecase

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.events.IntentEvent
import ru.valvonex.appcore.events.redirect.RedirectUriEvent
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent
import ru.valvonex.appcore.params.validation.groups.partnerid.PartnerIdValidator
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.client.appcore.entity.FlavorProvider
import ru.valvonex.client.appcore.entity.SberDeviceIdRetriever
import ru.valvonex.client.appivi.BuildConfig
import ru.valvonex.client.utils.PlatformUtils
import ru.valvonex.client.utils.VendorUtils
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.logging.L
import ru.valvonex.mapi.RxUtils
import ru.valvonex.model.BrandModelChecker
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.buildprop.BuildProp
import ru.valvonex.tools.buildprop.Context
import ru.valvonex.tools.buildprop.ReadResult
import ru.valvonex.tools.buildprop.ReadResultFormatter
import ru.valvonex.utils.UrlSchemeUtils

/**
 * Everything happens in init. The two Rx subscriptions are added to aliveRunner.mAliveDisposable,
 * so they stay active as long as that container does, not this object.
 */
@Singleton
class UseCaseInitPartnerId @Inject constructor(
    appStatesGraph: AppStatesGraph,
    private val aliveRunner: AliveRunner,
    flavorProvider: FlavorProvider,
    buildProp: BuildProp,
    private val preferencesManager: PreferencesManager,
    private val sberDeviceIdRetriever: SberDeviceIdRetriever?,
    private val rocket: Rocket?,
) : BaseUseCase() {

    init {
        // If either override flag is on, the stored id is wiped and a substitution mark is saved,
        // so that a later start without the flags knows it must clear the overridden value.
        if (GeneralConstants.DevelopOptions.Labels.sOverrideLabelsAppsFlyer
            || GeneralConstants.DevelopOptions.Labels.sOverrideLabelsBuildProps
        ) {
            preferencesManager.put("hardcore_partner_id_key", "")
            GeneralConstants.PARTNER_ID = ""
            preferencesManager.put("substitution_partner_id_key", true)
        }

        // This runs once, after a build with the overrides: the mark is set but both flags are
        // off. For example, run one has the flag on and sets the mark to true; run two has it off,
        // so the id is cleared and the mark reset; run three does nothing here.
        if (preferencesManager.get("substitution_partner_id_key", false)
            && !GeneralConstants.DevelopOptions.Labels.sOverrideLabelsAppsFlyer
            && !GeneralConstants.DevelopOptions.Labels.sOverrideLabelsBuildProps
        ) {
            preferencesManager.put("hardcore_partner_id_key", "")
            GeneralConstants.PARTNER_ID = ""
            preferencesManager.put("substitution_partner_id_key", false)
        }

        // Platform and vendor checks; their results are not used here
        PlatformUtils.isTv
        VendorUtils.isTclManufacturer()
        PlatformUtils.isTv
        PlatformUtils.isTv
        PlatformUtils.isTv
        VendorUtils.isHaierManufacturer()
        PlatformUtils.isTv
        PlatformUtils.isTv
        VendorUtils.isKvantManufacture()

        // Restores the id saved by a previous setHardcodedPartnerId call. An empty saved string
        // leaves the id blank, so the next sources still run.
        if (partnerAbsent()) {
            val fromPreferences = preferencesManager.get("hardcore_partner_id_key", "")
            if (fromPreferences!!.isNotEmpty()) {
                GeneralConstants.PARTNER_ID = fromPreferences
            }
        }

        //заполним со всяких там настроек
        if (partnerAbsent()) {
            // Each preinstall check below is handed a block that appends its read results to this
            // list, so the reporting step further down sees every read that was actually
            // attempted. Because of the else-if chain, checks after the first one that returns
            // true are never run and add nothing.
            val buildPropReadResults = buildProp.readResults
            if (buildProp.isPartnerIdReadSuccessfully) {
                val partnerId = buildProp.partnerId
                if (partnerId != null) {
                    setHardcodedPartnerId(partnerId)
                }
            } else if (buildProp.readIsHuaweiPreinstall {
                    buildPropReadResults.add(it)
                }) {
                setHardcodedPartnerId("56")
            } else if (buildProp.readIsXiaomiPreinstallAir {
                    buildPropReadResults.add(it)
                }) {
                setHardcodedPartnerId("69")
            } else if (buildProp.readIsXiaomiPreinstallFactory { buildPropReadResults.add(it) }) {
                setHardcodedPartnerId("63")
            } else if (buildProp.readIsHonorPreinstall { buildPropReadResults.add(it) }) {
                setHardcodedPartnerId("128")
            } else if (
                buildProp.readIsRealmePreinstallAir { buildPropReadResults.add(it) }
                || buildProp.readIsRealmePreinstallFactory { buildPropReadResults.add(it) }
            ) {
                setHardcodedPartnerId("172")
            } else if (buildProp.isSamsungPartnerIdReadSuccessfully) {
                val samsungPartnerId = buildProp.samsungPartnerId
                if (samsungPartnerId != null) {
                    setHardcodedPartnerId(samsungPartnerId)
                }
            }

            // Reporting happens only when a Rocket instance was injected. Which errors are sent
            // depends on which kind of read succeeded.
            if (rocket != null) {
                val successfulRead = buildPropReadResults.filterIsInstance<ReadResult.Success>()

                // Takes the first successful partner-id read from system properties, counting both
                // the normal and the dev-mode context.
                val systemPropsSuccess = successfulRead
                    .firstOrNull {
                        it.context == Context.SYSTEM_PROPS_READ_PARTNER_ID ||
                                it.context == Context.DEV_MODE_SYSTEM_PROPS_READ_PARTNER_ID
                    }
                val afWrapperLabelSuccess = successfulRead
                    .firstOrNull {
                        it.context == Context.APPSFLYER_PREINSTALL_READ_LABEL ||
                                it.context == Context.DEV_MODE_APPSFLYER_PREINSTALL_READ_LABEL
                    }

                val errors: List<ReadResult.Error>
                val message: String?
                when {
                    // A successful AppsFlyer label read takes priority. In that case only the
                    // failed system-property partner-id reads are reported as errors.
                    afWrapperLabelSuccess != null -> {
                        errors = buildPropReadResults
                            .asSequence()
                            .filterIsInstance<ReadResult.Error>()
                            .filter {
                                it.context == Context.SYSTEM_PROPS_READ_PARTNER_ID ||
                                        it.context == Context.DEV_MODE_SYSTEM_PROPS_READ_PARTNER_ID
                            }
                            .toList()
                        message = ReadResultFormatter.format(afWrapperLabelSuccess)
                    }

                    // System properties supplied the id, so only failures along the AppsFlyer
                    // preinstall path (path, package name, reader setup, label) are reported.
                    systemPropsSuccess != null -> {
                        errors = buildPropReadResults
                            .asSequence()
                            .filterIsInstance<ReadResult.Error>()
                            .filter {
                                it.context == Context.SYSTEM_PROPS_READ_APPSFLYER_PREINSTALL_PATH ||
                                        it.context == Context.SYSTEM_PROPS_READ_APPSFLYER_PREINSTALL_PACKAGE_NAME ||
                                        it.context == Context.APPSFLYER_PREINSTALL_READER_INITIALIZATION ||
                                        it.context == Context.APPSFLYER_PREINSTALL_READ_LABEL ||
                                        it.context == Context.DEV_MODE_APPSFLYER_PREINSTALL_READ_LABEL
                            }
                            .toList()
                        message = ReadResultFormatter.format(systemPropsSuccess)

                    }

                    else -> {
                        // Nothing succeeded, so every error is reported and no success event is
                        // sent.
                        errors = buildPropReadResults.filterIsInstance<ReadResult.Error>()
                        message = null
                    }
                }
                // The formatted success result is sent as one internal event, with the same string
                // used as both the details key and the event name.
                if (!message.isNullOrEmpty()) {
                    val details = RocketBaseEvent.Details()
                    details.put(message, "android_build_props_data")
                    rocket.internalEvent(details, "android_build_props_data")
                }
                // Each error becomes its own event, with a message such as
                // context=X|packageName="p"|errorMessage="m". An empty packageName or
                // buildPropName is left out, and the exception part is added only when one exists.
                errors.forEach { result: ReadResult.Error ->
                    val messageBuilder = StringBuilder()
                    messageBuilder.append("context=${result.context}")
                    val packageName = result.packageName
                    if (packageName.isNotEmpty()) {
                        messageBuilder.append("|").append("packageName=\"$packageName\"")
                    }
                    val buildPropName = result.buildPropName
                    if (buildPropName.isNotEmpty()) {
                        messageBuilder.append("|").append("buildPropName=\"$buildPropName\"")
                    }
                    messageBuilder.append("|").append("errorMessage=\"${result.errorMessage}\"")
                    result.exception?.let { exception ->
                        messageBuilder.append("|").append("exception=[${exception}]")
                    }
                    val message = messageBuilder.toString()
                    // When there is no exception, an empty stacktrace is sent instead of null.
                    val stacktrace = result.exception?.stackTraceToString() ?: ""
                    val details = RocketBaseEvent.Details()
                    rocket.internalEvent(
                        details,
                        "android_build_props_data_error",
                        RocketEvent.Error().apply {
                            mMessage = message
                            mStacktrace = stacktrace
                        }
                    )
                }
            }
        }

        if (partnerAbsent()) {
            // Registered only if no id was found so far. Intent events count only when their data
            // carries the redirect URL scheme, while redirect URI events are passed through as
            // they are.
            aliveRunner.mAliveDisposable.add(
                Observable.merge(
                    appStatesGraph.eventsOfTypeWithData(
                        AppStatesGraph.Type.INTENT_EVENT,
                        IntentEvent::class.java
                    )
                        .filter { UrlSchemeUtils.hasRedirectUrlScheme(it.data) }
                        .doOnNext(BaseUseCase.l("redirect intent"))
                        .map { it.data },
                    appStatesGraph.eventsOfTypeWithData(
                        AppStatesGraph.Type.REDIRECT_URI,
                        RedirectUriEvent::class.java
                    )
                        .doOnNext(BaseUseCase.l("redirect uri"))
                )
                    .subscribe(
                        {
                            // Checked again inside the callback, because the version-info
                            // subscription or a later init step may have set the id before a
                            // redirect arrives.
                            if (partnerAbsent()) {
                                // For a URI ending in "?partner_id=42" this sets the id to "42". A
                                // missing or blank parameter is ignored. The value is not saved to
                                // preferences, so it lasts only for this process.
                                val partnerId = it?.getQueryParameter("partner_id")
                                if (!partnerId.isNullOrBlank()) {
                                    GeneralConstants.PARTNER_ID = partnerId
                                }
                            }
                        },
                        RxUtils.assertOnError(),
                        Functions.EMPTY_ACTION
                    )
            )
        }

        // Subscribed regardless of partnerAbsent(). A matching server entry therefore replaces the
        // current id each time version info is emitted, and, like the redirect path, it is not
        // saved.
        aliveRunner.mAliveDisposable.add(appStatesGraph
            .eventsOfTypeWithData(
                AppStatesGraph.Type.STARTED_VERSION_INFO,
                StartedVersionInfoEvent::class.java
            )
            .map { pair -> pair.second }
            .subscribe(
                { versionInfo ->
                    if (versionInfo == null) return@subscribe
                    // Version info without a partner_ids list leaves the current id untouched.
                    val partners = versionInfo.parameters.partner_ids ?: return@subscribe
                    // Но не надо запоминать один конкретный, запоминать ровно тот, который найден для этой конкретной железки
                    val data = partners.firstOrNull {
                        // The first entry whose vendor and model list match this device is used;
                        // later matches are ignored.
                        BrandModelChecker.checkBrandAndModel(
                            it.vendor,
                            it.models,
                            true
                        )
                    }

                    if (data != null) {
                        GeneralConstants.PARTNER_ID = data.partner_id
                    }
                },
                RxUtils.assertOnError(),
                Functions.EMPTY_ACTION
            ))

        // Runs last, so a valid additional app config replaces any id chosen above and also saves
        // it.
        tryReadAdditionalAppLabel()
    }

    private suspend fun collectSberDeviceId(retrieverJob: Ref.ObjectRef<Job>) {
        sberDeviceIdRetriever!!.retrieveDeviceId().collect { deviceId ->
            L.d("SberDeviceId value for partner id:", deviceId)
            if (!deviceId.isNullOrBlank()) {
                setHardcodedPartnerId("139")
                GeneralConstants.SBER_DEVICE_ID = deviceId
            }
            retrieverJob.element?.cancel()
        }
    }

    /**
     * The result is checked in order: a validator exception is logged first, then validation
     * errors, and only when both are null is the partner id applied. Any throwable, including a
     * failing cast of the config map, is caught and logged, so init still finishes.
     */
    private fun tryReadAdditionalAppLabel() {
        try {
            @Suppress("UNCHECKED_CAST")
            val additionalAppConfig = BuildConfig.ADDITIONAL_APP_CONFIG as java.util.LinkedHashMap<String, Any?>
            val result = PartnerIdValidator().validate(additionalAppConfig)

            val validationResult = result.validationResult
            val validationException = result.validationException
            if (validationException != null) {
                L.e(validationException)
            } else {
                val validationErrors = result.validationErrors
                if (validationErrors != null) {
                    L.e(validationErrors)
                } else {
                    if (validationResult != null) {
                        setHardcodedPartnerId(validationResult.partnerId!!.value)
                    }
                }
            }
        } catch (e: Throwable) {
            L.e(e)
        }
    }

    /**
     * Writing the preference as well means the restore step in init picks up this value on the
     * next construction, ahead of the build-property checks.
     */
    fun setHardcodedPartnerId(s: String) {
        GeneralConstants.PARTNER_ID = s
        preferencesManager.put("hardcore_partner_id_key", s)
    }

    companion object {
        @JvmStatic
        fun partnerAbsent(): Boolean {
            return GeneralConstants.PARTNER_ID.isNullOrBlank()
        }
    }
}
