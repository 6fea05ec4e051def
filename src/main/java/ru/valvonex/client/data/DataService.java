/*
 * Callback types for data loading: a sort kind for video lists, and listeners that receive either
 * a single result or a list, or an IviConnectException when loading fails.
 */
package ru.valvonex.client.data;

import java.util.EventListener;
import java.util.List;

import ru.valvonex.client.utils.IviConnectException;

public interface DataService {

	public enum VideoSortKind {
		Default, Pop, New
	}
	
	public interface OnDataRecieved<T> extends EventListener {
		void onRecieved(T data);

		void onError(IviConnectException error);
	}
	
	public interface OnListDataRecieved<T> extends EventListener {
		void onRecieved(List<T> data);

		void onError(IviConnectException error);
	}

}
