/*
 * Bundles the data loader, task manager, image loader and context that UI code shares, and reads
 * settings through the data loader. The constructor does not set imageLoader, so it has to be
 * assigned separately.
 */
package ru.valvonex.client.ui;

import android.content.Context;

import com.google.android.imageloader.ImageLoader;

import ru.valvonex.client.Settings;
import ru.valvonex.client.data.impl.DataLoader;
import ru.valvonex.client.utils.TaskManager;

public class UiContext {
    public DataLoader dataLoader;
    public TaskManager taskManager;
    public ImageLoader imageLoader;
    public Context context;

    public UiContext(Context context, DataLoader dataService, TaskManager taskManager) {
        this.dataLoader = dataService;
        this.taskManager = taskManager;
        this.context = context;
    }

    public Settings getSettings() {
        return dataLoader.getSettings();
    }
}
