package ru.valvonex.client.material.presenter;

import java.io.Serializable;

/**
 * Serializable factory contract whose only method returns an OnBoardingLikeFilmsPresenter.
 */
public interface OnBoardingLikeFilmsPresenterFactory extends Serializable {

    OnBoardingLikeFilmsPresenter getContentOnBoardingPresenter();
}
