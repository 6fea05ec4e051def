/*
 * Holds one poll answer: an id, a title and a checked flag. The two-argument constructor leaves
 * isChecked false, so a new answer starts unchecked.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

@SuppressWarnings({"WeakerAccess, unused"})
public final class UnsubscribePollAnswerState extends ScreenState {
    @Value
    public int id;
    @Value
    public String title;
    @Value
    public boolean isChecked;

    public UnsubscribePollAnswerState() {
    }

    public UnsubscribePollAnswerState(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
