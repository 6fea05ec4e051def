package ru.valvonex.models.screen;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

/**
 * Footer line under a poster: its text, the style resource it is drawn with (-1 keeps the
 * poster's own) and a tag naming the kind of footer.
 */
public final class PosterFooter extends BaseValue {

    @Value
    public String title;
    @Value
    public int style = -1;
    @Value
    public String tag;

    public PosterFooter() {
    }

    public PosterFooter(String title, int style, String tag) {
        this.title = title;
        this.style = style;
        this.tag = tag;
    }

    /**
     * The status the poster block is drawn in: its tag names it ("default", ...).
     */
    public String getStatusName() {
        return tag;
    }

    @Override
    public boolean isEmpty() {
        return title == null || title.isEmpty();
    }
}
