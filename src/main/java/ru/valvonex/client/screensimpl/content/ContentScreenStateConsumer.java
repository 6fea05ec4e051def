/*
 * Consumes two kinds of RxJava state for the content screen. An id of 0 reacts to button state,
 * and any other id reacts to grow-up state. Each branch either fires an event or changes the
 * scroll view, and neither changes the state it receives.
 */
package ru.valvonex.client.screensimpl.content;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.client.screensimpl.content.event.FirstButtonVisibleEvent;
import ru.valvonex.client.screensimpl.content.state.GrowUpState;
import ru.valvonex.models.screen.state.ButtonsState;
import ru.valvonex.utils.StringUtils;

public final class ContentScreenStateConsumer implements Consumer {
    // Selects which of the two state handlers runs
    public final int $id;
    public final ContentScreen screen;

    @Override
    public final void accept(Object obj) {
        switch ($id) {
            case 0: {
                final ButtonsState state = (ButtonsState) obj;
                // A first button title that passes StringUtils.nonBlank reports the first button
                // as visible. A blank title fires nothing, not even a false event.
                if (StringUtils.nonBlank(state.firstButtonTitle)) {
                    this.screen.fireEvent(new FirstButtonVisibleEvent(true));
                }
                break;
            }
            default: {
                final GrowUpState state = (GrowUpState) obj;
                // Scrolling is turned on only when the grow-up flag is set and mCanPlayTrailer is
                // true. Otherwise the scroll view is left as it is.
                if (state.isGrowUp && this.screen.mCanPlayTrailer) {
                    this.screen.getLayoutBinding().scrollView.setScroll(true);
                }
                break;
            }
        }
    }

    public ContentScreenStateConsumer(ContentScreen screen, int $id) {
        this.$id = $id;
        this.screen = screen;
    }
}
