package com.renroria.bbteacher.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.hhixtech.lib.httpapi.HttpApiUtils;
import com.hhixtech.lib.httpapi.ProxyInfo;
import com.hhixtech.lib.httpapi.ResultCallBack;

import okhttp3.Call;

/**
 * Asks for the teacher's courses entry and hands the reply's data as JSON text
 * ({"course":..,"course_href":..}) to the view. Observes the owner's lifecycle so the call is
 * cancelled when the owner is destroyed.
 */
public class MyCoursesPresenter implements LifecycleObserver {
    private ClassContract.IMyCoursesView<String> mView;
    private Call mCall;

    public MyCoursesPresenter(ClassContract.IMyCoursesView<String> view) {
        this.mView = view;
    }

    public void getMyCoursesUrl() {
        mView.onStartGetMyCourses();
        mCall = HttpApiUtils.get("v1/api/teacher/mycourses", new ResultCallBack() {
            @Override
            public void onSuccess(String code, String data, String msg) {
                mView.onGetMyCoursesSuccess(data);
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable, ProxyInfo proxyInfo) {
                mView.onGetMyCoursesFailed(code, msg);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (mCall != null) {
            mCall.cancel();
            mCall = null;
        }
    }
}
