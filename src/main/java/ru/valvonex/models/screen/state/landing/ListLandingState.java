/*
 * Content of a list-style landing: backgrounds in a wide and a narrow variant, headings, the
 * subscribe button with its action, optional warning and advantage blocks, and the advantage rows.
 * LandingState reads the button and link fields from here when its displayType is LIST_LANDING.
 */
package ru.valvonex.models.screen.state.landing;

import androidx.annotation.Nullable;

import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.landing.LandingImage;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class ListLandingState extends ScreenState {
    @Value
    @Nullable
    public LandingImage backgroundImage;
    @Value
    @Nullable
    public LandingImage backgroundImageNarrow;
    @Value
    @Nullable
    public String title;
    @Value
    @Nullable
    public String subtitle;
    @Value
    @Nullable
    public String certLinkTitle;
    @Value
    @Nullable
    public String authLinkTitle;
    @Value
    @Nullable
    public String buttonTitle;
    @Value
    @Nullable
    public String buttonInfo;
    @Value
    @Nullable
    public Action buttonAction;
    @Value
    @Nullable
    public ActionParams buttonActionParams;
    @Value
    @Nullable
    public TabularLandingWarningState warningState;
    @Value
    @Nullable
    public LandingAdvantageState advantageState;
    @Value
    @Nullable
    public ListLandingAdvantageState[] advantages;
    /**
     * The three display flags start false, so links stay hidden unless set to true.
     */
    @Value
    public boolean showAuthLink = false;
    @Value
    public boolean showCertLink = false;
    @Value
    public boolean showLinksBlock = false;
}
