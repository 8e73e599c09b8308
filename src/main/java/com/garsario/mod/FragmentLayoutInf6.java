/*
 * Shows the inf6 layout; continue goes to FragmentLayoutInf8 and back returns to
 * FragmentLayoutInf4, each finishing this activity once the target is started.
 */
package com.garsario.mod;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;

public class FragmentLayoutInf6 extends AppCompatActivity {
    private Button continueButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf6);
        continueButton = findViewById(R.id.ButtonCon);
        continueButton.setOnClickListener(v -> openNext());
        onBack();
    }

    private void openNext(){
        startActivity(new Intent(FragmentLayoutInf6.this, FragmentLayoutInf8.class));
        finish();
    }

    public void onBack(){
        // Back does not pop to whatever lay below; it starts FragmentLayoutInf4 explicitly and
        // finishes this screen.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {@Override public void handleOnBackPressed(){
            startActivity(new Intent(FragmentLayoutInf6.this, FragmentLayoutInf4.class));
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
