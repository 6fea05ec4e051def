package ru.valvonex.tools.imagefetcher;

import java.util.concurrent.TimeUnit;

public final /* synthetic */ class ImageCache$$ExternalSyntheticLambda5 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ImageCache$$ExternalSyntheticLambda5(Object obj, int classId) {
        this.$r8$classId = classId;
        this.f$0 = obj;
    }

    @Override
    public final void run() {
        // $r8$classId picks the body: 0 clears flow images, 1 runs the LifoSinglePool worker, and
        // any other value prefetches the low scrap for the URL in f$0.
        int i = this.$r8$classId;
        Object obj = this.f$0;
        switch (i) {
            case 0:
                ((ImageCache) obj).clearFlowImages();
                return;
            case 1:
                LifoSinglePool lifoSinglePool = (LifoSinglePool) obj;
                while (true) {
                    try {
                        while (true) {
                            // pollLast takes the newest item, giving last-in-first-out order. A
                            // timed-out poll passes null to mWork.
                            lifoSinglePool.mWork.invoke((Object) lifoSinglePool.mQueue.pollLast(1000, TimeUnit.DAYS));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            default:
                Prefetcher prefetcher = Prefetcher.INSTANCE;
                ImageCache.getInstance().prefetchLow((String) obj);
                return;
        }
    }
}
