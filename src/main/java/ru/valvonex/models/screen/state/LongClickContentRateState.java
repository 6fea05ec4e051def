package ru.valvonex.models.screen.state;

/**
 * LongClickContentRateState as its object map (ru.valvonex.processor.LongClickContentRateStateObjectMap) reads and writes it.
 */
public class LongClickContentRateState extends ScreenState {
    public boolean isSuccess;
}
