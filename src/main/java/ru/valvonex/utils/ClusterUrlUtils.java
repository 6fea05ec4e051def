/*
 * Builds service endpoint URLs by joining a host prefix, an environment label, a shared cluster
 * domain and a path for each service.
 */
package ru.valvonex.utils;

import android.text.TextUtils;

public class ClusterUrlUtils {

    public static String getJsonRpcUrl() {
        return getClusterUrlStringBuilder("http://api.").append("light/").toString();
    }

    public static String getBaseApiUrl() {
        return getClusterUrlStringBuilder("http://api.").append("mobileapi/").toString();
    }

    public static String getBasePullUrl() {
        return getClusterUrlStringBuilder("http://api.").append("pull/").toString();
    }

    public static String getLoggerUrl() {
        return getClusterUrlStringBuilder("http://logger.").append("logger/").toString();
    }

    public static String getMadUrl() {
        return getClusterUrlStringBuilder("http://api.").append("mad/vast/").toString();
    }

    /**
     * Returns the builder rather than a string, so each getter can append its own path before
     * calling toString.
     */
    private static StringBuilder getClusterUrlStringBuilder(String host) {
        StringBuilder sb = new StringBuilder(host);
        // TextUtils.isEmpty("") is true, so the label is always stage. For example, getLoggerUrl
        // yields the logger prefix, then stage, then the cluster domain, then logger/.
        sb.append(TextUtils.isEmpty("") ? "stage" : "");
        sb.append(".cluster.example/");
        return sb;
    }
}
