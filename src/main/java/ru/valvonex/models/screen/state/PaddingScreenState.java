/*
 * Screen state whose only own value is the needTopPadding flag.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public final class PaddingScreenState extends ScreenState {

    @Value
    public boolean needTopPadding;
}
