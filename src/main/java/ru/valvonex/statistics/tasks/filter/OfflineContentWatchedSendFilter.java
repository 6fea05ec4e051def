/*
 * Deduplicates pending offline content-watched tasks. Among tasks that share a watchid, only the
 * one with the largest "seconds" value in its JSON context is kept, and tasks whose data cannot be
 * read are dropped. Dropped tasks are deleted from storage and removed from the collection passed
 * in, which must therefore support removeAll; tasks of other types are left untouched.
 */
package ru.valvonex.statistics.tasks.filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.logging.L;
import ru.valvonex.statistics.tasks.OfflineContentWatchedSendAction;
import ru.valvonex.tools.persisttask.ITaskFilter;
import ru.valvonex.tools.persisttask.PersistTask;
import ru.valvonex.tools.persisttask.PersistTaskStorage;
import ru.valvonex.utils.Assert;

public class OfflineContentWatchedSendFilter implements ITaskFilter {

  @Override
  public void filter(PersistTaskStorage storage, Collection<PersistTask> persistTasks) {
    final Map<String, OfflineContentWatchedSendAction> records = new HashMap<>();
    final ArrayList<PersistTask> taskForDeletion = new ArrayList<>();
    for (PersistTask persistTask : persistTasks) {
      if (persistTask instanceof OfflineContentWatchedSendAction) {
        final OfflineContentWatchedSendAction task = (OfflineContentWatchedSendAction) persistTask;
        try {
          Assert.assertNotNull(task.mStatisticsBlock);
          final String mWatchid = task.mStatisticsBlock.RpcContext.watchid;
          if (records.containsKey(mWatchid)) {
            final OfflineContentWatchedSendAction oldTask = records.get(mWatchid);
            final JSONObject newTaskJson = new JSONObject(task.mStatisticsBlock.JsonContext);
            final JSONObject oldTaskJson = new JSONObject(oldTask.mStatisticsBlock.JsonContext);
            // Ties keep the task seen first. For example, seconds 30 then 45 for one watchid
            // deletes the 30 task, while 45 then 45 deletes the second one.
            if (newTaskJson.getInt("seconds") > oldTaskJson.getInt("seconds")) {
              taskForDeletion.add(oldTask);
              records.put(mWatchid, task);
            } else {
              taskForDeletion.add(task);
            }
          } else {
            records.put(mWatchid, task);
          }
        } catch (JSONException | NullPointerException e) {
          L.e(e);
          taskForDeletion.add(task);
        }
      }
    }
    // Deletion waits until the loop ends, because removing from persistTasks inside the for-each
    // loop would break the iteration.
    for (PersistTask task : taskForDeletion) {
      storage.deletePersistTask(task);
    }
    persistTasks.removeAll(taskForDeletion);
  }
}
