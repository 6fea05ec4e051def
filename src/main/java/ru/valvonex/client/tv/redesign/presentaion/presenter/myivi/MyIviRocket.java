/*
 * Holds the Rocket instance for the My page and asserts at construction that it is not null.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.myivi;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.utils.Assert;

/**
 * @see {@link ru.valvonex.client.tv.redesign.presentaion.presenter.myivi.MyIviPresenter}
 */

public final class MyIviRocket {
    final Rocket mRocket;

    public MyIviRocket(final Rocket rocket) {
        mRocket = rocket;
        Assert.assertNotNull(mRocket);
    }
}
