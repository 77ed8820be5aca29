/*
 * Wraps a list of ZhuHu records in a BaseModel subclass, holding and returning the same list
 * reference.
 */
package com.ch.changhai.vo;

import java.util.List;

public class RsZhuHu extends BaseModel {
	private List<ZhuHu> data;

	public List<ZhuHu> getData() {
		return data;
	}

	public void setData(List<ZhuHu> data) {
		this.data = data;
	}
}
