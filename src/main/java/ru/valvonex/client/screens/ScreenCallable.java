/*
 * Runs one of three calls chosen by caseId. Case 0 returns a BaseScreen presenter's page, case 1
 * handles a back press for a BaseScreen, and any other id creates a screen through a ScreenFactory
 * target.
 */
package ru.valvonex.client.screens;

import java.util.concurrent.Callable;

import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class ScreenCallable implements Callable {
    public final Object target;
    public final int caseId;

    public ScreenCallable(Object targetObject, int id) {
        caseId = id;
        target = targetObject;
    }

    @Override
    public final Object call() {
        switch (caseId) {
            case 0:
                BaseScreen screen = (BaseScreen) target;
                return screen.mPresenter.getPage();
            case 1:
                BaseScreen screen2 = (BaseScreen) target;
                BaseScreenPresenter presenter = screen2.mPresenter;
                presenter.checkNotDestroyed();
                // The presenter's answer comes from PresenterCallable 2 through Assert.safe. A
                // null answer skips the back event and returns false.
                Boolean result = (Boolean) Assert.safe(new PresenterCallable(presenter, 2));
                if (result != null) {
                    // A back event is sent only when the presenter did not consume the press, its
                    // impression was sent and it has init data.
                    if (!result && presenter.mImpressionSent && presenter.mInitData != null) {
                        if (presenter.mInitData.isPopup) {
                            // A popup reports its section together with its page followed by its
                            // nested parents. A normal screen reports only its page, and not even
                            // that when the page is EMPTY.
                            presenter.mRocket.back(presenter.getSection(), ArrayUtils.concat(new RocketUIElement[]{presenter.getPage()}, presenter.provideRocketSectionNestedParents()));
                        } else {
                            RocketUIElement pageElement = presenter.getPage();
                            if (pageElement != RocketUIElement.EMPTY) {
                                presenter.mRocket.back(pageElement);
                            }
                        }
                    }

                    return result;
                }

                return false;
            default:
                ScreenFragment.ScreenFactory fragment = (ScreenFragment.ScreenFactory) target;
                return fragment.create();
        }
    }
}
