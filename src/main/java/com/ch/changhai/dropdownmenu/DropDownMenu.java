/*
 * The whole menu is built in code. The constructor adds the tab row, a line and an empty
 * container. setDropDownMenu then adds one tab and one hidden list view for each tab text, stacked
 * over the cover and the content. openTab records which list is showing. Tab clicks switch between
 * openMenu and closeMenu, and every pick from a list goes through chosen(). setAddAllItem and
 * setDengfen only affect menus built by a later setDropDownMenu call.
 */
package com.ch.changhai.dropdownmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.TwoListItemEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * A row of filter tabs; tapping a tab opens its list below it (over a dimmed cover), picking an
 * entry closes it, shows the entry on the tab and tells the OnDefultMenuSelectListener (tab index,
 * entry index, entry).
 * <p>
 * Children: 0 the tabs, 1 a line, 2 the frame holding the content view, the cover and the lists.
 * Each tab's list is described by a map: "type_key" 1 or 2, a list of texts ("type_value": a
 * String[] or a List of String), the entry a String; "type_key" 4, two lists, districts and their
 * communities, from the JSON text "type_value" {"district": [{"RID": 1, "COMPANYNAME": "..."},
 * ...], ...}, the entry a TwoListItemEntity (id "0" and the district as its third property
 * for a whole district: the "全部" entry heading each district's list unless setAddAllItem(false),
 * and the single entry of a district with no communities). "type_position" is the entry shown
 * chosen at first (-1 none), "second_position" the district shown at first. setDengfen(true) gives
 * the tabs equal widths.
 */
public class DropDownMenu extends LinearLayout {

    /**
     * For the district kind, pos is the row in the right-hand list of the district being shown,
     * with the "全部" row counted when present.
     */
    public interface OnDefultMenuSelectListener {
        void onSelectDefaultMenu(int index, int pos, Object o);
    }

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    /**
     * Made again by each setDropDownMenu call. Its children are the same views as menus, in tab
     * order.
     */
    private FrameLayout popupMenuViews;
    private View maskView;
    /**
     * The indexes match the tab children of tabMenuView. openMenu and closeMenu walk both lists
     * with one index.
     */
    private final List<View> menus = new ArrayList<>();
    /**
     * -1 while no list is open.
     */
    private int openTab = -1;
    private boolean addAllItem = true;
    private boolean dengfen;
    private OnDefultMenuSelectListener listener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the 44dp tab row and the 1px line are built here. Until setDropDownMenu runs, the
     * container is empty.
     */
    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(color(R.color.views_white));
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View line = new View(context);
        line.setBackgroundColor(color(R.color.views_divider));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAddAllItem(boolean addAllItem) {
        this.addAllItem = addAllItem;
    }

    public void setDengfen(boolean dengfen) {
        this.dengfen = dengfen;
    }

    public void addMenuSelectListener(OnDefultMenuSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Indexes out of range are ignored, so a call before setDropDownMenu does nothing.
     */
    public void setTabText(int index, String text) {
        if (index >= 0 && index < tabMenuView.getChildCount()) {
            ((TextView) tabMenuView.getChildAt(index)).setText(text);
        }
    }

    /**
     * Can be called again: views, menus and openTab from an earlier call are cleared first. The
     * order of addView sets the drawing order in the frame: content at the bottom, then the cover,
     * then the lists.
     */
    public void setDropDownMenu(List<String> tabTexts, List<HashMap<String, Object>> viewDatas, View contentView) {
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        menus.clear();
        openTab = -1;
        if (contentView != null) {
            containerView.addView(contentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        maskView = new View(getContext());
        maskView.setBackgroundColor(color(R.color.views_mask));
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerView.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupMenuViews = new FrameLayout(getContext());
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
            // A tab with no map, because viewDatas is null or too short, gets an empty placeholder
            // View. This keeps menu indexes aligned with tab indexes. Clicking that tab still
            // shows the cover.
            HashMap<String, Object> data = viewDatas != null && i < viewDatas.size() ? viewDatas.get(i) : null;
            View menu = data == null ? new View(getContext()) : buildMenu(i, data);
            menu.setVisibility(GONE);
            popupMenuViews.addView(menu, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            menus.add(menu);
        }
    }

    private void addTab(String text, final int index) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(color(R.color.drop_down_unselected));
        tab.setPadding(dp(12), 0, dp(12), 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the open tab closes its list. Clicking any other tab switches straight
                // to that tab's list.
                if (openTab == index) {
                    closeMenu();
                } else {
                    openMenu(index);
                }
            }
        });
        // dengfen is read when each tab is added. Width 0 with weight 1 splits the row evenly, for
        // example three tabs each get a third. Otherwise tabs are as wide as their text and pack
        // to the left.
        LayoutParams lp = dengfen ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tabMenuView.addView(tab, lp);
    }

