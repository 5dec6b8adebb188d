/*
 * Builds the profile tab for a teacher: a header filled from mUser, a menu whose rows open screens
 * or web pages, and a courses row shown or hidden from a presenter reply. onCreateView binds the
 * views, attaches click listeners and loads the profile data. When no training URL is cached yet,
 * it also fetches one so that a later tap on the training row can use it. onResume reloads the
 * header and asks again for the course URL. EventBus events posted elsewhere update single header
 * fields without a full reload; registration happens in onCreate and unregistration in onDestroy.
 */
package com.renroria.bbteacher.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hhixtech.lib.base.BaseApplication;
import com.hhixtech.lib.base.BaseFragment;
import com.hhixtech.lib.help.HelpVideosActivity;
import com.hhixtech.lib.httpapi.HttpApiUtils;
import com.hhixtech.lib.httpapi.ProxyInfo;
import com.hhixtech.lib.httpapi.ResultCallBack;
import com.hhixtech.lib.reconsitution.entity.IndexEntity;
import com.hhixtech.lib.ui.activitys.CourseWareActivity;
import com.hhixtech.lib.ui.activitys.HyperWebViewActivity;
import com.hhixtech.lib.utils.AppUtil;
import com.hhixtech.lib.utils.CalculateImageSize;
import com.hhixtech.lib.utils.DensityUtils;
import com.hhixtech.lib.utils.GuidePopUtil;
import com.hhixtech.lib.utils.ImageFetcher;
import com.hhixtech.lib.utils.ScreenUtils;
import com.hhixtech.lib.utils.SharedPreferencesUtil;
import com.hhixtech.lib.utils.StringUtils;
import com.hhixtech.lib.utils.ToastUtils;
import com.hhixtech.lib.utils.behaviour.BehaviourUtils;
import com.renroria.bbteacher.R;
import com.renroria.bbteacher.entity.AvatarChangedEvent;
import com.renroria.bbteacher.presenter.ClassContract;
import com.renroria.bbteacher.presenter.MyCoursesPresenter;
import com.renroria.bbteacher.ui.activitys.common.WebViewActivity;
import com.renroria.bbteacher.ui.activitys.userinfo.CloudFileActivity;
import com.renroria.bbteacher.ui.activitys.userinfo.FeedbackActivity;
import com.renroria.bbteacher.ui.activitys.userinfo.MoreAppActivity;
import com.renroria.bbteacher.ui.activitys.userinfo.PersonInfoActivity;
import com.renroria.bbteacher.ui.activitys.userinfo.PublishListActivity;
import com.renroria.bbteacher.ui.activitys.userinfo.SettingActivity;
import com.zyp.cardview.YcCardView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends BaseFragment implements View.OnClickListener, ClassContract.IMyCoursesView<String> {
    /**
     * Bundle key that newInstance writes and onCreate reads back into mTitle.
     */
    private static final String ARG_COLUMN_TITLE = "arg_column_title";

    @BindView(R.id.card_head)
    YcCardView headCard;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.class_creator)
    TextView classCreator;
    @BindView(R.id.gradesubject)
    TextView gradeSubject;
    @BindView(R.id.iv_my_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_publish_list_text)
    TextView tvPublish;
    @BindView(R.id.my_cloud_file_btn)
    TextView tvMyFile;
    @BindView(R.id.my_courses)
    TextView tvMyCourses;
    @BindView(R.id.tv_weike)
    TextView tvWeike;
    @BindView(R.id.feedback_btn)
    TextView tvFeedback;
    @BindView(R.id.help_btn)
    TextView tvTrain;
    @BindView(R.id.help_video_btn)
    TextView tvHelp;
    @BindView(R.id.tv_more)
    TextView tvMoreApp;

    @BindView(R.id.version_tv)
    TextView versionTv;
    @BindView(R.id.my_title)
    LinearLayout myTitle;
    /**
     * Holds the title passed through newInstance; stays empty when the fragment has no arguments.
     */
    private String mTitle = "";
    /**
     * Set only in onGetMyCoursesSuccess and stays null until the presenter replies; the courses
     * row passes whatever it holds to CourseWareActivity.
     */
    private String myCourseUrl;

    /**
     * Carries the title in the argument bundle rather than a field, so it is still there when the
     * system re-creates the fragment.
     */
    public static UserFragment newInstance(String title) {
        UserFragment fragment = new UserFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COLUMN_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Created lazily by initData and added as a lifecycle observer; its results come back through
     * onGetMyCoursesSuccess and onGetMyCoursesFailed.
     */
    private MyCoursesPresenter myCoursesPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_COLUMN_TITLE);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        // Must run before initView and initData, since both dereference the bound fields.
        ButterKnife.bind(this, view);

        initView();

        initData();

        //获取网页配置信息
        String trainUrl = SharedPreferencesUtil.getStringValue(getActivity(), "trainurl", "");
        // The training URL is requested only while nothing is cached; once getBannerDataFromServer
        // has saved it, later views skip the request.
        if (TextUtils.isEmpty(trainUrl)) {
            getBannerDataFromServer();
        }
        return view;
    }

    private void initView() {
        // Top padding equal to the status bar height pushes the title content below the status
        // bar.
        myTitle.setPadding(0, ScreenUtils.getStatusHeight(BaseApplication.getInstance()), 0, 0);

        headCard.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
        tvMyFile.setOnClickListener(this);
        tvMyCourses.setOnClickListener(this);
        tvFeedback.setOnClickListener(this);
        tvHelp.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        tvWeike.setOnClickListener(this);
        tvTrain.setOnClickListener(this);
        tvMoreApp.setOnClickListener(this);
        versionTv.setText("当前版本:教师端" + AppUtil.getVersionNameEnv(getActivity()));

        showPublishListPop();


    }

    private void showPublishListPop() {
        // The guide bubble appears once, because publishListPoped records it right after it is
        // shown. The 5 dp upward offset is converted to pixels for the device density.
        if (!GuidePopUtil.isPublishListPop()) {
            tvPublish.postDelayed(new Runnable() {
                @Override
                public void run() {
                    GuidePopUtil.showMsgPop(requireActivity(), tvPublish, false, GuidePopUtil.PopAlign.LEFT
                            , 0, -DensityUtils.dp2px(requireActivity(), 5)
                            , "你发布的通知、打卡活动、教务拓展都在这儿", null);
                    GuidePopUtil.publishListPoped();
                }
            }, 150);
        }
    }

    /**
     * Runs from onCreateView and from every onResume, and does nothing while mUser is null. The
     * first run creates the presenter and adds it as a lifecycle observer; each run requests the
     * course URL again.
     */
    private void initData() {
        if (mUser != null) {
            String img = mUser.avatar;
            String realname = mUser.real_name;
            String tech_subject = mUser.subject;
            String grade = mUser.grade;
            // 56 dp in pixels; half of it is passed as the last argument of both loaders, for
            // example 168 px at density 3 gives 84.
            int headerWidth = DensityUtils.dp2px(BaseApplication.getInstance(), 56);
            if (StringUtils.isEmpty(img)) {
                ImageFetcher.loadReouce(R.drawable.head_default_circle, ivHeader, headerWidth / 2);
            } else {
                // The avatar URL is rewritten for a square of headerWidth pixels before loading,
                // with the circular default drawable as the placeholder.
                ImageFetcher.loadImage(CalculateImageSize.getImageConvery(mUser.avatar, headerWidth, headerWidth), ivHeader, R.drawable.head_default_circle, headerWidth / 2);
            }
            classCreator.setText(realname);
            // The line is the grade followed by the subject_teacher format string with the subject
            // filled in; onAvatarChanged rebuilds it the same way.
            gradeSubject.setText(grade + String.format(getResources().getString(R.string.subject_teacher), tech_subject));
            if (myCoursesPresenter == null) {
                myCoursesPresenter = new MyCoursesPresenter(this);
                addLifeCyclerObserver(myCoursesPresenter);
            }
            myCoursesPresenter.getMyCoursesUrl();
        }
    }

    /**
     * Saves the training URL and its token flag under "trainurl" and "trainneedtoken", the keys
     * that the training-row click reads. The call is kept in mCommCall. Nothing is saved when data
     * is empty or applytrain is missing, so the next onCreateView tries again.
     */
    public void getBannerDataFromServer() {
        mCommCall = HttpApiUtils.get("v1/api/common/indexview", new ResultCallBack() {

            @Override
            public void onSuccess(String url, String data, String message) {
                if (!StringUtils.isEmpty(data)) {
                    IndexEntity indexEntity = JSONObject.parseObject(data, IndexEntity.class);
                    if (indexEntity != null && indexEntity.applytrain != null) {
                        SharedPreferencesUtil.saveValue(app, "trainurl", indexEntity.applytrain.url);
                        SharedPreferencesUtil.saveValue(app, "trainneedtoken", indexEntity.applytrain.needtoken);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg, Throwable t, ProxyInfo proxyInfo) {
                ToastUtils.show(errorMsg);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the tab, so the header shows any mUser changes made while the
        // fragment was paused.
        initData();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Hands the click to VdsAgent before routing by view id.
        VdsAgent.onClick(this, view);
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_my_setting://设置
                BehaviourUtils.track("my_button_settiing");
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.help_btn:
                BehaviourUtils.track("my_button_school");
                // The default of -1 means the flag was never saved. Only exactly 1 sends the user
                // through the token request; any other value opens the URL directly.
                int needtoken = SharedPreferencesUtil.getIntValue(getActivity(), "trainneedtoken", -1);
                String trainUrl = SharedPreferencesUtil.getStringValue(getActivity(), "trainurl", "");
                // An empty value means getBannerDataFromServer has not yet succeeded, so a retry
                // toast is shown instead.
                if (!TextUtils.isEmpty(trainUrl)) {
                    if (needtoken == 1) {
                        // The 0 becomes both the "type" request parameter and the
                        // "webview_token_type" extra.
                        getDataFromServer(trainUrl, 0);
                    } else {
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("web_url", trainUrl);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.show("网络状态不佳，请重试");
                }
                break;
            case R.id.feedback_btn://意见反馈
                BehaviourUtils.track("my_button_fankui");
                intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.help_video_btn://新功能介绍
                BehaviourUtils.track("my_button_help");
                intent = new Intent(getActivity(), HelpVideosActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_publish_list_text://发布列表
                intent = new Intent(getActivity(), PublishListActivity.class);
                startActivity(intent);
                break;
            case R.id.card_head://个人信息界面
                BehaviourUtils.track("my_button_details");
                intent = new Intent(getActivity(), PersonInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_weike:
                // Falls back to the built-in address both when the key is missing and when it was
                // saved as an empty string.
                String link = SharedPreferencesUtil.getStringValue(app, "weike_config", "http://microcourse.example/home");
                intent = new Intent(app, HyperWebViewActivity.class);
                if (TextUtils.isEmpty(link)) {//配置为空时使用默认地址
                    link = "http://microcourse.example/home";
                }
                intent.putExtra("web_url", link);
                startActivity(intent);
                break;
            case R.id.tv_more://更多应用
                intent = new Intent(getActivity(), MoreAppActivity.class);
                startActivity(intent);
                break;
            case R.id.my_cloud_file_btn://我的云盘
                BehaviourUtils.track("my_button_paper");
                intent = new Intent(getActivity(), CloudFileActivity.class);
                startActivity(intent);
                break;
            case R.id.my_courses:
                CourseWareActivity.showCourseWareByUrlInOrientation(getActivity(), myCourseUrl, false, true);
                break;

        }
    }

    /**
     * Asks the workcode endpoint for a token. A non-empty reply opens WebViewActivity with weburl,
     * the token as "web_token" and from as "webview_token_type". An empty reply opens nothing and
     * shows no message.
     */
    private void getDataFromServer(final String weburl, final int from) {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("type", "" + from);
        mCommCall = HttpApiUtils.get("v1/api/userstep/workcode", requestParams, new ResultCallBack() {

            @Override
            public void onSuccess(String url, String data, String message) {
                if (!StringUtils.isEmpty(data)) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("web_url", weburl);
                    intent.putExtra("web_token", data);
                    intent.putExtra("webview_token_type", from);
                    getActivity().startActivity(intent);
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg, Throwable t, ProxyInfo proxyInfo) {
                ToastUtils.show(errorMsg);
            }
        });
    }

    /**
     * Runs on the main thread because it touches views, and priority 1 puts it ahead of
     * default-priority subscribers. change_avatar reloads the image at 54 dp with a 2 dp corner
     * argument and a different placeholder than initData. change_subject and change_grade rebuild
     * the same grade line, refresh_name resets the name, and any other event name is ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onAvatarChanged(AvatarChangedEvent event) {
        if (event.event.equals("change_avatar")) {
            int headerWidth = DensityUtils.dp2px(BaseApplication.getInstance(), 54);
            ImageFetcher.loadImage(CalculateImageSize.getImageConvery(mUser.avatar, headerWidth, headerWidth), ivHeader, R.drawable.head_default, DensityUtils.dp2px(app, 2));
        } else if (event.event.equals("change_subject")) {
            String tech_subject = mUser.subject;
            String grade = mUser.grade;
            gradeSubject.setText(grade + String.format(getResources().getString(R.string.subject_teacher), tech_subject));
        } else if (event.event.equals("change_grade")) {
            String tech_subject = mUser.subject;
            String grade = mUser.grade;
            gradeSubject.setText(grade + String.format(getResources().getString(R.string.subject_teacher), tech_subject));
        } else if (event.event.equals("refresh_name")) {
            classCreator.setText(mUser.real_name);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Left empty, so no loading state is shown while the course URL is requested.
     */
    @Override
    public void onStartGetMyCourses() {

    }

    @Override
    public void onGetMyCoursesSuccess(String data) {
        // Expects a JSON object with a boolean "course" and a string "course_href". A false
        // "course" uses GONE, so the row takes no space in the layout.
        JSONObject json = JSONObject.parseObject(data);
        boolean my_course = json.getBoolean("course");
        myCourseUrl = json.getString("course_href");
        int visibility = my_course ? View.VISIBLE : View.GONE;
        tvMyCourses.setVisibility(visibility);
        // Reports the visibility change to VdsAgent along with the view.
        VdsAgent.onSetViewVisibility(tvMyCourses, visibility);
    }

    /**
     * Left empty, so on failure the row keeps its current visibility and myCourseUrl keeps its
     * last value.
     */
    @Override
    public void onGetMyCoursesFailed(int code, String errorMsg) {

    }
}
