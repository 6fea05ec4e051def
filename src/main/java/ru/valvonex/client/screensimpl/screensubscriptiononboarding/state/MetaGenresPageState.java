/*
 * Screen state for the meta-genre page, pairing a loading flag with an array of MetaGenreItemState
 * entries.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.state;

import ru.valvonex.models.screen.state.MetaGenreItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class MetaGenresPageState extends ScreenState {
    @Value
    public boolean isLoading;

    /**
     * Stays null until assigned, since only the implicit constructor exists.
     */
    @Value
    public MetaGenreItemState[] metaGenresStates;
}
