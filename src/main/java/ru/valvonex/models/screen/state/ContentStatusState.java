/*
 * Screen state for a content status line: a color int, one of two Type values, and the text to
 * show.
 */
package ru.valvonex.models.screen.state;

import androidx.annotation.ColorInt;

import ru.valvonex.processor.Value;

public class ContentStatusState extends ScreenState {
    public enum Type {
        NEW_EPISODES_COMING, ADDITIONAL_MATERIALS
    }

    @Value @ColorInt
    public int color;

    @Value
    public Type type;

    @Value
    public String text;
}
