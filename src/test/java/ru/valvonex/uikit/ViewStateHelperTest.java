/*
 * Checks two builders of the kit's background drawables without any view. generateStateList
 * returns a StateListDrawable whose entries are LayerDrawables, and fillIn reads the fill of
 * whichever entry a given state set selects. A StateListDrawable picks the first entry whose
 * states match, so the asserts reveal the order of the entries that DEFAULT_STATES produces.
 * getBorderRoundCornerDrawable is checked only by how many layers it builds for each combination
 * of border colour, stroke width and last argument.
 */
package ru.valvonex.uikit;

import static org.junit.Assert.assertEquals;

import android.R.attr;
import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The kit's state backgrounds: which fill a control shows in each of its states. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewStateHelperTest {

    /**
     * Four distinct colours, one for each entry of DEFAULT_STATES in the order passed to
     * generateStateList, so each fill read back identifies the entry that matched.
     */
    private static final int FOCUSED = 0xFF0000FF;
    private static final int SELECTED = 0xFF00FF00;
    private static final int PRESSED = 0xFFFF0000;
    private static final int IDLE = 0xFF202020;

    @Test
    public void focusedWinsOverSelectedAndPressedAndIdleFillsTheRest() {
        StateListDrawable background = ViewStateHelper.generateStateList(GradientDrawable.RECTANGLE, 0, 0,
                ViewStateHelper.DEFAULT_STATES, new int[]{FOCUSED, SELECTED, PRESSED, IDLE}, 8, null, 0, 0, -1);

        // With pressed, selected and focused all set, focused is picked, so the focused entry
        // comes first; dropping focused yields the selected fill, and dropping selected as well
        // yields the pressed fill.
        assertEquals(FOCUSED, fillIn(background, attr.state_pressed, attr.state_selected, attr.state_focused));
        assertEquals(SELECTED, fillIn(background, attr.state_pressed, attr.state_selected));
        assertEquals(PRESSED, fillIn(background, attr.state_pressed, attr.state_enabled));
        // Enabled alone matches none of the first three entries and falls through to the idle
        // fill.
        assertEquals(IDLE, fillIn(background, attr.state_enabled));
    }

    @Test
    public void borderLayerOnlyWithColourStrokeAndInset() {
        // A second layer appears only when a border colour, a stroke width and a last argument
        // other than -1 are all given; a zero colour, a zero stroke or -1 each leaves a single
        // layer.
        assertEquals(2, ViewStateHelper.getBorderRoundCornerDrawable(GradientDrawable.RECTANGLE, IDLE, FOCUSED, 8, 8, 2, 0)
                .getNumberOfLayers());
        assertEquals(1, ViewStateHelper.getBorderRoundCornerDrawable(GradientDrawable.RECTANGLE, IDLE, 0, 8, 8, 2, 0)
                .getNumberOfLayers());
        assertEquals(1, ViewStateHelper.getBorderRoundCornerDrawable(GradientDrawable.RECTANGLE, IDLE, FOCUSED, 8, 8, 0, 0)
                .getNumberOfLayers());
        assertEquals(1, ViewStateHelper.getBorderRoundCornerDrawable(GradientDrawable.RECTANGLE, IDLE, FOCUSED, 8, 8, 2, -1)
                .getNumberOfLayers());
    }

    /**
     * Sets the state, takes the LayerDrawable it selects and returns the default colour of that
     * layer's bottom GradientDrawable; the casts throw if the entries are built any other way.
     */
    private static int fillIn(StateListDrawable background, int... state) {
        background.setState(state);
        LayerDrawable shown = (LayerDrawable) background.getCurrent();
        return ((GradientDrawable) shown.getDrawable(0)).getColor().getDefaultColor();
    }
}
