/*
 * Describes a UI control mapped from JSON. It covers what the control triggers (an action with
 * params, or a deeplink), how it looks (caption, sub caption, icon, button type and gradient), and
 * which offer and groot identifier it belongs to. The constructors fill only caption, action,
 * action params and groot_identifier, in different combinations, and every other field stays at
 * its default until mapping fills it.
 */
package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

@SuppressWarnings("UnusedDeclaration")
public final class Control extends BaseValue {

    @Value(jsonKey = "action")
    public Action action;
    @Value(jsonKey = "action_params")
    public ActionParams action_params;
    @Value(jsonKey = "deeplink")
    public String deeplink;
    @Value(jsonKey = "caption")
    public String caption;
    /**
     * The Java field is iconName, but its JSON key is icon.
     */
    @Value(jsonKey = "icon")
    public String iconName;
    @Value(jsonKey = "type")
    public ButtonType type;
    /**
     * Boxed, so it stays null instead of false when nothing sets it.
     */
    @Value(jsonKey = "has_gradient")
    public Boolean hasGradient;
    @Value(jsonKey = "groot_identifier")
    public String groot_identifier;
    /** The offer this control belongs to; its action's params carry it on. */
    @Value(jsonKey = "offer_name")
    public String offerName;
    /** The second, smaller line of the control's text under its caption. */
    @Value(jsonKey = "sub_caption")
    public String subCaption;

    public Control() {
    }

    public Control(final String caption) {
        super();
        this.caption = caption;
    }

    public Control(final String caption, final String groot_identifier) {
        super();
        this.caption = caption;
        this.groot_identifier = groot_identifier;
    }

    public Control(final Action action, final String caption) {
        super();
        this.action = action;
        this.caption = caption;
    }

    public Control(final Action action, final ActionParams action_params, final String caption) {
        super();
        this.action = action;
        this.action_params = action_params;
        this.caption = caption;
    }

    public Control(final Action action, final ActionParams action_params, final String caption, final String groot_identifier) {
        super();
        this.action = action;
        this.action_params = action_params;
        this.caption = caption;
        this.groot_identifier = groot_identifier;
    }

}
