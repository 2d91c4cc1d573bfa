// Stand-in for the maker's library, which no registry serves.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The privacy notice: agree, disagree, and links to the privacy policy and the user agreement. */
public class PermissionsDialog extends Dialog {
    private final LinearLayout content;

    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        setCancelable(false);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 24, 48, 24);
        add(new TextView(context), "用户协议与隐私政策\n\n请您阅读并同意以下协议和政策后再使用本应用：", null);
        add(new TextView(context), "《隐私政策》", v -> callback.onYinsi()).setTextColor(0xFF1565C0);
        add(new TextView(context), "《用户协议》", v -> callback.onXieyi()).setTextColor(0xFF1565C0);
        add(new Button(context), "同意并继续", v -> {
            dismiss();
            callback.onYes();
        });
        add(new Button(context), "不同意", v -> {
            dismiss();
            callback.onNo();
        });
        setContentView(content);
    }

    private TextView add(TextView view, String text, View.OnClickListener listener) {
        view.setText(text);
        view.setPadding(0, 16, 0, 16);
        view.setOnClickListener(listener);
        content.addView(view);
        return view;
    }
}
