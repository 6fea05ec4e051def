/*
 * Category entity with its own genre list, which starts empty so callers can add to it directly.
 */
package ru.valvonex.client.data;

import java.util.ArrayList;
import java.util.List;

public class Category extends BaseEntity {
	private static final long serialVersionUID = 1847470299779126560L;
	public List<Genre> genres = new ArrayList<Genre>();
	
	public Category(int Id, String Title){
		this.Id = Id;
		this.Title = Title;
	}

}
