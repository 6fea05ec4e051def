/*
 * Runs tasks strictly one at a time per TaskQueue. enqueue adds a task and starts it if nothing is
 * running. When a task finishes or is cancelled, the queue clears it and starts the next waiting
 * task, so tasks sharing one TaskQueue execute in the order they were enqueued.
 */
package ru.valvonex.client.utils;

import java.util.LinkedList;
import java.util.Queue;

public abstract class QueuedTask<Result> extends ListenedTask<Void, Void, Result> {
	
	public static class TaskQueue {
		
		private Queue<QueuedTask<?>> queue = new LinkedList<QueuedTask<?>>();
		private QueuedTask<?> currentTask = null;
		
		protected synchronized void addTask(QueuedTask<?> task) {			
			queue.offer(task);
			executeNext();
		}
		
		protected synchronized void removeTask(QueuedTask<?> task) {			
			queue.remove(task);	    
			if (currentTask == task) {
				currentTask = null;
				executeNext();
			}
		}
		
		protected void complete(QueuedTask<?> task) {
			if (currentTask == task) {
				currentTask = null;
			}
			// The finished task was already polled off the queue, so this remove has no effect on
			// it; executeNext then starts the following task.
			removeTask(task);
			executeNext();
		}
		
		private synchronized void executeNext() {
			if (currentTask == null) {
				QueuedTask<?> nextTask = queue.poll();
				if (nextTask != null) {					
					currentTask = nextTask;
					nextTask.execute();
				}
			}
		}
	}
	
	private TaskQueue queue = null;
	
	public QueuedTask(TaskQueue queue) {
		this.queue = queue;
	}
	
	public QueuedTask<Result> enqueue() {
		queue.addTask(this);
		return this;
	}
	
	@Override
	protected void onPostExecute(Result result) {
		super.onPostExecute(result);
		queue.complete(this);
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
		queue.removeTask(this);
	}
}
