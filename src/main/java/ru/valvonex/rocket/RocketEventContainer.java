/*
 * Holds the data of one analytics event and turns it into a JSON object, with keys written in the
 * fixed order set out in getJson. The nested Builder creates the container, stores the name and
 * the seven required providers, and lets callers attach an initiator, parents and details. The
 * client timestamp, event index and code version are fixed when the container is created. Device,
 * user, A/B tests, UTM, app version, subsite and server time delta are read from the providers on
 * every getJson call, so they reflect the moment of serialisation. The filter, registration and
 * login sub-objects are built only when the matching field is non-null.
 */
package ru.valvonex.rocket;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.valvonex.client.groot.GrootHelper;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.utils.Assert;

final class RocketEventContainer implements RocketEvent {

    /**
     * Shared by all containers: getAndIncrement gives each new container the next index, starting
     * from 0, without duplicates even when containers are built on different threads.
     */
    static final AtomicInteger EVENT_INDEX_GEN = new AtomicInteger();

    /**
     * Captured when the object is created, which happens when its Builder is constructed, not when
     * the event is serialised.
     */
    private final long mClientTimestamp = System.currentTimeMillis();

    private final int mEventIndex;

    private String mName;
    private RocketUIElement mInitiator;
    private RocketUIElement[] mParents;
    /**
     * Package-private, unlike the other fields, so code in this package can assign items directly.
     */
    RocketUIElement[] mItems;
    private Filter mFilter;
    private final String mCodeVersion;
    private Rocket.DeviceProvider mDeviceProvider;
    private Rocket.UserProvider mUserProvider;
    private Rocket.AbTestsProvider mAbTestsProvider;
    private Rocket.UtmProvider mUtmProvider;
    private Rocket.VersionProvider mVersionProvider;
    private JSONObject mPurchase;
    private Registration mRegistration;
    private Login mLogin;
    private RocketBaseEvent.Details mDetails;
    private Rocket.TimestampDeltaProvider mServerTimestampDeltaProvider;

    private RocketEventContainer() {
        // Each container takes one index, so a Builder that is created but never sent still
        // advances the counter and leaves a gap in the sequence.
        mEventIndex = EVENT_INDEX_GEN.getAndIncrement();
        // The code version is read once here, while the app version and subsite are asked of the
        // provider on every call.
        mCodeVersion = GeneralConstants.sCodeVersion.provide();
    }

    public long getClientTimestamp() {
        return mClientTimestamp;
    }

    public long getServerTimestamp() {
        // The provider is asked each time; for example, a client time of 1000 with a delta of 250
        // gives 1250, and a negative delta gives an earlier server time.
        return mClientTimestamp + mServerTimestampDeltaProvider.serverTimestampDelta();
    }

    public int getAppVersion() {
        int appVersion = mVersionProvider.appVersion();
        // A zero or negative app version fails the assertion.
        Assert.assertTrue(appVersion > 0);
        return appVersion;
    }

    public String getCodeVersion() {
        return mCodeVersion;
    }

    public int getSubsite() {
        int subsite = mVersionProvider.subsite();
        Assert.assertTrue(subsite> 0);
        return subsite;
    }

    public int getClientEventIndex() {
        return mEventIndex;
    }

    public String getName() {
        return mName;
    }

    public JSONObject getInitiator() {
        // Without an initiator the key receives null rather than a JSON object.
        return mInitiator == null ? null : mInitiator.getJson();
    }

    public JSONArray getParents() {
        // mParents stays null unless setParents was called, so uiToJson must handle a null array.
        return RocketJsonTools.uiToJson(mParents);
    }

    public JSONArray getItems() {
        return RocketJsonTools.uiToJson(mItems);
    }

    public Filter getFilter() {
        return mFilter;
    }

    public JSONObject getDevice() {
        JSONObject device = mDeviceProvider.device();
        Assert.assertNotNull(device);
        return device;
    }

    public JSONObject getUser() {
        JSONObject user = mUserProvider.user();
        Assert.assertNotNull(user);
        return user;
    }

    public JSONArray getAbTests() {
        JSONArray abTests = mAbTestsProvider.abTests();
        Assert.assertNotNull(abTests);
        return abTests;
    }

