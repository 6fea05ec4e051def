package ru.valvonex.models.screen.state;

import android.text.TextUtils;

/**
 * ContentCardState as its object map (ru.valvonex.processor.ContentCardStateObjectMap) reads and writes it.
 */
public class ContentCardState extends ScreenState {
    public String backgroundUrl;
    public int backgroundUrlId;
    public boolean isFutureFake;
    public boolean isPreorderable;
    public boolean isRealQualityTooltipClicked;
    public boolean isSerial;
    public String partnerBadge;
    public String posterUrl;
    public String title;

    /** A content with a partner's badge shows it (its icon name) beside the title. */
    public boolean isNeedToShowPartnerBadge() {
        return !TextUtils.isEmpty(partnerBadge);
    }
}
