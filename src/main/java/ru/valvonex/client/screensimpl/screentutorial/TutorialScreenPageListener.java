/*
 * Forwards each selected slide index to the presenter as a pager change event.
 */
package ru.valvonex.client.screensimpl.screentutorial;

import androidx.viewpager.widget.ViewPager;

import ru.valvonex.client.arch.event.ViewPagerChangeEvent;

public class TutorialScreenPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final TutorialScreen screen;

    public TutorialScreenPageListener(TutorialScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onPageSelected(int position) {
        // The presenter stores this position and uses it in later tutorial states.
        screen.fireEvent(new ViewPagerChangeEvent(position));
    }
}
