/*
 * Sends message 1178 to the view for the given selection id, carrying a fixed title string.
 */
package ru.valvonex.client.model.runnables;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.framework.utils.L;

public class LoaderSelectionTitle implements Runnable {
    public int id;

    public LoaderSelectionTitle(int id) {
        this.id = id;
    }

    @Override
    public void run() {
        try {
            Presenter.getInst().sendViewMessage(1178, id, 0, "Подборка");

        } catch (Exception e) {
            Presenter.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
