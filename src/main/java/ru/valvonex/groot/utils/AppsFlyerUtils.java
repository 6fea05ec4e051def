/*
 * Receives AppsFlyer attribution callbacks and turns non-organic ones into a start source report
 * and, when possible, a redirect Uri for a NonOrganicStartListener. init registers a
 * ConversionListener with the SDK and also hands it to a shared holder. When the holder receives
 * callbacks, it forwards them to that listener, or buffers them until one is set and then replays
 * them. The customer user id is passed to the SDK only when it is positive and differs from the
 * last one sent.
 */
package ru.valvonex.groot.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.Map;

import ru.valvonex.logging.L;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;

public final class AppsFlyerUtils {

    /**
     * Shared for the whole process, so data buffered before init is replayed once init sets the
     * listener.
     */
    public final static AppsflyerDataHolder APPSFLYER_DATA_HOLDER = new AppsflyerDataHolder();

    /**
     * -1 means no id has been sent yet; init compares against it to avoid sending the same id
     * twice.
     */
    public static long sCustomerUserId = -1;

    public static final class ConversionListener implements AppsFlyerConversionListener {
        public final NonOrganicStartListener mNonOrganicStartListener;

        /**
         * Private, so instances are created only by init.
         */
        private ConversionListener(NonOrganicStartListener startNonOrganicListener) {
            mNonOrganicStartListener = startNonOrganicListener;
        }

        @Override
        public void onConversionDataSuccess(Map<String, Object> map) {
            L.dTag("AppsFlyerConversionListener", "onConversionDataSuccess: ", StringUtils.tryToString(-1, map.toString()));

            // The flag may arrive as a Boolean or a String. Example: "TRUE" counts as true, while
            // null or any other type counts as false.
            Object isFirstLaunch = map.get("is_first_launch");
            boolean firstLaunch = isFirstLaunch instanceof Boolean
                    ? (Boolean) isFirstLaunch
                    : isFirstLaunch instanceof String && "true".equalsIgnoreCase((String) isFirstLaunch);
            if (firstLaunch &&
                map.containsKey("af_status")) {
                // Exact, case-sensitive match; any other status, such as organic, is ignored.
                if (map.get("af_status").equals("Non-organic")) {
                    try {
                        // A value that is not a String throws ClassCastException here; the catch
                        // below reports it through Assert.fail.
                        String mediaSource = (String) map.get("media_source");
                        String campaign = (String) map.get("campaign");
                        String afDp = (String) map.get("af_dp");
                        String status = (String) map.get("af_status");
                        String keywords = (String) map.get("af_keywords");
                        NonOrganicStartListener listener = mNonOrganicStartListener;
                        // With no listener, the callback stops after reading the fields and
                        // reports nothing.
                        if (listener == null) {
                            return;
                        }
                        // The source is always reported before any redirect, so receivers see both
                        // in that order.
                        listener.onReceiveStartSource(mediaSource, campaign, status, keywords);
                        if (afDp != null){
                            Uri uri = Uri.parse(afDp);
                            if (uri != null){
                                String iat = (String) map.get("iat");
                                // The iat value, when not blank, is added to the deep link as an
                                // extra query parameter before redirecting.
                                if (StringUtils.nonBlank(iat)){
                                    uri = uri.buildUpon().appendQueryParameter("iat", iat).build();
                                }
                                listener.onRedirectUri(uri);
                            }
                        }
                    } catch (Exception ex) {
                        Assert.fail("Cannot parse AppsFlyer data", ex);
                    }
                }
            }
        }

        @Override
        public void onConversionDataFail(String errorMessage) {
            L.dTag("AppsFlyerConversionListener", "onConversionDataFail: ", errorMessage);
        }

