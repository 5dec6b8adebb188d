/*
 * Builds the watched-members screen from the second class in video 101's watchinfo in the default
 * data, then checks the title and, row by row, the name, the progress views and the divider.
 */
package com.renroria.bbteacher.ui.activitys.weike;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.renroria.bbteacher.R;
import com.renroria.bbteacher.entity.WatchMemsEntity;
import com.renroria.bbteacher.entity.WatchVideoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

import static com.renroria.bbteacher.ui.activitys.weike.VideoPlayerActivityTest.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VideoWatchedActivityTest {
    @Test
    public void showsTheClassMembers() {
        // Video 101's class with progress "40", "0" and "".
        WatchVideoEntity watched = JSON.parseObject(ApiServer.defaultData()).getJSONObject("watchinfo")
                .getJSONArray("101").getJSONObject(1).toJavaObject(WatchVideoEntity.class);
        Intent intent = new Intent().putExtra("data", watched);
        // The intent carries the same class object the player screen passes in its "data" extra.
        View page = Robolectric.buildActivity(VideoWatchedActivity.class, intent).setup().get().getWindow().getDecorView();
        assertEquals(watched.classname, text(page, R.id.page_title_name));
        RecyclerView list = page.findViewById(R.id.data_list);
        // Only the last row hides its divider.
        int last = watched.mems.size() - 1;
        for (int i = 0; i <= last; i++) {
            WatchMemsEntity member = watched.mems.get(i);
            // getChildAt(i) assumes every member row is laid out at once, in list order.
            View row = list.getChildAt(i);
            // A non-empty markname is shown in place of realname.
            assertEquals(TextUtils.isEmpty(member.markname) ? member.realname : member.markname, text(row, R.id.tv_name));
            // Only the member with "40" shows progress and last view; "0" and "" hide both, and
            // the progress text is then empty.
            boolean shown = "40".equals(member.v_percent);
            assertEquals(shown ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_progress).getVisibility());
            assertEquals(shown ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_last_view).getVisibility());
            assertEquals(shown ? "观看了40%" : "", text(row, R.id.tv_progress));
            assertEquals(i == last ? View.GONE : View.VISIBLE, row.findViewById(R.id.divider).getVisibility());
        }
    }
}
