// Plain stand-in that lets the project's code run, for the Umeng push SDK's in-app splash message page (com.umeng.message.inapp.UmengSplashMessageActivity),
// an SDK that can't be had: a page that opens, names itself and closes on its button.
package com.umeng.message.inapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UmengSplashMessageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getClass().getSimpleName());
        layout.addView(title);
        Button close = new Button(this);
        close.setText(android.R.string.ok);
        close.setOnClickListener(v -> finish());
        layout.addView(close);
        setContentView(layout);
    }
}
