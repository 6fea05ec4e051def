/*
 * Screen state with the text a statement input starts with; the no-arg constructor leaves
 * inputText null.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class StatementInputInitialState extends ScreenState {

    @Value public String inputText;

    public StatementInputInitialState() {
    }

    public StatementInputInitialState(String inputText) {
        this.inputText = inputText;
    }
}
