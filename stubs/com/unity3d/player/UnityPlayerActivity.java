package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the Unity player (a whole engine, not rebuilt here): a plain screen that names the
 * measuring mode it was asked for.
 */
public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Unity player: " + getIntent().getStringExtra("selectedUnit"));
        setContentView(text);
    }
}
