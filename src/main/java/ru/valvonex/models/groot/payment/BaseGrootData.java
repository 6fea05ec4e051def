/*
 * Base state for every analytics event. The name, subsite and creation time are fixed at
 * construction, while the shared context (ids, device data, campaign values, user flags, A/B data)
 * is stamped on later through the final setters. toJson writes the name, subsite_id and the id
 * from setIviId, then passes the same object to the subclass's fillJson, so the setters must run
 * before toJson for their values to appear. A JSONException is swallowed, and toJson returns
 * whatever was filled up to that point.
 */
package ru.valvonex.models.groot.payment;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.models.AppStartData;
import ru.valvonex.models.groot.GrootData;
import ru.valvonex.utils.Assert;

public abstract class BaseGrootData implements GrootData {
    public final String mEventName;
    /**
     * Decimal text of the subsite, or null when none was given or it was negative. A null or empty
     * value means no subsite_id key is written.
     */
    private final String mSubsiteId;
    /**
     * Wall-clock millis at construction, exposed through getCreatedTime and not written into the
     * JSON here.
     */
    private final long mCreatedTime;

    /**
     * BaseGrootTrackData calls get on this while filling JSON, with no null check, so it must be
     * set before toJson.
     */
    protected AppStartData mAppStartData;

    protected String mUid;

    protected String mDeviceId;
    protected String mGaid;

    protected String mAppsFlyerSource;
    protected String mAppsFlyerCampaign;
    protected String mBranchId;
    protected String mTapStreamSessionId;

    /**
     * Filled by setRefPage and sent as ref_page.
     */
    protected String mRegPage;
    protected String mCurrentPage;
    protected String mBlockId;

    /**
     * When non-null, takes precedence over mBlockId for the block_id prop, even if it is empty.
     */
    protected String mEventBlockId;

    /**
     * Sent only together with a non-empty mDeliverId.
     */
    protected int mDeliverTypeId;
    protected String mDeliverId;

    protected String mCollectionId;

    // Footprint
    protected int mCurrentMainPromoId;
    protected boolean mAuthorizedUser;

    // AB-tests
    protected String mAbTest;
    protected JSONObject mAbTestsObject;

    // Groot
    protected String mOperatorName;

    protected int mNetworkType;
    protected float mDeviceFontScale;
    protected boolean mIsTrialAvailable = false;

    protected boolean mUserHasSubcription;
    protected boolean mUserIsPersonalizable;
    protected boolean mUserIsBuyer;
    protected boolean mIsPushEnabled;

    /**
     * Starts true until setNeedApplyExtraData clears it.
     */
    private boolean mNeedApplyExtraData = true;
    /**
     * Starts at 0, so an event whose id is never set prints a stack trace in toJson but is still
     * built.
     */
    private long mIviId;

    public BaseGrootData(String eventName, Map<String, Object> extraParams) {
        Assert.assertFalse("TextUtils.isEmpty(eventName) : 4028818A542F5FA3015437B9B0A70009", TextUtils.isEmpty(eventName));

        mEventName = eventName;

        // Example: subsite_id 3 gives "3", while -1, a null value or a missing key gives null.
        if (extraParams != null && extraParams.containsKey("subsite_id")
                && extraParams.get("subsite_id") != null && (int) extraParams.get("subsite_id") >= 0) {
            mSubsiteId = extraParams.get("subsite_id").toString();
        } else {
            mSubsiteId = null;
        }
        mCreatedTime = System.currentTimeMillis();

    }

    /**
     * Same rule for a plain int: 12 becomes "12", and any negative value becomes null.
     */
    public BaseGrootData(String eventName, int subsite) {
        Assert.assertFalse("TextUtils.isEmpty(eventName) : 4028818A542F5FA3015437B9B0A70009", TextUtils.isEmpty(eventName));

        mEventName = eventName;

        mSubsiteId = subsite < 0 ? null : Integer.toString(subsite);
        mCreatedTime = System.currentTimeMillis();
    }

