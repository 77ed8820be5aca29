/*
 * Binds each RegionModel's name into the name TextView of an item_list_region row;
 * BaseQuickAdapter inflates, recycles and holds the views, so only the text binding lives here.
 */
package com.ch.changhai.adapter;

import com.ch.changhai.R;
import com.ch.changhai.util.RegionModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RegionAdapter extends BaseQuickAdapter<RegionModel> {

    public RegionAdapter(List<RegionModel> data) {
        super(R.layout.item_list_region, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionModel item) {
        helper.setText(R.id.name, item.getName());
    }
}
