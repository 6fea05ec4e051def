package ru.valvonex.client.view.activity;

/**
 * Runnable, который выполняет переданный {@link Runnable} только в том случае,
 * если {@link PlayerViewPresenterImpl} видим пользователю.
 */
final class PlayerViewPresenterImplVisibleRunnable implements Runnable {

    private final Runnable runnable;
    private final PlayerViewPresenterImpl presenter;

    PlayerViewPresenterImplVisibleRunnable(PlayerViewPresenterImpl presenter, Runnable runnable) {
        this.presenter = presenter;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // Visibility is checked when the task runs, not when it is created, so a task posted while
        // visible is dropped if the presenter has been hidden since.
        if (presenter.isVisible()) {
            runnable.run();
        }
    }
}
