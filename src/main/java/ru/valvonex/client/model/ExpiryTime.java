/*
 * Holds expiry data for a purchased product: buy date, expiry after buy and expiry after watch.
 * The dates are stored as epoch milliseconds, with 0 meaning absent. An instance is built from a
 * JSON reply's "result" object or from a Parcel. Dates are formatted for display as
 * day.month.year. getCurrenExpiring prefers the after-watch date when it is set, otherwise the
 * after-buy date.
 */
package ru.valvonex.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.logging.L;

public class ExpiryTime extends GrandValue {

    private static final String RESULT = "result";
    private static final String EXPIRES_AFTER_BUY = "expires_after_buy";
    private static final String BUY_DATE = "buy_date";
    private static final String EXPIRES_AFTER_WATCH = "expires_after_watch";
    private static final String PRODUCT_KEY = "product_key";




    private String productKey;

    private long expiresAfterBuy = 0;
    private long buyDate = 0;
    private long expiresAfterWatch = 0;

    /**
     * Per-instance formatters. Both use the default time zone and locale, so parsed and displayed
     * dates depend on the device settings.
     */
    private SimpleDateFormat parseDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd.MM.yyyy");

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor.
        dest.writeLong(expiresAfterBuy);
        dest.writeLong(buyDate);
        dest.writeLong(expiresAfterWatch);
        dest.writeString(productKey);
    }

    public ExpiryTime(Parcel in) {
        expiresAfterBuy = in.readLong();
        buyDate = in.readLong();
        expiresAfterWatch = in.readLong();
        productKey = in.readString();
    }

    public ExpiryTime(JSONObject json) throws JSONException {
        // A missing "result" object leaves all dates 0 and productKey null rather than throwing.
        final JSONObject result = json.optJSONObject(RESULT);

        if (result != null) {
            expiresAfterBuy = parseDate(result, EXPIRES_AFTER_BUY);
            buyDate = parseDate(result, BUY_DATE);
            expiresAfterWatch = parseDate(result, EXPIRES_AFTER_WATCH);
            productKey = jsonOptString(result, PRODUCT_KEY);
        }
    }

    private long parseDate(JSONObject json, String param){
        final String expiringsDate = jsonOptString(json, param);
        // A null string from jsonOptString gives 0, the same as unparseable text.
        return expiringsDate == null? 0 :parseDate(expiringsDate);
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getExpiresAfterBuy() {
        return convert(expiresAfterBuy);
    }

    public String getBuyDate() {
        return convert(buyDate);
    }

    public String getExpiresAfterWatch() {
        return convert(expiresAfterWatch);
    }

    /**
     * Tests the stored value, so a date that failed to parse also reads as false.
     */
    public boolean isExpiresAfterWatch() {
        return expiresAfterWatch != 0;
    }

    public String getCurrenExpiring() {
        return expiresAfterWatch == 0 ? getExpiresAfterBuy() : getExpiresAfterWatch();
    }

    public static final Parcelable.Creator<ExpiryTime> CREATOR =
            new Parcelable.Creator<ExpiryTime>() {
                public ExpiryTime createFromParcel(Parcel source) {
                    return new ExpiryTime(source);
                }

                public ExpiryTime[] newArray(int size) {
                    return new ExpiryTime[size];
                }
            };

    // Конвертируем дату через SimpleDateFormat
    private long parseDate(String date) {
        try {
            // Cuts anything past the 19 characters of yyyy-MM-dd HH:mm:ss, such as fractional
            // seconds or a zone suffix, which the pattern would not accept.
            if(date.length() > 19)
                date = date.substring(0, 19);
            Date d = parseDateFormat.parse(date);
            return d.getTime();
        } catch (ParseException e) {
            // A parse failure is logged and returns 0, the same as an absent date.
            L.e(e);
        }
        return 0;
    }

    private String convert(long date) {
        // 0 yields null instead of a formatted epoch start.
        if(date == 0) {
            return null;
        }
        Date d = new Date(date);
        return displayDateFormat.format(d);
    }

}
