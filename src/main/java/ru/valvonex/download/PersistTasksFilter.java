package ru.valvonex.download;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.db.Database;
import ru.valvonex.logging.L;
import ru.valvonex.statistics.tasks.OfflineContentWatchedSendAction;
import ru.valvonex.tools.persisttask.PersistTask;
import ru.valvonex.utils.Assert;

public final class PersistTasksFilter {

    /**
     * Keeps at most one OfflineContentWatchedSendAction per watchid: the one with the largest
     * "seconds" in its JSON context. Tasks of other types are not touched. The losing tasks, and
     * those whose statistics or JSON cannot be read, are deleted from the database and removed
     * from the given collection, so that collection must be mutable.
     */
    public static void filterOfflineContentWatchedForSend(final Collection<PersistTask> tasks) {
        Collection<PersistTask> toRemove = new ArrayList<>();
        Collection<PersistTask> tasksToDelete = new ArrayList<>();
        /*
        Мапит watchId на persisTask c максимальным значением поля "seconds" в контексте статистики.
         */
        Map<String, PersistTask> tasksMap = new HashMap<>();
        JSONObject newContext;
        JSONObject existingContext;
        for (PersistTask task : tasks) {
            if (task instanceof OfflineContentWatchedSendAction) {
                OfflineContentWatchedSendAction offlineTask = ((OfflineContentWatchedSendAction) task);
                try {
                    Assert.assertNotNull(offlineTask.mStatisticsBlock);
                    String watchid = offlineTask.mStatisticsBlock.RpcContext.watchid;
                    if (tasksMap.containsKey(watchid)) {
                        //если нашли уже объект с таким watchid, то ищем тот что по полю seconds больше
                        OfflineContentWatchedSendAction existingTask = (OfflineContentWatchedSendAction) tasksMap.get(watchid);
                        newContext = new JSONObject(offlineTask.mStatisticsBlock.JsonContext);
                        final int newSeconds = newContext.getInt("seconds");
                        boolean existingValid = true;
                        int existingSeconds = 0;
                        try {
                            existingContext = new JSONObject(existingTask.mStatisticsBlock.JsonContext);
                            existingSeconds = existingContext.getInt("seconds");
                        } catch (JSONException | NullPointerException ex) {
                            L.e(ex);
                            existingValid = false;
                        }
                        // On equal seconds the task seen first is kept. For one watchid with
                        // seconds 30 then 45, the 30 task is dropped. With 45 then 45, the second
                        // task is dropped. An unreadable kept task gives way to the new one.
                        if (!existingValid || newSeconds > existingSeconds) {
                            //значит существующий таск отмаченый на удаление надо, убрать из него для дальнейшего удаления, потому что он поменьше
                            toRemove.add(existingTask);
                            tasksToDelete.add(existingTask);
                            tasksMap.put(watchid, offlineTask);
                        } else {
                            //значит надо удалить новый
                            toRemove.add(offlineTask);
                            tasksToDelete.add(offlineTask);
                        }
                    } else {
                        tasksMap.put(watchid, offlineTask);
                    }
                } catch (JSONException | NullPointerException ex) {
                    L.e(ex);
                    // A missing "seconds" key throws JSONException and ends up here, so the task
                    // is dropped.
                    toRemove.add(offlineTask);
                    tasksToDelete.add(offlineTask);
                }
            }
        }
        // Database rows are deleted before the collection is trimmed. toRemove and tasksToDelete
        // always receive the same tasks.
        for (PersistTask task : tasksToDelete) {
            Database.getInstance().deletePersistTask(task);
        }
        tasks.removeAll(toRemove);
    }
}
