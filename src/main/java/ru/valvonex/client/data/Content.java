/*
 * One file of a video, holding its format name and URL under an Id; Video.getFileForFormat
 * searches lists of these.
 */
package ru.valvonex.client.data;

public class Content extends BaseEntity {
	private static final long serialVersionUID = -4229135463022282426L;
	public String format = "";
	public String url = "";

	public Content(int Id, String Format, String Url) {
		this.Id = Id;
		format = Format;
		url = Url;
	}
}
