/*
 * Declares one callback that receives a landing tag string.
 */
package ru.valvonex.client.view.landing.multipagelanding;

public interface MultiPageLandingClickListener {
    void setGrootLandingFromClick(String landingTag);
}