    public JSONObject getUtm() {
        // Unlike the other providers, the UTM provider receives the event name, so UTM data can
        // differ from one event to another.
        JSONObject utm = mUtmProvider.utm(mName);
        Assert.assertNotNull(utm);
        return utm;
    }

    public JSONObject getPurchase() {
        return mPurchase;
    }

    public Registration getRegistration() {
        return mRegistration;
    }

    public Login getLogin() {
        return mLogin;
    }

    public RocketBaseEvent.Details getDetails() {
        return mDetails;
    }

    public String getAppUUID() {
        return GrootHelper.getGrootUUID();
    }

    /**
     * Builds a new object on each call and queries the providers again, so two calls can differ.
     * The getters' assertions run here, so a provider that returns null or a non-positive version
     * is caught during serialisation.
     */
    public JSONObject getJson() {
        final JSONObject json = new JSONObject();
        RocketJsonTools.putNotEmpty(json, "message_category", getMessageCategory());
        RocketJsonTools.putNotEmpty(json, "client", getClient());
        RocketJsonTools.putNotEmpty(json, "format_version", getFormatVersion());
        RocketJsonTools.putNotEmpty(json, "timestamp_client", getClientTimestamp());
        RocketJsonTools.putNotEmpty(json, "timestamp_server", getServerTimestamp());
        RocketJsonTools.putNotEmpty(json, "app_uuid", getAppUUID());
        RocketJsonTools.putNotEmpty(json, "app_version", getAppVersion());
        RocketJsonTools.putNotEmpty(json, "code_version", getCodeVersion());
        RocketJsonTools.putNotEmpty(json, "subsite_id", getSubsite());
        RocketJsonTools.putNotEmpty(json, "client_event_index", getClientEventIndex());
        // partner_name, comment and error are always given null; the cast selects the Object
        // overload of putNotEmpty, because a bare null could match more than one overload.
        RocketJsonTools.putNotEmpty(json, "partner_name", (Object) null);
        RocketJsonTools.putNotEmpty(json, "name", getName());
        RocketJsonTools.putNotEmpty(json, "initiator", getInitiator());
        RocketJsonTools.putNotEmpty(json, "parents", getParents());
        RocketJsonTools.putNotEmpty(json, "items", getItems());
        // The filter sub-object is built only when a filter is set; otherwise null goes under the
        // filter key.
        final JSONObject filterJson;
        {
            final Filter filter = getFilter();
            if (filter == null) {
                filterJson = null;
            } else {
                filterJson = new JSONObject();
                RocketJsonTools.putNotEmpty(filterJson, "countries", filter.mCountries);
                RocketJsonTools.putNotEmpty(filterJson, "year_from", filter.mYearFrom);
                RocketJsonTools.putNotEmpty(filterJson, "year_to", filter.mYearTo);
                RocketJsonTools.putNotEmpty(filterJson, "categories", filter.mCategories);
                RocketJsonTools.putNotEmpty(filterJson, "genres", filter.mGenres);
                RocketJsonTools.putNotEmpty(filterJson, "meta_genres", filter.mMetaGenres);
                RocketJsonTools.putNotEmpty(filterJson, "age", filter.mAge);
                RocketJsonTools.putNotEmpty(filterJson, "gender", filter.mGender);
                RocketJsonTools.putNotEmpty(filterJson, "paid_types", filter.mPaidTypes);
                RocketJsonTools.putNotEmpty(filterJson, "hd_available", filter.mHdAvailable);
                RocketJsonTools.putNotEmpty(filterJson, "sort", filter.mSort);
            }
        }
        RocketJsonTools.putNotEmpty(json, "filter", filterJson);
        RocketJsonTools.putNotEmpty(json, "device", getDevice());
        RocketJsonTools.putNotEmpty(json, "user", getUser());
        RocketJsonTools.putNotEmpty(json, "ab_tests", getAbTests());
        RocketJsonTools.putNotEmpty(json, "utm", getUtm());
        RocketJsonTools.putNotEmpty(json, "purchase", getPurchase());
        // Same pattern as the filter: registration fields are copied only when a registration
        // object is present.
        final JSONObject registrationJson;
        {
            final Registration registration = getRegistration();
            if (registration == null) {
                registrationJson = null;
            } else {
                registrationJson = new JSONObject();
                RocketJsonTools.putNotEmpty(registrationJson, "type", registration.mType);
                RocketJsonTools.putNotEmpty(registrationJson, "email", registration.mEmail);
                RocketJsonTools.putNotEmpty(registrationJson, "phone", registration.mPhone);
                RocketJsonTools.putNotEmpty(registrationJson, "is_subscribed", registration.mIsSubscribed);
            }
        }
        RocketJsonTools.putNotEmpty(json, "registration", registrationJson);
        // Login uses the same four keys as registration but reads them from the Login object.
        final JSONObject loginJson;
        {
            final Login login = getLogin();
            if (login == null) {
                loginJson = null;
            } else {
                loginJson = new JSONObject();
                RocketJsonTools.putNotEmpty(loginJson, "type", login.mType);
                RocketJsonTools.putNotEmpty(loginJson, "email", login.mEmail);
                RocketJsonTools.putNotEmpty(loginJson, "phone", login.mPhone);
                RocketJsonTools.putNotEmpty(loginJson, "is_subscribed", login.mIsSubscribed);
            }
        }
        RocketJsonTools.putNotEmpty(json, "login", loginJson);
        RocketJsonTools.putNotEmpty(json, "comment", (Object) null);
        // getDetails is checked for null before toJson is called, which avoids a
        // NullPointerException when no details were attached.
        RocketJsonTools.putNotEmpty(json, "details", null == getDetails() ? null : getDetails().toJson());
        RocketJsonTools.putNotEmpty(json, "error", (Object) null);
        return json;
    }

