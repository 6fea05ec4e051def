/*
 * An immutable pair of a type string and a URL string with value equality. Two instances are equal
 * when each field is either equal in both or null in both. hashCode combines the same two fields,
 * so equal trackings hash alike in sets and map keys.
 */
package ru.welsavia.admodule.tracking;

public class Tracking {
    public final String mType;
    public final String mUrl;

    public Tracking(String type, String url) {
        mType = type;
        mUrl = url;
    }

    public String getType() {
        return mType;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Tracking)) return false;
        Tracking tracking = (Tracking) o;
        if (mType != null ? !mType.equals(tracking.mType) : tracking.mType != null) return false;
        if (mUrl != null ? !mUrl.equals(tracking.mUrl) : tracking.mUrl != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0, so a tracking with both fields null hashes to 31 * 0 + 0 = 0.
        int result = mType != null ? mType.hashCode() : 0;
        result = 31 * result + (mUrl != null ? mUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Tracking {\n" +
                "mType='" + mType + '\'' +
                ", \nmUrl='" + mUrl + '\'' +
                "\n}";
    }
}
