/*
 * Screen state for one advantage row of a landing, built from either a BlockFeature or a
 * BlockList. The feature form fills the two subscription fields and leaves iconColor null; the
 * list form fills iconColor and leaves those two fields null. The subscription strings double as
 * flags: the literal true or false selects an icon, and other text is shown as text.
 */
package ru.valvonex.models.screen.state;

import android.text.TextUtils;

import ru.valvonex.models.landing.BlockFeature;
import ru.valvonex.models.landing.BlockList;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ObjectUtils;

public class TabularLandingAdvantageState extends ScreenState {

    @Value
    public int id;

    @Value
    public String icon;

    @Value
    public String title;

    @Value
    public String subtitle;

    @Value
    public String iconColor;

    @Value
    public String withSubscription;

    @Value
    public String withoutSubscription;

    @Value
    public boolean isTabularLanding;

    public TabularLandingAdvantageState(final BlockFeature blockFeature, final boolean isTabular) {
        this.icon = blockFeature.iconName;
        this.title = blockFeature.title;
        this.subtitle = blockFeature.subtitle;
        this.withSubscription = blockFeature.withSubscription;
        this.withoutSubscription = blockFeature.withoutSubscription;
        this.isTabularLanding = isTabular;
        // The id is ObjectUtils.hashCode of the fields joined into one string, where a null field
        // appears as the text null.
        this.id = ObjectUtils.hashCode(icon + title + subtitle + withSubscription + withoutSubscription);
    }

    public TabularLandingAdvantageState(final BlockList list, final boolean isTabular) {
        this.icon = list.icon;
        this.title = list.title;
        this.subtitle = list.subtitle;
        this.iconColor = list.iconColor;
        this.isTabularLanding = isTabular;
        this.id = ObjectUtils.hashCode(icon + title + subtitle + iconColor);
    }

    public TabularLandingAdvantageState() {}

    public String getMobileSubtitle() {
        return withSubscription;
    }

    /**
     * A mobile subtitle is shown only when subtitle is empty and withSubscription is not the
     * literal true; getMobileSubtitle then supplies the withSubscription text.
     */
    public boolean hasMobileSubtitle() {
        return TextUtils.isEmpty(subtitle) && !showWithSubscriptionIcon();
    }

    public boolean hasSubtitle() {
        return !TextUtils.isEmpty(subtitle);
    }

    public boolean showWithSubscriptionIcon() {
        return "true".equals(withSubscription);
    }

    public boolean showWithoutSubscription() {
        return !TextUtils.isEmpty(withoutSubscription);
    }

    public boolean showWithoutSubscriptionIcon() {
        return "false".equals(withoutSubscription);
    }
}
