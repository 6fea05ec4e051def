/*
 * Keeps a list of running tasks so they can all be cancelled together. manage adds a task and
 * attaches the shared listener, which drops the task from the list once it finishes or is
 * cancelled. cancelAll cancels every tracked task, detaches the listener and empties the list.
 */
package ru.valvonex.client.utils;

import java.util.ArrayList;
import java.util.List;

public class TaskManager {	
	private final List<ListenedTask<?, ?, ?>> tasks = new ArrayList<ListenedTask<?,?,?>>();
	
	private final ListenedTask.TaskListener listener = new ListenedTask.TaskListener() {
		
		@Override
		public void onPreExecute(ListenedTask<?, ?, ?> task) {
			;
		}
		
		@Override
		public void onPostExecute(ListenedTask<?, ?, ?> task, Object result) {
			remove(task);
		}
		
		@Override
		public void onCancelled(ListenedTask<?, ?, ?> task) {
			remove(task);
		}
	};
	
	private void remove(ListenedTask<?, ?, ?> task) {
		task.removeListener(listener);
		tasks.remove(task);
	}
	
	public ListenedTask<?, ?, ?> manage(ListenedTask<?, ?, ?> task) {
		// A null task is ignored and returned as null.
		if (task != null) {
			tasks.add(task);
			task.addListener(listener);			
		}
		return task;
	}
	
	public void cancelAll() {
		for (ListenedTask<?, ?, ?> task: tasks) {
			task.cancel(true);
			task.removeListener(listener);			
		}
		tasks.clear();		
	}
}
