/*
 * Lets the user choose which menu entries appear in a draggable grid of at most seven, reorder
 * them, and open any entry. initEvent wires the grid and the expandable list of all menus. A
 * worker thread then reads the stored menus, marks every full-list child whose title is on the
 * grid as selected, and hands both lists to the UI thread. The edit label's text is the mode flag:
 * in browse mode taps navigate through gotoTarget, and in edit mode the adapters call onAddMenu
 * and deleteMenu to change the grid list and the selection marks. Leaving edit mode through the
 * edit button stores the grid list.
 */
package com.ch.changhai.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.MenuChildAdapter;
import com.ch.changhai.adapter.MenuEditAdapter;
import com.ch.changhai.adapter.MenuParentAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.DragCallback;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.fragment.Home3Fragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.popuwindow.Main_UnLockPopuWindow;
import com.ch.changhai.util.AppConfig;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.DragForScrollView;
import com.ch.changhai.view.DragGridView;
import com.ch.changhai.vo.RsMenuV0;
import com.ch.changhai.vo.UserUpload;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the delete listener of the grid adapter and as the add listener of the list
 * adapter, so those adapters call deleteMenu and onAddMenu while the user edits.
 */
public class SortActivity extends BaseActivity implements MenuEditAdapter.OnMenuDelListener, MenuChildAdapter.OnAddMenuListener{

    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.sv_index)
    DragForScrollView dragForScrollView;
    @BindView(R.id.tv_drag_tip)
    TextView tvDragTip;
    @BindView(R.id.gridview)
    DragGridView dragGridView;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;

    /**
     * Backing list of the grid, handed by reference to MenuEditAdapter, so adding to it in place
     * shows up after notifyDataSetChanged; its content is what gets saved as "main_menu".
     */
    private List<RsMenuV0.MenuEntity> mainMenuList;
    /**
     * Same instance the expandable adapter holds; it is filled on the UI thread after a worker
     * thread reads the menus in initEvent.
     */
    private List<RsMenuV0.MenuEntity> allMenuList;
    private Context mContext;
    private MenuEditAdapter menuEditAdapter;
    private MenuParentAdapter menuParentAdapter;
    /**
     * Reads and writes serialized menu lists by key: "main_menu", "all_menu" and "main_menu_temp".
     */
    private AppConfig appConfig;

    @Override
    protected boolean isNeedToolBar() {
        // The layout carries its own back and edit views, which SortActivity_ViewBinding binds.
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sort;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
        appConfig = AppConfig.getAppConfig(getApplicationContext());
        mContext = this;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // This label's text is the edit-mode flag for the whole activity: "编辑" means browse mode,
        // "完成" means edit mode, and every listener below compares against these two strings.
        tvEdit.setText("编辑");
        mainMenuList = new ArrayList<>();
        menuEditAdapter = new MenuEditAdapter(mContext, mainMenuList);
        menuEditAdapter.setOnMenuDelListener(this);
        dragGridView.setAdapter(menuEditAdapter);
        // Drag start and end positions are forwarded to the enclosing DragForScrollView.
        dragGridView.setDragCallback(new DragCallback() {
            @Override
            public void startDrag(int position) {
                dragForScrollView.startDrag(position);
            }

            @Override
            public void endDrag(int position) {
                dragForScrollView.endDrag(position);
            }
        });
        dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap navigates only in browse mode; in edit mode it does nothing here.
                if (tvEdit.getText().toString().equals("编辑")) {
                    gotoTarget(mainMenuList.get(position));
                }
            }
        });
        dragGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press switches to edit mode if needed and then starts a drag in either
                // mode; returning false leaves the long press unconsumed.
                if (tvEdit.getText().toString().equals("编辑")) {
                    tvEdit.setText("完成");
                    menuEditAdapter.setEdit();
                    if (menuParentAdapter != null) menuParentAdapter.setEdit();
                    tvDragTip.setVisibility(View.VISIBLE);
                }
                dragGridView.startDrag(position);
                return false;
            }
        });

        allMenuList = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reading and loading happen off the UI thread; if nothing was stored under
                // "all_menu", appConfig.loadMainMenu supplies the full menu.
                final List<RsMenuV0.MenuEntity> mainMenu = (List<RsMenuV0.MenuEntity>) appConfig.readObject("main_menu");
                List<RsMenuV0.MenuEntity> mainMenu_all = (List<RsMenuV0.MenuEntity>) appConfig.readObject("all_menu");
                if (mainMenu_all == null) mainMenu_all = appConfig.loadMainMenu();
                final List<RsMenuV0.MenuEntity> allMenu = mainMenu_all;

                //遍历菜单栏，找出已经在主页显示的菜单
                for (int i = 0; i < allMenu.size(); i++) {
                    RsMenuV0.MenuEntity allMenuEntity = allMenu.get(i);
                    if (allMenuEntity != null && allMenuEntity.getChilds() != null) {
                        for (int j = 0; j < allMenuEntity.getChilds().size(); j++) {
                            for (int k = 0; k < mainMenu.size(); k++) {
                                if (mainMenu.get(k).getTitle().equals(allMenuEntity.getChilds().get(j).getTitle())) {
                                    allMenuEntity.getChilds().get(j).setSelect(true);
                                    break;
                                }
                            }
                        }
                    }
                }

                // Both lists are filled and refreshed on the UI thread.
                // Every group starts expanded.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mainMenuList.addAll(mainMenu);
                        allMenuList.addAll(allMenu);
                        menuEditAdapter.notifyDataSetChanged();
                        // menuParentAdapter is assigned further down in initEvent, after the
                        // thread starts; this runnable is posted from the worker thread, so it
                        // runs after initEvent has returned on the UI thread and the adapter
                        // exists by then.
                        menuParentAdapter.notifyDataSetChanged();
                        for (int i = 0; i < allMenuList.size(); i++) {
                            //默认展开父级菜单
                            expandableListView.expandGroup(i);
                        }
                    }
                });
            }
        }).start();
        // Built on the still-empty allMenuList; the posted runnable later fills that same list
        // instance, which the adapter then shows.
        menuParentAdapter = new MenuParentAdapter(mContext, allMenuList);
        menuParentAdapter.setAddMenuListener(this);
        expandableListView.setAdapter(menuParentAdapter);
        expandableListView.setGroupIndicator(null);//去除自带的图标
        menuParentAdapter.setChildClickListener(new MenuParentAdapter.ChildClickListener() {
            @Override
            public void childItemClick(int groupPosition, int childPosition) {
                // In browse mode a tapped child opens its target; the group and child positions
                // index straight into allMenuList.
                if (tvEdit.getText().toString().equals("编辑")) {
                    gotoTarget(allMenuList.get(groupPosition).getChilds().get(childPosition));
                }
            }

            @Override
            public boolean childItemLongClic(int groupPosition, int childPosition) {
                // A long press on a child enters edit mode and returns true, so the press is
                // consumed.
                if (tvEdit.getText().toString().equals("编辑")) {
                    tvEdit.setText("完成");
                    menuEditAdapter.setEdit();
                    menuParentAdapter.setEdit();
                }
                return true;
            }
        });
        expandableListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press on any list row enters edit mode the same way and consumes the
                // press.
                if (tvEdit.getText().toString().equals("编辑")) {
                    tvEdit.setText("完成");
                    menuEditAdapter.setEdit();
                    menuParentAdapter.setEdit();
                }
                return true;
            }
        });
    }

    /**
     * Routes an entry by its class name: most names become a class path that is started by
     * reflection, and a few names first get checks, extras or another action. A null or empty name
     * does nothing. Any exception on the way, such as Class.forName failing for a name with no
     * matching class, is caught and printed, so the tap has no visible effect.
     */
    private void gotoTarget(RsMenuV0.MenuEntity menu) {
        String state = PrefrenceUtils.getStringUser("state", mContext);
        String menuStr = menu.getClassName();
        //进入下级页面
        String clspath = mContext.getPackageName() + ".activity." + menuStr;
        try {
            if (menuStr == null || menuStr.equals("")) {
            } else if (menuStr.equals("手机门禁")) {//手机门禁点击
                if (!Util.isLogin(mContext, state)) {
                    return;
                }
                if (!Util.isAuthorizeHouse(mContext, state)) {
                    return;
                }
                new Main_UnLockPopuWindow((Activity) mContext, 0).show();
            } else if ("SmartSetActivity".equals(menuStr)) {
                if (!Util.isLogin(mContext, state)) {
                    return;
                }
                if (!Util.isAuthorizeHouse(mContext, state)) {
                    return;
                }
                // Besides login and authorization, this entry needs the stored state to be exactly
                // "2" and an indoor unit id to be stored; a missing id shows a toast.
                if (!state.equals("2")) {
                    return;
                }

                if (TextUtils.isEmpty(PrefrenceUtils.getStringUser_("INDOORUNITID", mContext))) {
                    Toast.makeText(mContext, "请先选择室内机", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(mContext, Class.forName(clspath)));
            } else if ("SmartHomeChangjingActivity".equals(menuStr)) {
                // The two smart-home entries need only a stored indoor unit id and are not
                // login-checked here.
                if (TextUtils.isEmpty(PrefrenceUtils.getStringUser_("INDOORUNITID", mContext))) {
                    Toast.makeText(mContext, "请先选择室内机", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(mContext, Class.forName(clspath)));
            } else if ("SmartHomeControlActivity".equals(menuStr)) {
                if (TextUtils.isEmpty(PrefrenceUtils.getStringUser_("INDOORUNITID", mContext))) {
                    Toast.makeText(mContext, "请先选择室内机", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(mContext, Class.forName(clspath)));
            } else if ("DaiBiaoHomeActivity".equals(menuStr)) {
                Intent intent = new Intent();
                intent.setClass(mContext, Class.forName(clspath));
                intent.putExtra("TYPE", "5");
                startActivity(intent);
            } else if ("DaiBiaoWeiYuanActivity".equals(menuStr)) {
                Intent intent = new Intent();
                intent.setClass(mContext, Class.forName(clspath));
                // The TYPE extra depends on the entry title; a title that matches neither case
                // leaves TYPE unset.
                if ("党代表".equals(menu.getTitle())) {
                    intent.putExtra("TYPE", "4");
                } else if ("政协委员".equals(menu.getTitle())) {
                    intent.putExtra("TYPE", "6");
                }
                startActivity(intent);
            } else if ("更多".equals(menuStr)) {
                // Opens another instance of this same activity for result, with request code 99.
                startActivityForResult(new Intent(mContext, SortActivity.class), 99);
            } else if ("智慧书柜".equals(menuStr)) {
                gotoTuShuJiaoTmp();
            } else if ("GuideActivity".equals(menuStr)) {
                if (!Util.isLogin(mContext, state)) {
                    return;
                }
                if (!Util.isAuthorizeHouse(mContext, state)) {
                    return;
                }
                if (!state.equals("2")) {
                    return;
                }
                startActivity(new Intent(mContext, Class.forName(clspath)));
            } else if ("SQLZActivity".equals(menuStr)) {
                // Each of these three entries is gated by a static flag on Home3Fragment: an empty
                // flag or "0" blocks it with a toast, and any other value lets it through.
                if (TextUtils.isEmpty(Home3Fragment.COMPANY_FLAG) || "0".equals(Home3Fragment.COMPANY_FLAG)) {
                    Toast.makeText(mContext, "社区工作人员专用！", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(mContext, Class.forName(clspath)));
            } else if ("HiddenDangerManagerActivity".equals(menuStr)) {
                if (TextUtils.isEmpty(Home3Fragment.STREET_FLAG) || "0".equals(Home3Fragment.STREET_FLAG)) {
                    Toast.makeText(mContext, "暂无权限！", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(mContext, Class.forName(clspath)));
            } else if ("TyjrActivity".equals(menuStr)) {
                if (TextUtils.isEmpty(Home3Fragment.SOLDIER_FLAG) || "0".equals(Home3Fragment.SOLDIER_FLAG)) {
                    Toast.makeText(mContext, "暂无权限！", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(mContext, Class.forName(clspath)));
            } else {
                // Any other name is started directly, with no checks.
                startActivity(new Intent(mContext, Class.forName(clspath)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a UserActionUpload call with an empty response handler, then asks the WeChat SDK to
     * launch a mini program in its release build.
     */
    private void gotoTuShuJiaoTmp() {

        UserActionUpload.activeUpload(this, new C2BHttpRequest(this, new HttpListener() {
            @Override
            public void OnResponse(String json, int tag) {

            }
        }), UserUpload.智慧书吧, Util.ONEDAYMILLIS, 1);

        String wexinAppId = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(this, wexinAppId);
        // If WeChat is not installed, a toast is shown, and registration and the launch request
        // still follow.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "微信未安装！", Toast.LENGTH_SHORT).show();
        }
        api.registerApp(wexinAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    @OnClick({R.id.regis_back, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_edit:
                // Toggles the mode; leaving edit mode ends editing on both adapters and hides the
                // drag tip.
                if (tvEdit.getText().toString().equals("编辑")) {
                    tvEdit.setText("完成");
                    menuEditAdapter.setEdit();
                    if (menuParentAdapter != null) menuParentAdapter.setEdit();
                    tvDragTip.setVisibility(View.VISIBLE);
                } else {
                    tvEdit.setText("编辑");
                    menuEditAdapter.endEdit();
                    if (menuParentAdapter != null) menuParentAdapter.endEdit();
                    tvDragTip.setVisibility(View.INVISIBLE);

                    // Additions from onAddMenu are staged under "main_menu_temp"; the grid's
                    // current list becomes "main_menu" only when Done is pressed.
                    appConfig.saveObject((Serializable) mainMenuList, "main_menu");
                }
                break;
        }
    }

    @Override
    public void onAddMenu(RsMenuV0.MenuEntity menuEntity) {
        // Caps the grid at seven entries: at size 6 the entry is added, making 7, and the next
        // call is refused with a toast. Each accepted add is saved at once.
        if (mainMenuList.size() < 7) {
            mainMenuList.add(menuEntity);
            appConfig.saveObject((Serializable) mainMenuList, "main_menu_temp");
            // Every child with the same title is marked, in all groups, because this loop has no
            // break.
            for (int i = 0; i < allMenuList.size(); i++) {
                for (int j = 0; j < allMenuList.get(i).getChilds().size(); j++) {
                    if (allMenuList.get(i).getChilds().get(j).getTitle().equals(menuEntity.getTitle())) {
                        allMenuList.get(i).getChilds().get(j).setSelect(true);
                    }
                }
            }
            menuParentAdapter.notifyDataSetChanged();
            menuEditAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.show(this, "最多只能添加7个", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void deleteMenu(RsMenuV0.MenuEntity menuEntity) {
        for (int i = 0; i < allMenuList.size(); i++) {
            for (int j = 0; j < allMenuList.get(i).getChilds().size(); j++) {
                if (allMenuList.get(i).getChilds().get(j).getTitle().equals(menuEntity.getTitle())) {
                    allMenuList.get(i).getChilds().get(j).setSelect(false);
                }
            }
        }
        if (menuParentAdapter != null) menuParentAdapter.notifyDataSetChanged();
        menuEditAdapter.notifyDataSetChanged();
    }


}
