/*
 * Shows an age dialog at launch that cannot be cancelled, before any LevelPlay initialisation.
 * Pressing Next shows the progress bar and sets IronSource metadata according to whether the
 * chosen age is at least 18. It then initialises LevelPlay, using the title_of_the_open string
 * resource in the init request, and after 3 seconds opens Splashh and finishes. Back ends the
 * process, and resume and pause are passed on to IronSource.
 */
package com.garsario.mod;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.ironsource.mediationsdk.IronSource;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayConfiguration;
import com.unity3d.mediation.LevelPlayInitError;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

public class Splashh0 extends AppCompatActivity {
    private ProgressBar gonzprogressallayoutbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashh0);
        gonzprogressallayoutbar = findViewById(R.id.gonzprogressallayoutbar);
        // Kept hidden until Next is pressed, when it covers the 3-second wait.
        gonzprogressallayoutbar.setVisibility(View.GONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ldldjsga);
        View view = getLayoutInflater().inflate(R.layout.lskjhgfggf, null);
        NumberPicker agePicker = view.findViewById(R.id.lkalkggfsd);
        agePicker.setMinValue(3);
        agePicker.setMaxValue(100);
        // The picker allows ages 3 to 100 and starts at 19.
        agePicker.setValue(19);
        // With wrapping on, scrolling past 100 comes back round to 3, and the reverse.
        agePicker.setWrapSelectorWheel(true);
        // Because the dialog cannot be cancelled, back presses and outside taps cannot close it,
        // so Next is the only way forward.
        builder.setCancelable(false);
        builder.setView(view).setPositiveButton(HtmlCompat.fromHtml("<font color='#6CB11D'>Next</font>", HtmlCompat.FROM_HTML_MODE_LEGACY), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                gonzprogressallayoutbar.setVisibility(View.VISIBLE);
                // An age of 18 counts as adult, while 17 or less takes the child-directed branch.
                if (agePicker.getValue() >= 18 ) {
                    IronSource.setMetaData("is_child_directed", "false");
                    IronSource.setMetaData("Vungle_coppa", "false");
                    IronSource.setMetaData("Mintegral_COPPA", "true");

                } else {
                    IronSource.setMetaData("is_child_directed","true");
                    IronSource.setMetaData("Vungle_coppa", "true");
                    IronSource.setMetaData("Mintegral_COPPA", "false");
                }

                LevelPlayInitRequest initRequest = new LevelPlayInitRequest.Builder(getResources().getString(R.string.title_of_the_open)).build();
                // Both callbacks are empty, so success and failure lead to the same flow.
                LevelPlayInitListener initListener = new LevelPlayInitListener() {
                    @Override
                    public void onInitSuccess(LevelPlayConfiguration configuration) {


                    }

                    @Override
                    public void onInitFailed(LevelPlayInitError error) {

                    }
                };
                // The metadata above is set before this init call.
                LevelPlay.init(Splashh0.this, initRequest, initListener);
                // Moving on is driven by this timer alone and does not wait for the init result;
                // after 3000 ms Splashh opens whatever the init outcome.
                new Handler().postDelayed(() -> {
                    startActivity(new Intent(Splashh0.this, Splashh.class));
                    finish();
                },3000);
            }
        });
        // The dialog is shown straight away in onCreate, on top of the splash layout.
        builder.create().show();

        onBack();
    }

    public void onBack() {
        // System.exit ends the whole process, so back never returns to an earlier screen.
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