    @Override
    public final JSONObject toJson() {
        final JSONObject obj = new JSONObject();
        try {
            Assert.assertNotNull(mEventName);

            obj.put("name", mEventName);
            if (!TextUtils.isEmpty(mSubsiteId)) {
                obj.put("subsite_id", mSubsiteId);
            }
            // A non-positive id is only reported through a printed stack trace, and serialization
            // continues.
            if (mIviId <= 0) {
                final Error error = new Error("IVI ID <= 0 : " + mIviId + " event: " + mEventName);
                error.printStackTrace();
            }
            obj.put("ivi_id", Math.max(mIviId, -1337L));
            // Runs last, so subclass keys written here replace header keys of the same name.
            fillJson(obj);

        } catch (JSONException ignored) {
        }

        return obj;
    }

    /**
     * A null id is ignored, so the previous block id stays.
     */
    @Override
    public final void setBlockId(String blockId) {
        Assert.assertNotNull(blockId);
        if (blockId != null) {
            mBlockId = blockId;
        }
    }

    @Override
    public final long getCreatedTime() {
        return mCreatedTime;
    }

    @Override
    public String toString() {
        // Combines the event name, hash code and concrete class name, e.g. "page_view@12345
        // ru.valvonex.models.groot.GrootPageViewData".
        return mEventName + '@' + hashCode() + " " + getClass().getName();
    }

    @Override
    public final CharSequence getEventName() {
        return mEventName;
    }

    @Override
    public final boolean isNeedApplyExtraData() {
        return mNeedApplyExtraData;
    }

    @Override
    public final void setNeedApplyExtraData(boolean needApplyExtraData) {
        mNeedApplyExtraData = needApplyExtraData;
    }

    @Override
    public final void setIviId(long iviId) {
        mIviId = iviId;
    }

    @Override
    public final void setUid(String uid) {
        mUid = uid;
    }

    @Override
    public final void setGaid(String gaid) {
        mGaid = gaid;
    }

    @Override
    public final void setAbTest(String abTest) {
        mAbTest = abTest;
    }

    @Override
    public final void setCurrentMainPromoId(int currentMainPromoId) {
        mCurrentMainPromoId = currentMainPromoId;
    }

    @Override
    public final void setUserAuthorized(boolean authorizedUser) {
        mAuthorizedUser = authorizedUser;
    }

    @Override
    public final void setAbTestObject(JSONObject abTestsObject) {
        mAbTestsObject = abTestsObject;
    }

    @Override
    public final void setAppStartData(AppStartData appStartData) {
        mAppStartData = appStartData;
    }

    @Override
    public final void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    @Override
    public final void setNetworkType(int networkType) {
        mNetworkType = networkType;
    }

    @Override
    public final void setOperatorName(String operatorName) {
        mOperatorName = operatorName;
    }

    @Override
    public final void setDeviceFontScale(float deviceFontScale) {
        mDeviceFontScale = deviceFontScale;
    }

    @Override
    public final void setIsPushEnabled(boolean isPushEnabled) {
        mIsPushEnabled = isPushEnabled;
    }

    @Override
    public final void setTapStreamSessionId(String tapStreamSessionId) {
        mTapStreamSessionId = tapStreamSessionId;
    }

    @Override
    public final void setBranchId(String branchId) {
        mBranchId = branchId;
    }

    /**
     * Stored in mRegPage, which fillJson sends as ref_page.
     */
    @Override
    public final void setRefPage(String refPage) {
        mRegPage = refPage;
    }

    @Override
    public final void setDeliverId(String deliverId) {
        mDeliverId = deliverId;
    }

    @Override
    public final void setDeliverTypeId(int deliverTypeId) {
        mDeliverTypeId = deliverTypeId;
    }

    @Override
    public final void setCollectionId(String collectionId) {
        mCollectionId = collectionId;
    }

    @Override
    public final void setCurrentPage(String currentPage) {
        mCurrentPage = currentPage;
    }

    @Override
    public final void setUserHasSubscription(boolean userHasSubcription) {
        mUserHasSubcription = userHasSubcription;
    }

    @Override
    public final void setUserIsPersonalizeble(boolean userIsPersonalizable) {
        mUserIsPersonalizable = userIsPersonalizable;
    }

    @Override
    public final void setUserIsBuyer(boolean userIsBuyer) {
        mUserIsBuyer = userIsBuyer;
    }

    @Override
    public final void setIsTrialAvailable(boolean isTrialAvailable) {
        mIsTrialAvailable = isTrialAvailable;
    }
}
