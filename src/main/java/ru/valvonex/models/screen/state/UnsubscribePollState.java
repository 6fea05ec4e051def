/*
 * Holds an unsubscribe poll: its title, description, the other-answer text, flags, and two answer
 * arrays. updateStateForAnswer changes entries in answers, while getUnsubscribePollAnswerStateById
 * looks only in items. The three-argument constructor fills only items.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

@SuppressWarnings({"WeakerAccess, unused"})
public class UnsubscribePollState extends ScreenState {
    @Value
    public UnsubscribePollAnswerState[] answers;
    @Value
    public String otherAnswerText;
    @Value
    public boolean isLoaded;
    @Value
    public String title;
    @Value
    public String description;
    @Value
    public UnsubscribePollAnswerState[] items;
    @Value
    public boolean isGooglePlaySubscription;
    @Value
    public boolean isOtherAnswerChecked;

    public UnsubscribePollState() {
    }

    // answers stays null here, so updateStateForAnswer has no effect until answers is assigned.
    public UnsubscribePollState(String title, String description, UnsubscribePollAnswerState[] items) {
        this.title = title;
        this.description = description;
        this.items = items;
    }

    /** Marks the answer with this id checked or unchecked; an unknown id changes nothing. */
    public void updateStateForAnswer(int id, boolean isChecked) {
        if (answers != null) {
            // Every entry with a matching id is updated, not just the first one; null entries are
            // skipped.
            for (UnsubscribePollAnswerState answer : answers) {
                if (answer != null && answer.id == id) {
                    answer.isChecked = isChecked;
                }
            }
        }
    }

    /** The shown answer state with this id; null for an unknown id. */
    public UnsubscribePollAnswerState getUnsubscribePollAnswerStateById(int id) {
        if (items != null) {
            // Returns the first match, so a later entry with the same id is never returned.
            for (UnsubscribePollAnswerState item : items) {
                if (item != null && item.id == id) {
                    return item;
                }
            }
        }
        return null;
    }
}
