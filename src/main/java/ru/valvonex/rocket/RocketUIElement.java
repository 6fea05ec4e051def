/*
 * Describes a UI element for analytics: getUiType is the only method an implementation must
 * supply, and every other getter defaults to null or -1, meaning unset. getJson reads the getters
 * and writes each through RocketJsonTools.putNotEmpty, so only values an implementation overrides
 * with something other than null or -1 reach the JSON.
 */
package ru.valvonex.rocket;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import org.json.JSONObject;

import ru.valvonex.utils.ReflectUtils;

@Keep
public interface RocketUIElement {

    RocketUIElement EMPTY = ReflectUtils.createProxyStub(RocketUIElement.class);
    /**
     * A shared zero-length array, also exposed as RocketJsonTools.EMPTY_ITEMS; uiToJson turns it
     * into null.
     */
    RocketUIElement[] EMPTY_ARRAY = new RocketUIElement[0];

    @NonNull
    String getUiType();
    default String getUiTitle(){return null; }
    default String getUiId(){return null;}
    /**
     * -1 means no position; RocketUiFlyweight.uiPosition asserts that a set position starts from
     * 1, so 0 is not a valid value.
     */
    default int getUiPosition(){return -1;}
    default int getContentId(){return -1;}
    default int getSeasonId(){return -1;}
    default int getCompilationId(){return -1;}
    default int getCollectionId(){return -1;}
    default int getPersonId(){return -1;}
    default int getPromoId(){return -1;}
    default int getTrailerId(){return -1;}
    default int getChannelId(){return -1;}
    default int getEpgId(){return -1;}
    default int getNotifyId(){return -1;}
    default String getNotifyAction(){return null;}
    default int getNotifyDeliveryType(){return -1;}
    default int getNotifyMessageType(){return -1;}
    default String getNotifyCampaignId(){return null;}
    default String getObjectType(){return null;}
    default int getObjectId(){return -1;}
    default int getPosterId(){return -1;}
    default int getBroadcastId(){return -1;}

    /**
     * For an implementation that overrides only getUiType with "banner" and getContentId with 42,
     * the result is {"ui_type":"banner","content_id":42}: every other getter returns its null or
     * -1 default and its key is skipped.
     */
    default JSONObject getJson() {
        final JSONObject jsonObject = new JSONObject();
        RocketJsonTools.putNotEmpty(jsonObject, "ui_type", getUiType());
        RocketJsonTools.putNotEmpty(jsonObject, "ui_id", getUiId());
        RocketJsonTools.putNotEmpty(jsonObject, "ui_title", getUiTitle());
        RocketJsonTools.putNotEmpty(jsonObject, "ui_position", getUiPosition());
        RocketJsonTools.putNotEmpty(jsonObject, "content_id", getContentId());
        RocketJsonTools.putNotEmpty(jsonObject, "season_id", getSeasonId());
        RocketJsonTools.putNotEmpty(jsonObject, "compilation_id", getCompilationId());
        RocketJsonTools.putNotEmpty(jsonObject, "collection_id", getCollectionId());
        RocketJsonTools.putNotEmpty(jsonObject, "person_id", getPersonId());
        RocketJsonTools.putNotEmpty(jsonObject, "promo_id", getPromoId());
        RocketJsonTools.putNotEmpty(jsonObject, "trailer_id", getTrailerId());
        RocketJsonTools.putNotEmpty(jsonObject, "channel_id", getChannelId());
        RocketJsonTools.putNotEmpty(jsonObject, "epg_id", getEpgId());
        RocketJsonTools.putNotEmpty(jsonObject, "notify_id", getNotifyId());
        RocketJsonTools.putNotEmpty(jsonObject, "notify_action", getNotifyAction());
        RocketJsonTools.putNotEmpty(jsonObject, "notify_delivery_type", getNotifyDeliveryType());
        RocketJsonTools.putNotEmpty(jsonObject, "notify_message_type", getNotifyMessageType());
        RocketJsonTools.putNotEmpty(jsonObject, "notify_campaign_id", getNotifyCampaignId());
        RocketJsonTools.putNotEmpty(jsonObject, "object_type", getObjectType());
        RocketJsonTools.putNotEmpty(jsonObject, "object_id", getObjectId());
        RocketJsonTools.putNotEmpty(jsonObject, "poster_id", getPosterId());
        return jsonObject;
    }

}
