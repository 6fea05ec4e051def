/*
 * Implements every ShieldHolder operation once on top of a single abstract accessor, so a subclass
 * only supplies the text view and each call is routed to it. All four operations are final, so
 * subclasses cannot change this behaviour.
 */
package ru.valvonex.client.material.presenter;

import android.view.View;

import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.utils.ViewUtils;

public abstract class BaseShieldHolder implements ShieldHolder {

    /**
     * May return null; the text, empty-text and background setters then do nothing.
     */
    protected abstract CustomFontTextView getShield();

    @Override
    public final void setVisible(boolean visible) {
        // Hiding uses View.GONE, so a hidden shield takes no layout space.
        ViewUtils.setViewVisible(getShield(), visible, View.GONE);
    }

    @Override
    public final void setText(int text) {
        // Read once into a local so the null check and the following call act on the same view.
        final CustomFontTextView shield = getShield();
        if (shield != null) {
            shield.setText(text);
        }
    }

    @Override
    public final void setEmptyText() {
        final CustomFontTextView shield = getShield();
        if (shield != null) {
            // Passing null clears whatever text the shield was showing.
            shield.setText(null);
        }
    }

    @Override
    public final void setBackground(int redId) {
        final CustomFontTextView shield = getShield();
        if (shield != null) {
            shield.setBackgroundResource(redId);
        }

    }
}
