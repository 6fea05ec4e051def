/*
 * Content item with a season count, season list and video list. The constructor sets isSerial to
 * true for every instance, so code checking that flag treats a compilation as a serial.
 */
package ru.valvonex.client.data;

import java.util.List;

public class Compilation extends BaseContent {

	private static final long serialVersionUID = -8467641840464377249L;
	public int seasonCount;
	public List<Season> seasons;
	public List<Video> compilationsList;

	public Compilation(int Id, String Title) {
		super(Id, Title);
		this.Id = Id;
		this.Title = Title;
		this.isSerial = true;
	}

	@Override
	public String toString() {
		return String.format("Compliation (Id: %d, Title: %s)", Id, Title);
	}
}
