/*
 * Butter Knife view binding for DiscussSettingActivity: it looks up views by resource id in a root
 * view, assigns them to the activity's fields, and wires click handlers. Each clickable view
 * forwards its clicks to the activity's single onClick(View), which must tell the source apart by
 * the view it receives. The binding keeps its own references to the eight clickable views so that
 * unbind can detach their listeners. The constructor runs on the UI thread once the content view
 * is set, and unbind clears the activity fields and listeners when the activity is torn down.
 */
package com.renroria.bbteacher.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hhixtech.lib.views.SwitchButton;
import com.renroria.bbteacher.R;

public class DiscussSettingActivity_ViewBinding implements Unbinder {
  private DiscussSettingActivity target;

  /**
   * Each view2131... field holds one clickable view so unbind can remove its listener. Each
   * anonymous listener captures target.
   */
  private View view2131297074;

  private View view2131296617;

  private View view2131297066;

  private View view2131296600;

  private View view2131297236;

  private View view2131296375;

  private View view2131297989;

  private View view2131298003;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set on the
   * activity.
   */
  @UiThread
  public DiscussSettingActivity_ViewBinding(DiscussSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException if an id is absent from source, and castView
   * throws if the view has a different type. A layout change that drops or retypes any of these
   * views fails at bind time, not later.
   */
  @UiThread
  public DiscussSettingActivity_ViewBinding(final DiscussSettingActivity target, View source) {
    this.target = target;

    View view;
    target.main_sv = Utils.findRequiredViewAsType(source, R.id.main_sv, "field 'main_sv'", NestedScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.discussContent = Utils.findRequiredViewAsType(source, R.id.discuss_content, "field 'discussContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title, "field 'editTalkTopic' and method 'onClick'");
    target.editTalkTopic = Utils.castView(view, R.id.layout_title, "field 'editTalkTopic'", LinearLayout.class);
    view2131297074 = view;
    // The debouncing listener ignores a second click that arrives before the main thread has
    // re-enabled clicks after the first, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvArrow1 = Utils.findRequiredViewAsType(source, R.id.tv_arrow1, "field 'tvArrow1'", TextView.class);
    target.ivArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'ivArrow1'", ImageView.class);
    target.tvArrow2 = Utils.findRequiredViewAsType(source, R.id.tv_arrow2, "field 'tvArrow2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_group_name_layout, "field 'editGroupName' and method 'onClick'");
    target.editGroupName = Utils.castView(view, R.id.edit_group_name_layout, "field 'editGroupName'", LinearLayout.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search_history, "field 'layoutSearchHistory' and method 'onClick'");
    target.layoutSearchHistory = Utils.castView(view, R.id.layout_search_history, "field 'layoutSearchHistory'", LinearLayout.class);
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field userNum is bound to the view with id tv_lookMore. Renaming either side needs the
    // layout and the activity to stay in step.
    target.userNum = Utils.findRequiredViewAsType(source, R.id.tv_lookMore, "field 'userNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.discuss_users, "field 'discussUsers' and method 'onClick'");
    target.discussUsers = Utils.castView(view, R.id.discuss_users, "field 'discussUsers'", LinearLayout.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nickname_layout, "field 'nicknameLayout' and method 'onClick'");
    target.nicknameLayout = Utils.castView(view, R.id.nickname_layout, "field 'nicknameLayout'", LinearLayout.class);
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onClick'");
    target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", TextView.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'onClick'");
    target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    view2131297989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swGroupNotification = Utils.findRequiredViewAsType(source, R.id.sw_group_notification, "field 'swGroupNotification'", SwitchButton.class);
    target.layoutGroupForbidden = Utils.findRequiredViewAsType(source, R.id.layout_group_forbidden, "field 'layoutGroupForbidden'", LinearLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.switchForbidden = Utils.findRequiredViewAsType(source, R.id.switch_forbidden, "field 'switchForbidden'", SwitchButton.class);
    target.switchGroupTop = Utils.findRequiredViewAsType(source, R.id.sw_group_top, "field 'switchGroupTop'", SwitchButton.class);
    // Only the click is bound here. The activity gets no field for this view, only the stored
    // reference used to unregister its listener.
    view = Utils.findRequiredView(source, R.id.tv_complain, "method 'onClick'");
    view2131298003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected once the activity is gone,
    // and any later use of them shows up as a NullPointerException.
    target.main_sv = null;
    target.title = null;
    target.discussContent = null;
    target.editTalkTopic = null;
    target.tvGroupName = null;
    target.tvArrow1 = null;
    target.ivArrow1 = null;
    target.tvArrow2 = null;
    target.editGroupName = null;
    target.layoutSearchHistory = null;
    target.userNum = null;
    target.discussUsers = null;
    target.tvNickname = null;
    target.nicknameLayout = null;
    target.btnAction = null;
    target.tvClearHistory = null;
    target.swGroupNotification = null;
    target.layoutGroupForbidden = null;
    target.recycler_view = null;
    target.switchForbidden = null;
    target.switchGroupTop = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity alive through them.
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131297989.setOnClickListener(null);
    view2131297989 = null;
    view2131298003.setOnClickListener(null);
    view2131298003 = null;
  }
}
