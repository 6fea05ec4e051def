package ru.valvonex.tools.view.systemui;

/**
 * Hides and shows the system bars. hide is required; the other steps do nothing unless an
 * implementation overrides them.
 */
public interface ISystemUiHider {

    void hide();

    /** Starts listening to the window; called once, before the first hide or show. */
    default void setup() {
    }

    /** Stops listening to the window. */
    default void destroy() {
    }

    default void show() {
    }

    /** Shows the bars in the state the screen opens with. */
    default void showInitial() {
    }

    /** Adds a listener told the paddings content needs around the bars. */
    default void addOnViewPaddingChangedListener(OnViewPaddingChangedListener listener) {
    }
}
