/*
 * Base for fragments: on creation it takes the application singleton and, from it, the signed-in
 * user, and on destroy it cancels any request held in mCommCall. Subclasses call
 * requestPermissions with a rationale and a permission list, and override hasPermissionsDo for the
 * work that needs those permissions. onRequestPermissionsResult closes that loop: it runs
 * hasPermissionsDo when every permission was granted, and otherwise shows the stored rationale in
 * a toast.
 */
package com.hhixtech.lib.base;

import android.arch.lifecycle.LifecycleObserver;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.hhixtech.lib.entity.UserEntity;
import com.hhixtech.lib.utils.ToastUtils;

import okhttp3.Call;

public class BaseFragment extends Fragment {
    private static final int REQUEST_PERMISSIONS = 100;
    protected final String TAG = getClass().getSimpleName();
    protected UserEntity mUser;
    protected BaseApplication app;
    protected Call mCommCall;
    private String mRationale;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = BaseApplication.getInstance();
        // mUser is read once here and is not refreshed afterwards; it is null when no user is
        // stored.
        mUser = app.getUserEntity();
    }

    protected void addLifeCyclerObserver(LifecycleObserver observer) {
        getLifecycle().addObserver(observer);
    }

    /**
     * hasPermissionsDo runs at once when all are granted, otherwise after the user grants them;
     * a refusal shows the rationale.
     */
    protected void requestPermissions(String rationale, String[] permissions) {
        // Kept in a field because a refusal is reported later, in onRequestPermissionsResult.
        mRationale = rationale;
        for (String permission : permissions) {
            // One missing permission is enough to request the whole array; when none is missing,
            // hasPermissionsDo runs at once.
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, REQUEST_PERMISSIONS);
                return;
            }
        }
        hasPermissionsDo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are left to the superclass only.
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // An empty result means the request was interrupted: treated as refused.
        boolean granted = grantResults.length > 0;
        // A single denial clears granted, e.g. [GRANTED, DENIED] gives false.
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            hasPermissionsDo();
        } else {
            ToastUtils.show(mRationale);
        }
    }

    protected void hasPermissionsDo() {
    }

    @Override
    public void onDestroy() {
        if (mCommCall != null) {
            mCommCall.cancel();
        }
        super.onDestroy();
    }
}