    private void openMenu(int index) {
        for (int i = 0; i < menus.size(); i++) {
            menus.get(i).setVisibility(i == index ? VISIBLE : GONE);
            ((TextView) tabMenuView.getChildAt(i)).setTextColor(color(i == index ? R.color.drop_down_selected : R.color.drop_down_unselected));
        }
        maskView.setVisibility(VISIBLE);
        openTab = index;
    }

    private void closeMenu() {
        for (int i = 0; i < menus.size(); i++) {
            menus.get(i).setVisibility(GONE);
            ((TextView) tabMenuView.getChildAt(i)).setTextColor(color(R.color.drop_down_unselected));
        }
        if (maskView != null) {
            maskView.setVisibility(GONE);
        }
        openTab = -1;
    }

    /**
     * The tab text is set and the menu closed before the listener runs, so the listener sees the
     * menu already closed.
     */
    private void chosen(int tab, String text, int position, Object entry) {
        setTabText(tab, text);
        closeMenu();
        if (listener != null) {
            listener.onSelectDefaultMenu(tab, position, entry);
        }
    }

    /**
     * Accepts any Number, and a Double is truncated. A missing key or a non-number gives the
     * default. For example, a type_key of the String "4" builds a plain list.
     */
    private static int intOf(Object value, int otherwise) {
        return value instanceof Number ? ((Number) value).intValue() : otherwise;
    }

    /**
     * Any type other than 4, including a missing type_key, builds a plain list. For type 4,
     * second_position selects the district and type_position the checked row of the right-hand
     * list.
     */
    private View buildMenu(int tab, HashMap<String, Object> data) {
        int type = intOf(data.get("type_key"), 1);
        int position = intOf(data.get("type_position"), -1);
        if (type == 4) {
            Object value = data.get("type_value");
            return buildTwoLists(tab, value == null ? null : value.toString(), intOf(data.get("second_position"), -1), position);
        }
        List<String> texts = new ArrayList<>();
        Object value = data.get("type_value");
        // The String[] elements are copied into a new list. List elements become text through
        // String.valueOf, so a null element shows as "null". Any other type_value gives an empty
        // list.
        if (value instanceof String[]) {
            texts.addAll(Arrays.asList((String[]) value));
        } else if (value instanceof List) {
            for (Object o : (List<?>) value) {
                texts.add(String.valueOf(o));
            }
        }
        return buildList(tab, texts, position);
    }

