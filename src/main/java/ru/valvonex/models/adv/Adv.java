/*
 * Describes one advertisement: its identity, link and phone, skip rules, tracking-pixel URLs and
 * media files, mapped from JSON through the @Value keys. After reading, afterRead turns the single
 * quartile pixels into one-element arrays and moves phone-like values into phone, so later code
 * finds phone passing the global number check and link not passing it. getSkipTime and getAdvType
 * are static helpers: the first picks an effective skip time and the second names a block type for
 * the type field. equals, getType, isIma and toString only read the populated fields.
 */
package ru.valvonex.models.adv;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.util.Arrays;

import ru.valvonex.adv.AdvStatistics;
import ru.valvonex.mapping.CustomAfterRead;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.rpc.RpcAdvContext;
import ru.valvonex.processor.Value;

public final class Adv extends BaseValue implements CustomAfterRead {
    @Value(jsonKey = "campaign_id")
    public int campaign_id = 0;
    @Value(jsonKey = "order_id")
    public int order_id = 0;
    @Value(jsonKey = "title")
    public String title;
    @Value(jsonKey = "link")
    public String link;
    @Value(jsonKey = "phone")
    public String phone;
    @Value(jsonKey = "duration")
    public int duration = 0;
    @Value(jsonKey = "type")
    public String type;
    @Value
    public String addClick;
    @Value
    public String[] clickTracking;
    @Value
    public String[] errorPixels;
    @Value(jsonKey = "content_type")
    public String content_type;
    @Deprecated
    @Value(jsonKey = "adv_network_logo_url")
    public String adv_network_logo_url;
    @Value(jsonKey = "adv_network_title")
    public String adv_network_title;
    @Value
    public String mraidUrl;
    @Value(jsonKey = "close_px_audit")
    public String close_px_audit;
    @Value
    public String skipAdv;
    @Value
    public boolean isSkipped;
    public boolean mraidLoaded;
    @Value
    public boolean isVpaid;

    @Value(jsonKey = "can_skip")
    public boolean can_skip = false;
    @Value(jsonKey = "show_move_adv_site")
    public boolean show_move_adv_site = false;
    @Value(jsonKey = "save_show")
    public boolean save_show = false;
    @Value
    public RpcAdvContext rpcAdvContext;


    @Value(jsonKey = "id")
    public int id = 0;
    @Value(jsonKey = "sec_to_mark")
    public int sec_to_mark = 0;
    @Value(jsonKey = "percent_to_mark")
    public int percent_to_mark = 0;
    @Value(jsonKey = "px_audit")
    public String[] px_audit;
    @Value(jsonKey = "px_audit_click")
    public String px_audit_click;
    @Value(jsonKey = "px_audit_25")
    public String px_audit_25;
    @Value(jsonKey = "px_audit_50")
    public String px_audit_50;
    @Value(jsonKey = "px_audit_75")
    public String px_audit_75;
    @Value(jsonKey = "px_audit_100")
    public String px_audit_100;
    @Value
    public String[] pxVastAudit;

    @Value
    public String[] pxVastAuditMute;
    @Value
    public String[] pxVastAuditUnmute;
    @Value
    public String[] pxVastAuditPause;
    @Value
    public String[] pxVastAuditResume;
    @Value
    public String[] pxVastAuditSkip;
    @Value
    public String[] pxVastAuditCloseLinear;
    @Value
    public String[] pxVastAuditAcceptInvitationLinear;
    public Vast.Tracking[] pxVastAuditProgress;

    @Value
    public String vastString;
    @Value
    public int skipTime = 0;
    @Value
    public int skipTime2 = 0;
    @Value
    public int skipOffset = 0;
    /**
     * Boxed so that null can mean not yet decided; AdvList's JSON constructor sets it to true when
     * link or phone is non-blank.
     */
    @Value
    public Boolean isClickable = null;
    @Value
    public boolean needShowControls = true;
    @Value
    public boolean clicked = false;
    @Value(jsonKey = "third_party_adv_xml_link")
    public String third_party_adv_xml_link;
    @Value
    public boolean isGpmd = false;
    @Value
    public String adId;
    public AdvStatistics advStatistics;
    public Vast.AdvMediaFile mraidFile;
    @Value
    public String[] px_audits_25;
    @Value
    public String[] px_audits_50;
    @Value
    public String[] px_audits_75;
    @Value
    public String[] px_audits_100;
    @Value(jsonKey = "files")
    public MediaFile[] files;

