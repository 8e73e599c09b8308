/*
 * Shows the inf2 layout: continue goes to FragmentLayoutInf4, back goes to Splashh, and both
 * finish this activity. The text view with id prprprpr instead opens the privacy policy address
 * through a view intent.
 */
package com.garsario.mod;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;

public class FragmentLayoutInf2 extends AppCompatActivity {
    private Button continueButton;
    private TextView policyLinkText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf2);
        continueButton = findViewById(R.id.ButtonCon);
        policyLinkText = findViewById(R.id.prprprpr);
        continueButton.setOnClickListener(v -> openNext());
        // This activity is not finished when the link opens, so it stays on the back stack under
        // the app that handles the intent.
        policyLinkText.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://policy.example/view/privacy")))
        );
        onBack();
    }

    private void openNext(){
        startActivity(new Intent(FragmentLayoutInf2.this, FragmentLayoutInf4.class));
        finish();
    }

    public void onBack(){
        // Back skips FragmentLayoutInf1 and returns to Splashh.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {@Override public void handleOnBackPressed(){
            startActivity(new Intent(FragmentLayoutInf2.this, Splashh.class));
            finish();
        }});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume to the IronSource SDK, paired with the pause call in onPause.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }
}
