/*
 * Contract for an analytics event that can serialize itself to JSON. Before it is sent, it
 * receives the shared context values, such as ids, device data and user flags, through setters.
 */
package ru.valvonex.models.groot;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.models.AppStartData;

public interface GrootData {
    /**
     * Builds the full event object; in BaseGrootData it writes the common header and then calls
     * fillJson.
     */
    JSONObject toJson();
    /**
     * Adds the implementation's own fields to an object that already holds the header.
     */
    void fillJson(JSONObject o) throws JSONException;
    /**
     * The BaseGrootData implementation ignores a null id and keeps the previous one.
     */
    void setBlockId(String blockId);
    CharSequence getEventName();
    long getCreatedTime();

    // The shared context GrootHelper.trackGroot stamps on each event before it is sent.
    boolean isNeedApplyExtraData();
    void setNeedApplyExtraData(boolean needApplyExtraData);
    void setIviId(long iviId);
    void setUid(String uid);
    void setGaid(String gaid);
    void setAbTest(String abTest);
    void setCurrentMainPromoId(int currentMainPromoId);
    void setUserAuthorized(boolean authorizedUser);
    void setAbTestObject(JSONObject abTestsObject);
    void setAppStartData(AppStartData appStartData);
    void setDeviceId(String deviceId);
    void setNetworkType(int networkType);
    void setOperatorName(String operatorName);
    void setDeviceFontScale(float deviceFontScale);
    void setIsPushEnabled(boolean isPushEnabled);
    void setTapStreamSessionId(String tapStreamSessionId);
    void setBranchId(String branchId);
    void setRefPage(String refPage);
    void setDeliverId(String deliverId);
    void setDeliverTypeId(int deliverTypeId);
    void setCollectionId(String collectionId);
    void setCurrentPage(String currentPage);
    void setUserHasSubscription(boolean userHasSubcription);
    void setUserIsPersonalizeble(boolean userIsPersonalizable);
    void setUserIsBuyer(boolean userIsBuyer);
    void setIsTrialAvailable(boolean isTrialAvailable);
}
