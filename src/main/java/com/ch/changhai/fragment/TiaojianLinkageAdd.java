/*
 * Builds the "condition linkage" editing screen: a name field, an image picker and a growing list
 * of rows, each pairing a condition device and state with an execution target and state. Every row
 * built by getView gets its own Linkage object, which its spinner listeners fill in and which is
 * kept in linkageMap until the row's delete button removes both. onCreateView must run first,
 * because getView and setDevices rely on the context, views and state strings it sets up.
 * setDevices then rebuilds all rows from the stored LinkageMaster, and isEdit decides whether
 * those rows and the name can still be changed.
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
import com.ch.changhai.popuwindow.SelectPopuWindow;
import com.ch.changhai.vo.Linkage;
import com.ch.changhai.vo.LinkageDetailVo;
import com.ch.changhai.vo.LinkageMaster;

import java.util.ArrayList;
import java.util.List;

/**
 * 条件联动添加
 */
@SuppressLint("ValidFragment")
public class TiaojianLinkageAdd extends Fragment implements View.OnClickListener,HttpListener,SelectPopuWindow.OnImageListener {

    /**
     * Set in onCreateView and used by getView to inflate rows, so no row can be built before the
     * view exists.
     */
    private Context mContext;
    private View mView;
    // 名称

    private EditText linkage_name;

    /**
     * Holds one child view per condition row, in the same order the matching Linkage objects were
     * added to linkageMap.
     */
    private LinearLayout listView;

    // 添加按钮
    private ImageView add;
    // 条件状态的适配器
    ArrayAdapter  adapter2;
    // 条件设备
    List<String> devices1 = new ArrayList<>();
    // 执行设备
    List<String> devices = new ArrayList<>();
    // 条件状态的描述
    String [] conditionStates;

    /**
     * One Linkage per visible row; the row's delete button removes the entry together with its
     * view, so the list and the container stay in step.
     */
    private List<Linkage> linkageMap = new ArrayList<>();

    // 选中图片的序号
    public int path = 0;

    private ImageView image;


    private SmartLinkageAddActivity smartLinkageAddActivity;
    private LinkageMaster data;

    /**
     * Read when rows are built and in setDevices, so it must be set before setDevices for the
     * locked or editable state to apply.
     */
    private boolean isEdit;

    /**
     * Only stores the lists and the existing master; no views exist yet, so the form is filled
     * later by setDevices.
     */
    public TiaojianLinkageAdd(SmartLinkageAddActivity smartLinkageAddActivity, List<String> devices1, List<String> devices,LinkageMaster data) {
        this.smartLinkageAddActivity=smartLinkageAddActivity;
        this.devices1=devices1;
        this.devices=devices;
        this.data=data;

    }

    public EditText getLinkage_name() {
        return linkage_name;
    }

    public List<Linkage> getLinkageMap() {
        return linkageMap;
    }

    /**
     * True only when the view has been created and its text is non-empty; a name of spaces still
     * counts as present.
     */
    public boolean isLinkage_name() {
        return (linkage_name==null||linkage_name.getText().toString().equals("")) ? false : true;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a second call returns the same view without repeating
        // the lookups and keeps the rows already added.
        if (mView == null) {
            mContext = getActivity();
            mView = inflater.inflate(R.layout.smart_home_linkage_tiaojian_add, container,false);
            // Loaded here because getView builds each row's condition-state adapter from this
            // array.
            conditionStates = getResources().getStringArray(R.array.tiaojian);
            listView=(LinearLayout)mView.findViewById(R.id.message_listView1);
            linkage_name=(EditText)mView.findViewById(R.id.linkage_name);
            add=(ImageView)mView.findViewById(R.id.add);
            add.setOnClickListener(this);

            image=(ImageView)mView.findViewById(R.id.img);
            // Starts on image index 0, matching the initial value of path.
            image.setBackgroundResource(SelectPopuWindow.liandongPaths[0]);
            image.setOnClickListener(this);

        }else {
            return mView;
        }
        return mView;
    }


