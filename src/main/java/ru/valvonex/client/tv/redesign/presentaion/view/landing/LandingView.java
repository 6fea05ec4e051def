/*
 * Row-based landing contract that is handed a UserController and receives rows, each tagged by an
 * int type.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.landing;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.redesign.presentaion.model.landing.LocalLandingModel;

public interface LandingView extends BaseLandingView {

    void setUserController(UserController userController);

    void addLandingRow(int type, LocalLandingModel model);
}
