/*
 * Holds certificate offer data (type, currency, message, button label, action, action id, duration
 * in days and price) and lets it pass between Android components as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so both must change
 * together.
 */
package ru.valvonex.client.tv.presentation.presenter.certificate.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Доменная модель сертификата
 */
public final class CertificateModel implements Parcelable {

    public String objectType;
    public String currency;
    public String message;
    public String buttonName;
    public String action;
    // id действия
    public int actionParamID;
    // срок действия
    public int durationDays;
    // цена на данный сертификат
    public float price;

    public CertificateModel() {
    }

    /**
     * Reads in the same order writeToParcel writes; swapping two reads would silently mix fields,
     * for example putting the currency into objectType.
     */
    private CertificateModel(Parcel in) {
        objectType = in.readString();
        currency = in.readString();
        message = in.readString();
        buttonName = in.readString();
        action = in.readString();
        actionParamID = in.readInt();
        durationDays = in.readInt();
        price = in.readFloat();

    }

    /**
     * Copies each Builder field one to one into the model.
     */
    private CertificateModel(Builder builder) {
        objectType = builder.objectType;
        currency = builder.currency;
        message = builder.message;
        buttonName = builder.buttonName;
        action = builder.action;
        actionParamID = builder.actionParamID;
        durationDays = builder.durationDays;
        price = builder.price;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(objectType);
        dest.writeString(currency);
        dest.writeString(message);
        dest.writeString(buttonName);
        dest.writeString(action);
        dest.writeInt(actionParamID);
        dest.writeInt(durationDays);
        dest.writeFloat(price);
    }

    /**
     * The Parcelable contract requires this field; it rebuilds instances through the private
     * Parcel constructor.
     */
    public static final Parcelable.Creator<CertificateModel> CREATOR =
            new Parcelable.Creator() {
                @Override
                public CertificateModel createFromParcel(Parcel in) {
                    return new CertificateModel(in);
                }

                // Returns an array of nulls of the given size for the platform to fill.
                public CertificateModel[] newArray(int size) {
                    return new CertificateModel[size];
                }
            };

    @Override
    public String toString() {
        return "CertificateModel{" +
                "objectType='" + objectType + '\'' +
                ", currency='" + currency + '\'' +
                ", message='" + message + '\'' +
                ", buttonName='" + buttonName + '\'' +
                ", actionParamID=" + actionParamID +
                ", durationDays=" + durationDays +
                ", price=" + price +
                '}';
    }

    /**
     * Mutable holder that mirrors the model's fields; callers set them directly.
     */
    public static final class Builder {
        public String objectType;
        public String currency;
        public String message;
        public String buttonName;
        public String action;
        public int actionParamID;
        public int durationDays;
        public float price;
    }
}
