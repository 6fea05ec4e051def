/*
 * Encodes a parameter string with URLEncoder in UTF-8, and supplies the names under which the
 * content, event, network and stats blocks are sent.
 */
package ru.valvonex.player.vigo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlEncodeVigoParamsEncoder extends BaseVigoParamsEncoder {
    @Override
    public String encodeParams(String params) throws UnsupportedEncodingException {
        return encode(params);
    }

    public static String encode(final String params) throws UnsupportedEncodingException {
        // Uses form encoding: spaces become '+', and separators such as '=' and ',' are
        // percent-escaped, so "a=1,b" becomes a%3D1%2Cb.
        return URLEncoder.encode(params, "UTF-8");
    }

    @Override
    public String getContentParamsName() {
        return "content";
    }

    @Override
    public String getEventParamsName() {
        return "event";
    }

    @Override
    public String getNetworkParamsName() {
        return "network";
    }

    @Override
    public String getStatsParamsName() {
        return "stats";
    }
}
