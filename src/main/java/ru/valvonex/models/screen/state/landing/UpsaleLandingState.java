/*
 * Content of an upsale landing: profile name and avatar, a two-part title, two captioned groups of
 * icon widgets, the current subscription's name and description, a price comparison block and up
 * to two buttons. The has methods decide which buttons exist purely from which captions are
 * non-null.
 */
package ru.valvonex.models.screen.state.landing;

import androidx.annotation.Nullable;

import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.auth.ProfileAvatar;
import ru.valvonex.models.landing.IconWidget;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class UpsaleLandingState extends ScreenState{

    @Value
    public String imageUrl;

    @Value
    public String profileName;

    @Value
    public String titlePart1;

    @Value
    public String titlePart2;

    @Value
    public String description;

    @Value
    public String iconGroup1Description;

    @Value
    public IconWidget[] iconGroup1;

    @Value
    public String iconGroup2Description;

    @Value
    public IconWidget[] iconGroup2;

    @Value
    public String currentSubscriptionName;

    @Value
    public String currentSubscriptionDescription;

    @Value
    public LandingAdvantageState advantageState;

    @Value
    public String buttonDescription;

    /**
     * LandingState.getButtonTitle returns this for UPSALE_LANDING.
     */
    @Value
    @Nullable
    public String buttonCaption;

    @Value
    @Nullable
    public Action buttonAction;

    @Value
    @Nullable
    public ActionParams buttonActionParams;

    @Value
    @Nullable
    public ProfileAvatar profileAvatar;

    /** The primary button is the landing's button; a second ("other") button is shown when it has a caption. */
    @Nullable
    public String primaryButtonSubtitle;
    @Nullable
    public String otherButtonCaption;
    @Nullable
    public String otherButtonSubtitle;

    /**
     * Only null means no button; an empty caption still counts as present.
     */
    public boolean hasPrimaryButton() {
        return buttonCaption != null;
    }

    @Nullable
    public String getCurrentPrimaryButtonCaption() {
        return buttonCaption;
    }

    public boolean hasOtherButton() {
        return otherButtonCaption != null;
    }

    /**
     * True only when both captions are non-null; for example buttonCaption "Upgrade" with
     * otherButtonCaption null gives false.
     */
    public boolean hasTwoButtons() {
        return hasPrimaryButton() && hasOtherButton();
    }
}
