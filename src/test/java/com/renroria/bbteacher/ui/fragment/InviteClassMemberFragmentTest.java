/*
 * Exercises the invite screen for a class with code C123, in parent mode (type 3) and teacher mode
 * (type 0), by checking the intents each share entry starts. open() stores a user through
 * TestSupport and builds InviteClassMemberActivity with the class and type extras. tap() clicks a
 * view and then runs pending main-looper work, so posted actions finish before the check.
 * started() takes the next recorded intent, so each call uses up one and gives null when none is
 * left.
 */
package com.renroria.bbteacher.ui.fragment;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import com.hhixtech.lib.entity.NewClassEntity;
import com.renroria.bbteacher.R;
import com.renroria.bbteacher.TestSupport;
import com.renroria.bbteacher.ui.activitys.home.ClassNoticeWebActivity;
import com.renroria.bbteacher.ui.activitys.home.InviteClassMemberActivity;
import com.renroria.bbteacher.ui.dialog.DialogClassInviteSuccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InviteClassMemberFragmentTest {
    /**
     * Package whose installation decides whether sharing through it is offered.
     */
    private static final String MM = "com.tencent.mm";
    private final Application app = RuntimeEnvironment.getApplication();
    private InviteClassMemberActivity activity;

    private void open(int type) {
        TestSupport.storeUser();
        NewClassEntity entity = new NewClassEntity();
        entity.code = "C123";
        entity.name = "三年级二班";
        Intent intent = new Intent(app, InviteClassMemberActivity.class)
                .putExtra("class_entity", entity).putExtra("type", type);
        activity = Robolectric.buildActivity(InviteClassMemberActivity.class, intent).setup().get();
    }

    private View tap(int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Runs work the click posted, such as showing the dialog, before the test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Registers the MM package and a launcher entry for it, so the app sees it as installed and a
     * launch intent for it resolves.
     */
    private void installWechat() {
        PackageInfo info = new PackageInfo();
        info.packageName = MM;
        shadowOf(app.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = MM;
        launcher.activityInfo.name = MM + ".ui.LauncherUI";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(MM), launcher);
    }

    private DialogClassInviteSuccess dialog() {
        // Null when the success dialog was never shown under this tag.
        return (DialogClassInviteSuccess) activity.getSupportFragmentManager()
                .findFragmentByTag("InviteClassMemberFragment");
    }

    @Test
    public void parentClassOpensNoticeAndSharesToWechatWithSuccessDialog() {
        installWechat();
        open(3);
        // Parent mode shows the notice entry, and tapping it opens the notice page with the same
        // class.
        assertEquals(View.VISIBLE, tap(R.id.notice_layout).getVisibility());
        Intent notice = started();
        assertEquals(ClassNoticeWebActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("C123", ((NewClassEntity) notice.getParcelableExtra("class_entity")).code);

        // Sharing sends ACTION_SEND to the MM package, with text ending in the parent invite link
        // for code C123.
        tap(R.id.wx_layout);
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(MM, share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://m.host.example/invite/parent?code=C123&x-client=3&from-jj=1"));

        // The success dialog's open button starts the MM package's launcher.
        dialog().getView().findViewById(R.id.btn_open_app).performClick();
        assertEquals(MM, started().getComponent().getPackageName());
    }

    @Test
    public void teacherClassHasNoNoticeNorDialogAndTeacherTexts() {
        installWechat();
        // Permission is granted up front, so the SMS tap opens the message screen without asking.
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        open(0);
        // Teacher mode hides the notice entry and its separator line.
        assertEquals(View.GONE, activity.findViewById(R.id.notice_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.line_view).getVisibility());

        tap(R.id.wx_layout);
        assertTrue(started().getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://m.host.example/invite/teacher?channel=jinjiang&code=C123"));
        // Teacher mode shows no success dialog after sharing.
        assertNull(dialog());

        tap(R.id.book_layout);
        Intent sms = started();
        // "smsto:" with no number: the user picks the recipient.
        assertEquals("smsto:", sms.getDataString());
        assertEquals("老师您好，王芳邀请您加入班级，打开链接即可加入："
                + "https://m.host.example/invite/teacher?channel=jinjiang&code=C123", sms.getStringExtra("sms_body"));
    }

    @Test
    public void missingClientAndSmsPermission() {
        // No MM package installed and no SMS permission granted.
        open(3);
        // Without the QQ client only a toast appears and nothing is started.
        tap(R.id.qq_layout);
        assertEquals("请先安装QQ客户端", ShadowToast.getTextOfLatestToast());
        assertNull(started());

        // Without SEND_SMS the tap requests the permission instead of opening SMS.
        tap(R.id.book_layout);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.SEND_SMS, request.requestedPermissions[0]);
        // Simulates the user denying the request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("应用需要获取短信权限，请点击确定", ShadowToast.getTextOfLatestToast());
        // The only queued intent is the permission request; no SMS screen opens after the denial.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started().getAction());
        assertNull(started());

        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        // Once granted, the same tap opens an SMS screen with the parent text, which also names
        // the class number.
        tap(R.id.book_layout);
        Intent sms = started();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("王芳邀请您加入班级，班级号：C123，打开链接即可加入："
                + "https://m.host.example/invite/parent?code=C123&x-client=3&from-jj=1", sms.getStringExtra("sms_body"));
    }
}
