/*
 * An ACTION_STUB placeholder with no title, subtitle or icon.
 */
package ru.valvonex.client.tv.presentation.model.moviedetail.action;

public class StubAction extends BaseAction {
    public StubAction() {
        super(DetailActionType.ACTION_STUB);
    }
}
