/*
 * Holds a named multi-page landing as its ordered list of pages.
 */
package ru.valvonex.models.user;

import java.util.List;

public final class MultiPageLanding {
    public String grootName;
    public List<MultiPageLandingPage> pages;
}
