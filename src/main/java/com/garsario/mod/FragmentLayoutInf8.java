/*
 * Shows the inf8 layout; continue opens the FragmentLayoutDow step screen, whose own back handler
 * returns here, and back goes to FragmentLayoutInf6.
 */
package com.garsario.mod;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;

public class FragmentLayoutInf8 extends AppCompatActivity {
    private Button continueButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf8);
        continueButton = findViewById(R.id.ButtonCon);
        continueButton.setOnClickListener(v -> openNext());
        onBack();
    }

    private void openNext(){
        // Starting the step screen and then finishing leaves only FragmentLayoutDow in place of
        // this screen.
        startActivity(new Intent(FragmentLayoutInf8.this, FragmentLayoutDow.class));
        finish();
    }

    public void onBack(){
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {@Override public void handleOnBackPressed(){
            startActivity(new Intent(FragmentLayoutInf8.this, FragmentLayoutInf6.class));
            finish();
        }});
    }

    @Override
    protected void onResume() {
        // Resume and pause are both forwarded to the IronSource SDK.
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }
}
