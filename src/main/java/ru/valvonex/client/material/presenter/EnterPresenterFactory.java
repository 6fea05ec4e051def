/*
 * Builds an enter presenter from a Bundle; implementations must stay serializable.
 */
package ru.valvonex.client.material.presenter;

import android.os.Bundle;

import java.io.Serializable;

public interface EnterPresenterFactory extends Serializable {

    EnterPresenter getEnterPresenter(Bundle bundle);

}
