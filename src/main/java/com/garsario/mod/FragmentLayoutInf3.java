/*
 * Shows the inf3 layout; continue goes to FragmentLayoutInf4 and back goes to FragmentLayoutInf2,
 * each finishing this activity after starting the next one.
 */
package com.garsario.mod;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;

public class FragmentLayoutInf3 extends AppCompatActivity {
    private Button continueButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf3);
        continueButton = findViewById(R.id.ButtonCon);
        continueButton.setOnClickListener(v -> openNext());

        onBack();
    }

    public void onBack(){
        // The callback is enabled when added and never disabled, so every back press takes this
        // route.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {@Override public void handleOnBackPressed(){
            startActivity(new Intent(FragmentLayoutInf3.this, FragmentLayoutInf2.class));
            finish();
        }});
    }

    private void openNext(){
        startActivity(new Intent(FragmentLayoutInf3.this, FragmentLayoutInf4.class));
        finish();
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