    /**
     * Prefers skip1 over skipTime2, each counting only when it lies between 0 and duration
     * inclusive; a valid skipOffset then caps the result with Math.min, or stands alone when
     * neither is valid, and -1 means nothing is valid. For example skip1=5, skipTime2=-1,
     * skipOffset=8, duration=30 gives min(5, 8) = 5, while skip1=40, skipTime2=12, skipOffset=-1,
     * duration=30 gives 12.
     */
    public static int getSkipTime(int skip1, int skipTime2, int skipOffset, int duration) {
        final boolean skipTime2Valid = skipTime2 >= 0 && skipTime2 <= duration;
        final boolean skip1Valid = skip1 >= 0 && skip1 <= duration;
        final boolean skipOffsetValid = skipOffset >= 0 && skipOffset <= duration;
        final int validTime = skip1Valid ? skip1 : skipTime2Valid ? skipTime2 : -1;
        return skipOffsetValid && validTime >= 0 ? Math.min(validTime, skipOffset) :
                skipOffsetValid ? skipOffset : validTime;
    }

    /**
     * The type string of a block type. Both postroll kinds map to "postroll".
     */
    public static String getAdvType(AdvBlockType blockType) {
        // Any other block type gives null, and a null blockType makes the switch throw
        // NullPointerException.
        switch (blockType) {
            case PREROLL:
                return "preroll";
            case PAUSEROLL:
                return "pauseroll";
            case MIDROLL:
                return "midroll";
            case POSTROLL:
            case POSTROLL_PAUSE:
                return "postroll";
            default:
                return null;
        }
    }

    public enum AdvType {
        NONE, MRAID, VIDEO
    }

    public enum AdvSkipStatus {
        NONE, SKIP, CLOSE
    }

    /**
     * Runs once reading has finished and normalises the mapped values; a non-null single quartile
     * pixel replaces whatever plural array was read for that quartile.
     */
    @Override
    public void afterRead() {
        if (px_audit_25 != null) {
            px_audits_25 = new String[]{px_audit_25};
        }
        if (px_audit_50 != null) {
            px_audits_50 = new String[]{px_audit_50};
        }
        if (px_audit_75 != null) {
            px_audits_75 = new String[]{px_audit_75};
        }
        if (px_audit_100 != null) {
            px_audits_100 = new String[]{px_audit_100};
        }

        // A non-empty phone that fails the global phone number check is dropped; this runs before
        // the link check so that a bad phone leaves room for a phone-like link.
        if (!TextUtils.isEmpty(phone) && !PhoneNumberUtils.isGlobalPhoneNumber(phone)) {
            phone = null;
        }

        // A link that passes the phone check becomes the phone only if no phone survived the step
        // above, and it is cleared either way; for example phone "abc" and link "+1234567890" end
        // as phone "+1234567890" and link null.
        if (!TextUtils.isEmpty(link) && PhoneNumberUtils.isGlobalPhoneNumber(link)) {
            if (TextUtils.isEmpty(phone)) {
                phone = link;
            }
            link = null;
        }
    }

