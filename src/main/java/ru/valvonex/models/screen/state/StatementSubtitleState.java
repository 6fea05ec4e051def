/*
 * Screen state holding a styled subtitle and a color for its clickable parts.
 */
package ru.valvonex.models.screen.state;

import android.text.SpannableStringBuilder;

import ru.valvonex.processor.Value;

public class StatementSubtitleState extends ScreenState {
    /**
     * No constructor sets this, so it stays 0 until assigned directly.
     */
    @Value
    public int clickableColor;

    @Value public SpannableStringBuilder subtitle;

    public StatementSubtitleState() {
    }

    public StatementSubtitleState(SpannableStringBuilder subtitle) {
        this.subtitle = subtitle;
    }
}
