package ru.valvonex.client.activity;

/**
 * Runnable that picks its body by kind.
 */
public final /* synthetic */ class AnrProvokingLockRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object lock;

    public /* synthetic */ AnrProvokingLockRunnable(Object lock, int kind) {
        this.kind = kind;
        this.lock = lock;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Holds lock forever. Sleeping keeps the monitor, and interrupts are
                // printed and ignored, so other threads that synchronize on it block for good.
                synchronized (this.lock) {
                    while (true) {
                        try {
                            Thread.sleep(60000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            default:
                // Throws while holding lock. The monitor is released as the exception
                // leaves the block.
                synchronized (this.lock) {
                    throw new IllegalStateException();
                }
        }
    }
}
