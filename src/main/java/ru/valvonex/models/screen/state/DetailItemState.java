package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;
import ru.valvonex.utils.ObjectUtils;

public final class DetailItemState extends ScreenState {
    @Value
    public int icon;

    @Value
    public String text;
    @Value
    public String drawableName;
    @Value
    public long uniqueId;
    public DetailItemState() {
    }


    public DetailItemState(final String drawableName, final String text) {
        this.text = text;
        this.drawableName = drawableName;
        // The id is hashed from text followed by drawableName, so equal pairs get equal ids. A
        // null part is joined as "null". Pairs with the same joined string, such as "ab"+"c" and
        // "a"+"bc", hash the same input.
        uniqueId = ObjectUtils.hashCode(text + drawableName);
    }

    /** A detail line with an icon given by its drawable id; the id is hashed from the text. */
    public DetailItemState(final String text, final int icon) {
        this.text = text;
        this.icon = icon;
        uniqueId = ObjectUtils.hashCode(text);
    }
}