    // 1个条目的view
    public View getView(final LinkageDetailVo vo){
        // Inflated without a parent; the caller adds the returned view to listView.
        final View view= LayoutInflater.from(mContext).inflate(R.layout.smart_home_linkage_tiaojian_add_item,null);

        // 设备
        final Spinner spinner1=(Spinner) view.findViewById(R.id.equipment1);
        // 另一个设备
        final Spinner spinner2=(Spinner) view.findViewById(R.id.equipment2);
        // 状态
        final Spinner spinnerstart1=(Spinner) view.findViewById(R.id.value1);
        // 执行状态
        final Spinner spinnerstart3=(Spinner) view.findViewById(R.id.value2);

        // Created once per row and captured by the listeners below, so each row writes only into
        // its own Linkage.
        final Linkage linkage=new Linkage();
        final RelativeLayout layout=(RelativeLayout) view.findViewById(R.id.delete);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkageMap.remove(linkage);
                listView.removeView(view);
            }
        });

        TextView wendu=(TextView) view.findViewById(R.id.wendu);

        // Every row built here gets type 3.
        linkage.setType(3);



        ArrayAdapter<String> adapterstring = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, devices1);
        //设置下拉列表的风格
        adapterstring.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter添加到spinner中
        spinner1.setAdapter(adapterstring);
        //添加事件Spinner事件监听
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view1, int i, long l) {
                // Stores the position in devices1, not the device name.
                linkage.setEquipmentStr1(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //设置adapter
        adapter2 = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, conditionStates);
        //设置下拉列表的风格
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter 添加到spinner中
        spinnerstart1.setAdapter(adapter2);
        //添加事件Spinner事件监听
        spinnerstart1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view1, int i, long l) {
                // The condition state is kept as its position in text form: picking the second
                // entry stores "1".
                linkage.setValue1(i+"");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ArrayAdapter<String> adapterstring1 = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, devices);
        //设置下拉列表的风格
        adapterstring1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter添加到spinner中
        spinner2.setAdapter(adapterstring1);
        //添加事件Spinner事件监听
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view1, int i, long l) {
                linkage.setEquipmentStr2(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // This spinner gets no adapter here; its listener turns the position into the matching
        // entry of the kaiguan string array, so positions must stay within that array.
        spinnerstart3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view1, int i, long l) {
                String[] status = getResources().getStringArray(R.array.kaiguan);
                linkage.setValue2(status[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Rows added with the add button pass null and skip this prefill, so their spinners start
        // on the first entries.
        if (vo != null) {

            if(isEdit){
                spinner1.setEnabled(false);
                spinner2.setEnabled(false);
                spinnerstart1.setEnabled(false);
                spinnerstart3.setEnabled(false);
                layout.setVisibility(View.GONE);
            }else{
                spinner1.setEnabled(true);
                spinner2.setEnabled(true);
                spinnerstart1.setEnabled(true);
                spinnerstart3.setEnabled(true);
                layout.setVisibility(View.VISIBLE);
            }

            // num1 falls back to the first device; num2 and num3 use -1 to mean "not found yet".
            int num1 = 0;
            int num2 = -1;
            int num3 = -1;
            String srccellid = vo.getSRCCELLID();
            String execellid = vo.getEXECELLID();

            //设备个数
            int deviceSize = smartLinkageAddActivity.deviceInfos.size();
            //场景个数
            int sceneSize = smartLinkageAddActivity.senceInfos.size();

            // Because of the else-if, a device whose UID matches both the source and the execution
            // id only sets num1; with several matches the last one wins.
            for (int j = 0; j < deviceSize; j++) {
                String uid = smartLinkageAddActivity.deviceInfos.get(j).getUID();
                if (srccellid.equals(uid)) {
                    num1 = j;
                } else if (execellid.equals(uid)) {
                    num2 = j;
                }
            }

            // 执行方不是设备时，在场景中查找
            if (num2 == -1) {
                // Scenes are matched by name rather than UID, and the last matching scene wins.
                for (int j = 0; j <sceneSize; j++) {
                    String senceName = smartLinkageAddActivity.senceInfos.get(j).getSenceName();
                    if (execellid.equals(senceName)) {
                        num3 = j;
                    }
                }
            }

            // 场景排在设备之后
            if (num2 == -1 && num3 != -1) {
                // Assumes spinner2 lists all devices first and then the scenes: with 4 devices and
                // a match on scene 1, the selection is position 5.
                num2 = deviceSize + num3;
            } else if (num2 == -1) {
                // An execution target found in neither list falls back to the first entry.
                num2 = 0;
            }

            spinner1.setSelection(num1);
            spinner2.setSelection(num2);
            String status = vo.getSRCSTATE();
            // Only "T" selects the first state; any other value, including null, selects the
            // second.
            if ("T".equals(status)) {
                spinnerstart1.setSelection(0);
            } else {
                spinnerstart1.setSelection(1);
            }
            String exestate = vo.getEXESTATE();
            if ("T".equals(exestate)) {
                spinnerstart3.setSelection(0);
            } else {
                spinnerstart3.setSelection(1);
            }
            // The text is copied once when the row is built; later changes to it are not tracked.
            linkage.setWendu(wendu.getText().toString());
        }

        // Every row, whether prefilled or blank, is registered so getLinkageMap reflects all
        // visible rows.
        linkageMap.add(linkage);

        return view;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.add:
                // Only the execution device list is checked before a blank row is added.
                if(devices.size()>0){
                    listView.addView(getView(null));
                }else {
                    ToastUtil.showMessage(mContext,"当前没有设备可以选择");
                }
                break;
            case R.id.img:
                // The chosen image comes back through getNameImage.
                SelectPopuWindow selectPop =new SelectPopuWindow(getActivity(), view,4);//弹出图片选择
                selectPop.setOnImageListener(this);
                break;
            default:
                break;
        }
    }
    //选择图片返回参数
    @Override
    public void getNameImage(int value, int image) {
        // value is kept as the image index, while image is the drawable resource shown.
        this.path=value;
        this.image.setBackgroundResource(image);
    }

    @Override
    public void OnResponse(String json, int action) {

    }

    /**
     * Needs onCreateView to have run, since it touches add, linkage_name and image directly;
     * without a master it only swaps the lists used by rows added later.
     */
    public void setDevices(List<String> devices1, List<String> devices) {

        this.devices1 = devices1;
        this.devices = devices;

        if (data != null) {

            //根据条件判断
            if(isEdit){
                add.setVisibility(View.GONE);
                linkage_name.setEnabled(false);
            }else{
                linkage_name.setEnabled(true);
                add.setVisibility(View.VISIBLE);
                image.setOnClickListener(this);
            }
            //联动名称与图片
            linkage_name.setText(data.getMaster().getNAME());
            String masterImage=data.getMaster().getIMAGE();
            // A null image falls back to index 0; a non-numeric value makes parseInt throw, and
            // the number is used directly as an index into liandongPaths.
            int imagei=masterImage!=null?Integer.parseInt(masterImage):0;
            path=imagei;
            image.setBackgroundResource(SelectPopuWindow.liandongPaths[imagei]);

            // Views and linkages are cleared together before rebuilding, so calling setDevices
            // again replaces the rows rather than stacking duplicates.
            listView.removeAllViews();
            linkageMap.clear();
            for (int i = 0; i < data.getDetail().size(); i++) {
                listView.addView(getView(data.getDetail().get(i)));
            }
        }

    }
}
