/*
 * Shows a landing screen that starts with only a progress bar and, after a short delay, reveals
 * the content area, a rate button, a start button and a privacy link. The rate button opens the
 * app's store listing, falling back to a web listing when no app handles the store link. The start
 * button moves on to FragmentLayoutInf2 and closes this screen. Back ends the whole process, and
 * resume and pause are passed on to IronSource.
 */
package com.garsario.mod;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;

public class Splashh extends AppCompatActivity {

    /**
     * Assigned in onCreate right after setContentView; the delayed task posted there reads them,
     * so they must be set before it is posted.
     */
    private ProgressBar progressBar;
    private Button rateButton, startButton;
    private TextView privacyText;
    private View contentView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splashh);

        progressBar = findViewById(R.id.ProgressBardfksdgj);
        rateButton = findViewById(R.id.Button2dlskjaa);
        startButton = findViewById(R.id.Button3lllalks);
        privacyText = findViewById(R.id.Button4gjklls);
        contentView = findViewById(R.id.asgwggrg);

        // Everything except the progress bar starts hidden, so nothing can be tapped before the
        // delayed reveal.
        progressBar.setVisibility(View.VISIBLE);

        rateButton.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
        privacyText.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        // After 200 ms the progress bar gives way to the content and all three buttons.
        new Handler().postDelayed(() -> {
            progressBar.setVisibility(View.GONE);
            rateButton.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);
            privacyText.setVisibility(View.VISIBLE);

        }, 200);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The store link is built from the running package name, so it always points at
                // this installed app's own listing.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getPackageName()));
                // NO_HISTORY keeps the store screen out of this app's back stack, and the document
                // flags open it as a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Used only when nothing handles the market scheme; this second launch has no
                    // catch of its own.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName())));
                }
            }
        });
        startButton.setOnClickListener(view -> openNext());
        privacyText.setOnClickListener(view -> startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://sites.example/view/privacy-policy"))));
        onBack();
    }

    private void openNext() {
        // Finishing here means pressing back on the next screen does not return to this one.
        startActivity(new Intent(Splashh.this, FragmentLayoutInf2.class));
        finish();
    }


    public void onBack() {
        // An enabled callback replaces the default back handling, and System.exit ends the whole
        // process instead of just this activity.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                System.exit(0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // IronSource is told of each resume and pause so that its state follows this activity's
        // lifecycle.
        IronSource.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);

    }


}
