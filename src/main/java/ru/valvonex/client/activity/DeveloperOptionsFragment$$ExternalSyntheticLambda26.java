package ru.valvonex.client.activity;

/**
 * Runnable that picks its body by $r8$classId.
 */
public final /* synthetic */ class DeveloperOptionsFragment$$ExternalSyntheticLambda26 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ DeveloperOptionsFragment$$ExternalSyntheticLambda26(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                // Holds the lock of f$0 forever. Sleeping keeps the monitor, and interrupts are
                // printed and ignored, so other threads that synchronize on it block for good.
                synchronized (this.f$0) {
                    while (true) {
                        try {
                            Thread.sleep(60000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            default:
                Object obj = this.f$0;
                // Throws while holding the lock of f$0. The monitor is released as the exception
                // leaves the block.
                synchronized (obj) {
                    throw new IllegalStateException();
                }
        }
    }
}
