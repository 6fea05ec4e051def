/*
 * Page state listing RecommendItemState entries beside a loading flag. Both fields start as null
 * and false.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class RecommendsPageState extends ScreenState {
    @Value
    public RecommendItemState[] items;

    @Value
    public boolean isLoading;
}
