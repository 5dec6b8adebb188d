package com.renroria.bbteacher.presenter;

/**
 * Views the class presenters report to.
 */
public interface ClassContract {

    interface IMyCoursesView<T> {
        void onStartGetMyCourses();

        void onGetMyCoursesSuccess(T data);

        void onGetMyCoursesFailed(int code, String errorMsg);
    }
}
