/*
 * Binds the annotated fields of UserFragment to views found by id in the inflated layout, and
 * clears them again. The constructor fills every field, and each lookup requires the view to exist
 * with the stated type. unbind nulls the same fields and can succeed only once per binding.
 */
package com.renroria.bbteacher.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.bbteacher.R;
import com.zyp.cardview.YcCardView;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as already cleared.
   */
  private UserFragment target;

  @UiThread
  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message when the id is absent
    // or the view has another type, so a layout mismatch shows up at bind time.
    target.headCard = Utils.findRequiredViewAsType(source, R.id.card_head, "field 'headCard'", YcCardView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.classCreator = Utils.findRequiredViewAsType(source, R.id.class_creator, "field 'classCreator'", TextView.class);
    target.gradeSubject = Utils.findRequiredViewAsType(source, R.id.gradesubject, "field 'gradeSubject'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_my_setting, "field 'ivSetting'", ImageView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish_list_text, "field 'tvPublish'", TextView.class);
    target.tvMyFile = Utils.findRequiredViewAsType(source, R.id.my_cloud_file_btn, "field 'tvMyFile'", TextView.class);
    target.tvMyCourses = Utils.findRequiredViewAsType(source, R.id.my_courses, "field 'tvMyCourses'", TextView.class);
    target.tvWeike = Utils.findRequiredViewAsType(source, R.id.tv_weike, "field 'tvWeike'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.feedback_btn, "field 'tvFeedback'", TextView.class);
    target.tvTrain = Utils.findRequiredViewAsType(source, R.id.help_btn, "field 'tvTrain'", TextView.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.help_video_btn, "field 'tvHelp'", TextView.class);
    target.tvMoreApp = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMoreApp'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.headCard = null;
    target.ivHeader = null;
    target.classCreator = null;
    target.gradeSubject = null;
    target.ivSetting = null;
    target.tvPublish = null;
    target.tvMyFile = null;
    target.tvMyCourses = null;
    target.tvWeike = null;
    target.tvFeedback = null;
    target.tvTrain = null;
    target.tvHelp = null;
    target.tvMoreApp = null;
    target.versionTv = null;
    target.myTitle = null;
  }
}
