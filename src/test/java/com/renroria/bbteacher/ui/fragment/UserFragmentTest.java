/*
 * Tests the profile tab of MainActivity against a local ApiServer with default data and a stored
 * user. setUp starts the server and stores the user; tearDown stops the server and takes the
 * activity through pause, stop and destroy, so each test must call start() at least once. click()
 * returns the intent started by a click, or null when the click starts nothing at once, and
 * opens() checks the target screen and hands the intent back for more checks. Cached web settings
 * are read and written through SharedPreferencesUtil under keys such as trainurl and
 * trainneedtoken.
 */
package com.renroria.bbteacher.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;

import com.alibaba.fastjson.JSONObject;
import com.hhixtech.lib.base.BaseApplication;
import com.hhixtech.lib.entity.UserEntity;
import com.hhixtech.lib.help.HelpVideosActivity;
import com.hhixtech.lib.ui.activitys.CourseWareActivity;
import com.hhixtech.lib.ui.activitys.HyperWebViewActivity;
import com.hhixtech.lib.utils.GuidePopUtil;
import com.renroria.bbteacher.MainActivity;
import com.renroria.bbteacher.R;
import com.renroria.bbteacher.TestSupport;
import com.renroria.bbteacher.entity.AvatarChangedEvent;
import com.renroria.bbteacher.ui.activitys.common.WebViewActivity;
import com.renroria.bbteacher.ui.activitys.userinfo.*;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import apiserver.ApiServer;

import static com.hhixtech.lib.utils.SharedPreferencesUtil.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {
    /**
     * TRAIN is the value the default data leaves in trainurl; both URLs are compared with web_url
     * extras.
     */
    private static final String TRAIN = "http://train.example/apply";
    private static final String WEIKE = "http://microcourse.example/home";
    private final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer(ApiServer.defaultData());
        TestSupport.storeUser();
    }

    @After
    public void tearDown() {
        server.stop();
        controller.pause().stop().destroy();
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent opens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void showsTheProfileAndOpensEachEntry() throws Exception {
        start();
        ImageView avatar = activity.findViewById(R.id.iv_header);
        View courses = activity.findViewById(R.id.my_courses);
        // Waits until the avatar is set, the course entry is shown and trainneedtoken is cached as
        // 1; the default -1 means the value is not stored yet.
        TestSupport.waitFor(() -> avatar.getDrawable() != null && courses.getVisibility() == View.VISIBLE
                && getIntValue(app, "trainneedtoken", -1) == 1);
        assertEquals(TRAIN, getStringValue(app, "trainurl", ""));
        assertEquals("王芳", text(R.id.class_creator));
        assertEquals("三年级 语文老师", text(R.id.gradesubject));
        assertEquals("当前版本:教师端1.0.0", text(R.id.version_tv));

        // Parallel arrays: tapping ids[i] must open screens[i].
        int[] ids = {R.id.iv_my_setting, R.id.feedback_btn, R.id.help_video_btn, R.id.tv_publish_list_text,
                R.id.card_head, R.id.tv_more, R.id.my_cloud_file_btn};
        Class<?>[] screens = {SettingActivity.class, FeedbackActivity.class, HelpVideosActivity.class,
                PublishListActivity.class, PersonInfoActivity.class, MoreAppActivity.class, CloudFileActivity.class};
        for (int i = 0; i < ids.length; i++) {
            opens(screens[i], click(ids[i]));
        }
        assertEquals(WEIKE, opens(HyperWebViewActivity.class, click(R.id.tv_weike)).getStringExtra("web_url"));
        Intent course = opens(CourseWareActivity.class, click(R.id.my_courses));
        assertEquals("http://course.example/my", course.getStringExtra("web_url"));
        // The defaults are the opposite of the expected values, so a missing extra fails the
        // check.
        assertFalse(course.getBooleanExtra("landscape", true));
        assertTrue(course.getBooleanExtra("portrait", false));
    }

    @Test
    public void webEntriesFollowTheCachedSettings() throws Exception {
        // Settings cached before start decide how the help entry opens.
        saveValue(app, "trainurl", TRAIN);
        saveValue(app, "trainneedtoken", 0);
        saveValue(app, "weike_config", "");
        start();
        // With trainneedtoken 0 the page opens at once, with no token extra.
        Intent direct = opens(WebViewActivity.class, click(R.id.help_btn));
        assertEquals(TRAIN, direct.getStringExtra("web_url"));
        assertFalse(direct.hasExtra("web_token"));

        // With trainneedtoken 1 the click starts nothing at once; the page opens after a work code
        // reply.
        saveValue(app, "trainneedtoken", 1);
        assertNull(click(R.id.help_btn));
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent coded = opens(WebViewActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals(TRAIN, coded.getStringExtra("web_url"));
        // The server builds the code as "wc" + type + "-" + counter, so "wc0-1" on the first
        // request shows type 0 was asked for.
        assertTrue(coded.getStringExtra("web_token").startsWith("wc0-"));
        assertEquals(0, coded.getIntExtra("webview_token_type", -1));
        // The web screen sends the code with the page's request.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, coded).setup().get();
        // The WebView is the second child of the layout's root; a change in layout order breaks
        // this lookup.
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        ShadowWebView web = shadowOf((WebView) root.getChildAt(1));
        assertEquals(TRAIN, web.getLastLoadedUrl());
        // The code must reach the server as the x-work-token request header.
        assertEquals(coded.getStringExtra("web_token"), web.getLastAdditionalHttpHeaders().get("x-work-token"));

        // With no train URL cached, the tap only shows a toast.
        saveValue(app, "trainurl", "");
        assertNull(click(R.id.help_btn));
        assertEquals("网络状态不佳，请重试", ShadowToast.getTextOfLatestToast());

        // The weike entry still opens when weike_config is cached empty.
        assertEquals(WEIKE, click(R.id.tv_weike).getStringExtra("web_url"));
    }

    @Test
    public void falseCourseReplyHidesTheEntry() throws Exception {
        // Restarts the server with data whose mycourses reply has course set to false.
        server.stop();
        JSONObject data = JSONObject.parseObject(ApiServer.defaultData());
        data.getJSONObject("mycourses").put("course", false);
        server = TestSupport.startServer(data.toJSONString());
        start();
        View courses = activity.findViewById(R.id.my_courses);
        // Forced visible, so the wait below can only pass if the reply hides it again.
        courses.setVisibility(View.VISIBLE);
        controller.pause().resume(); // back on the tab: asks again
        TestSupport.waitFor(() -> courses.getVisibility() == View.GONE);
    }

    @Test
    public void guidePopsUpOnTheFirstStartOnly() {
        start();
        // Lets the delayed guide popup show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing() && GuidePopUtil.isPublishListPop());
        pop.dismiss();
        // After a restart the latest popup is still the dismissed one, so no second guide was
        // shown.
        controller.pause().stop().destroy();
        start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertSame(pop, shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void profileEventsUpdateTheHeader() {
        start();
        // The handlers re-read this shared user object, so it is changed before each post; each
        // assertion right after post needs the header to be updated during the post itself.
        UserEntity user = app.getUserEntity();
        EventBus bus = EventBus.getDefault();
        user.subject = "数学";
        bus.post(new AvatarChangedEvent("change_subject"));
        assertEquals("三年级 数学老师", text(R.id.gradesubject));
        user.grade = "四年级";
        bus.post(new AvatarChangedEvent("change_grade"));
        assertEquals("四年级 数学老师", text(R.id.gradesubject));
        user.real_name = "李明";
        bus.post(new AvatarChangedEvent("refresh_name"));
        assertEquals("李明", text(R.id.class_creator));
    }
}
