/*
 * Opens the video player page for video 101 against the default server data and checks the details
 * and the class list it loads. open() starts the server that @After stops, so every test must call
 * it. text() is static and package-visible and is reused by the other weike tests.
 */
package com.renroria.bbteacher.ui.activitys.weike;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renroria.bbteacher.R;
import com.renroria.bbteacher.TestSupport;
import com.renroria.bbteacher.entity.MicroClassEntity;
import com.renroria.bbteacher.entity.WatchVideoEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    static String text(View root, int id) {
        // Casts to TextView, so an id of any other kind of view throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // Video 101's page, opened as the list opens it.
    private VideoPlayerActivity open() {
        server = TestSupport.startServer(ApiServer.defaultData());
        MicroClassEntity video = new MicroClassEntity();
        video.mv_id = "101";
        Intent intent = new Intent().putExtra("video_model", video);
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
    }

    @Test
    public void showsVideoDetails() throws Exception {
        View page = open().getWindow().getDecorView();
        // A non-empty title shows the detail reply has been applied.
        TestSupport.waitFor(() -> !text(page, R.id.kpoint_title).isEmpty());
        JSONObject data = JSON.parseObject(ApiServer.defaultData());
        JSONObject video = data.getJSONArray("videos").getJSONObject(0);
        assertEquals(video.getString("mv_title"), text(page, R.id.kpoint_title));
        // The server adds one to mv_visitCount before replying, so a stored count of 5 is shown as
        // "6次播放".
        assertEquals(video.getIntValue("mv_visitCount") + 1 + "次播放", text(page, R.id.play_count));
        JSONObject teacher = data.getJSONObject("teacher");
        // Teacher fields come in the same detail reply, merged into the video object by the
        // server.
        assertEquals(teacher.getString("realname"), text(page, R.id.author_name));
        assertEquals(teacher.getString("subject") + "老师", text(page, R.id.author_subject));
        // "函数，图像,性质" is split on both commas.
        ViewGroup tags = page.findViewById(R.id.kpoint_tag);
        // Each tag text is followed by one space, hence the trailing space in the expected string.
        String tagTexts = "";
        for (int i = 0; i < tags.getChildCount(); i++) {
            tagTexts += ((TextView) tags.getChildAt(i)).getText() + " ";
        }
        assertEquals("函数 图像 性质 ", tagTexts);
        // After loading, each of these views must have a ColorDrawable background of color 0,
        // fully transparent.
        for (int id : new int[]{R.id.kpoint_title, R.id.play_count, R.id.video_size, R.id.kpoint_tag, R.id.kpoint_desc,
                R.id.kpoint_type, R.id.author_name, R.id.author_subject, R.id.public_date}) {
            assertEquals(0, ((ColorDrawable) page.findViewById(id).getBackground()).getColor());
        }
    }

    @Test
    public void classesShowWhoWatchedAndOpenTheirList() throws Exception {
        VideoPlayerActivity activity = open();
        RecyclerView classes = activity.findViewById(R.id.classes_list);
        // Video 101's watchinfo holds three classes, one row each.
        TestSupport.waitFor(() -> classes.getChildCount() == 3);
        String[] watched = {"全部已观看", "1人已观看", "暂无人观看"};
        for (int i = 0; i < 3; i++) {
            assertEquals(watched[i], text(classes.getChildAt(i), R.id.watch_num));
        }
        // Tapping the second class must open VideoWatchedActivity with that class passed as the
        // "data" extra.
        classes.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoWatchedActivity.class.getName(), intent.getComponent().getClassName());
        WatchVideoEntity opened = intent.getParcelableExtra("data");
        assertEquals(text(classes.getChildAt(1), R.id.class_name), opened.classname);
    }
}
