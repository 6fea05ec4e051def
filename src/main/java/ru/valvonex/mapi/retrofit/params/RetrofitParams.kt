/*
 * Request parameter map: a MutableMap of string keys and values that passes every map operation to
 * a private backing map, plus setters that fill in standard parameters from static providers and
 * constants. Requester supplies the session, age restriction and A/B bucket providers,
 * GeneralConstants the partner id and app version override, and AppConfiguration the language
 * toggle. Because the class is a Map<String, String>, an instance can be given to a Retrofit
 * @QueryMap or @FieldMap, where each entry becomes one request parameter. Several setters write
 * the same "session" key, so the one called last decides what is sent.
 */
package ru.valvonex.mapi.retrofit.params

import androidx.annotation.Keep
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.Requester
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ExceptionsUtils
import java.util.LinkedHashMap
import java.util.Locale

@Keep
abstract class RetrofitParams (@Keep private val map: MutableMap<String, String> = LinkedHashMap()) : MutableMap<String, String> {

    /**
     * Created together with the params object, so its stack trace records where the params were
     * built. setMasterSession and setSession add that trace to their messages when no session
     * provider has been set.
     */
    private var initStacktrace: Error? = Error()

    override val entries: MutableSet<MutableMap.MutableEntry<String, String>>
        get() = map.entries
    override val keys: MutableSet<String>
        get() = map.keys
    override val size: Int
        get() = map.size
    override val values: MutableCollection<String>
        get() = map.values

    override fun isEmpty(): Boolean = map.isEmpty()
    override fun clear() = map.clear()
    override fun containsKey(key: String) : Boolean = map.containsKey(key)
    override fun containsValue(value: String) : Boolean = map.containsValue(value)
    override fun get(key: String): String? = map[key]
    override fun put(key: String, value: String): String? = map.put(key, value)
    override fun putAll(from: Map<out String, String>) = map.putAll(from)
    override fun remove(key: String): String? = map.remove(key)

    fun setAgeRestriction() {
        Assert.assertNotNull(Requester.sAgeRestrictionProvider)
        // Only a positive value is added, for example 18 becomes "18". A null from the provider, 0
        // or a negative value leaves age_restriction_id out.
        Requester.sAgeRestrictionProvider?.provideAgeRestriction()?.let { ageRestriction ->
            if (ageRestriction > 0) {
                put("age_restriction_id", ageRestriction.toString())
            }
        }
    }

    fun setAppVersion(appVersion: Int) {
        val sAppVersion = GeneralConstants.DevelopOptions.sAppVersion
        // -1 in the develop option means no override: with it at -1 and appVersion 5, "5" is sent;
        // with it at 7, the argument is ignored and "7" is sent.
        if (sAppVersion == -1) {
            put("app_version", appVersion.toString())
        } else {
            put("app_version", sAppVersion.toString())
        }
    }

    fun setCustomSession(session: String) {
        // Shares the "session" key with setSession and setMasterSession, so whichever of the three
        // runs last wins.
        put("session", session)
    }


    fun setLanguage() {
        // lang is added only while this toggle is on, as the default locale's language code, for
        // example "en".
        if (AppConfiguration.FeatureToggles.Toggle.SWITCH_TO_TURKDIZI.isOn) {
            put("lang", Locale.getDefault().language)
        }
    }

    fun setMasterSession() {
        if (Requester.sSessionProvider == null) {
            //запрос отправляется с пустой сессией
            Assert.listenToExceptionAndHandleAssert(
                null as Throwable?,
                String.format(
                    "Stack trace:%s%s",
                    System.lineSeparator(),
                    ExceptionsUtils.getStackTrace(initStacktrace)
                )
            )
        }

        // A null or empty master session writes nothing, so any session value set earlier stays in
        // place.
        Requester.sSessionProvider?.provideMasterSession()?.let { masterSession ->
            if (masterSession.isNotEmpty()) {
                put("session", masterSession)
            }
        }
    }

    fun setPartnerId() {
        val partnerId = GeneralConstants.PARTNER_ID
        // Both a null and an empty partner id are skipped.
        if (!partnerId.isNullOrEmpty()) {
            put("partner_id",  partnerId)
        }
    }

    fun setSession() {
        // The message includes the stack trace from construction to show where these params were
        // created.
        Assert.assertNotNull(
            "session provider is empty!, please apply provider before doing requests " + ExceptionsUtils.getStackTrace(
                initStacktrace
            ),
            Requester.sSessionProvider,
        )

        // An empty session is not written and leaves any earlier value untouched.
        Requester.sSessionProvider?.provideSession()?.let { session ->
            if (session.isNotEmpty()) {
                put("session", session)
            }
        }
    }


    fun setUserAbBucket() {
        Assert.assertNotNull(Requester.sAbBucketProvider)
        if (Requester.sAbBucketProvider != null) {
            // The provider is only checked for presence; the bucket value itself is read from
            // AbTestsManager, and a null or empty bucket is not added.
            AbTestsManager.instance.userAbBucket?.let { abTestData ->
                if (abTestData.isNotEmpty()) {
                    put("user_ab_bucket", abTestData)
                }
            }
        }
    }
}
