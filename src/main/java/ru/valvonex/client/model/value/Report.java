/*
 * Holds one user report and moves it between three forms: an Android Parcel (the Parcel
 * constructor plus writeToParcel), an SQLite row (the Cursor constructor, getContentValues, and
 * getSql for the table), and in-memory comparison through equals. Column names come from the
 * string constants, so the schema, the cursor reads and the ContentValues keys stay aligned only
 * while all three use the same constants. createSubject builds a subject line and does not depend
 * on any instance.
 */
package ru.valvonex.client.model.value;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import ru.valvonex.client.utils.ResourceUtils;

public class Report implements Parcelable {

	public static final String TABLE = "report";
	
	
	public static final String CONTENT_ID = "contetnt_id";
	public static final String NAME = "name";
	public static final String SUBJECT = "subject";
	public static final String BODY = "body";
    public static final String EMAIL = "email";
	public static final String UID = "uid";

    public int contentId;
    public String name;
    public String email;
    public String subject;
    public String body;
    public String uid;

    public Report() {}

	/**
	 * Reads in the same order that writeToParcel writes, with body before subject in both;
	 * changing one order without the other would swap those two fields.
	 */
	public Report(Parcel parcel) {
        contentId = parcel.readInt();
        name = parcel.readString();
        email = parcel.readString();
        body = parcel.readString();
        subject = parcel.readString();
        uid = parcel.readString();
	}

    /**
     * Looks each column up by name, so it does not depend on the column order that getSql
     * declares.
     */
    public Report(Cursor cursor) {
        contentId = cursor.getInt(cursor.getColumnIndex(CONTENT_ID));
        name = cursor.getString(cursor.getColumnIndex(NAME));
        email = cursor.getString(cursor.getColumnIndex(EMAIL));
        subject = cursor.getString(cursor.getColumnIndex(SUBJECT));
        body = cursor.getString(cursor.getColumnIndex(BODY));
        uid = cursor.getString(cursor.getColumnIndex(UID));
    }

	
	/**
	 * Compares only name, email and body; contentId, subject and uid are ignored, so two reports
	 * that differ only in those fields count as equal.
	 */
	public boolean equals(Object obj) {
		boolean result = false;
		if(obj instanceof Report) {
			Report report = (Report) obj;

			result = isEquals(this.name, report.name);
			result &= isEquals(this.email, report.email);
			result &= isEquals(this.body, report.body);
		}
		return result;
	}

	/**
	 * Null-safe string comparison: two nulls are equal, and a null and a non-null are not.
	 */
	public static boolean isEquals(String first, String second) {
		return (first == null && second == null) || (first != null && first.equals(second));
	}
	
	/**
	 * Produces CREATE TABLE report (contetnt_id INTEGER, name TEXT, email TEXT, subject TEXT, body
	 * TEXT, uid TEXT); as one statement.
	 */
	public static String getSql() {
		StringBuilder builder = new StringBuilder();
		builder.append("CREATE TABLE ").append(TABLE).append(" (");
		builder.append(CONTENT_ID).append(" INTEGER, ");
		builder.append(NAME).append(" TEXT, ");
		builder.append(EMAIL).append(" TEXT, ");
		builder.append(SUBJECT).append(" TEXT, ");
		builder.append(BODY).append(" TEXT, ");
		builder.append(UID).append(" TEXT");
		builder.append(");");
		return builder.toString();
	}
	

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(contentId);
        parcel.writeString(name);
        parcel.writeString(email);
        parcel.writeString(body);
        parcel.writeString(subject);
        parcel.writeString(uid);
    }
	
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put(CONTENT_ID, contentId);
        values.put(NAME, name);
        values.put(EMAIL, email);
        values.put(SUBJECT, subject);
        values.put(BODY, body);
        values.put(UID, uid);
        return values;
    }

    /**
     * Example: if ResourceUtils.getVersion returns 5.0 and isProduct is true, the result is
     * Android/ivi/5.0/plus; when isProduct is false, the /plus suffix is left off.
     */
    public static String createSubject(Context context, boolean isProduct) {
        StringBuilder subject = new StringBuilder();
        subject.append("Android/ivi/").append(ResourceUtils.getVersion(context));
        if (isProduct) {
            subject.append("/plus");
        }
        return subject.toString();
    }
	
	public static final Parcelable.Creator<Report> CREATOR = new Parcelable.Creator<Report>() {

		@Override
		public Report createFromParcel(Parcel source) {
			return new Report(source);
		}

		@Override
		public Report[] newArray(int size) {
			return new Report[size];
		}
	};
}
