/*
 * Wraps a list of FWZProdListItem entries in data, which is null until setData is called.
 */
package com.ch.changhai.vo;

import java.util.List;

public class RsFWZProdList extends BaseModel {
	private List<FWZProdListItem> data;

	public List<FWZProdListItem> getData() {
		return data;
	}

	public void setData(List<FWZProdListItem> data) {
		this.data = data;
	}
}
