/*
 * Shows one SupplyFragment at a time in fl_page, chosen by two tabs built from the parallel arrays
 * titles and types. Selecting a tab swaps in a new fragment for that tab's type code. The tab
 * listener is attached before any tab is added, so the first tab's automatic selection loads the
 * first page.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.fragment.SupplyFragment;

/**
 * 供应采购：供应（TYPE "01"）与采购（"02"）两页，各是一个 SupplyFragment；一次只有选中的一页，
 * 因 SupplyFragment 的刷新标志 isRefresh 是静态的，只该由添加过一行的那页读到
 */
public class SupplyPurchaseActivity extends BaseActivity {
    private String[] titles = {"供应", "采购"};
    /**
     * Indexed by tab position, so it must keep the same length and order as titles. For example,
     * the second tab maps to "02".
     */
    private String[] types = {"01", "02"};

    @Override
    protected int getContentView() {
        return R.layout.activity_supply_purchase;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("供应采购");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // replace removes the previous page, so each selection builds a fresh fragment.
                // Reselecting the current tab does nothing, so that page is not reloaded.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_page, SupplyFragment.newInstance(types[tab.getPosition()])).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // TabLayout selects the first tab added. That fires onTabSelected for position 0 and loads
        // the "01" page, which is why the listener is registered above.
        for (String title : titles) tabs.addTab(tabs.newTab().setText(title));
    }
}
