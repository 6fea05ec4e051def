/*
 * Holds the ten campaign attribution values, five utm_ and five g_ parameters, that the app
 * records at start. An instance is filled from a JSON object, from an ampersand-separated referrer
 * string, or left empty and filled through setters. GRootHelper stores and reloads these values in
 * preferences and copies them into every event's props. Value equality over all ten fields lets a
 * newly received set be compared with the stored one, so it is rewritten only when something
 * changed.
 */
package ru.valvonex.client.model.groot;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Arrays;

import ru.valvonex.logging.L;

public class AppStartData {
    /**
     * Key names shared by both constructors: they are the JSON field names and also the parameter
     * names looked for in the referrer string.
     */
    public static final String UTM_CAMPAIGN = "utm_campaign";
    public static final String UTM_SOURCE = "utm_source";
    public static final String UTM_TERM = "utm_term";
    public static final String UTM_MEDIUM = "utm_medium";
    public static final String UTM_CONTENT = "utm_content";

    public static final String G_CAMPAIGN = "g_campaign";
    public static final String G_SOURCE = "g_source";
    public static final String G_TERM = "g_term";
    public static final String G_MEDIUM = "g_medium";
    public static final String G_CONTENT = "g_content";

    private String utmCampaign;
    private String utmSource;
    private String utmTerm;
    private String utmMedium;
    private String utmContent;

    private String gCampaign;
    private String gSource;
    private String gTerm;
    private String gMedium;
    private String gContent;

    /**
     * Leaves every field null; GRootHelper.getAppStartData fills it through the setters.
     */
    public AppStartData() {
    }

    /**
     * optString yields an empty string, not null, for a missing key, so a JSON-built instance has
     * no null fields; equalsString treats null and empty as different, which matters when
     * comparing it with a referrer-built instance.
     */
    public AppStartData(JSONObject jsonObject) {
        this.utmCampaign = jsonObject.optString(UTM_CAMPAIGN);
        this.utmTerm = jsonObject.optString(UTM_TERM);
        this.utmMedium = jsonObject.optString(UTM_MEDIUM);
        this.utmSource = jsonObject.optString(UTM_SOURCE);
        this.utmContent = jsonObject.optString(UTM_CONTENT);

        this.gCampaign = jsonObject.optString(G_CAMPAIGN);
        this.gTerm = jsonObject.optString(G_TERM);
        this.gMedium = jsonObject.optString(G_MEDIUM);
        this.gSource = jsonObject.optString(G_SOURCE);
        this.gContent = jsonObject.optString(G_CONTENT);
    }

    /**
     * Parses a query-like string such as utm_source=mail&g_term=x by splitting on & and then each
     * pair on =, storing the second part for a recognised key. Unmatched keys are ignored, absent
     * keys stay null, a repeated key keeps its last value, and values are stored without URL
     * decoding. Any exception is logged, and the fields set before it are kept.
     */
    public AppStartData(String referrer) {
        try {
            final String[] paramsSplit = TextUtils.split(referrer, "&");
            if (paramsSplit != null) {
                for (String params : paramsSplit) {
                    // A pair without "=" is skipped, so pairs after it are still read.
                    final String[] param = TextUtils.split(params, "=");
                    // Only the part between the first and second = is kept: utm_term=a=b splits
                    // into three parts and stores a.
                    if (param.length < 2) {
                        continue;
                    }
                    if (param[0].equals(UTM_CAMPAIGN)) {
                        utmCampaign = param[1];
                    } else if (param[0].equals(UTM_SOURCE)) {
                        utmSource = param[1];
                    } else if (param[0].equals(UTM_TERM)) {
                        utmTerm = param[1];
                    } else if (param[0].equals(UTM_MEDIUM)) {
                        utmMedium = param[1];
                    } else if (param[0].equals(UTM_CONTENT)) {
                        utmContent = param[1];
                    } else if (param[0].equals(G_CAMPAIGN)) {
                        gCampaign = param[1];
                    } else if (param[0].equals(G_SOURCE)) {
                        gSource = param[1];
                    } else if (param[0].equals(G_TERM)) {
                        gTerm = param[1];
                    } else if (param[0].equals(G_MEDIUM)) {
                        gMedium = param[1];
                    } else if (param[0].equals(G_CONTENT)) {
                        gContent = param[1];
                    }
                }
            }
        } catch (Exception e) {
            L.e(e);
        }

    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public String getUtmTerm() {
        return utmTerm;
    }

    public void setUtmTerm(String utmTerm) {
        this.utmTerm = utmTerm;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public String getGCampaign() {
        return gCampaign;
    }

    public void setGCampaign(String gCampaign) {
        this.gCampaign = gCampaign;
    }

    public String getGSource() {
        return gSource;
    }

    public void setGSource(String gSource) {
        this.gSource = gSource;
    }

    public String getGTerm() {
        return gTerm;
    }

    public void setGTerm(String gTerm) {
        this.gTerm = gTerm;
    }

    public String getGMedium() {
        return gMedium;
    }

    public void setGMedium(String gMedium) {
        this.gMedium = gMedium;
    }

    public String getGContent() {
        return gContent;
    }

    public void setGContent(String gContent) {
        this.gContent = gContent;
    }

    @Override
    public boolean equals(Object o) {
        // Anything that is not an AppStartData, null included, is unequal.
        boolean result = false;
        if (o instanceof AppStartData) {
            AppStartData other = (AppStartData) o;
            // All ten fields must match; null equals only null, and an empty string is not equal
            // to null.
            result = equalsString(this.utmCampaign, other.utmCampaign) &&
                    equalsString(this.utmContent, other.utmContent) &&
                    equalsString(this.utmMedium, other.utmMedium) &&
                    equalsString(this.utmSource, other.utmSource) &&
                    equalsString(this.utmTerm, other.utmTerm) &&
                    equalsString(this.gCampaign, other.gCampaign) &&
                    equalsString(this.gContent, other.gContent) &&
                    equalsString(this.gMedium, other.gMedium) &&
                    equalsString(this.gSource, other.gSource) &&
                    equalsString(this.gTerm, other.gTerm);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode accepts null elements and hashes the same ten fields that equals
        // compares, so equal instances hash equally.
        return Arrays.hashCode(new Object[]{utmCampaign, utmContent, utmMedium, utmSource, utmTerm,
                gCampaign, gContent, gMedium, gSource, gTerm});
    }

    /**
     * Null-safe string comparison: true when both are null or both hold the same characters.
     */
    private boolean equalsString(String s1, String s2) {
        if(s1==null && s2==null) {
            return true;
        }else if(s1==null || s2 == null){
            return false;
        }
        return s1.equals(s2);
    }
}
