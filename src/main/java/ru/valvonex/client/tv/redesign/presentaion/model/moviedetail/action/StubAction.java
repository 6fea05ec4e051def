/*
 * Placeholder action of the stub type with no title, subtitle or icon.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action;

public final class StubAction extends BaseAction {
    public StubAction() {
        super(MovieDetailActionType.ACTION_STUB);
    }
}
