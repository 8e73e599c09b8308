/*
 * Shows the inf1 layout with one continue button that moves on to FragmentLayoutInf2, while back
 * goes to Splashh. Both paths start the next screen and then finish this one, so it never stays
 * beneath it.
 */
package com.garsario.mod;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;

public class FragmentLayoutInf1 extends AppCompatActivity {
    private Button continueButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf1);
        continueButton = findViewById(R.id.ButtonCon);
        continueButton.setOnClickListener(v -> openNext());
        onBack();
    }

    private void openNext(){
        startActivity(new Intent(FragmentLayoutInf1.this, FragmentLayoutInf2.class));
        finish();
    }

    public void onBack(){
        // Enabled from creation, this callback replaces the default back behaviour for as long as
        // the activity lives.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {@Override public void handleOnBackPressed(){
            startActivity(new Intent(FragmentLayoutInf1.this, Splashh.class));
            finish();
        }});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are both forwarded to the IronSource SDK.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }
}
