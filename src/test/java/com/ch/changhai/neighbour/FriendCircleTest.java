/*
 * Tests the friend-circle page inside NeighborhoodActivity against the test server, sharing the
 * setup pattern of the flea-market tests: reset store, signed-in user, static refresh flag set,
 * activity built through a kept controller, page view found by fragment type. Posting with a photo
 * is checked in the stored row, the stored file and the reloaded list. A like and a comment are
 * checked in the store, the comment box and the counts after a reload, and an empty post must not
 * be sent.
 */
package com.ch.changhai.neighbour;

import static com.ch.changhai.neighbour.NeighbourScreens.await;
import static com.ch.changhai.neighbour.NeighbourScreens.click;
import static com.ch.changhai.neighbour.NeighbourScreens.follow;
import static com.ch.changhai.neighbour.NeighbourScreens.loaded;
import static com.ch.changhai.neighbour.NeighbourScreens.pickPhoto;
import static com.ch.changhai.neighbour.NeighbourScreens.row;
import static com.ch.changhai.neighbour.NeighbourScreens.signIn;
import static com.ch.changhai.neighbour.NeighbourScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.AddDynamicActivity;
import com.ch.changhai.activity.NeighborhoodActivity;
import com.ch.changhai.fragment.CircleFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

/** The friend circle, opened from the home menu's "邻里圈": its posts, posting with a photo, likes and comments. */
@RunWith(RobolectricTestRunner.class)
public class FriendCircleTest extends ServerTestBase {

    private ActivityController<NeighborhoodActivity> controller;
    private View circle;

    @Before
    public void openCircle() {
        server.store().reset();
        signIn();
        // Set before every build because a static field keeps its value across tests.
        CircleFragment.isRefresh = true;
        controller = Robolectric.buildActivity(NeighborhoodActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NeighborhoodActivity.class)).setup();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleFragment) circle = f.getView();
        }
        assertNotNull("the posts page", circle);
    }

    /**
     * posts(n) waits for n posts plus the header row, so row(list, 1) is the first post.
     */
    private ListView posts(int atLeast) {
        // the header (my picture) is the list's first row
        return loaded((ListView) circle.findViewById(R.id.lv_dynamic), atLeast + 1);
    }

    @Test
    public void postADynamicWithAPhotoAndSeeItListed() throws Exception {
        // At the start the circle shows one seeded post; the store holds that one row, as
        // anEmptyPostIsNotSent checks.
        assertEquals("小区的桂花开了，真香！", ((TextView) row(posts(1), 1).findViewById(R.id.tvContent)).getText().toString());

        click(circle.findViewById(R.id.fab));
        Activity add = follow(controller.get());
        assertTrue(add instanceof AddDynamicActivity);
        ((EditText) add.findViewById(R.id.et_speak)).setText("今天社区组织了包饺子活动");
        pickPhoto(add, (GridView) add.findViewById(R.id.gd_add_img));
        click(add, R.id.tv_publish);
        await("the post to be stored", add::isFinishing);
        // The toast is read after the screen finishes, so it is the success message of the
        // publish.
        assertEquals("发表成功", toast());

        List<Map<String, Object>> rows = server.store().where("friend_posts", "CONTENTINFO", "今天社区组织了包饺子活动");
        assertEquals(1, rows.size());
        String photo = (String) rows.get(0).get("RESPATH");
        assertNotNull("the photo is stored", server.store().file(photo));

        // After the reload the new post is awaited at row 1, so the list is expected to put the
        // newest post first; its photo grid must be visible.
        controller.pause().resume();
        ListView list = posts(2);
        await("the new post on top", () -> "今天社区组织了包饺子活动".equals(
                ((TextView) row(list, 1).findViewById(R.id.tvContent)).getText().toString()));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.gridview_neighbor).getVisibility());
    }

    @Test
    public void likeAndCommentAPost() {
        ListView list = posts(1);
        View post = row(list, 1);
        // The like is awaited as one friend_likes row whose USERID is "1", the signed-in user.
        click(post.findViewById(R.id.ckAgree));
        await("the like to be stored", () -> server.store().where("friend_likes", "USERID", "1").size() == 1);

        click(post.findViewById(R.id.ivComment));
        View box = circle.findViewById(R.id.rel_comment);
        assertEquals(View.VISIBLE, box.getVisibility());
        ((EditText) circle.findViewById(R.id.etComment)).setText("我也去看看");
        click(circle.findViewById(R.id.btnSendComment));
        await("the comment to be stored", () -> !server.store().where("friend_comments", "CONTENTINFO", "我也去看看").isEmpty());
        // Sending a comment hides the comment box again.
        assertEquals(View.GONE, box.getVisibility());

        // The flag is set again before resuming so the page reloads and the counts come from the
        // server; both read "2" after this test added one like and one comment.
        CircleFragment.isRefresh = true;
        controller.pause().resume();
        await("the counts from the server", () -> "2".equals(((TextView) row(posts(1), 1).findViewById(R.id.tvComment)).getText().toString()));
        // Reads the like count through the list fetched before the reload.
        assertEquals("2", ((TextView) row(list, 1).findViewById(R.id.ckAgree)).getText().toString());
    }

    @Test
    public void anEmptyPostIsNotSent() {
        // Publishing with no text is refused with a toast; the screen stays open and the table
        // keeps its one seeded post.
        click(circle.findViewById(R.id.fab));
        Activity add = follow(controller.get());
        click(add, R.id.tv_publish);
        assertEquals("内容不能为空！", toast());
        assertFalse(add.isFinishing());
        assertEquals(1, server.store().table("friend_posts").size());
    }
}
