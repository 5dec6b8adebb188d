/*
 * Fragment that lets a teacher invite people to a class through QQ, WeChat or SMS, and, for parent
 * classes, open a class-notice page. newInstance packs the class entity and the invite type into
 * the arguments. onCreate reads them back before onCreateView binds the views and wires the
 * clicks. inviteType (0 for a teacher class, 3 for a parent class) chooses the title, text, image
 * and link used by each share path. A successful share for a parent class shows
 * DialogClassInviteSuccess, whose button opens the app just shared to. The fragment holds at most
 * one such dialog and dismisses it in onDestroy.
 */
package com.renroria.bbteacher.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.hhixtech.lib.base.BaseFragment;
import com.hhixtech.lib.entity.NewClassEntity;
import com.hhixtech.lib.utils.TimeUtils;
import com.hhixtech.lib.utils.ToastUtils;
import com.hhixtech.lib.utils.UIUtils;
import com.renroria.bbteacher.R;
import com.renroria.bbteacher.consts.CustomConst;
import com.renroria.bbteacher.ui.activitys.home.ClassNoticeWebActivity;
import com.renroria.bbteacher.ui.dialog.DialogClassInviteSuccess;
import com.renroria.bbteacher.util.ShareUtils;

import java.util.HashMap;

/**
 * 邀请班级成员
 */
