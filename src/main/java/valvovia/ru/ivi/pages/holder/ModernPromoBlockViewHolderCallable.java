/*
 * Adds a ModernPromoBlockViewHolder to, or removes it from, the shared INSTANCES collection when
 * called. classId 0 removes, any other value adds, and the collection's Boolean answer is
 * returned.
 */
package valvovia.ru.ivi.pages.holder;

import java.util.concurrent.Callable;

import ru.valvonex.pages.holder.ModernPromoBlockViewHolder;

public final class ModernPromoBlockViewHolderCallable implements Callable {
    public final int classId;
    public final ModernPromoBlockViewHolder holder;

    public ModernPromoBlockViewHolderCallable(ModernPromoBlockViewHolder modernPromoBlockViewHolder, int i) {
        this.classId = i;
        this.holder = modernPromoBlockViewHolder;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.classId) {
            case 0:
                // Collection.remove gives false when the holder was not present, so a repeated
                // unregister is harmless.
                return Boolean.valueOf(ModernPromoBlockViewHolder.INSTANCES.remove(this.holder));
            default:
                // Whether a second add of the same holder returns false depends on the collection
                // type behind INSTANCES.
                return Boolean.valueOf(ModernPromoBlockViewHolder.INSTANCES.add(this.holder));
        }
    }
}
