// Stand-in for the maker's library, which no registry serves. No feedback server is rebuilt: a
// message is thanked for, an empty one refused.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

public class FeedbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        EditText message = new EditText(this);
        message.setHint("请输入您的意见或建议");
        Button submit = new Button(this);
        submit.setText("提交");
        submit.setOnClickListener(v -> {
            boolean empty = message.getText().toString().trim().isEmpty();
            Toast.makeText(this, empty ? "请输入反馈内容" : "感谢您的反馈", Toast.LENGTH_SHORT).show();
            if (!empty) {
                finish();
            }
        });
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(message);
        content.addView(submit);
        setContentView(content);
    }
}