public class InviteClassMemberFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.qq_layout)
    LinearLayout qqLayout;
    @BindView(R.id.wx_layout)
    LinearLayout wxLayout;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.main_sv)
    NestedScrollView mainSv;
    @BindView(R.id.book_layout)
    LinearLayout bookLayout;
    @BindView(R.id.notice_layout)
    RelativeLayout noticeLayout;

    /**
     * Stays 3 only when there are no arguments. If arguments exist but lack "type", getInt returns
     * 0. Values other than 0 and 3 leave the share texts and the link path empty.
     */
    private int inviteType = 3;//0 老师班级 3 家长班级
    private NewClassEntity classEntity = null;
    private DialogClassInviteSuccess mDialogInviteSuccess = null;

    /**
     * The keys "class_entity" and "type" must match the ones read in onCreate.
     */
    public static InviteClassMemberFragment newInstance(NewClassEntity classEntity, int type) {
        InviteClassMemberFragment fragment = new InviteClassMemberFragment();
        Bundle args = new Bundle();
        args.putParcelable("class_entity", classEntity);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            classEntity = getArguments().getParcelable("class_entity");
            inviteType = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_member, container, false);
        // Binding must come before initView and initData, because the @BindView fields are null
        // until then.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // Making the QQ entry focusable in touch mode and requesting focus puts the fragment's
        // initial focus on it.
        qqLayout.setFocusable(true);
        qqLayout.setFocusableInTouchMode(true);
        qqLayout.requestFocus();
        mainSv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        qqLayout.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
        bookLayout.setOnClickListener(this);
    }

    /**
     * The notice entry gets its click listener only for type 3. For a type other than 0 or 3, the
     * views keep their layout-defined visibility and stay unclickable.
     */
    private void initData() {
        // 老师班级 隐藏班级通知入口
        if (inviteType == 0) {
            noticeLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        } else if (inviteType == 3) {
            noticeLayout.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            noticeLayout.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qq_layout:
                // Each share button first checks that the matching app is installed and otherwise
                // shows a toast naming the missing app.
                if (ShareUtils.isQQClientAvailable(app)) {
                    showQQShare();
                } else {
                    ToastUtils.show(getString(R.string.whether_install_qq));
                }
                break;
            case R.id.wx_layout:
                if (ShareUtils.isWeixinAvilible(app)) {
                    showWeixinShare();
                } else {
                    ToastUtils.show(getString(R.string.whether_install_wx));
                }
                break;
            case R.id.book_layout:
                // SMS is not sent here. The base class's permission request for SEND_SMS comes
                // first, and the message is built in hasPermissionsDo.
                requestPermissions("应用需要获取短信权限，请点击确定", new String[]{Manifest.permission.SEND_SMS});
                break;
            case R.id.notice_layout:
                // Without a class entity there is nothing to pass to the notice page, so the click
                // is ignored.
                if (classEntity != null) {
                    Intent intent = new Intent(getActivity(), ClassNoticeWebActivity.class);
                    intent.putExtra("class_entity", classEntity);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void hasPermissionsDo() {
        // "smsto:" with no number opens the SMS composer with the body prefilled through the
        // "sms_body" extra, and the user picks the recipients. The parent-class text includes the
        // class code and the teacher text does not. Other types send an empty body.
        Uri uri = Uri.parse("smsto:");
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
        String shareStr = "";
        if (inviteType == 0) {
            shareStr = String.format(getString(R.string.share_sms_teacher), mUser.real_name, getShareUrlStr());
        } else if (inviteType == 3) {
            shareStr = String.format(getString(R.string.share_sms), mUser.real_name, classEntity.code, getShareUrlStr());
        }
        sendIntent.putExtra("sms_body", shareStr);
        startActivity(sendIntent);
    }

    private void showWeixinShare() {
        Platform.ShareParams sp = new Platform.ShareParams();
        if (inviteType == 0) {
            // WeChat gets the app icon as decoded bitmap data from bundled drawables, while the QQ
            // path passes a remote image URL.
            sp.setTitle(String.format("老师您好，班主任%s邀请您加入%s", mUser.real_name, classEntity.name));
            sp.setText("打开教师端App，在班级页面点击“+”>加入班级，输入班级号，即可加入班级");
            sp.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.banbanico_teacher));
        } else if (inviteType == 3) {
            sp.setTitle(String.format("班主任%s邀请您加入%s", mUser.real_name, classEntity.name));
            sp.setText("点击加入班级，即可查看孩子在校表现，一手掌握孩子的在校动态。");
            sp.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.banbanico));
        }
        sp.setUrl(getShareUrlStr());
        // Shared as a webpage, so the invite link from getShareUrlStr is what recipients open.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Only parent-class invites show the success dialog. Unlike the QQ path, a WeChat
                // success shows no toast.
                if (inviteType == 3)
                    showCommSuccessDialog(Wechat.NAME);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Errors only toast a failure message, and a cancel does nothing.
                ToastUtils.show("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        weChat.share(sp);
    }

    /**
     * 显示分享成功弹框
     */
    public void showCommSuccessDialog(final String platformName) {
        // TAG is used as the dialog's fragment tag. platformName decides which app openApp
        // launches, and any other name makes the button do nothing.
        showInviteSuccessDialog(TAG,
                new DialogClassInviteSuccess.BtnClickListener() {
                    @Override
                    public void openApp() {
                        if (TextUtils.equals(platformName, Wechat.NAME))
                            UIUtils.gotoWechat(getActivity());
                        else if (TextUtils.equals(platformName, QQ.NAME))
                            UIUtils.gotoQQ(getActivity());
                    }
                });
    }

    /**
     * The path comes from format constants filled with the class code, and the teacher variant
     * also gets a fixed extra argument. It is then joined to a fixed host. For a type other than 0
     * or 3, only the host is returned.
     */
    private String getShareUrlStr() {
        String url = "";
        if (inviteType == 0) {
            url = String.format(CustomConst.APP_SHARE_INVITE_URL_TEACHER, "jinjiang", classEntity.code);
        } else if (inviteType == 3) {
            url = String.format(CustomConst.APP_SHARE_INVITE_URL, classEntity.code);
        }
        return "https://m.host.example/" + url;
    }

    // 分享到QQ
    private void showQQShare() {
        Platform.ShareParams sp = new Platform.ShareParams();
        if (inviteType == 0) {
            sp.setTitle(String.format("老师您好，班主任%s邀请您加入%s", mUser.real_name, classEntity.name));
            sp.setText("打开教师端App，在班级页面点击“+”>加入班级，输入班级号，即可加入班级");
            // Appending the current time in seconds as a query string makes the image URL differ
            // on every share.
            sp.setImageUrl("http://cos.cdn.example/avatar/icon/iconteajj.png?" + TimeUtils.getCurrentTimeInSecond());
        } else if (inviteType == 3) {
            sp.setTitle(String.format("班主任%s邀请您加入%s", mUser.real_name, classEntity.name));
            sp.setText("点击加入班级，即可查看孩子在校表现，一手掌握孩子的在校动态。");
            sp.setImageUrl("http://cos.cdn.example/avatar/system/discover/banbanjjico.png?" + TimeUtils.getCurrentTimeInSecond());
        }
        // QQ takes the link through setTitleUrl, where the WeChat path uses setUrl.
        sp.setTitleUrl(getShareUrlStr());
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setSafetyLevel(1);
        Platform qqChat = ShareSDK.getPlatform(QQ.NAME);
        qqChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i,
                                   HashMap<String, Object> hashMap) {
                // QQ success both toasts and, for parent classes, shows the dialog.
                ToastUtils.show("分享成功");
                if (inviteType == 3)
                    showCommSuccessDialog(QQ.NAME);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.show("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        qqChat.share(sp);
    }

    /**
     * 显示邀请成员成功弹框
     */
    public void showInviteSuccessDialog(String from, DialogClassInviteSuccess.BtnClickListener listener) {
        // Any earlier dialog is dismissed and dropped first, so only one is ever held.
        // dismissAllowingStateLoss avoids an exception if the activity state is already saved.
        if (mDialogInviteSuccess != null) {
            mDialogInviteSuccess.dismissAllowingStateLoss();
            mDialogInviteSuccess = null;
        }
        mDialogInviteSuccess = new DialogClassInviteSuccess();
        mDialogInviteSuccess.setBtnClickListener(listener);
        // Each show gets a new transaction from the host activity's manager, so the fragment must
        // still be attached when a share callback arrives.
        mDialogInviteSuccess.show(getActivity().getSupportFragmentManager().beginTransaction(), from);
    }

    /**
     * 销毁邀请成员成功弹框
     */
    public void dissMissSuccessDialog() {
        // Dismisses only a dialog that is visible and resumed. Otherwise the reference is kept.
        if (mDialogInviteSuccess != null && mDialogInviteSuccess.isVisible() && mDialogInviteSuccess.isResumed()) {
            mDialogInviteSuccess.dismissAllowingStateLoss();
            mDialogInviteSuccess = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clears the success dialog before the fragment is torn down, so it does not outlive the
        // fragment.
        dissMissSuccessDialog();
        super.onDestroy();
    }
}
