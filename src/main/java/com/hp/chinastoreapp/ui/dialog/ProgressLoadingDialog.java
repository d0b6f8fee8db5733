/*
 * Loading dialog with an optional message that the user cannot dismiss. setMessage can be called
 * before or after creation: it stores the text and writes it to the view only once the view is
 * bound. onCreate binds the view, hides it when there is no message, and applies the stored text.
 */
package com.hp.chinastoreapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.chinastoreapp.R;

public class ProgressLoadingDialog extends Dialog {
    @BindView(R.id.txt_loading_message)
    public TextView mLoadingMessageTextView;
    private String mMessageValue;

    public ProgressLoadingDialog(Context context) {
        super(context, R.style.alert_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_dialog_loading);
        // Both the back key and outside taps are disabled, so the code that shows this dialog must
        // also dismiss or cancel it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);

        // A null or empty message hides the text line entirely.
        if (TextUtils.isEmpty(mMessageValue)) {
            mLoadingMessageTextView.setVisibility(View.GONE);
        }
        setMessage(mMessageValue);
    }

    public ProgressLoadingDialog setMessage(String messageValue) {
        mMessageValue = messageValue;
        // Before onCreate the bound view is still null, so the value is only stored here and
        // applied later by onCreate.
        if (mLoadingMessageTextView != null && mMessageValue != null) {
            mLoadingMessageTextView.setText(mMessageValue);
        }

        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }
}
