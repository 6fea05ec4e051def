package ru.valvonex.pages

import kotlin.jvm.internal.Lambda

import ru.valvonex.models.screen.initdata.ScreenInitData

internal class BasePagesScreenPresenterGetPagesInteractor2 internal constructor(presenter: BasePagesScreenPresenter<ScreenInitData?>) : Lambda<RocketParents?>(0), Function0<RocketParents?> {
    private final var presenter: BasePagesScreenPresenter<ScreenInitData?>

    init {
        this.presenter = presenter;
    }

    /**
     * Builds a new RocketParents on each call. Page, section and tab are read from
     * screenRocketInteractor at call time, not at construction.
     */
    public override fun invoke(): RocketParents? {
        return RocketParents(this.presenter.screenRocketInteractor.provideRocketPage(), this.presenter.screenRocketInteractor.provideRocketSection(), this.presenter.screenRocketInteractor.provideRocketTab());
    }
}