    /**
     * This value and the two below are constants, written as client, format_version and
     * message_category at the head of every event.
     */
    public String getClient() {
        return "android";
    }

    public String getFormatVersion() {
        return "v4";
    }

    public String getMessageCategory() {
        return "client";
    }

    public static final class Builder {

        /**
         * The event exists as soon as the Builder does, and each setter writes straight into it.
         * The field is package-visible, which is how code in this package reaches the assembled
         * event.
         */
        final RocketEventContainer mEvent = new RocketEventContainer();

        public Builder(final String name,
                       final Rocket.VersionProvider versionProvider,
                       final Rocket.TimestampDeltaProvider serverTimestampDeltaProvider,
                       final Rocket.DeviceProvider deviceProvider,
                       final Rocket.UserProvider userProvider,
                       final Rocket.AbTestsProvider abTestsProvider,
                       final Rocket.UtmProvider utmProvider) {
            // All seven constructor arguments are required; only the initiator, parents and
            // details are optional.
            Assert.assertNotNull(name);
            Assert.assertNotNull(versionProvider);
            Assert.assertNotNull(serverTimestampDeltaProvider);
            Assert.assertNotNull(deviceProvider);
            Assert.assertNotNull(userProvider);
            Assert.assertNotNull(abTestsProvider);
            Assert.assertNotNull(utmProvider);

            mEvent.mName = name;
            mEvent.mVersionProvider = versionProvider;
            mEvent.mServerTimestampDeltaProvider = serverTimestampDeltaProvider;
            mEvent.mDeviceProvider = deviceProvider;
            mEvent.mUserProvider = userProvider;
            mEvent.mAbTestsProvider = abTestsProvider;
            mEvent.mUtmProvider = utmProvider;
        }

        /**
         * Each setter rejects null and returns the same Builder for chaining; calling a setter
         * again replaces the earlier value.
         */
        public Builder setInitiator(final RocketUIElement initiator) {
            Assert.assertNotNull(initiator);

            mEvent.mInitiator = initiator;
            return this;
        }

        /**
         * The varargs array is stored without copying, so later changes to a passed array show up
         * in the event. Calling setParents() with no arguments stores an empty array, not null.
         */
        public Builder setParents(final RocketUIElement... parents) {
            Assert.assertNotNull(parents);

            mEvent.mParents = parents;
            return this;
        }

        public Builder setDetails(RocketBaseEvent.Details details) {
            Assert.assertNotNull(details);

            mEvent.mDetails = details;
            return this;
        }
    }
}
