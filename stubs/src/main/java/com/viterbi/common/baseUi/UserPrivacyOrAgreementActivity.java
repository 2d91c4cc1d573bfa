// Stand-in for the maker's library, which no registry serves.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Shows the privacy policy or the user agreement, as the extra "type" names, with the given names. */
public class UserPrivacyOrAgreementActivity extends Activity {
    public enum PRIVACY {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String document = PRIVACY.privacy.name().equals(getIntent().getStringExtra("type")) ? "隐私政策" : "用户协议";
        setTitle(document);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText("《" + getIntent().getStringExtra("replayAppName") + "》" + document + "\n\n本" + document
                + "由" + getIntent().getStringExtra("replayCompanyName") + "发布，适用于本应用提供的全部服务。");
        setContentView(text);
    }
}
