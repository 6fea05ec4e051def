package ru.valvonex.models.screen.state.profileactionresult;

import ru.valvonex.models.screen.state.ScreenState;

/**
 * ProfileActionResultState as its object map (ru.valvonex.processor.ProfileActionResultStateObjectMap) reads and writes it.
 */
public class ProfileActionResultState extends ScreenState {
    public String description;
    public String title;
}
