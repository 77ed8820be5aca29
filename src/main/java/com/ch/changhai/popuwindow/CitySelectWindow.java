/*
 * Loads the region tree once, then keeps three name lists in step with it: choosing a province
 * refills the cities and picks the first, which refills the districts and picks the first
 * district. Each adapter's checked index is the selection state that the OK button reads. The
 * constructor wires the lists and buttons, dims the activity window and shows the popup. Closing
 * the popup restores the window's brightness.
 */
package com.ch.changhai.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ch.changhai.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A sheet at the bottom of the window for choosing a region: province, city and district side by
 * side (from the app's region file, assets/views_cities.json). OK tells OnSelectedCallback the
 * three names and closes it. Shown as soon as it is built; context must be an Activity.
 */
public class CitySelectWindow extends PopupWindow {

    public interface OnSelectedCallback {
        void onSelected(String province, String city, String district);
    }

    private final Context context;
    /**
     * Province name to an object of city name to an array of district names, as chooseProvince and
     * chooseCity read it; an empty object when the file can't be read.
     */
    private JSONObject regions;
    private final List<String> provinces = new ArrayList<>();
    private final List<String> cities = new ArrayList<>();
    private final List<String> districts = new ArrayList<>();
    /**
     * Each adapter wraps the same list object that is later cleared and refilled, so
     * notifyDataSetChanged shows new contents without a new adapter.
     */
    private final NameAdapter provinceAdapter = new NameAdapter(provinces);
    private final NameAdapter cityAdapter = new NameAdapter(cities);
    private final NameAdapter districtAdapter = new NameAdapter(districts);
    private OnSelectedCallback onSelectedCallback;

    public CitySelectWindow(Context context, View holderView) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.views_city_select, null);
        regions = readRegions(context);
        // Provinces appear in the order the JSONObject's keys iterate.
        Iterator<String> keys = regions.keys();
        while (keys.hasNext()) {
            provinces.add(keys.next());
        }
        ListView provinceList = (ListView) view.findViewById(R.id.views_city_province);
        ListView cityList = (ListView) view.findViewById(R.id.views_city_city);
        ListView districtList = (ListView) view.findViewById(R.id.views_city_district);
        provinceList.setAdapter(provinceAdapter);
        cityList.setAdapter(cityAdapter);
        districtList.setAdapter(districtAdapter);
        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                chooseProvince(position);
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                chooseCity(position);
            }
        });
        districtList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Tapping a district only moves the mark, since no list depends on it.
                districtAdapter.checked = position;
                districtAdapter.notifyDataSetChanged();
            }
        });
        view.findViewById(R.id.views_city_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.views_city_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless every level has a checked row; a level is -1 when its
                // list is empty (for example, a province with no cities), and the window still
                // closes.
                if (onSelectedCallback != null && provinceAdapter.checked >= 0 && cityAdapter.checked >= 0
                        && districtAdapter.checked >= 0) {
                    onSelectedCallback.onSelected(provinces.get(provinceAdapter.checked),
                            cities.get(cityAdapter.checked), districts.get(districtAdapter.checked));
                }
                dismiss();
            }
        });
        // Preselecting the first province cascades to its first city and district, so OK works
        // without any taps; an empty or unreadable file leaves all three lists empty.
        if (!provinces.isEmpty()) {
            chooseProvince(0);
        }

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setAnimationStyle(R.style.dialogStyle_animation);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        // Dims the whole activity window to 60% while the popup is open; the dismiss listener sets
        // it back to 1.
        backgroundAlpha(0.6f);
        showAtLocation(holderView, Gravity.BOTTOM, 0, 0);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * The window is already showing when this is called, but the callback is read only when OK is
     * clicked, so setting it after construction still works.
     */
    public void setOnSelectedCallback(OnSelectedCallback onSelectedCallback) {
        this.onSelectedCallback = onSelectedCallback;
    }

    private void chooseProvince(int position) {
        provinceAdapter.checked = position;
        provinceAdapter.notifyDataSetChanged();
        cities.clear();
        JSONObject province = regions.optJSONObject(provinces.get(position));
        if (province != null) {
            Iterator<String> keys = province.keys();
            while (keys.hasNext()) {
                cities.add(keys.next());
            }
        }
        // Cleared first so that no stale city stays checked; chooseCity sets it again when there
        // are cities.
        cityAdapter.checked = -1;
        if (!cities.isEmpty()) {
            chooseCity(0);
        } else {
            // With no cities, districts must be emptied here and both marks left at -1, so OK
            // sends nothing.
            districts.clear();
            districtAdapter.checked = -1;
            districtAdapter.notifyDataSetChanged();
            // In the other branch, chooseCity notifies the city adapter itself.
            cityAdapter.notifyDataSetChanged();
        }
    }

    private void chooseCity(int position) {
        cityAdapter.checked = position;
        cityAdapter.notifyDataSetChanged();
        districts.clear();
        // Districts are looked up through the checked province, so chooseProvince must set
        // provinceAdapter.checked before calling this; a missing array leaves no districts.
        JSONArray names = regions.optJSONObject(provinces.get(provinceAdapter.checked)).optJSONArray(cities.get(position));
        for (int i = 0; names != null && i < names.length(); i++) {
            districts.add(names.optString(i));
        }
        // Preselects the first district, or -1 when the city has none.
        districtAdapter.checked = districts.isEmpty() ? -1 : 0;
        districtAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the whole asset into memory in 8 KB chunks and decodes it as UTF-8; a missing file or
     * bad JSON is logged and gives an empty object.
     */
    private static JSONObject readRegions(Context context) {
        try {
            InputStream in = context.getAssets().open("views_cities.json");
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new JSONObject(out.toString("UTF-8"));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /** One name per row, the chosen one in the selected colour. */
    private class NameAdapter extends BaseAdapter {

        private final List<String> names;
        /**
         * The index of the row painted in the primary colour, or -1 for none.
         */
        int checked = -1;

        NameAdapter(List<String> names) {
            this.names = names;
        }

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView text = (TextView) convertView;
            if (text == null) {
                text = (TextView) LayoutInflater.from(context).inflate(R.layout.views_city_item, parent, false);
            }
            text.setText(names.get(position));
            // The colour is set on every bind because a recycled row keeps the colour of the row
            // it showed before.
            text.setTextColor(context.getResources().getColor(position == checked ? R.color.views_primary : R.color.views_text));
            return text;
        }
    }
}