        @Override
        public void onAppOpenAttribution(Map<String, String> map) {
            // Unlike conversion data, this path does not check for a first launch.
            L.dTag("AppsFlyerConversionListener", "onAppOpenAttribution: ", StringUtils.tryToString(-1, map));

            if (map.containsKey("af_status") && map.get("af_status").equals("Non-organic")) {
                try {
                    String mediaSource = map.get("media_source");
                    String campaign = map.get("campaign");
                    String status = map.get("af_status");
                    String keywords = map.get("af_keywords");
                    String scheme = map.get("scheme");
                    String host = map.get("host");
                    String path = map.get("path");
                    // replaceFirst removes the first slash wherever it appears. Example:
                    // "/movie/5" becomes "movie/5".
                    path = path == null?null:path.replaceFirst("/",""); // убираем первый слеш из пути


                    NonOrganicStartListener listener = mNonOrganicStartListener;
                    if (listener == null) {
                        return;
                    }
                    listener.onReceiveStartSource(mediaSource, campaign, status, keywords);
                    // A redirect is built only when scheme, host and path are all non-empty;
                    // otherwise only the source is reported.
                    if (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(host) && !TextUtils.isEmpty(path)){
                        // The path is appended as already encoded, so its characters are not
                        // escaped again.
                        Uri uri = new Uri.Builder().scheme(scheme).authority(host).appendEncodedPath(path).build();
                        String iat = map.get("iat");
                        if (StringUtils.nonBlank(iat)){
                            uri = uri.buildUpon().appendQueryParameter("iat", iat).build();
                        }
                        listener.onRedirectUri(uri);
                    }
                } catch (Exception ex) {
                    Assert.fail("Cannot parse AppsFlyer data", ex);
                }
            }
        }

        @Override
        public void onAttributionFailure(String errorMessage) {
            L.d(errorMessage);
        }
    }

    /**
     * Keeps at most one pending map of each kind while no listener is set; a newer callback
     * replaces an older buffered one.
     */
    public static class AppsflyerDataHolder implements AppsFlyerConversionListener {
        public Map mLoadedData;
        public Map mAttribution;
        public ConversionListener mListener;

        @Override
        public final void onConversionDataSuccess(Map map) {
            ConversionListener listener = mListener;
            if (listener != null) {
                listener.onConversionDataSuccess(map);
            } else {
                // Held until setListener replays it.
                mLoadedData = map;
            }
        }

        @Override
        public final void onConversionDataFail(String errorMessage) {
            ConversionListener listener = mListener;
            if (listener != null) {
                listener.onConversionDataFail(errorMessage);
            } else {
                // Failures are only logged and never buffered, so a listener set later does not
                // see them.
                L.d(errorMessage);
            }
        }

        @Override
        public final void onAppOpenAttribution(Map map) {
            ConversionListener listener = mListener;
            if (listener != null) {
                listener.onAppOpenAttribution(map);
            } else {
                mAttribution = map;
            }
        }

        @Override
        public final void onAttributionFailure(String errorMessage) {
            ConversionListener listener = mListener;
            if (listener != null) {
                // Attribution failures are logged in both branches and never forwarded to the
                // listener.
                L.d(errorMessage);
            } else {
                L.d(errorMessage);
            }
        }

        /**
         * Replays buffered attribution first, then conversion data, so the listener gets them in
         * that order.
         */
        public final void setListener(ConversionListener listener) {
            mListener = listener;
            Map attribution = mAttribution;
            if (attribution != null) {
                if (listener != null) {
                    listener.onAppOpenAttribution(attribution);
                }
                // Cleared even when the new listener is null, so setListener(null) discards
                // buffered data.
                mAttribution = null;
            }
            Map loadedData = mLoadedData;
            if (loadedData != null) {
                if (listener != null) {
                    listener.onConversionDataSuccess(loadedData);
                }
                mLoadedData = null;
            }
        }
    }

    public interface NonOrganicStartListener {
        void onReceiveStartSource(String mediaSource, String campaign, String afStatus, String afKeywords);
        void onRedirectUri(Uri uri);
    }

    /**
     * Registers with the SDK first, then sets the listener on the holder, which at once replays
     * anything buffered earlier.
     */
    public static void init(Context context, long customerUserId, NonOrganicStartListener nonOrganicStartListener) {
        L.dTag("appsflyer", "init: ", customerUserId);
        ConversionListener conversionListener = new ConversionListener(nonOrganicStartListener);
        AppsFlyerLib.getInstance().registerConversionListener(context, conversionListener);
        APPSFLYER_DATA_HOLDER.setListener(conversionListener);
        // Example: init with 42 twice sends the id once, and 0 or -1 is never sent.
        if (customerUserId > 0 && sCustomerUserId != customerUserId) {
            AppsFlyerLib.getInstance().setCustomerUserId(Long.toString(customerUserId));
            sCustomerUserId = customerUserId;
        }
    }
}
