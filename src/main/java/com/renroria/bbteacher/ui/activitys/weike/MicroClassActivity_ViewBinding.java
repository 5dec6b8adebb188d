/*
 * Binds the activity's three annotated view fields to views found by id under a root view, the
 * window's decor view by default, and clears them again on unbind. Each lookup is required and
 * typed, so a missing view or one of the wrong type fails at bind time.
 */
package com.renroria.bbteacher.ui.activitys.weike;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hhixtech.lib.views.ListEmptyView;
import com.renroria.bbteacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MicroClassActivity_ViewBinding implements Unbinder {
  private MicroClassActivity target;

  @UiThread
  public MicroClassActivity_ViewBinding(MicroClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MicroClassActivity_ViewBinding(MicroClassActivity target, View source) {
    this.target = target;

    target.loadingPanel = Utils.findRequiredViewAsType(source, R.id.loading_panel, "field 'loadingPanel'", ListEmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MicroClassActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding its views after unbinding.
    target.loadingPanel = null;
    target.refreshLayout = null;
    target.recyclerview = null;
  }
}
