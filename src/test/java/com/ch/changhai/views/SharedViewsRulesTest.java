/*
 * Exercises two shared widgets against bare host activities: the image selector, answered with
 * small files written to the cache, and the drop-down menu, built from a JSON map of districts to
 * communities and clicked through its own view tree. pick plays the whole selector round trip and
 * returns its result. communityMenu builds a menu, and communities opens it and reads the
 * right-hand list for one district.
 */
package com.ch.changhai.views;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ch.changhai.dropdownmenu.DropDownMenu;
import com.ch.changhai.vo.TwoListItemEntity;
import com.ch.changhai.widget.cropimage.ImageConfig;
import com.ch.changhai.widget.cropimage.ImageSelector;
import com.ch.changhai.widget.cropimage.ImageSelectorActivity;
import com.ch.changhai.widget.cropimage.container.SimpleImageAdapter;
import com.ch.changhai.widget.cropimage.utils.GlideLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of the shared image selector and community drop-down that the parts' screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class SharedViewsRulesTest {

    /** Picks the given files in the selector opened from host with config; returns its answer. */
    private static Intent pick(Activity host, ImageConfig config, int resultCode, File... files) throws Exception {
        ImageSelector.open(host, config);
        // ImageSelector.open starts the selector for a result from host; its intent is taken from
        // the host's queue and used to build the selector.
        Intent opened = shadowOf(host).getNextStartedActivityForResult().intent;
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, opened).setup().get();
        ShadowActivity shadow = shadowOf(selector);
        // On setup the selector hands off to a system chooser, asserted to be ACTION_CHOOSER.
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent answer = new Intent();
        // One file is answered as the intent's data; several are answered as ClipData, the first
        // as a raw URI and the rest as items; none gives an empty intent, as a cancel does.
        if (files.length == 1) {
            answer.setData(Uri.fromFile(files[0]));
        } else if (files.length > 1) {
            android.content.ClipData clip = android.content.ClipData.newRawUri("", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) {
                clip.addItem(new android.content.ClipData.Item(Uri.fromFile(files[i])));
            }
            answer.setClipData(clip);
        }
        shadow.receiveResult(chooser, resultCode, answer);
        // The selector must finish after any answer; only a RESULT_OK answer is returned, and
        // anything else gives null.
        assertTrue(selector.isFinishing());
        return shadow.getResultCode() == Activity.RESULT_OK ? shadow.getResultIntent() : null;
    }

    private static File picture(Activity host, String name) throws Exception {
        File file = new File(host.getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        // The file only has to exist; the tests check paths, not image content.
        out.write(new byte[]{1, 2, 3, 4});
        out.close();
        return file;
    }

    @Test
    public void multiSelectKeepsEarlierPicturesUpToTheMaximumAndCancelKeepsThemAll() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<String> path = new ArrayList<>(Collections.singletonList("http://203.0.113.13:8080/images/old.jpg"));
        // The adapter and the config share one path list, which is expected to hold the selector's
        // answer afterwards.
        SimpleImageAdapter adapter = new SimpleImageAdapter(host, path, true);
        ImageConfig config = new ImageConfig.Builder(new GlideLoader()).mutiSelect().mutiSelectMaxSize(3)
                .setAdapter(adapter).pathList(path).filePath("/temp").showCamera().requestCode(1).build();
        adapter.setImageConfig(config);
        assertEquals(2, adapter.getCount()); // the old picture and the "+" cell

        Intent answer = pick(host, config, Activity.RESULT_OK,
                picture(host, "a.jpg"), picture(host, "b.jpg"), picture(host, "c.jpg"));
        List<String> chosen = answer.getStringArrayListExtra("select_result");
        // One old picture plus three new ones would make four, but the maximum of three keeps the
        // old one first and only two of the new.
        assertEquals(3, chosen.size());
        assertEquals("http://203.0.113.13:8080/images/old.jpg", chosen.get(0));
        assertTrue(new File(chosen.get(1)).isFile());
        assertEquals(chosen, path);
        assertEquals(3, adapter.getCount()); // full: no "+" cell

        // A cancelled pick returns no answer and leaves the three paths in place.
        assertEquals(null, pick(host, config, Activity.RESULT_CANCELED));
        assertEquals(3, path.size());
    }

    @Test
    public void singleSelectAnswersOnlyTheNewPicture() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageConfig config = new ImageConfig.Builder(new GlideLoader()).singleSelect().requestCode(1).build();
        Intent answer = pick(host, config, Activity.RESULT_OK, picture(host, "head.jpg"));
        // With no earlier paths given, single select returns a list of exactly one.
        assertEquals(1, answer.getStringArrayListExtra("select_result").size());
    }

    private static List<TwoListItemEntity> communities(DropDownMenu menu, int district) {
        menu.addMenuSelectListener(null);
        ((LinearLayout) menu.getChildAt(0)).getChildAt(0).performClick();
        // At index 1, the menu's third child holds the frame of drop-down lists, whose first child
        // is the two-column list pair.
        FrameLayout lists = (FrameLayout) ((FrameLayout) menu.getChildAt(2)).getChildAt(1);
        LinearLayout two = (LinearLayout) lists.getChildAt(0);
        ((ListView) two.getChildAt(0)).performItemClick(null, district, district);
        ListView right = (ListView) two.getChildAt(1);
        List<TwoListItemEntity> out = new ArrayList<>();
        for (int i = 0; i < right.getAdapter().getCount(); i++) {
            out.add((TwoListItemEntity) right.getAdapter().getItem(i));
        }
        return out;
    }

    private static DropDownMenu communityMenu(Activity host, boolean addAllItem) {
        DropDownMenu menu = new DropDownMenu(host);
        HashMap<String, Object> data = new HashMap<>();
        data.put("type_key", 4);
        // Two districts, the first with one community of RID 7 and the second with none, so both
        // the filled and the empty case are covered.
        data.put("type_value", "{\"象山区\":[{\"RID\":7,\"COMPANYNAME\":\"甲社区\"}],\"秀峰区\":[]}");
        data.put("type_position", -1);
        data.put("second_position", -1);
        menu.setAddAllItem(addAllItem);
        menu.setDropDownMenu(Collections.singletonList("全部"), Collections.singletonList(data), null);
        return menu;
    }

    @Test
    public void communityMenuHeadsEachDistrictWithItsWholeDistrictEntryUnlessTurnedOff() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<TwoListItemEntity> withAll = communities(communityMenu(host, true), 0);
        assertEquals(2, withAll.size());
        // The whole-district entry has id 0 and carries the district name in its third property;
        // the community follows, with its RID as its id.
        assertEquals("0", withAll.get(0).getId());
        assertEquals("象山区", withAll.get(0).getThreeProperty());
        assertEquals("7", withAll.get(1).getId());

        DropDownMenu noAll = communityMenu(host, false);
        List<TwoListItemEntity> first = communities(noAll, 0);
        assertEquals(1, first.size());
        assertEquals("甲社区", first.get(0).getName());
        List<TwoListItemEntity> empty = communities(noAll, 1);
        assertEquals(1, empty.size()); // a district without communities is still choosable as a whole
        assertEquals("0", empty.get(0).getId());
        assertEquals("秀峰区", empty.get(0).getThreeProperty());

        final Object[] chosen = new Object[3];
        noAll.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
            @Override
            public void onSelectDefaultMenu(int index, int pos, Object o) {
                chosen[0] = index;
                chosen[1] = pos;
                chosen[2] = o;
            }
        });
        FrameLayout lists = (FrameLayout) ((FrameLayout) noAll.getChildAt(2)).getChildAt(1);
        ((ListView) ((LinearLayout) lists.getChildAt(0)).getChildAt(1)).performItemClick(null, 0, 0);
        assertEquals(0, chosen[0]);
        assertEquals("秀峰区", ((TwoListItemEntity) chosen[2]).getThreeProperty());
        // The tab's title changes to the chosen district's name.
        assertEquals("秀峰区", ((android.widget.TextView) ((LinearLayout) noAll.getChildAt(0)).getChildAt(0)).getText().toString());
    }
}
