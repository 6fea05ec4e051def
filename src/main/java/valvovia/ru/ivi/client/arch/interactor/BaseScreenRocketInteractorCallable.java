/*
 * Callable that defers one of the interactor's rocket providers until call, with classId choosing
 * which one. The mapping is 0 page, 1 purchase, 2 section nested parents, 3 items, 4 section, 5
 * details, and any other value the error provider. Each call invokes the provider again and
 * returns its result directly.
 */
package valvovia.ru.ivi.client.arch.interactor;

import java.util.concurrent.Callable;

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor;

public final class BaseScreenRocketInteractorCallable implements Callable {
    public final int classId;
    public final BaseScreenRocketInteractor interactor;

    public BaseScreenRocketInteractorCallable(BaseScreenRocketInteractor baseScreenRocketInteractor, int i) {
        this.classId = i;
        this.interactor = baseScreenRocketInteractor;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.classId) {
            case 0:
                return this.interactor.provideRocketPage();
            case 1:
                return this.interactor.provideRocketPurchase();
            case 2:
                return this.interactor.provideRocketSectionNestedParents();
            case 3:
                return this.interactor.provideRocketItems();
            case 4:
                return this.interactor.provideRocketSection();
            case 5:
                return this.interactor.provideRocketDetails();
            default:
                return this.interactor.provideRocketError();
        }
    }
}
