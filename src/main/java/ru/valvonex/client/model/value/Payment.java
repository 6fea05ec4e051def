/*
 * Records a store purchase (product id, signed purchase data, signature, time and a delivered
 * flag) and moves it between a Parcel and a SQLite table. The signed data and signature are
 * Base64-encoded when turned into ContentValues and decoded when read from a Cursor, so the table
 * holds the encoded form. getSql gives the CREATE TABLE statement whose column names match the
 * keys used by getContentValues and the Cursor constructor.
 */
package ru.valvonex.client.model.value;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

import ru.valvonex.logging.L;

public class Payment implements Parcelable {

    public static final String PRODUCT_ID="product_id";
    public static final String INAPP_SIGNED_DATA = "inapp_signed_data";
    public static final String INAPP_SIGNATURE = "inapp_signature";
    public static final String DATE_TIME = "date_time";
    public static final String DELIVERY = "delivery";
    public static final String TABLE = "Payment";

    private String productId;
    private String inappSignedData;
    private String inappSignature;
    private int dateTime;
    /**
     * 0 by default; isDelivered() treats only 1 as delivered, so 2 or -1 read as not delivered.
     */
    private int isDelivered = 0;

    public Payment(){
    }

    /**
     * Reads in the same order writeToParcel writes: three strings, then dateTime, then
     * isDelivered.
     */
    public Payment(Parcel in) {
        productId = in.readString();
        inappSignedData = in.readString();
        inappSignature = in.readString();
        dateTime = in.readInt();
        isDelivered = in.readInt();
    }

    /**
     * Leaves isDelivered at 0, so a new payment starts undelivered.
     */
    public Payment(String productId, String inappSignedData, String inappSignature, int dateTime){
        setProductId(productId);
        setInappSignedData(inappSignedData);
        setInappSignature(inappSignature);
        setDateTime(dateTime);
    }

    /**
     * Rebuilds a Payment through the Parcel constructor.
     */
    public static final Parcelable.Creator<Payment> CREATOR = new Parcelable.Creator<Payment>() {

        public Payment createFromParcel(Parcel in) {
            return new Payment(in);
        }

        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(inappSignedData);
        dest.writeString(inappSignature);
        dest.writeInt(dateTime);
        dest.writeInt(isDelivered);
    }

   public String toString(){
        StringBuilder str = new StringBuilder();
        str.append("productId:").append(productId);
        str.append(", inappSignedData:").append(inappSignedData);
        str.append(", inappSignature:").append(inappSignature);
        str.append(", dateTime:").append(dateTime);
        str.append(", isDelivered:").append(isDelivered);
        return str.toString();
    }
    
    public static String getSql(){
        StringBuilder sql=new StringBuilder();
        sql.append("CREATE TABLE ").append(Payment.TABLE);
        sql.append(" (");

        sql.append(PRODUCT_ID).append(" TEXT, ");
        sql.append(INAPP_SIGNED_DATA).append(" TEXT, ");
        sql.append(INAPP_SIGNATURE).append(" TEXT, ");
        sql.append(DATE_TIME).append(" INTEGER, ");
        // Five columns with no key or constraint; DELIVERY holds the flag that isDelivered()
        // reads.
        sql.append(DELIVERY).append(" INTEGER ");

        sql.append(");");

        return sql.toString();
    }

    /**
     * Passes the two signed fields through encode before storing them; the column names are the
     * same constants the Cursor constructor reads.
     */
    public ContentValues getContentValues(){
        ContentValues cv = new ContentValues();

        cv.put(PRODUCT_ID, productId);
        inappSignedData = encode(inappSignedData);
        cv.put(INAPP_SIGNED_DATA, inappSignedData);
        inappSignature = encode(inappSignature);
        cv.put(INAPP_SIGNATURE, inappSignature);
        cv.put(DATE_TIME, dateTime);
        cv.put(DELIVERY, isDelivered);

        return cv;
    }

    /**
     * Expects a row written from getContentValues: the two signed columns are decoded back from
     * Base64 of UTF-8 bytes.
     */
    public Payment(Cursor cursor){
        productId = cursor.getString(cursor.getColumnIndex(PRODUCT_ID));
        inappSignedData = cursor.getString(cursor.getColumnIndex(INAPP_SIGNED_DATA));
        inappSignedData = decode(inappSignedData);
        inappSignature = cursor.getString(cursor.getColumnIndex(INAPP_SIGNATURE));
        inappSignature = decode(inappSignature);
        dateTime = cursor.getInt(cursor.getColumnIndex(DATE_TIME));
        isDelivered = cursor.getInt(cursor.getColumnIndex(DELIVERY));
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getDateTime() {
        return dateTime;
    }
    public void setDateTime(int dateTime) {
        this.dateTime = dateTime;
    }
    public boolean isDelivered() {
        return isDelivered == 1;
    }
    /**
     * Takes the raw int; pass 1 to mark the payment delivered.
     */
    public void setDelivered(int isDelivered) {
        this.isDelivered = isDelivered;
    }
    public String getInappSignedData() {
        return inappSignedData;
    }
    public void setInappSignedData(String inappSignedData) {
        this.inappSignedData = inappSignedData;
    }
    public String getInappSignature() {
        return inappSignature;
    }
    public void setInappSignature(String inappSignature) {
        this.inappSignature = inappSignature;
    }


    /**
     * Base64 of the UTF-8 bytes with DEFAULT flags, which pad and break lines every 76 characters.
     * On UnsupportedEncodingException the input is returned as is.
     */
    private String encode(String value){
        String result = value;
        try {
            result = Base64.encodeToString(value.getBytes("UTF-8"), android.util.Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            L.e(e);
        }
        return result;
    }

    /**
     * Inverse of encode: decodes the Base64, then rebuilds the string from UTF-8, returning the
     * input unchanged on UnsupportedEncodingException.
     */
    private String decode(String value){
        String result = value;
        try {
            byte[] data = Base64.decode(value, android.util.Base64.DEFAULT);
            result = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            L.e(e);
        }
        return result;
    }
}
