/*
 * Builds the alarm-linkage editor: a name field, an icon and a vertical list of rule rows, each a
 * fresh Linkage kept in linkageMap. Each row is made by getView with four spinners: source device,
 * target, alarm value and switch value. The spinner listeners write the chosen positions and
 * strings into that row's Linkage. The add button appends blank rows. For an existing
 * LinkageMaster, setDevices fills the name and icon and rebuilds one row per detail. It must run
 * after onCreateView, because it touches the inflated views.
 */
package com.ch.changhai.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.activity.SmartLinkageAddActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.popuwindow.SelectPopuWindow;
import com.ch.changhai.vo.Linkage;
import com.ch.changhai.vo.LinkageDetailVo;
import com.ch.changhai.vo.LinkageMaster;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class BaojinLinkageAdd extends Fragment implements View.OnClickListener, HttpListener, SelectPopuWindow.OnImageListener {
    private LinearLayout listView;

    /**
     * Source-device labels for the first spinner of each row; their positions are stored as
     * equipmentStr1.
     */
    List<String> devices = new ArrayList<>();
    /**
     * Target labels for the second spinner; a row's stored equipmentStr2 is a position in this
     * list, not an id.
     */
    List<String> deviceScenarios = new ArrayList<>();
    /**
     * One Linkage per row now on screen, in the order the rows were added; a row's delete button
     * removes its own entry.
     */
    public List<Linkage> linkageMap = new ArrayList<>();
    /**
     * Index into SelectPopuWindow.liandongPaths for the chosen icon; 0 until the user picks one or
     * setDevices loads a saved one.
     */
    public int path = 0;

    private View mView;
    private Context mContext;

    private ImageView add;
    private ImageView image;

    private EditText linkage_name;
    /**
     * When true, rows built by getView for existing details are read-only and the add button is
     * hidden, so set it before setDevices.
     */
    private boolean isEdit;

    /**
     * Saved linkage to show; null means a new linkage is being created.
     */
    private LinkageMaster data;
    private SmartLinkageAddActivity smartLinkageAddActivity;

    private C2BHttpRequest c2BHttpRequest;

    public BaojinLinkageAdd() {
    }

    /**
     * Parameterised constructor used to hand in the lists and saved data directly; the no-argument
     * constructor leaves devices and scenarios empty.
     */
    public BaojinLinkageAdd(SmartLinkageAddActivity smartLinkageAddActivity, List<String> devices, List<String> deviceScenarios, LinkageMaster data) {
        this.smartLinkageAddActivity = smartLinkageAddActivity;
        this.devices = devices;
        this.deviceScenarios = deviceScenarios;
        this.data = data;
    }

    public List<Linkage> getLinkageMap() {
        return linkageMap;
    }

    public EditText getLinkage_name() {
        return linkage_name;
    }

    /**
     * True only once the view exists and the name field holds at least one character; whitespace
     * alone still counts.
     */
    public boolean isLinkage_name() {
        if (linkage_name == null) {
            return false;
        }
        String name = linkage_name.getText().toString();
        if (name.equals("")) {
            return false;
        }
        return true;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a re-created view reuses the same widgets and keeps the
        // rows already added.
        if (mView == null) {
            mContext = getActivity();
            mView = inflater.inflate(R.layout.smart_home_linkage_baojin_add, container, false);
            listView = mView.findViewById(R.id.message_listView1);
            linkage_name = mView.findViewById(R.id.linkage_name);
            add = mView.findViewById(R.id.add);
            add.setOnClickListener(this);
            image = mView.findViewById(R.id.img);
            image.setBackgroundResource(SelectPopuWindow.liandongPaths[0]);
            // For a saved linkage the icon click is wired later in setDevices, and only when not
            // in edit mode.
            if (data == null) {
                image.setOnClickListener(this);
            }
            return mView;
        }
        return mView;
    }

    /**
     * Passing null gives a blank row; passing a detail preselects the spinners from it. The row's
     * Linkage is appended to linkageMap, so callers that rebuild must clear that list first.
     */
    public View getView(LinkageDetailVo linkageDetailVo) {
        View convertView = LayoutInflater.from(mContext)
                .inflate(R.layout.smart_home_linkage_add_item, null);
        Spinner equipment1 = convertView.findViewById(R.id.equipment1);
        Spinner equipment2 = convertView.findViewById(R.id.equipment2);
        Spinner value1 = convertView.findViewById(R.id.value1);
        Spinner value2 = convertView.findViewById(R.id.value2);
        Linkage linkage = new Linkage();
        RelativeLayout delete = convertView.findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkageMap.remove(linkage);
                listView.removeView(convertView);
            }
        });
        // Rows from this fragment are always type 1.
        linkage.setType(1);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,
                android.R.layout.simple_spinner_item, devices);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        equipment1.setAdapter(adapter);
        equipment1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    TextView tv = (TextView) adapter.getView(i, null, null);
                    if (position == i) {
                        tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        tv.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                }
                // Stores the spinner position, so it stays valid only while devices keeps the same
                // order.
                linkage.setEquipmentStr1(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        final ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(mContext,
                android.R.layout.simple_spinner_item, deviceScenarios);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        equipment2.setAdapter(adapter1);
        equipment2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                linkage.setEquipmentStr2(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        value1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes the baojing array directly, so the spinner's entries must
                // follow that array's order.
                final String[] baojing = getResources().getStringArray(R.array.baojing);
                linkage.setValue1(baojing[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        value2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final String[] kaiguan = getResources().getStringArray(R.array.kaiguan);
                linkage.setValue2(kaiguan[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only saved details are preselected here; a blank row keeps each spinner's default first
        // position.
        if (linkageDetailVo != null) {
            String srccellid = linkageDetailVo.getSRCCELLID();
            String execellid = linkageDetailVo.getEXECELLID();

            int deviceSize = smartLinkageAddActivity.deviceInfos.size();
            int sceneSize = smartLinkageAddActivity.senceInfos.size();
            int p1e = -1;
            int p2e = -1;
            int p1 = 0;
            // The source position falls back to 0 when no device matches. An execellid equal to
            // srccellid is never taken as the target, because the else-if runs only after the
            // source check fails.
            for (int i = 0; i < deviceSize; i++) {
                String uid = smartLinkageAddActivity.deviceInfos.get(i).getUID();
                if (srccellid.equals(uid)) {
                    p1 = i;
                } else if (execellid.equals(uid)) {
                    p2e = i;
                }
            }

            // Target not found among devices: look it up among the scenes
            if (p2e == -1) {
                for (int i = 0; i < sceneSize; i++) {
                    String senceName = smartLinkageAddActivity.senceInfos.get(i).getSenceName();
                    if (execellid.equals(senceName)) {
                        p1e = i;
                    }
                }
            }
            // A scene target is placed after all devices: with 3 devices and a match at scene
            // index 1, p2e becomes 3 + 1 = 4. With no match at all, the first target is selected.
            if (p2e == -1 && p1e != -1) {
                p2e = deviceSize + p1e;
            } else if (p2e == -1) {
                p2e = 0;
            }

            equipment1.setSelection(p1);
            equipment2.setSelection(p2e);
            String srcState = linkageDetailVo.getSRCSTATE();
            // Only "T" selects the first entry; any other value, null included, selects the
            // second.
            if ("T".equals(srcState)) {
                value1.setSelection(0);
            } else {
                value1.setSelection(1);
            }
            String exestate = linkageDetailVo.getEXESTATE();
            if ("T".equals(exestate)) {
                value2.setSelection(0);
            } else {
                value2.setSelection(1);
            }
            // Rows for saved details are locked when isEdit is set, and their delete button is
            // hidden.
            if (isEdit) {
                equipment1.setEnabled(false);
                equipment2.setEnabled(false);
                value1.setEnabled(false);
                value2.setEnabled(false);
                delete.setVisibility(View.GONE);
            } else {
                equipment1.setEnabled(true);
                equipment2.setEnabled(true);
                value1.setEnabled(true);
                value2.setEnabled(true);
                delete.setVisibility(View.VISIBLE);
            }
        }

        linkageMap.add(linkage);

        return convertView;
    }

    public List<String> getDevices() {
        return devices;
    }

    /**
     * Beyond replacing the list, this loads the saved linkage into the views, so it needs
     * onCreateView to have run.
     */
    public void setDevices(List<String> devices) {
        this.devices = devices;
        if (data != null) {
            if (isEdit) {
                add.setVisibility(View.GONE);
                linkage_name.setEnabled(false);
            } else {
                linkage_name.setEnabled(true);
                add.setVisibility(View.VISIBLE);
                image.setOnClickListener(this);
            }
            linkage_name.setText(data.getMaster().getNAME());
            String image = data.getMaster().getIMAGE();
            // A missing IMAGE means icon 0. A non-numeric string makes parseInt throw, and the
            // parsed number must be a valid index into liandongPaths.
            int path = image != null ? Integer.parseInt(image) : 0;
            this.path = path;
            this.image.setBackgroundResource(SelectPopuWindow.liandongPaths[path]);
            // Both the views and linkageMap are cleared before rebuilding, since getView appends
            // to linkageMap and repeated calls would otherwise duplicate rows.
            listView.removeAllViews();
            linkageMap.clear();
            for (int i = 0; i < data.getDetail().size(); i++) {
                listView.addView(getView(data.getDetail().get(i)));
            }
        }
    }

    @Override
    public void OnResponse(String jsonR, int tag) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add:
                // A blank row is added only when there is at least one device to choose; otherwise
                // a toast says no device is available.
                if (devices.size() > 0) {
                    listView.addView(getView(null));
                } else {
                    ToastUtil.showMessage(mContext, "当前没有设备可以选择");
                }
                break;
            case R.id.img:
                // Mode 4 is passed to the popup, which reports the user's choice back through
                // getNameImage.
                SelectPopuWindow selectPopuWindow = new SelectPopuWindow(getActivity(), v, 4);
                selectPopuWindow.setOnImageListener(this);
                break;
        }
    }

    /**
     * Keeps the chosen index for saving and shows the icon resource it came with.
     */
    @Override
    public void getNameImage(int path, int icon) {
        this.path = path;
        image.setBackgroundResource(icon);
    }
}
