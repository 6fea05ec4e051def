/*
 * Sends analytics events and a hashed user email to the AppsFlyer SDK through static helpers, and
 * turns the SDK's attribution callbacks into calls on a caller-supplied NonOrganicStartListener.
 * The event helpers build a parameter map and log it through the SDK singleton.
 * ConversionListener, once handed to the SDK, acts only on attribution marked "Non-organic". It
 * passes install data to onNonOrganicStart and app-open data to onNonOrganicAppOpen as a rebuilt
 * deep link. The only state is the listener reference each ConversionListener keeps.
 */
package ru.valvonex.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppsFlyerUtils {
    public interface NonOrganicStartListener {
        void onNonOrganicStart(String mediaSource, String campaign, Uri deepLink);

        void onNonOrganicAppOpen(Uri uri);
    }

    /**
     * Logs an add-to-cart event whose product list holds one item with quantity 1. For example,
     * video 42 with compilation true gets content id "c_42".
     */
    public static void sendViewBasket(Context context, int video, boolean compilation, String currency, double price) {
        JSONArray productList = new JSONArray();
        // content id prefix: "c_" for compilations, "s_" for single content
        String type = (compilation ? "c_" : "s_");
        try {
            JSONObject object = new JSONObject();
            object.put(AFInAppEventParameterName.CONTENT_ID, type + String.valueOf(video));
            object.put(AFInAppEventParameterName.PRICE, price);
            object.put(AFInAppEventParameterName.QUANTITY, 1);
            productList.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("product", productList);
        eventValue.put(AFInAppEventParameterName.CURRENCY, currency);
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.ADD_TO_CART, eventValue);
    }

    /**
     * Logs a custom event whose description is "subscriber" when svodUser is true and
     * "non-subscriber" otherwise.
     */
    public static void sendUserSubscriptionStatus(Context context, boolean svodUser) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put(AFInAppEventParameterName.DESCRIPTION, svodUser ? "subscriber" : "non-subscriber");
        AppsFlyerLib.getInstance().logEvent(context, "af_user_status_event", eventValue);
    }

    public static void setUserEmail(String mail) {
        if (!TextUtils.isEmpty(mail)) {
            // Lowercasing before hashing (SHA-256, the SDK's hashed form) makes differently cased
            // spellings of one address hash the same. Null or empty emails are never sent.
            AppsFlyerLib.getInstance().setUserEmails(AppsFlyerProperties.EmailsCryptType.SHA256, mail.toLowerCase());
        }
    }

    public static final class ConversionListener implements AppsFlyerConversionListener {
        private final NonOrganicStartListener mNonOrganicStartListener;

        public ConversionListener(NonOrganicStartListener nonOrganicStartListener) {
            mNonOrganicStartListener = nonOrganicStartListener;
        }

        @Override
        public void onConversionDataSuccess(Map<String, Object> map) {
            // Organic installs are ignored. Missing keys give null strings, and a missing af_dp
            // gives a null deep link.
            if (map.containsKey("af_status") && map.get("af_status").equals("Non-organic")) {
                String mediaSource = (String) map.get("media_source");
                String campaign = (String) map.get("campaign");
                String deepLinkString = (String) map.get("af_dp");
                Uri deepLink = deepLinkString == null ? null : Uri.parse(deepLinkString);

                // The listener may be null, in which case non-organic data is dropped.
                if (mNonOrganicStartListener != null) {
                    mNonOrganicStartListener.onNonOrganicStart(mediaSource, campaign, deepLink);
                }
            }
        }

        /**
         * Conversion-data failures are ignored.
         */
        @Override
        public void onConversionDataFail(String s) {
        }

        @Override
        public void onAppOpenAttribution(Map<String, String> conversionData) {
            // All three link parts must be present and non-empty, or no app-open callback fires.
            if (conversionData.containsKey("af_status") && conversionData.get("af_status").equals("Non-organic")
                    && conversionData.containsKey("scheme") && conversionData.containsKey("host") && conversionData.containsKey("path")) {
                String scheme = conversionData.get("scheme");
                String host = conversionData.get("host");
                String path = conversionData.get("path").replaceFirst("/", "");
                if (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(host) && !TextUtils.isEmpty(path)) {
                    Uri deepLink = (new Uri.Builder())
                            .scheme(scheme)
                            .authority(host)
                            .appendEncodedPath(path)
                            .build();
                    if (mNonOrganicStartListener != null) {
                        mNonOrganicStartListener.onNonOrganicAppOpen(deepLink);
                    }
                }
            }
        }

        /**
         * Attribution failures are ignored.
         */
        @Override
        public void onAttributionFailure(String s) {
        }
    }
}