    /**
     * Requires the same runtime class and a passing super.equals, then compares the listed fields,
     * with arrays compared element by element through Arrays.equals and null equal only to null.
     * Fields not listed, such as skipTime2, skipOffset, isVpaid, isGpmd, vastString and the mute,
     * unmute, skip, close and invitation VAST pixel arrays, do not affect the result.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final Adv adv = (Adv) o;

        if (campaign_id != adv.campaign_id) return false;
        if (can_skip != adv.can_skip) return false;
        if (clicked != adv.clicked) return false;
        if (duration != adv.duration) return false;
        if (id != adv.id) return false;
        if (mraidLoaded != adv.mraidLoaded) return false;
        if (order_id != adv.order_id) return false;
        if (percent_to_mark != adv.percent_to_mark) return false;
        if (save_show != adv.save_show) return false;
        if (sec_to_mark != adv.sec_to_mark) return false;
        if (show_move_adv_site != adv.show_move_adv_site) return false;
        if (skipTime != adv.skipTime) return false;
        if (addClick != null ? !addClick.equals(adv.addClick) : adv.addClick != null)
            return false;
        if (advStatistics != null ? !advStatistics.equals(adv.advStatistics) : adv.advStatistics != null)
            return false;
        if (!Arrays.equals(clickTracking, adv.clickTracking))
            return false;
        if (close_px_audit != null ? !close_px_audit.equals(adv.close_px_audit) : adv.close_px_audit != null)
            return false;

        if (content_type != null ? !content_type.equals(adv.content_type) : adv.content_type != null)
            return false;
        if (rpcAdvContext != null ? !rpcAdvContext.equals(adv.rpcAdvContext) : adv.rpcAdvContext != null)
            return false;
        if (!Arrays.equals(files, adv.files)) return false;
        if (link != null ? !link.equals(adv.link) : adv.link != null)
            return false;
        if (mraidFile != null ? !mraidFile.equals(adv.mraidFile) : adv.mraidFile != null)
            return false;
        if (mraidUrl != null ? !mraidUrl.equals(adv.mraidUrl) : adv.mraidUrl != null)
            return false;
        if (phone != null ? !phone.equals(adv.phone) : adv.phone != null) return false;
        if (!Arrays.equals(px_audit, adv.px_audit)) return false;
        // TextUtils.equals treats two nulls as equal, matching the null handling of the checks
        // around it.
        if (!TextUtils.equals(px_audit_100, adv.px_audit_100)) return false;
        if (!TextUtils.equals(px_audit_25, adv.px_audit_25)) return false;
        if (!TextUtils.equals(px_audit_50, adv.px_audit_50)) return false;
        if (!TextUtils.equals(px_audit_75, adv.px_audit_75)) return false;
        if (!Arrays.equals(pxVastAudit, adv.pxVastAudit)) return false;
        if (!Arrays.equals(pxVastAuditPause, adv.pxVastAuditPause)) return false;
        if (!Arrays.equals(pxVastAuditResume, adv.pxVastAuditResume)) return false;
        if (skipAdv != null ? !skipAdv.equals(adv.skipAdv) : adv.skipAdv != null) return false;

        if (third_party_adv_xml_link != null ? !third_party_adv_xml_link.equals(adv.third_party_adv_xml_link) : adv.third_party_adv_xml_link != null)
            return false;
        if (adv_network_logo_url != null ? !adv_network_logo_url.equals(adv.adv_network_logo_url) : adv.adv_network_logo_url != null) {
            return false;
        }
        if (adv_network_title != null ? !adv_network_title.equals(adv.adv_network_title) : adv.adv_network_title != null) {
            return false;
        }
        if (title != null ? !title.equals(adv.title) : adv.title != null) return false;
        if (type != null ? !type.equals(adv.type) : adv.type != null) return false;

        return true;
    }

    /**
     * Returns MRAID whenever mraidFile is set and VIDEO otherwise, so this method never returns
     * NONE.
     */
    public AdvType getType() {
        if (mraidFile != null) {
            return AdvType.MRAID;
        } else {
            return AdvType.VIDEO;
        }
    }

    /**
     * True when the ad is flagged isGpmd, or when Vast.isIma finds one of the configured ad
     * domains inside third_party_adv_xml_link.
     */
    public boolean isIma(VersionInfo versionInfo) {
        return isGpmd || Vast.isIma(versionInfo, third_party_adv_xml_link);
    }

    /**
     * Builds a short debug form from the MRAID URL, the file URLs and the parent's string; for
     * example mraidUrl "m", two files whose second is null and a parent string "base" print as "{m
     * [u1, null] base}", while a null or empty files array prints [null] or [empty].
     */
    @Override
    public String toString() {
        final StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("{");
        strBuilder.append(mraidUrl);
        strBuilder.append(" ");
        if (files == null) {
            strBuilder.append("[null]");
        } else if (files.length == 0) {
            strBuilder.append("[empty]");
        } else {
            final StringBuilder builder = new StringBuilder();
            builder.append("[");
            for (int i = 0, length = files.length; i < length; i++) {
                final MediaFile file = files[i];
                if (file == null) {
                    builder.append("null");
                } else {
                    builder.append(file.url);
                }
                // Separators go only between entries, so the last URL has no trailing comma.
                if (i != length - 1) {
                    builder.append(", ");
                }
            }
            builder.append("]");
            strBuilder.append(builder.toString());
        }
        strBuilder.append(" ").append(super.toString()).append("}");
        return strBuilder.toString();
    }
}
