/*
 * A dialog whose one button calls the caller's openApp callback, if one was set, and then always
 * dismisses itself.
 */
package com.renroria.bbteacher.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renroria.bbteacher.R;

/**
 * 邀请已发送: its button opens the app the invite went to, then closes the dialog.
 */
public class DialogClassInviteSuccess extends DialogFragment {
    /**
     * Optional; with no listener set, the button only dismisses the dialog.
     */
    private BtnClickListener mBtnClickListener;

    public interface BtnClickListener {
        void openApp();
    }

    public void setBtnClickListener(BtnClickListener listener) {
        this.mBtnClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // dialog itself.
        View view = inflater.inflate(R.layout.dialog_class_invite_success, container, false);
        view.findViewById(R.id.btn_open_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBtnClickListener != null) {
                    mBtnClickListener.openApp();
                }
                dismiss();
            }
        });
        return view;
    }
}
