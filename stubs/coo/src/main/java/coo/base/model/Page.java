// Stand-in for the coo framework (no registry serves it): one page of results.
package coo.base.model;

import java.util.ArrayList;
import java.util.List;

public class Page<T> {
	private int count;
	private int number;
	private int size;
	private List<T> contents = new ArrayList<T>();

	public Page(int count, int number, int size) {
		this.count = count;
		this.number = number;
		this.size = size;
	}

	public int getCount() {
		return count;
	}

	public int getNumber() {
		return number;
	}

	public int getSize() {
		return size;
	}

	public List<T> getContents() {
		return contents;
	}

	public void setContents(List<T> contents) {
		this.contents = contents;
	}
}
