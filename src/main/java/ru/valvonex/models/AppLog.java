/*
 * Records one logged HTTP request and its response, and toString joins the set fields into a
 * single tab-separated line.
 */
package ru.valvonex.models;

import ru.valvonex.utils.DateUtils;

public class AppLog {

    public static final class RequestType {
    }

    public long mRequestDate;
    public String mRequestType;
    public String mHttpMethod;
    public String mRequestUrl;
    public String mParams;
    public int mResponseCode;
    public String mResponseMessage;
    public long mResponseTime;

    public final String getRequestUrl() {
        return mRequestUrl;
    }

    /**
     * Any field that is unset (null, or 0 for numbers) is left out together with its tab, so
     * column positions shift; mResponseTime has no trailing tab. For example, GET, a URL and 200
     * give "GET\t<url>\t200\t".
     */
    @Override
    public final String toString() {
        StringBuilder str = new StringBuilder();

        str.append(mRequestDate == 0 ? "" : DateUtils.formatDate(DateUtils.SIMPLE_DATE_FORMAT, mRequestDate) + "\t");
        str.append(mRequestType == null ? "" : mRequestType + "\t");
        str.append(mHttpMethod == null ? "" : mHttpMethod + "\t");
        str.append(mRequestUrl == null ? "" : mRequestUrl + "\t");
        str.append(mParams == null ? "" : mParams + "\t");
        str.append(mResponseCode == 0 ? "" : mResponseCode + "\t");
        str.append(mResponseMessage == null ? "" : mResponseMessage + "\t");
        str.append(mResponseTime == 0 ? "" : mResponseTime);

        return str.toString();
    }
}