    /**
     * Passing -1 as position leaves no row checked. A click repaints the checked row before chosen
     * closes the list.
     */
    private View buildList(final int tab, final List<String> texts, int position) {
        final TextListAdapter adapter = new TextListAdapter(texts, position);
        ListView list = new ListView(getContext());
        list.setBackgroundColor(color(R.color.views_white));
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                adapter.checked = pos;
                adapter.notifyDataSetChanged();
                chosen(tab, texts.get(pos), pos, texts.get(pos));
            }
        });
        return list;
    }

    private View buildTwoLists(final int tab, String json, int firstPosition, int secondPosition) {
        final List<String> districts = new ArrayList<>();
        final List<List<TwoListItemEntity>> communities = new ArrayList<>();
        if (json != null) {
            try {
                JSONObject root = new JSONObject(json);
                Iterator<String> keys = root.keys();
                while (keys.hasNext()) {
                    String district = keys.next();
                    JSONArray array = root.optJSONArray(district);
                    List<TwoListItemEntity> entries = new ArrayList<>();
                    // With addAllItem true, every district starts with "全部". With it false, only a
                    // district with no entries gets one, so no right-hand list is ever empty. For
                    // example, {"A": []} gives A the single row "全部" either way.
                    if (addAllItem || array == null || array.length() == 0) {
                        entries.add(new TwoListItemEntity("0", "全部", district));
                    }
                    // A key whose value is not an array counts as empty. optString gives "" for a
                    // missing RID or COMPANYNAME.
                    for (int i = 0; array != null && i < array.length(); i++) {
                        JSONObject company = array.getJSONObject(i);
                        entries.add(new TwoListItemEntity(company.optString("RID"), company.optString("COMPANYNAME"), district));
                    }
                    districts.add(district);
                    communities.add(entries);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // -1 or an index out of range falls back to the first district. With no districts at all,
        // first is 0 and the right-hand list starts empty.
        int first = firstPosition >= 0 && firstPosition < districts.size() ? firstPosition : 0;
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(HORIZONTAL);
        layout.setBackgroundColor(color(R.color.views_white));
        final TextListAdapter left = new TextListAdapter(districts, first);
        ListView leftList = new ListView(getContext());
        leftList.setBackgroundColor(color(R.color.views_page_bg));
        leftList.setAdapter(left);
        // Starts from a copy of the shown district's entries, not the list kept in communities.
        // Later left-list clicks refill the right list from communities.
        final TwoListviewSecondAdapter right = new TwoListviewSecondAdapter(getContext(),
                new ArrayList<>(communities.isEmpty() ? new ArrayList<TwoListItemEntity>() : communities.get(first)));
        right.setCurrFirstPos(first);
        right.setSelectedFirstPos(first);
        // Left clicks later change only setCurrFirstPos. setSelectedFirstPos keeps the district
        // the menu started with.
        right.setCheckItem(secondPosition);
        ListView rightList = new ListView(getContext());
        rightList.setAdapter(right);
        // Choosing a district only refills the right list and does not call chosen, so the menu
        // stays open until a row on the right is picked.
        leftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                left.checked = pos;
                left.notifyDataSetChanged();
                right.setCurrFirstPos(pos);
                right.getList().clear();
                right.getList().addAll(communities.get(pos));
                right.notifyDataSetChanged();
            }
        });
        rightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                right.setCheckItem(pos);
                TwoListItemEntity entry = right.getItem(pos);
                // A whole-district row (id "0") puts the district name on the tab. For example,
                // "全部" under district X shows "X". Any other row shows the community name.
                chosen(tab, "0".equals(entry.getId()) ? entry.getThreeProperty() : entry.getName(), pos, entry);
            }
        });
        // Weights of 1 and 2 give the district list a third of the width. Both lists are 300dp
        // high.
        layout.addView(leftList, new LayoutParams(0, dp(300), 1));
        layout.addView(rightList, new LayoutParams(0, dp(300), 2));
        return layout;
    }

    /** One line of text per entry, the checked one in the selected colour. */
    private class TextListAdapter extends BaseAdapter {

        private final List<String> texts;
        /**
         * Set directly by the click listeners. -1 means no row is checked.
         */
        int checked;

        TextListAdapter(List<String> texts, int checked) {
            this.texts = texts;
            this.checked = checked;
        }

        @Override
        public int getCount() {
            return texts.size();
        }

        @Override
        public Object getItem(int position) {
            return texts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_default_drop_down2, parent, false);
            }
            TextView text = (TextView) convertView.findViewById(R.id.text);
            text.setText(texts.get(position));
            // The colour is set on every call, because a recycled row may still have the selected
            // colour from another position.
            text.setTextColor(color(position == checked ? R.color.drop_down_selected : R.color.drop_down_unselected));
            return convertView;
        }
    }

    private int color(int id) {
        return getResources().getColor(id);
    }

    /**
     * Converts dp to pixels, truncating the result. For example, 44 dp at density 3.0 gives 132
     * px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
