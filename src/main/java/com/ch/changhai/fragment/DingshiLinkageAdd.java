/*
 * Lets the user build a named set of timed linkage rows, each holding a time, a target picked from
 * a spinner and an on/off value. Every row that getView builds gets a Linkage of type 2 added to
 * linkageMap, and the row's widgets write their choices into that object; deleting the row removes
 * both. The host reads the name and the list through the getters. To load an existing entry, call
 * setEdit first and then setDevices, which fills the name and icon and builds one row per detail
 * record; both steps need onCreateView to have run.
 */
package com.ch.changhai.fragment;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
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
import android.widget.TimePicker;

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
public class DingshiLinkageAdd extends Fragment implements View.OnClickListener, HttpListener, SelectPopuWindow.OnImageListener {

    private View mView;

    private Context mContext;

    private C2BHttpRequest c2BHttpRequest;
    /**
     * Spinner labels; getView reads this list when it builds a row, so rows built before
     * setDevices keep the earlier list.
     */
    List<String> devices = new ArrayList<String>();
    /**
     * One Linkage for each row currently in listView, in creation order.
     */
    private List<Linkage> linkageMap = new ArrayList<>();
    private LinearLayout listView;
    private ImageView add;
    /**
     * Private and never assigned, so it and minute stay 0 and the time picker always opens at
     * 0:00.
     */
    private int hourOfDay;
    private int minute;
    private EditText linkage_name;


    public EditText getLinkage_name() {
        return linkage_name;
    }

