/*
 * Finds six views of the fragment's layout by id and stores them in its fields. unbind clears
 * those fields and the stored target.
 */
package com.renroria.bbteacher.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.bbteacher.R;

public class InviteClassMemberFragment_ViewBinding implements Unbinder {
  private InviteClassMemberFragment target;

  @UiThread
  public InviteClassMemberFragment_ViewBinding(InviteClassMemberFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing, or when a
    // typed lookup finds another view type; lineView accepts any View.
    target.qqLayout = Utils.findRequiredViewAsType(source, R.id.qq_layout, "field 'qqLayout'", LinearLayout.class);
    target.wxLayout = Utils.findRequiredViewAsType(source, R.id.wx_layout, "field 'wxLayout'", LinearLayout.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.mainSv = Utils.findRequiredViewAsType(source, R.id.main_sv, "field 'mainSv'", NestedScrollView.class);
    target.bookLayout = Utils.findRequiredViewAsType(source, R.id.book_layout, "field 'bookLayout'", LinearLayout.class);
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'noticeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteClassMemberFragment target = this.target;
    // A second unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qqLayout = null;
    target.wxLayout = null;
    target.lineView = null;
    target.mainSv = null;
    target.bookLayout = null;
    target.noticeLayout = null;
  }
}
