/*
 * Serializable season record with an id (default -1), a series count and a flag for whether all
 * its series are loaded.
 */
package ru.valvonex.client.data;

import java.io.Serializable;

public class Season implements Serializable{

	private static final long serialVersionUID = 6540042907894757019L;
	public boolean isAllSeriesLoad;
	public int id = -1;
	public int seriesCount;
	public Season(int id){
		this.id = id;
	}
}
