/*
 * Runs on the sending thread of one RocketImpl and moves its queued events to the sender in
 * batches. Each pass waits on the shared latch, blocks for a first event, pauses two seconds,
 * drains the rest and notifies the polling listener. It then sends either one JSON object or, when
 * there are several events, one JSON array per target URL. The loop keeps going while the instance
 * is alive or its queue still holds events.
 */
package ru.valvonex.rocket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import ru.valvonex.utils.Assert;

final class BackgroundTask implements Runnable {
    private final RocketImpl rocket;

    BackgroundTask(final RocketImpl rocket) {
        this.rocket = rocket;
    }

    @Override
    public final void run() {
        final List<RocketBaseEvent> list = new ArrayList<>();

        // Events queued before onDestroy still go out, because the loop also requires the queue to
        // be empty before it stops.
        while (rocket.mIsAlive || !rocket.mEventBlockingQueue.isEmpty()) {
            try {
                // Returns at once after the latch reaches zero; before that, each pass waits up to
                // four minutes.
                rocket.mShouldSendEvents.await(4, TimeUnit.MINUTES);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            try {
                RocketBaseEvent firstItem = rocket.mEventBlockingQueue.poll(1000, TimeUnit.DAYS);
                Assert.assertNotNull(firstItem);
                if (firstItem != null) {
                    list.add(firstItem);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            try {
                TimeUnit.SECONDS.sleep(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            rocket.mEventBlockingQueue.drainTo(list);

            rocket.mQueuePollingNotifier.notifyRocketQueuePolled();

            if (!list.isEmpty()) {
                // For example, three events where two map to one URL give two sends: an array of
                // two and an array of one.
                if (list.size() == 1) {
                    RocketBaseEvent rocketBaseEvent = list.get(0);
                    final String url = RocketImpl.getUrl(rocketBaseEvent);
                    rocket.mSender.send(rocketBaseEvent.getJson().toString(), url);
                } else {
                    HashMap<String, JSONArray> allEvents = new HashMap<>();
                    for (RocketBaseEvent item : list) {
                        String url = RocketImpl.getUrl(item);
                        if (!allEvents.containsKey(url)) {
                            allEvents.put(url, new JSONArray());
                        }
                        allEvents.get(url).put(item.getJson());
                    }
                    for (Map.Entry<String, JSONArray> entry : allEvents.entrySet()) {
                        JSONArray jsonArray = entry.getValue();
                        if (jsonArray != null) {
                            rocket.mSender.send(jsonArray.toString(), entry.getKey());
                        }
                    }
                }
            }

            list.clear();
        }
    }
}
