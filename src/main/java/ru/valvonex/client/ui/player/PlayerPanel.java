/*
 * RelativeLayout base for player overlays that keeps one Player and registers itself with it for
 * updates through requestUpdate. Visibility changes made through setVisible call onVisibleChanged
 * only on a real change.
 */
package ru.valvonex.client.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import ru.valvonex.client.ui.UpdatedUi;

public class PlayerPanel extends RelativeLayout implements UpdatedUi {

    private Player player = null;

    public PlayerPanel(final Context context) {
        super(context);
    }

    public PlayerPanel(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerPanel(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public PlayerController getPlayer() {
        return player;
    }

    /**
     * Same object as getPlayer, typed as Player instead of PlayerController.
     */
    public Player getAdvPlayer() {
        return player;
    }

    public void initPlayer(final Player value) {
        // Ignoring the same player avoids registering twice; the old player is unregistered first,
        // and null detaches.
        if (player != value) {
            if (player != null) player.unrequestUpdate(this);
            player = value;
            if (player != null) player.requestUpdate(this);
        }
    }

    @Override
    public void updateUi() {

    }

    public boolean isVisible() {
        return getVisibility() == PlayerPanel.VISIBLE;
    }

    public void show() {
        setVisible(true);
    }

    public void hide() {
        setVisible(false);
    }

    public void setVisible(final boolean value) {
        if (isVisible() != value) {
            // Hidden means INVISIBLE; a GONE panel also counts as not visible.
            setVisibility(value ? PlayerPanel.VISIBLE : PlayerPanel.INVISIBLE);
            onVisibleChanged(isVisible());
        }
    }

    // Обработчик для переопределения
    protected void onVisibleChanged(final boolean isVisible) {

    }
}
