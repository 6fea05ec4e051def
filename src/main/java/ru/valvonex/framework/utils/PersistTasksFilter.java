package ru.valvonex.framework.utils;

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

/**
 * Класс для фильтрации набора задач для записи просмотров офлайн-контента
 * (не все задачи надо отправлять). Основная задача -- решить,
 * какие задачи отправлять в случае, когда просмотр одного видео оказывается записанным несколько раз.
 * Считается, что достаточно отослать задачу с наибольшим временем просмотра в секундах.
 * При этом если значения просмотра одинаковы, всё равно отправляем только одну задачу.
 * <p/>
 * Лишние и невалидные задачи удаляются из БД.
 * Входные данные: набор PersistTask.
 */
public final class PersistTasksFilter {

    /**
     * Оставляет в коллекции только задачи OfflineContentWatchedSendAction, которые надо отправить:
     * по одной на каждый watchid, с наибольшим временем просмотра.
     * Дубликаты и невалидные задачи удаляются из коллекции и из БД,
     * прочие задачи удаляются только из коллекции.
     */
    public static void filterOfflineContentWatchedForSend(Collection<PersistTask> tasks) {
        // Мап: ключом является watchid, а значением сама задача
        final Map<String, OfflineContentWatchedSendAction> offlineWatchedActionsForSend = new HashMap<>();
        // коллекция для хранения задач, которые не надо посылать (в итоге они удаляются из tasks)
        final Collection<PersistTask> tasksToRemove = new ArrayList<>();

        // задачи, которые надо удалить из БД
        final Collection<PersistTask> deletedTasks = new ArrayList<>();
        // One pass over the tasks: for each watchid, the task with the most seconds stays in the
        // map.
        for (PersistTask task : tasks) {
            if (task instanceof OfflineContentWatchedSendAction) {
                final OfflineContentWatchedSendAction action = (OfflineContentWatchedSendAction) task;
                try {
                    Assert.assertNotNull(action.mStatisticsBlock);
                    final String key = action.mStatisticsBlock.RpcContext.watchid;
                    // The first task for a watchid is kept without parsing its JsonContext. A lone
                    // task for a watchid is never parsed here.
                    if (!offlineWatchedActionsForSend.containsKey(key)) { // ключ не нашли, поэтому кладем
                        offlineWatchedActionsForSend.put(key, action);
                    }
                    else {
                        // найдено, сравниваем время просмотра с существующей задачей
                        final OfflineContentWatchedSendAction actionForSend = offlineWatchedActionsForSend.get(key);
                        final JSONObject jsonContext = new JSONObject(action.mStatisticsBlock.JsonContext);
                        final int duration = jsonContext.getInt("seconds");

                        boolean forSendValid = true;
                        int durationForSend = 0;
                        try {
                            final JSONObject jsonContextForSend = new JSONObject(actionForSend.mStatisticsBlock.JsonContext);
                            durationForSend = jsonContextForSend.getInt("seconds");
                        }
                        catch (JSONException | NullPointerException e) {
                            L.e(e);
                            forSendValid = false;
                        }

                        // The comparison is strict, so on a tie the earlier task wins: 120 vs 120
                        // keeps the first and drops the second.
                        if (!forSendValid || duration > durationForSend) {
                            // в мап кладем новую, она будет отослана
                            // старую -- нет
                            tasksToRemove.add(actionForSend);
                            deletedTasks.add(actionForSend);
                            offlineWatchedActionsForSend.put(key, action);
                        }
                        else {
                            // не заменяем задачу в мапе,
                            // но новый action надо удалить
                            tasksToRemove.add(action);
                            deletedTasks.add(action);
                        }
                    }
                }
                catch (JSONException | NullPointerException e) {
                    L.e(e);
                    // удаляем эту невалидную задачу
                    tasksToRemove.add(action);
                    deletedTasks.add(action);
                }
            }
            else {
                // чужую задачу убираем из коллекции, но из БД не удаляем
                tasksToRemove.add(task);
            }
        }

        // удаляю из хранилища все плохие задачи, они уже не понадобятся
        for (PersistTask task : deletedTasks) {
            // Only dropped OfflineContentWatchedSendAction tasks are deleted from the database;
            // other task types are only removed from the collection.
            Database.getInstance().deletePersistTask(task);
        }

        // Removal is deferred until after the loop because removing while iterating would throw
        // ConcurrentModificationException.
        tasks.removeAll(tasksToRemove);
    }

    /**
     * Удаляет из коллекции все OfflineContentWatchedSendAction
     */
    public static void removeOfflineContentWatched(Collection<PersistTask> tasks) {
        // Collected first and removed after the loop, to avoid modifying the collection while
        // iterating over it.
        final Collection<PersistTask> tasksToRemove = new ArrayList<>();
        for (PersistTask task : tasks) {
            if (task instanceof OfflineContentWatchedSendAction) {
                tasksToRemove.add(task);
            }
        }
        tasks.removeAll(tasksToRemove);
    }


}
