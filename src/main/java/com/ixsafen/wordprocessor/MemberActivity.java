/*
 * Builds its whole screen in code with no layout resource: one TextView, centered, showing the
 * subscription success string.
 */
package com.ixsafen.wordprocessor;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tells a subscriber that the subscription is active.
 */
public class MemberActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText(R.string.subscription_successful);
        setContentView(message);
    }
}