    /**
     * True only when the view exists and the name text is non-empty; a name of spaces counts as
     * filled.
     */
    public boolean isLinkage_name() {
        if (linkage_name != null && !linkage_name.getText().toString().equals("")) {
            return true;
        }
        return false;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    private boolean isEdit;

    public List<Linkage> getLinkageMap() {
        return linkageMap;
    }

    /**
     * Index into SelectPopuWindow.liandongPaths for the chosen icon, 0 by default.
     */
    public int path = 0;
    private SmartLinkageAddActivity smartLinkageAddActivity;
    private ImageView image;

    /**
     * The no-argument form leaves data null, so setDevices then only replaces the label list.
     */
    public DingshiLinkageAdd() {
    }

    private LinkageMaster data;

    /**
     * getView reads deviceInfos and senceInfos from this activity to place a stored record in the
     * spinner; data is the entry that setDevices loads.
     */
    public DingshiLinkageAdd(SmartLinkageAddActivity smartLinkageAddActivity, List<String> devices, LinkageMaster data) {
        this.smartLinkageAddActivity = smartLinkageAddActivity;
        this.devices = devices;
        this.data = data;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and then reused, so its widgets and rows persist when
        // onCreateView is called again.
        if (mView == null) {
            mContext = getActivity();
            mView = inflater.inflate(R.layout.smart_home_linkage_dingshi_add, container, false);
            listView = (LinearLayout) mView.findViewById(R.id.message_listView1);
            add = (ImageView) mView.findViewById(R.id.add);
            add.setOnClickListener(this);
            linkage_name = (EditText) mView.findViewById(R.id.linkage_name);
            image = (ImageView) mView.findViewById(R.id.img);
            // Starts on icon 0, which matches the default of path.
            image.setBackgroundResource(SelectPopuWindow.liandongPaths[0]);
            image.setOnClickListener(this);

            return mView;
        } else {
            return mView;
        }

    }

    public View getView(LinkageDetailVo vo) {
        // Inflated with no parent; the caller adds the row to listView.
        final View convertView = LayoutInflater.from(mContext).inflate(R.layout.smart_home_linkage_dingshi_add_item, null);

        final TextView dingshi = (TextView) convertView.findViewById(R.id.equipment1);
        final Spinner spinner = (Spinner) convertView
                .findViewById(R.id.equipment2);
        final Spinner spinner1 = (Spinner) convertView
                .findViewById(R.id.value2);
        final Linkage linkage = new Linkage();
        final RelativeLayout delete = (RelativeLayout) convertView.findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing by object keeps linkageMap in step with the rows on screen.
                linkageMap.remove(linkage);
                listView.removeView(convertView);
            }
        });

        linkage.setType(2);
        dingshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 这个dialog里，小时是按0-23算的
                new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker arg0, int hourOfDay,
                                          int minute) {
                        // Stored without zero padding: 9 hours and 5 minutes gives "9:5".
                        dingshi.setText(hourOfDay + ":" + minute);
                        linkage.setDate(hourOfDay + ":" + minute);
                    }
                }, hourOfDay, minute, true).show();
            }
        });


        // 1. 创建装载数据的装在器workTypeAdapter
        ArrayAdapter<String> workTypeAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, devices);
        // 2.给装载器设置一个下拉列表的样式
        workTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 3.给spinner设置数据源
        spinner.setAdapter(workTypeAdapter);
        // 4.为spinner注册监听器
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Stores the position, not the label; positions count the devices first and then
                // the scenes.
                linkage.setEquipmentStr2(pos);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The stored value is the string at the same position in R.array.kaiguan.
                String[] val = getResources().getStringArray(R.array.kaiguan);
                linkage.setValue2(val[pos]);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        if (vo != null) {
            // isEdit locks the row's widgets and hides its delete control; it must be set before
            // the row is built to take effect.
            if (isEdit) {

                dingshi.setEnabled(false);
                spinner.setEnabled(false);
                spinner1.setEnabled(false);
                delete.setVisibility(View.GONE);
            } else {
                dingshi.setEnabled(true);
                spinner.setEnabled(true);
                spinner1.setEnabled(true);
                delete.setVisibility(View.VISIBLE);
            }
            //初始化数据
            String execellid = vo.getEXECELLID();
            int deviceSize = smartLinkageAddActivity.deviceInfos.size();
            int sceneSize = smartLinkageAddActivity.senceInfos.size();
            int device = -1;
            // EXECELLID is matched against device UIDs first, and the first match wins.
            for (int i = 0; i < deviceSize; i++) {
                String uid = smartLinkageAddActivity.deviceInfos.get(i).getUID();
                if (execellid.equals(uid)) {
                    device = i;
                    break;
                }
            }
            int sence = -1;
            if (device == -1) {
                // Scene names are checked only when no device matched; the loop does not break, so
                // the last matching scene wins.
                for (int i = 0; i < sceneSize; i++) {
                    String senceName = smartLinkageAddActivity.senceInfos.get(i).getSenceName();
                    if (execellid.equals(senceName)) {
                        sence = i;
                    }
                }
            }
            // 场景排在设备之后
            int devicePath = device;
            // Example: with 3 devices and a match at scene 1, the position is 3 + 1 = 4; with no
            // match at all, position 0 is selected.
            if (device == -1 && sence != -1) {
                devicePath = deviceSize + sence;
            } else if (device == -1) {
                devicePath = 0;
            }


            spinner.setSelection(devicePath);
            String exestate = vo.getEXESTATE();
            // "T" selects item 0; anything else, null included, selects item 1.
            if ("T".equals(exestate)) {
                spinner1.setSelection(0);
            } else {
                spinner1.setSelection(1);
            }

            dingshi.setText(vo.getTIME());
            linkage.setDate(vo.getTIME());
        }
        // Every built row, blank or loaded, adds its Linkage here before the user fills anything
        // in.
        linkageMap.add(linkage);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.add:
                // A blank row is added only when there is at least one device label.
                if (devices.size() > 0) {
                    listView.addView(getView(null));
                } else {
                    ToastUtil.showMessage(mContext, "当前没有设备可以选择");
                }
                break;
            case R.id.img:
                // The chosen icon comes back through getNameImage.
                SelectPopuWindow selectPopuWindow = new SelectPopuWindow(getActivity(), v, 4);
                selectPopuWindow.setOnImageListener(this);
                break;

            default:
                break;
        }
    }

    @Override
    public void OnResponse(String responseCode, int request) {
    }

    public void setDevices(List<String> devices) {
        this.devices = devices;
        // Without a stored entry only the label list changes, and rows already built keep their
        // old adapters.
        if (data != null) {
            //初始化数据
            if (isEdit) {
                add.setVisibility(View.GONE);
                linkage_name.setEnabled(false);
            } else {
                linkage_name.setEnabled(true);
                add.setVisibility(View.VISIBLE);
                image.setOnClickListener(this);
            }
            linkage_name.setText(data.getMaster().getNAME());
            String img = data.getMaster().getIMAGE();
            path = 0;
            if (img != null) {
                // IMAGE holds the icon index as text; for example "2" selects liandongPaths[2].
                path = Integer.parseInt(img);
            }
            image.setBackgroundResource(SelectPopuWindow.liandongPaths[path]);
            // Old rows and their Linkage objects are cleared together, so reloading does not
            // duplicate them.
            listView.removeAllViews();
            linkageMap.clear();
            for (int i = 0; i < data.getDetail().size(); i++) {
                listView.addView(getView(data.getDetail().get(i)));
            }
        }
    }

    @Override
    public void getNameImage(int path, int res) {
        // Keeps the index for saving and shows the resource passed with it.
        this.path = path;
        image.setBackgroundResource(res);
    }
}
