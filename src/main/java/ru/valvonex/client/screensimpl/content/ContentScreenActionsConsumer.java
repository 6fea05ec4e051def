/*
 * Takes state values from an RxJava stream and pushes them into the content screen's layout
 * binding. The id given to the constructor decides whether each value is handled as an actions
 * state or as a trailer expand visibility state.
 */
package ru.valvonex.client.screensimpl.content;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.client.screensimpl.content.state.ExpandTrailerVisibleState;
import ru.valvonex.models.screen.state.ActionsState;

public final class ContentScreenActionsConsumer implements Consumer {
    // Selects which of the two state handlers runs
    public final int $id;
    public final ContentScreen screen;

    @Override
    public final void accept(Object obj) {
        // Only an id of 0 treats the value as an ActionsState. Any other id takes the default
        // branch, so a value of another type there fails with a ClassCastException.
        switch ($id) {
            case 0: {
                this.screen.getLayoutBinding().actions.setState((ActionsState) obj);
                break;
            }
            default: {
                this.screen.getLayoutBinding().setExpandVisibleState((ExpandTrailerVisibleState) obj);
                break;
            }
        }
    }

    public ContentScreenActionsConsumer(ContentScreen screen, int $id) {
        this.$id = $id;
        this.screen = screen;
    }
}
