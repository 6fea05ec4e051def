package ru.valvonex.models.screen.state.landing;

import androidx.annotation.Nullable;

import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

/**
 * State for SEGMENTED_LANDING, whose button and link fields LandingState reads. blocks may be null
 * or mix block subclasses, which are told apart by type.
 */
public class SegmentedLandingState extends ScreenState {
    @Value
    @Nullable
    public Action buttonAction;
    @Value
    @Nullable
    public ActionParams buttonActionParams;
    @Value
    @Nullable
    public String buttonTitle;
    @Value
    @Nullable
    public String buttonInfo;
    @Value
    @Nullable
    public SegmentedLandingBlockState[] blocks;

    @Value
    public boolean showAuthLink = false;
    @Value
    public boolean showCertLink = false;

    @Value
    @Nullable
    public String authLinkTitle;
    @Value
    @Nullable
    public String certLinkTitle;

    /** The AB test group whose subscribe button the landing shows (red for group 2, white for 3); neither by default. */
    public boolean inAbTestGroup2;
    public boolean inAbTestGroup3;

    /** The authorization button shows where the state shows the sign-in link. */
    public boolean isAuthorizationButtonVisible() {
        return showAuthLink;
    }
}
