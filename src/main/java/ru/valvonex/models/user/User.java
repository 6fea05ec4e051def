/*
 * Models the signed-in account as read from JSON: identity and contact fields, the session,
 * properties and payment credentials, plus state loaded later such as profiles, balance,
 * subscription options and bank catalog. Profiles are the core: mProfiles is searched by id,
 * mActiveProfileId names the selected one and mActiveProfile caches it. setActiveProfileId keeps
 * id and cache in step and drops the id to -1 when no profile matches. getSession falls through
 * from the active profile's session to the master profile's session and then to this object's own
 * session, read under mSessionLock. Logins are grouped by join type in joined, which read rebuilds
 * and write emits as one flat array.
 */
package ru.valvonex.models.user;

import java.io.IOException;
import android.text.TextUtils;
import android.util.SparseArray;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.TreeTraversingParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.Jsoner;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.BankCatalog;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.profile.Profile;
import ru.valvonex.models.profile.ProfileType;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public class User extends BaseValue implements CustomJsonable {

    /**
     * Maps a join type's ordinal to the list of LoginJoin entries of that type; filled by
     * addJoinInner.
     */
    public final SparseArray joined = new SparseArray();
    /**
     * Guards the session field in getMasterSession and setSession.
     */
    public final Object mSessionLock = new Object();

    /**
     * The id of the master profile; 0 or less means none, and setActiveProfileMaster then uses id
     * instead.
     */
    @Value(jsonKey = "master_uid")
    public long master_uid = 0;
    @Value(jsonKey = "id")
    public long id = 0;

    @Value(jsonKey = "firstname")
    public String firstname = null;
    @Value(jsonKey = "lastname")
    public String lastname = null;

    @Value(jsonKey = "email")
    public String email = null;
    @Value(jsonKey = "email_real")
    public int email_real = 0;

    @Value(jsonKey = "msisdn")
    public String msisdn = null;
    /**
     * isConfirmed treats only the value 1 as confirmed.
     */
    @Value(jsonKey = "confirmed")
    public int confirmed = 0;

    @Value(jsonKey = "gender")
    public int gender = 0;
    @Value(jsonKey = "birthday")
    public String birthday = null;

    @Value(jsonKey = "session")
    public volatile String session = null;
    @Value(jsonKey = "avatar")
    public String avatar = null;

    @Value(jsonKey = "subscribed")
    public boolean subscribed = false;

    @Value(jsonKey = "is_personalizable")
    public boolean is_personalizable = false;

    @Value(jsonKey = "is_debug")
    public boolean is_debug = false;

    /** The basic balance, read beside bonus from the old parcel form (UserReaderForOldModel). */
    public float basic;

    /** The account balance with its currency once loaded; null until then. */
    public volatile Balance mBalance;

    @Value(jsonKey = "bonus")
    public float bonus;

    @Value
    public Properties properties = null;

    @Value
    public PaymentCredentials payment_credentials = null;

    @Value(jsonKey = "pin")
    public String pin;

    @Value(jsonKey = "first_created")
    public long first_created;

    /**
     * findProfileIndex and setPincodeRequiredForProfiles copy this reference to a local before
     * looping over it.
     */
    @Value
    public volatile Profile[] mProfiles = null;

    /**
     * -1 means no profile is active; an id that matches no profile is reset to -1.
     */
    @Value
    public volatile long mActiveProfileId = -1;
    /**
     * Cache of the profile for mActiveProfileId, filled lazily by getActiveProfile or at once by
     * setActiveProfileId.
     */
    public volatile Profile mActiveProfile;

    @Value
    public String appsflyerId = null;

    /**
     * The user's subscription options and purchases as the subscription options request gives
     * them; null until they are loaded.
     */
    public volatile ProductOptions mSubscriptionOptions = null;

    /**
     * The banks' card designs (BankCatalog) the user's cards are drawn with; loaded with the
     * user's billing status, null until then.
     */
    public volatile BankCatalog mBankCatalog = null;

    public User() {
    }

    /** Adds a join of the given type with no external id, as the old parcel form records them. */
    public final void addJoin(LoginJoinType type) {
        final LoginJoin join = new LoginJoin();
        join.type = type;
        addJoinInner(join);
    }

    /**
     * Adds a join to the list for its type, creating the list on first use; the assert requires a
     * non-null type. Example: two joins whose type has ordinal 2 both end up in the list under key
     * 2.
     */
    public final void addJoinInner(LoginJoin join) {
        Assert.assertNotNull(join.type);

        SparseArray joined = this.joined;
        Collection joinList;
        final int type = join.type.ordinal();
        // Assigns and tests in one step: a missing key yields null, so a new list is put under it.
        if (null == (joinList = (Collection) joined.get(type))) {
            joinList = new ArrayList();
            joined.put(type, joinList);
        }
        // В joinList могут попасть дубли.
        joinList.add(join);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;

        // Identity is the user id alone, matching hashCode.
        return id == user.id;
    }

    /**
     * Linear search over the profiles by id; returns -1 when nothing matches or the array is null
     * or empty.
     */
    public final int findProfileIndex(long profileId) {
        final Profile[] profiles = mProfiles;
        // ArrayUtils.isEmpty guards the length read, so a null array counts as zero profiles.
        final int LENGTH = ArrayUtils.isEmpty(profiles) ? 0 : profiles.length;
        for (int i = 0; i < LENGTH; i++) {
            if (profiles[i].id == profileId) {
                return i;
            }
        }
        return -1;
    }

    public final Profile getActiveProfile() {
        // Resolves the cached profile from the id on demand; when the id matches nothing it is
        // cleared to -1.
        if (null == mActiveProfile) {
            mActiveProfile = getProfileById(mActiveProfileId);
            if (null == mActiveProfile) {
                mActiveProfileId = -1;
            }
        }
        // Outside UI tests, asserts that some profile is active whenever profiles exist.
        if (!GeneralConstants.DevelopOptions.sIsUiTests) {
            Assert.assertFalse("profile must be selected",
                    ArrayUtils.notEmpty(mProfiles) && null == mActiveProfile);
        }
        return mActiveProfile;
    }

    public final long getActiveProfileId() {
        // The active Profile is used as a User here; with no active profile the account's own id
        // is returned.
        final User user = getActiveProfile();
        return null != user ? user.id : id;
    }

    final public long getChildProfileId() {
        // Finds the first profile of kind CHILD, skipping null entries; when there is none the
        // assert fails and -1 is returned.
        User childProfile = null;

        Profile[] profiles = mProfiles;
        if (profiles != null && profiles.length != 0) {
            for (int i = 0; i < profiles.length; i++) {
                Profile profile = profiles[i];
                if (profile != null && profile.kind == ProfileType.CHILD) {
                    childProfile = mProfiles[i];
                    break;
                }
            }
        }

        Assert.assertNotNull("child profile must exist", childProfile);
        return (childProfile != null) ? childProfile.id : -1;
    }

    public final String getMasterSession() {
        // Prefers the session of the profile whose id is master_uid; when there is no such profile
        // or its session is null, falls back to this object's own session under the lock.
        final Profile user = getProfileById(master_uid);
        if (null != user && null != user.session) {
            return user.session;
        } else {
            synchronized (mSessionLock) {
                return session;
            }
        }
    }

    public final Profile getProfileById(final long profileId) {
        final int index = findProfileIndex(profileId);
        // A negative index from the search means no match, giving null.
        return 0 > index ? null : (Profile) ArrayUtils.get(index, mProfiles);
    }

    public final String getSession() {
        // With profiles loaded but none chosen, the master profile is selected first so its
        // session can be used.
        if (-1 == mActiveProfileId && ArrayUtils.notEmpty(mProfiles)) {
            setActiveProfileMaster();
        }
        final User user = getActiveProfile();
        // An empty session on the active profile counts as none here, whereas getMasterSession
        // only rejects null.
        if (null != user && !TextUtils.isEmpty(user.session)) {
            return user.session;
        }
        return getMasterSession();
    }

    /**
     * Builds a display name: first and last name joined by a space when both are set, either one
     * alone otherwise, then the email, then the literal "User". Example: firstname "A" and
     * lastname "B" give "A B"; both empty with email "e" gives "e".
     */
    final public String getUserName() {
        String userName = "";
        final boolean firstNameAvailable = !TextUtils.isEmpty(firstname);
        if (firstNameAvailable) {
            userName = firstname;
        }
        final boolean lastNameAvailable = !TextUtils.isEmpty(lastname);
        if (lastNameAvailable) {
            if (!TextUtils.isEmpty(userName)) {
                userName = userName.concat(" ").concat(lastname);
            } else {
                userName = lastname;
            }
        }

        if (TextUtils.isEmpty(userName)) {
            final boolean emailAvailable = !TextUtils.isEmpty(email);
            if (emailAvailable) {
                userName = email;
            } else {
                userName = "User";
            }
        }

        return userName;
    }

    @Override
    public int hashCode() {
        // Hashes the long id as Long.hashCode does, matching equals on id.
        return Long.hashCode(id);
    }

    public final boolean isActiveProfileChild() {
        final Profile activeProfile = getActiveProfile();
        return activeProfile != null && activeProfile.kind == ProfileType.CHILD;
    }

    final public boolean isConfirmed() {
        // Only 1 counts; the default 0 and any other value do not.
        return confirmed == 1;
    }

    /**
     * Takes profiles and the active profile id from another copy of the same user, only where this
     * object has none yet; a different id leaves everything unchanged.
     */
    public final void migrateUser(User newUser) {
        if (id == newUser.id) {
            if (null == mProfiles) {
                mProfiles = newUser.mProfiles;
            }
            if (mActiveProfileId < 0) {
                // Goes through setActiveProfileId so the cache is refreshed and an unknown id
                // falls back to -1.
                setActiveProfileId(newUser.mActiveProfileId);
            }
        }
    }

    @Override
    public final void read(JsonableReader reader) throws IOException {
        // Clears earlier joins so a repeated read does not append to them.
        joined.clear();
        // Reads the joined array straight from the JSON tree; entries that are null or have no
        // type are skipped below, since addJoinInner requires a type.
        final JsonNode joinedNode = ((JsonNode) reader.mData).get("joined");
        final LoginJoin[] joinedObjects = joinedNode == null ? null
                : (LoginJoin[]) JacksonJsoner.readArray(new TreeTraversingParser(joinedNode), joinedNode, LoginJoin.class);
        if (!ArrayUtils.isEmpty(joinedObjects)) {
            for (LoginJoin joinedObject : joinedObjects) {
                if (joinedObject != null && joinedObject.type != null) {
                    addJoinInner(joinedObject);
                }
            }
        }
        // Properties and payment credentials are read here as nested objects, and first_created is
        // parsed from an ISO 8601 string into a long.
        properties = (Properties) reader.readObject(Properties.class, "properties");
        payment_credentials = (PaymentCredentials) reader.readObject(PaymentCredentials.class, "payment_credentials");

        final String firstCreatedStamp = reader.readString("first_created");
        first_created = JacksonJsoner.tryParseIso8601Timestamp(firstCreatedStamp);
    }

    final public void setActiveProfileChild() {
        // Selects the first CHILD profile as active; when there is none the assert fails and the
        // active profile is left as it was.
        Profile childProfile = null;
        Profile[] profiles = mProfiles;
        if (profiles != null && profiles.length != 0) {
            for (int i = 0; i < profiles.length; i++) {
                Profile profile = profiles[i];
                if (profile != null && profile.kind == ProfileType.CHILD) {
                    childProfile = mProfiles[i];
                    break;
                }
            }
        }

        Assert.assertNotNull("child profile must exist", childProfile);
        if (childProfile != null) {
            setActiveProfileId(childProfile.id);
        }
    }

    public final boolean setActiveProfileId(final long profileId) {
        // The id is set before the lookup and cleared back to -1 when no profile matches, so it is
        // not left naming a missing profile; the result says whether a profile was found.
        mActiveProfileId = profileId;
        mActiveProfile = getProfileById(mActiveProfileId);
        if (null == mActiveProfile) {
            mActiveProfileId = -1;
        }
        return null != mActiveProfile;
    }

    public final void setActiveProfileMaster() {
        // A master_uid of 0 or less means no master id is known, so the account's own id is used.
        // Example: master_uid 0 and id 42 select profile 42.
        setActiveProfileId(0 >= master_uid ? id : master_uid);
    }

    /**
     * Copies pin_required from the map for each profile whose id is present in it; profiles absent
     * from the map keep their value. The long id is boxed to a Long for the lookup, so only Long
     * keys can match.
     */
    public final void setPincodeRequiredForProfiles(Map map) {
        final Profile[] profiles = mProfiles;
        if (profiles == null) {
            return;
        }
        for (Profile profile : profiles) {
            if (map.get(profile.id) != null) {
                profile.pin_required = (Boolean) map.get(profile.id);
            }
        }
    }

    public final void setSession(String session) {
        // Written under the same lock that getMasterSession reads under.
        synchronized (mSessionLock) {
            this.session = session;
        }
    }

    @Override
    public final void write(JsonableWriter writer) throws JSONException {
        // Joins are written only when all fields are requested; otherwise this adds nothing.
        final boolean allFields = writer.AllFields;
        if (allFields) {

            final ArrayList objects = new ArrayList();
            // Flattens the per-type lists, in ascending key order, into one list.
            for (int i = 0; i < joined.size(); ++i) {
                final Collection current = (Collection) joined.valueAt(i);
                Assert.assertNotNull(current);
                objects.addAll(current);
            }

            // With no joins the joined key is left out entirely.
            if (objects.size() > 0) {
                final LoginJoin[] arr = (LoginJoin[]) objects.toArray(new LoginJoin[objects.size()]);
                ((JSONObject) writer.mData).put("joined", Jsoner.toArray(arr, allFields, true));
            }
        }
    }

    public final ProductOptions getSubscriptionOptions() {
        return mSubscriptionOptions;
    }

    /**
     * The subscription (SVOD) purchase of the subscription with this id (or holding it) that has
     * not expired, null when there is none or the options are not loaded.
     */
    public final IviPurchase getActiveSubscriptionById(final int subscriptionId) {
        final ProductOptions options = mSubscriptionOptions;
        if (options != null && options.purchases != null) {
            for (final IviPurchase purchase : options.purchases) {
                // A subscriptionId of -1 matches any active subscription; otherwise the purchase's
                // object id or one of its child ids must equal it. Example: object_id 5 with child
                // ids 7 and 9 matches 5, 7, 9 and -1.
                if (purchase != null && purchase.isSvod() && !purchase.isExpired()
                        && (subscriptionId == -1 || purchase.object_id == subscriptionId
                        || ArrayUtils.contains(purchase.object_child_ids, subscriptionId))) {
                    return purchase;
                }
            }
        }
        return null;
    }

    /** The first subscription (SVOD) purchase that has not expired, null when there is none. */
    public final IviPurchase getActiveSubscription() {
        return getActiveSubscriptionById(-1);
    }

    public final boolean hasActiveSubscription() {
        return getActiveSubscription() != null;
    }

    /**
     * The subscription option that binds another card (change_card, loaded with the change of
     * card), null when there is none or none is loaded.
     */
    public final PurchaseOption getChangeCardPurchaseOptions() {
        final ProductOptions options = mSubscriptionOptions;
        if (options != null && options.purchase_options != null) {
            for (final PurchaseOption option : options.purchase_options) {
                if (option != null && option.isChangeCard) {
                    return option;
                }
            }
        }
        return null;
    }

    /** The trial among the subscription options, null when there is none or they are not loaded. */
    public final PurchaseOption getTrialPurchaseOption() {
        final ProductOptions options = mSubscriptionOptions;
        return options != null ? options.getTrialPurchaseOption() : null;
    }

    /** The first of the subscription options, null when there is none or they are not loaded. */
    public final PurchaseOption getSubscriptionPurchaseOption() {
        final ProductOptions options = mSubscriptionOptions;
        return options != null ? ArrayUtils.first(options.getSubscriptionPurchaseOptions()) : null;
    }

    /** The cheapest of the subscription options, null when there is none or they are not loaded. */
    public final PurchaseOption getMinSubscriptionOption() {
        PurchaseOption result = null;
        // Loops over the list from getBuySubscriptionPurchaseOptions, so with nothing loaded it
        // returns null; on equal prices the first option seen is kept.
        for (final PurchaseOption option : getBuySubscriptionPurchaseOptions()) {
            if (option != null && (result == null || option.getPriceValue() < result.getPriceValue())) {
                result = option;
            }
        }
        return result;
    }

    /** The subscription options there are to buy, empty when none are loaded. */
    public final List<PurchaseOption> getBuySubscriptionPurchaseOptions() {
        final List<PurchaseOption> result = new ArrayList<>();
        final ProductOptions options = mSubscriptionOptions;
        // Copies the array into a new list, null elements included, so callers can change the list
        // without touching the options.
        final PurchaseOption[] subscriptionOptions = options != null ? options.getSubscriptionPurchaseOptions() : null;
        if (subscriptionOptions != null) {
            for (final PurchaseOption option : subscriptionOptions) {
                result.add(option);
            }
        }
        return result;
    }
}
