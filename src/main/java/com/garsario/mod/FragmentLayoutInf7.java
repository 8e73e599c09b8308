/*
 * Shows the inf7 layout; continue goes to FragmentLayoutInf8 and back goes to FragmentLayoutInf6,
 * each finishing this activity after starting the next one.
 */
package com.garsario.mod;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;

public class FragmentLayoutInf7 extends AppCompatActivity {
    private Button continueButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf7);
        continueButton = findViewById(R.id.ButtonCon);
        continueButton.setOnClickListener(v -> openNext());
        onBack();
    }

    private void openNext(){
        startActivity(new Intent(FragmentLayoutInf7.this, FragmentLayoutInf8.class));
        finish();
    }

    public void onBack(){
        // The callback is enabled when added and never disabled, so every back press takes this
        // route.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {@Override public void handleOnBackPressed(){
            startActivity(new Intent(FragmentLayoutInf7.this, FragmentLayoutInf6.class));
            finish();
        }});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // IronSource is told of each resume here and each pause below.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }
}
