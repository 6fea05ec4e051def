package ru.valvonex.tools.imagefetcher;

import java.util.concurrent.TimeUnit;

public final /* synthetic */ class ImageCacheTask implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Object target;

    public /* synthetic */ ImageCacheTask(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void run() {
        // classId picks the body: 0 clears flow images, 1 runs the LifoSinglePool worker, and
        // any other value prefetches the low scrap for the URL in target.
        Object obj = this.target;
        switch (this.classId) {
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
                ImageCache.getInstance().prefetchLow((String) obj);
                return;
        }
    }
}
