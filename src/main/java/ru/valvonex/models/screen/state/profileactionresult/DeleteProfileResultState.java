package ru.valvonex.models.screen.state.profileactionresult;

import ru.valvonex.models.screen.state.ScreenState;

/**
 * DeleteProfileResultState as its object map (ru.valvonex.processor.DeleteProfileResultStateObjectMap) reads and writes it.
 */
public class DeleteProfileResultState extends ScreenState {
    public String description;
}
