/*
 * Holds one advantage row of a tabular landing: an id, icon, title and subtitle, an int type, and
 * the two texts shown with and without a subscription. Each field is marked @Value and is set only
 * by the constructor, which copies every argument as given, nulls included.
 */
package ru.valvonex.client.screensimpl.screentabularlanding.states;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

@SuppressWarnings("unused")
public final class TabularLandingAdvantageState extends ScreenState {
    @Value
    public int id;
    @Value
    public String icon;
    @Value
    public String title;
    @Value
    public String subtitle;
    @Value
    public int type;
    @Value
    public String withSubscription;
    @Value
    public String withoutSubscription;

    public TabularLandingAdvantageState(int id, String icon, String title, String subtitle, int type,
                                        String withSubscription, String withoutSubscription) {

        this.id = id;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.type = type;
        this.withSubscription = withSubscription;
        this.withoutSubscription = withoutSubscription;
    }
}
