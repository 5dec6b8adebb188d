/*
 * Drives the micro-class list screen against a local ApiServer that each test starts through
 * start(), pointing the app at it with the bbteacher.api.url system property. Changing that
 * property mid-test sends later requests elsewhere, for example under "gone/" so that they fail.
 * Pages load asynchronously, so each check waits on a condition through TestSupport.waitFor. The
 * tests cover rows and opening a video, pull-up paging and pull-down refresh driven by synthetic
 * touch events, and the retry panel after a failed first load. @After stops the server, so every
 * test must call start first.
 */
package com.renroria.bbteacher.ui.activitys.weike;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.hhixtech.lib.views.ListEmptyView;
import com.renroria.bbteacher.R;
import com.renroria.bbteacher.TestSupport;
import com.renroria.bbteacher.entity.MicroClassEntity;
import com.renroria.bbteacher.entity.MicroClassEvent;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import apiserver.ApiServer;

import static com.renroria.bbteacher.ui.activitys.weike.VideoPlayerActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A whole page fits: the list is at its top and its end at once.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class MicroClassActivityTest {
    private ApiServer server;
    private MicroClassActivity activity;
    private RecyclerView list;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The property is set before the activity is built, so the load made during setup goes to this
     * server.
     */
    private void start(String data, String path) {
        server = TestSupport.startServer(data);
        System.setProperty("bbteacher.api.url", server.getUrl() + path);
        activity = Robolectric.buildActivity(MicroClassActivity.class).setup().get();
        list = activity.findViewById(R.id.data_list);
    }

    private void waitForRows(int rows) throws Exception {
        // Waits for an exact count: 23 rows would not satisfy a wait for 20.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == rows);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition gives null for rows not laid out; the tall h2400dp
        // screen keeps all 20 rows laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Sends down, move and up at x 100, with y going from 600 to 600 + dy; pull(-400) gives 600,
     * 200, 200, an upward drag that loads more, while pull(400) drags down to refresh.
     */
    private void pull(int dy) {
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dy}, {MotionEvent.ACTION_UP, dy}}) {
            activity.findViewById(R.id.refreshLayout).dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, 600 + e[1], 0));
        }
    }

    @Test
    public void showsPageOpensVideoAndCountsItsPlay() throws Exception {
        start(ApiServer.defaultData(), "");
        waitForRows(20);
        for (int i = 0; i < 20; i++) {
            // 104, 109, 110, 114 and 119 have no duration: their size shows.
            boolean size = " 3 8 9 13 18 ".contains(" " + i + " ");
            assertTrue(text(row(i), R.id.tv_length).matches(size ? ".+B" : "[\\d:]+"));
        }
        // Expected play count after opening row 0: "57次播放" becomes "58次播放", since the server adds
        // one to mv_visitCount on each video detail request.
        String played = Integer.parseInt(text(row(0), R.id.tv_count).replace("次播放", "")) + 1 + "次播放";
        row(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("101", ((MicroClassEntity) intent.getParcelableExtra("video_model")).mv_id);
        // Building the player makes its detail request; row 0 must then show the raised count.
        Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        TestSupport.waitFor(() -> text(row(0), R.id.tv_count).equals(played));
        // An event for video 102 must leave row 0 (video 101) as it is; the wait lets any layout
        // it triggers finish before the check.
        EventBus.getDefault().post(new MicroClassEvent("102"));
        TestSupport.waitFor(() -> !list.isLayoutRequested());
        assertEquals(played, text(row(0), R.id.tv_count));
    }

    @Test
    public void pullsLoadPagesUntilAShortPage() throws Exception {
        start(ApiServer.defaultData(), "");
        waitForRows(20);
        // The pull after a failed page asks for that page again.
        System.setProperty("bbteacher.api.url", server.getUrl() + "gone/");
        // This pull fails; the list sliding back to translation 0 shows the failed load has ended.
        pull(-400);
        TestSupport.waitFor(() -> list.getTranslationY() == 0f);
        System.setProperty("bbteacher.api.url", server.getUrl());
        // The retried pull loads page 2: with curpage 2 and limit 20 the server returns items 20
        // to 22, three rows, so 23 in all.
        pull(-400);
        waitForRows(23);
        // Three rows is fewer than a page of 20, so this pull must no longer translate the list.
        pull(-400);
        // No footer pulled in: load-more is over after the short page.
        assertEquals(0f, list.getTranslationY(), 0f);
        // Pulling down refreshes from page 1, bringing the list back to 20 rows.
        pull(400);
        waitForRows(20);
        // A reply without data still ends the refresh.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            byte[] body = "{\"code\":0,\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        System.setProperty("bbteacher.api.url", "http://127.0.0.1:" + empty.getAddress().getPort() + "/");
        pull(400);
        try {
            // The finally block stops this server even when the wait fails.
            TestSupport.waitFor(() -> list.getTranslationY() == 0f);
        } finally {
            empty.stop(0);
        }
    }

    @Test
    public void failedPanelRetriesUntilAnEmptyReply() throws Exception {
        // Empty data and a failing path, so the first load ends in the Failed state.
        start("{}", "gone/");
        ListEmptyView panel = activity.findViewById(R.id.loading_panel);
        TestSupport.waitFor(() -> panel.getLoadingState() == ListEmptyView.LoadingState.Failed);
        System.setProperty("bbteacher.api.url", server.getUrl());
        // Tapping the failed panel retries; the working server has no videos, so the panel stays
        // visible in NoData.
        panel.performClick();
        TestSupport.waitFor(() -> panel.getLoadingState() == ListEmptyView.LoadingState.NoData);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }
}
