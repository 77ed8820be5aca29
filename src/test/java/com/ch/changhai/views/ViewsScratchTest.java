package com.ch.changhai.views;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.dropdownmenu.DropDownMenu;
import com.ch.changhai.popuwindow.BottomSheetPW;
import com.ch.changhai.popuwindow.CitySelectWindow;
import com.ch.changhai.ratingbar.BaseRatingBar;
import com.ch.changhai.view.CommonHintDialog;
import com.ch.changhai.view.CountdownView;
import com.ch.changhai.view.FlowLayout;
import com.ch.changhai.view.MaterialSpinner;
import com.ch.changhai.widget.ClearEditText;
import com.ch.changhai.widget.cropimage.ImageConfig;
import com.ch.changhai.widget.cropimage.ImageSelector;
import com.ch.changhai.widget.cropimage.container.GridViewForScrollView;
import com.ch.changhai.widget.cropimage.container.SimpleImageAdapter;
import com.ch.changhai.widget.cropimage.utils.GlideLoader;
import com.ch.changhai.widget.photoview.CircleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ViewsScratchTest {

    public static class Host extends Activity {
        LinearLayout root;
        @Override
        protected void onCreate(Bundle b) {
            super.onCreate(b);
            setTheme(R.style.AppTheme);
            root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            setContentView(root);
        }
    }

    @Test
    public void all() throws Exception {
        Host a = Robolectric.buildActivity(Host.class).setup().get();
        final List<String> log = new ArrayList<>();

        MaterialSpinner sp = new MaterialSpinner(a);
        a.root.addView(sp);
        sp.setItems("a", "b", "c");
        sp.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) { log.add("sp " + position + item); }
        });
        sp.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("a", sp.getText().toString());

        DropDownMenu dm = new DropDownMenu(a);
        a.root.addView(dm);
        HashMap<String, Object> m = new HashMap<>();
        m.put("type_key", 4);
        m.put("type_value", "{\"象山区\":[{\"COMPANYID\":7,\"COMPANYNAME\":\"甲社区\"}],\"秀峰区\":[]}");
        m.put("type_position", -1);
        m.put("second_position", -1);
        HashMap<String, Object> m2 = new HashMap<>();
        m2.put("type_key", 1);
        m2.put("type_value", new String[]{"1km", "3km"});
        m2.put("type_position", 1);
        dm.setDengfen(true);
        dm.setDropDownMenu(Arrays.asList("全部", "附近"), Arrays.asList(m, m2), null);
        dm.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
            public void onSelectDefaultMenu(int index, int pos, Object o) { log.add("dm " + index + " " + pos + " " + (o instanceof com.ch.changhai.vo.TwoListItemEntity ? ((com.ch.changhai.vo.TwoListItemEntity) o).getId() + ((com.ch.changhai.vo.TwoListItemEntity) o).getThreeProperty() : o)); }
        });
        ((LinearLayout) dm.getChildAt(0)).getChildAt(0).performClick();
        FrameLayout pop = (FrameLayout) ((FrameLayout) dm.getChildAt(2)).getChildAt(1);
        LinearLayout two = (LinearLayout) pop.getChildAt(0);
        assertEquals(View.VISIBLE, two.getVisibility());
        ListView right = (ListView) two.getChildAt(1);
        assertEquals(2, right.getAdapter().getCount());
        right.performItemClick(null, 1, 1);
        ListView left = (ListView) two.getChildAt(0);
        left.performItemClick(null, 1, 1);
        assertEquals(1, right.getAdapter().getCount());
        ((LinearLayout) dm.getChildAt(0)).getChildAt(1).performClick();
        ((ListView) pop.getChildAt(1)).performItemClick(null, 0, 0);
        assertEquals("1km", ((TextView) ((LinearLayout) dm.getChildAt(0)).getChildAt(1)).getText().toString());

        CommonHintDialog d = new CommonHintDialog(a, R.style.dialog, 9);
        d.setPosition(4);
        d.setOnCheckedChanged(new CommonHintDialog.onCheckedChanged() { public void getChoiceData(int p) { log.add("hint " + p); } });
        d.show();
        d.getSure().performClick();

        BaseRatingBar rb = new BaseRatingBar(a);
        a.root.addView(rb);
        rb.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() { public void onRatingChange(BaseRatingBar r, float c, boolean u) { log.add("rate " + c + u); } });
        rb.getChildAt(2).performClick();
        rb.setRating(4.5f);

        FlowLayout fl = new FlowLayout(a);
        a.root.addView(fl);
        for (int i = 0; i < 3; i++) { TextView t = new TextView(a); t.setText("w" + i); fl.addView(t); }
        fl.setOnItemTapListener(new FlowLayout.OnItemTapListener() { public void onItemTap(View v, int p) { log.add("tap " + p); } });
        fl.setChildEventListener();
        fl.getChildAt(2).performClick();

        CountdownView cv = new CountdownView(a);
        cv.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() { public void onEnd(CountdownView c) { log.add("end"); } });
        cv.start(3000);
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);

        ClearEditText ce = new ClearEditText(a);
        a.root.addView(ce);
        ce.setText("x");
        CircleImageView ci = new CircleImageView(a);
        ci.setBorderWidth(2);
        a.root.addView(ci);

        CitySelectWindow cw = new CitySelectWindow(a, a.root);
        cw.setOnSelectedCallback(new CitySelectWindow.OnSelectedCallback() { public void onSelected(String p, String c, String d) { log.add("city " + p + c + d); } });
        cw.getContentView().findViewById(R.id.views_city_ok).performClick();

        new BottomSheetPW(a, a.root, Arrays.asList("男", "女")).dismiss();

        ArrayList<String> path = new ArrayList<>();
        GridViewForScrollView grid = new GridViewForScrollView(a);
        a.root.addView(grid);
        SimpleImageAdapter sia = new SimpleImageAdapter(a, path, true);
        ImageConfig cfg = new ImageConfig.Builder(new GlideLoader()).mutiSelect().mutiSelectMaxSize(2).setAdapter(sia).pathList(path).filePath("/temp").showCamera().requestCode(1).build();
        sia.setImageConfig(cfg);
        grid.setAdapter(sia);
        assertEquals(1, sia.getCount());
        ImageSelector.open(a, cfg);
        ShadowActivity sa = Shadows.shadowOf(a);
        Intent started = sa.getNextStartedActivityForResult().intent;
        ActivityController<com.ch.changhai.widget.cropimage.ImageSelectorActivity> sel = Robolectric.buildActivity(com.ch.changhai.widget.cropimage.ImageSelectorActivity.class, started).setup();
        Intent chooser = Shadows.shadowOf(sel.get()).getNextStartedActivityForResult().intent;
        log.add("chooser " + chooser.getAction());
        File f1 = new File(a.getCacheDir(), "p1.jpg"); new FileOutputStream(f1).write(new byte[]{1, 2, 3});
        Intent res = new Intent().setData(Uri.fromFile(f1));
        Shadows.shadowOf(sel.get()).receiveResult(chooser, Activity.RESULT_OK, res);
        Intent back = Shadows.shadowOf(sel.get()).getResultIntent();
        log.add("result " + back.getStringArrayListExtra("select_result") + " path " + path + " count " + sia.getCount());

        System.out.println(log);
    }
}
