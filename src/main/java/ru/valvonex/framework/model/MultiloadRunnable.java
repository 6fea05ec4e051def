/*
 * Runs each given Runnable on its own new thread and blocks the calling thread until all of them
 * finish. Each Loader runs its item and then the shared post-execute runnable on the same thread,
 * so that runnable runs once per item and possibly concurrently.
 */
package ru.valvonex.framework.model;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.framework.utils.L;

public class MultiloadRunnable implements Runnable
{
	protected Runnable[] itemsLoads = null;
	protected Runnable postExecuteRunnable = null;

	public MultiloadRunnable(boolean isHigh, Runnable... itemsLoads)
	{
		this.itemsLoads = itemsLoads;
	}

	public MultiloadRunnable(Runnable... itemsLoads)
	{
		this.itemsLoads = itemsLoads;
	}

	/**
	 * Must be set before run(), because loaders copy the reference when they are created.
	 */
	public void setInBetweenRunnable(final Runnable inBetweenRunnable)
	{
		this.postExecuteRunnable = inBetweenRunnable;
	}

	@Override
	public void run()
	{
		if (itemsLoads != null)
		{
			List<Loader> loaders = new ArrayList<Loader>();
			for (Runnable itemsLoad : itemsLoads)
			{
				Loader loader = new Loader(itemsLoad, postExecuteRunnable);
				loaders.add(loader);
				Thread thread = new Thread(loader, "Multiload_runnable");
				int priority = Looper.getMainLooper().getThread().getPriority();
				// One step below the main thread's priority unless that would go under
				// MIN_PRIORITY: main at 5 gives 4, main at 1 stays 1.
				if (priority - 1 >= Thread.MIN_PRIORITY)
				{
					priority -= 1;
				}
				thread.setPriority(priority);
				thread.start();
			}
			for (Loader loader : loaders)
			{
				synchronized (loader)
				{
					// isFinish is checked under the loader's lock, so a loader that ended before
					// the wait is not waited on forever; an interruption is logged and the wait
					// goes on.
					while (!loader.isFinish)
					{
						try
						{
							loader.wait();
						} catch (final InterruptedException e)
						{
							L.e(e);
						}
					}
				}
			}
		}
	}

	class Loader implements Runnable
	{
		public volatile boolean isFinish = false;
		private final Runnable itemsLoad;
		private Runnable postExecuteRunnable;

		public Loader(Runnable itemsLoad)
		{
			this.itemsLoad = itemsLoad;
		}

		public Loader(Runnable itemsLoad, Runnable toExecuteAfter)
		{
			this.itemsLoad = itemsLoad;
			postExecuteRunnable = toExecuteAfter;
		}

		@Override
		public void run()
		{

			synchronized (this)
			{
				try
				{
					itemsLoad.run();
					if (postExecuteRunnable != null)
					{
						postExecuteRunnable.run();
					}
				} finally
				{
					isFinish = true;
					this.notifyAll();
				}
			}
		}
	}
}
