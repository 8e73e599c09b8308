/*
 * Runs a four-step screen where each step button opens a timed dialog and marks its step done,
 * with interstitial ads shown in between when one is loaded. Button 1 goes straight to
 * showDownloadDialog. Buttons 2 to 4 first show an ad, and its close, its display failure or no
 * ready ad at all leads through showAfterAd into that dialog. The dialog's action button shows
 * another ad, then goes through finishAfterAd into finishStep, which after a delay sets the step's
 * flag and recolors its button. Every path shares the one interstitialAd, so each clears its
 * listener and loads again once the ad is done. Continue opens FragmentLayoutActi only when steps
 * 1 to 3 are done, and back opens FragmentLayoutDow.
 */
package com.garsario.mod;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ironsource.mediationsdk.IronSource;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;

import java.util.Objects;

public class FragmentLayoutAct extends AppCompatActivity {
    private Button firstButton;
    private Button secondButton;
    private Button thirdButton;
    private Button fourthButton;
    private Button continueButton;
    /**
     * The most recent step dialog and its views. Each showDownloadDialog call replaces all five,
     * and finishStep and onDestroy read them.
     */
    private Dialog dialog;
    private ProgressBar dialogProgressBar;
    private Button dialogActionButton;
    private TextView dialogCompletedText;
    private TextView dialogReadyText;
    /**
     * One ad object for the whole screen, created in onCreate. Every click path installs its own
     * listener on it before showing.
     */
    private LevelPlayInterstitialAd interstitialAd;
    /**
     * Set only by finishStep once its delayed update runs, and never reset while this activity
     * lives. Continue reads the first three.
     */
    private boolean stepDone1 = false;
    private boolean stepDone2 = false;
    private boolean stepDone3 = false;
    private boolean stepDone4 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act);

        // Initialize all buttons first
        firstButton = findViewById(R.id.Button1kdfskga);
        secondButton = findViewById(R.id.Button2dlskjaa);
        thirdButton = findViewById(R.id.Button2dlskjaa2);
        fourthButton = findViewById(R.id.Button2dlskjaa24);
        continueButton = findViewById(R.id.Button3lllalks);


        // Step 1 shows no ad and opens the dialog at once.
        firstButton.setOnClickListener(view -> {
            showDownloadDialog(1);
        });

        secondButton.setOnClickListener(view -> {
            if (interstitialAd.isAdReady()) {
                // Each click installs a new listener, replacing the one left by the previous
                // click. Only onAdClosed matters, and a display failure, which is followed by no
                // close, goes on the same way.
                interstitialAd.setListener(new LevelPlayInterstitialAdListener() {
                    @Override
                    public void onAdLoaded(LevelPlayAdInfo levelPlayAdInfo) {}

                    @Override
                    public void onAdLoadFailed(LevelPlayAdError levelPlayAdError) {}

                    @Override
                    public void onAdInfoChanged(LevelPlayAdInfo levelPlayAdInfo) {}

                    @Override
                    public void onAdDisplayFailed(LevelPlayAdError levelPlayAdError, LevelPlayAdInfo levelPlayAdInfo) {
                        showAfterAd(2);
                    }

                    @Override
                    public void onAdDisplayed(LevelPlayAdInfo levelPlayAdInfo) {}

                    @Override
                    public void onAdClicked(LevelPlayAdInfo levelPlayAdInfo) {}

                    @Override
                    public void onAdClosed(LevelPlayAdInfo levelPlayAdInfo) {
                        showAfterAd(2);
                    }
                });
                // The dialog opens only from the listener above, after the ad closes or fails to
                // show, so the ad and the dialog never appear together.
                interstitialAd.showAd(FragmentLayoutAct.this);
            } else {
                // No ad is ready, so the dialog opens at once, and showAfterAd still requests a
                // load for the next click.
                showAfterAd(2);
            }
        });

        // Same flow as the second button, carrying step 3.
        thirdButton.setOnClickListener(view -> {
            if (interstitialAd.isAdReady()) {
                interstitialAd.setListener(new LevelPlayInterstitialAdListener() {
                    @Override
                    public void onAdLoaded(LevelPlayAdInfo levelPlayAdInfo) {}

                    @Override
                    public void onAdLoadFailed(LevelPlayAdError levelPlayAdError) {}

                    @Override
                    public void onAdInfoChanged(LevelPlayAdInfo levelPlayAdInfo) {}

                    @Override
                    public void onAdDisplayFailed(LevelPlayAdError levelPlayAdError, LevelPlayAdInfo levelPlayAdInfo) {
                        showAfterAd(3);
                    }

                    @Override
                    public void onAdDisplayed(LevelPlayAdInfo levelPlayAdInfo) {}

                    @Override
                    public void onAdClicked(LevelPlayAdInfo levelPlayAdInfo) {}

                    @Override
                    public void onAdClosed(LevelPlayAdInfo levelPlayAdInfo) {
                        showAfterAd(3);
                    }
                });
                interstitialAd.showAd(FragmentLayoutAct.this);
            } else {
                showAfterAd(3);
            }
        });

        // Same flow again, carrying step 4.
        fourthButton.setOnClickListener(view -> {
            if (interstitialAd.isAdReady()) {
                interstitialAd.setListener(new LevelPlayInterstitialAdListener() {
                    @Override
                    public void onAdLoaded(LevelPlayAdInfo levelPlayAdInfo) {}

                    @Override
                    public void onAdLoadFailed(LevelPlayAdError levelPlayAdError) {}

                    @Override
                    public void onAdInfoChanged(LevelPlayAdInfo levelPlayAdInfo) {}

                    @Override
                    public void onAdDisplayFailed(LevelPlayAdError levelPlayAdError, LevelPlayAdInfo levelPlayAdInfo) {
                        showAfterAd(4);
                    }

                    @Override
                    public void onAdDisplayed(LevelPlayAdInfo levelPlayAdInfo) {}

                    @Override
                    public void onAdClicked(LevelPlayAdInfo levelPlayAdInfo) {}

                    @Override
                    public void onAdClosed(LevelPlayAdInfo levelPlayAdInfo) {
                        showAfterAd(4);
                    }
                });
                interstitialAd.showAd(FragmentLayoutAct.this);
            } else {
                showAfterAd(4);
            }
        });

        continueButton.setOnClickListener(view -> {
            // finish() removes this screen, so coming back from the next one builds a new instance
            // with all four flags false.
            if (stepDone1 && stepDone2 && stepDone3) {
                startActivity(new Intent(FragmentLayoutAct.this, FragmentLayoutActi.class));
                finish();
            } else {
                Toast.makeText(this, "Active First", Toast.LENGTH_LONG).show();
            }
        });

        // Initialize the interstitial ad
        interstitialAd = new LevelPlayInterstitialAd(getResources().getString(R.string.how_to_use_of_the_intere));
        // No listener until a click installs one, so this first load reports to nobody.
        interstitialAd.setListener(null);
        interstitialAd.loadAd();

        onBack();
    }

    /**
     * Runs once the ad before a step is over, or when none was ready. Clearing the listener stops
     * the finished ad's callbacks from reaching this step again, and loadAd asks for the next ad
     * so a later click can find one ready.
     */
    private void showAfterAd(final int step) {
        interstitialAd.setListener(null);
        interstitialAd.loadAd();
        showDownloadDialog(step);
    }

    /**
     * Same as showAfterAd, but for the ad behind the dialog's action button, and it goes on into
     * finishStep for the same step.
     */
    private void finishAfterAd(final int step) {
        interstitialAd.setListener(null);
        interstitialAd.loadAd();
        finishStep(step);
    }

    /**
     * Builds a new dialog on each call and stores it and its views in the fields, replacing any
     * earlier dialog's. It opens with only the progress bar showing, and after 2700 ms the action
     * button and ready text appear. step is carried unchanged into finishStep and must be 1 to 4
     * for a flag to be set.
     */
    private void showDownloadDialog(final int step) {
        dialog = new Dialog(FragmentLayoutAct.this);
        dialog.setContentView(R.layout.alert_dow2);
        dialogProgressBar = dialog.findViewById(R.id.kjdjh73ff3);
        dialogActionButton = dialog.findViewById(R.id.kdjh38jf);
        dialogCompletedText = dialog.findViewById(R.id.yetetcompleted);
        dialogReadyText = dialog.findViewById(R.id.prprprpr);
        dialogProgressBar.setVisibility(View.VISIBLE);
        dialogActionButton.setVisibility(View.GONE);
        dialogCompletedText.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the ready text's space, so the layout does not shift
        // when it appears.
        dialogReadyText.setVisibility(View.INVISIBLE);
        // This dialog's own views, so the code below never touches a newer dialog's.
        final ProgressBar dialogProgressBar = this.dialogProgressBar;
        final Button dialogActionButton = this.dialogActionButton;
        final TextView dialogReadyText = this.dialogReadyText;
        // The Handler is created on the main thread here, so the delayed update also runs on the
        // UI thread.
        new Handler().postDelayed(() -> {
            dialogProgressBar.setVisibility(View.GONE);
            dialogActionButton.setVisibility(View.VISIBLE);
            dialogReadyText.setVisibility(View.VISIBLE);
        }, 2700);
        // The button is GONE for the first 2700 ms and takes no clicks, so this listener fires
        // only after the delay.
        dialogActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the ready text before the ad or the completion delay starts.
                dialogReadyText.setVisibility(View.INVISIBLE);
                if (interstitialAd.isAdReady()) {
                    interstitialAd.setListener(new LevelPlayInterstitialAdListener() {
                        @Override
                        public void onAdLoaded(LevelPlayAdInfo levelPlayAdInfo) {}

                        @Override
                        public void onAdLoadFailed(LevelPlayAdError levelPlayAdError) {}

                        @Override
                        public void onAdInfoChanged(LevelPlayAdInfo levelPlayAdInfo) {}

                        @Override
                        public void onAdDisplayFailed(LevelPlayAdError levelPlayAdError, LevelPlayAdInfo levelPlayAdInfo) {
                            finishAfterAd(step);
                        }

                        @Override
                        public void onAdDisplayed(LevelPlayAdInfo levelPlayAdInfo) {}

                        @Override
                        public void onAdClicked(LevelPlayAdInfo levelPlayAdInfo) {}

                        @Override
                        public void onAdClosed(LevelPlayAdInfo levelPlayAdInfo) {
                            finishAfterAd(step);
                        }
                    });
                    interstitialAd.showAd(FragmentLayoutAct.this);
                } else {
                    finishAfterAd(step);
                }
            }
        });
        // A dismiss needs no cleanup here. Once finishStep has posted its delayed update, the step
        // is marked done even if the dialog is closed first.
        dialog.setOnDismissListener(dialogInterface -> {
        });
        dialog.show();
        // Clears the window's default background so only the layout's own drawing shows.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is 88% of the screen and the height wraps the content. For example, 1080 px wide
        // gives (int) 950.4 = 950 px.
        dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.88), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shows the progress bar again for 3000 ms, then reveals the completed text, turns the action
     * button into a Close button and records the step. A step outside 1 to 4 only gets the Close
     * button. It must follow showDownloadDialog, since it reads the view fields set there.
     */
    private void finishStep(final int step) {
        // This dialog's own views, so the delayed code never touches a newer dialog's.
        final ProgressBar dialogProgressBar = this.dialogProgressBar;
        final Button dialogActionButton = this.dialogActionButton;
        final TextView dialogCompletedText = this.dialogCompletedText;
        dialogProgressBar.setVisibility(View.VISIBLE);
        dialogActionButton.setVisibility(View.GONE);
        new Handler().postDelayed(() -> {
            dialogProgressBar.setVisibility(View.GONE);
            dialogActionButton.setVisibility(View.VISIBLE);
            dialogCompletedText.setVisibility(View.VISIBLE);
            // The old click listener, which would show another ad, is replaced, so the button now
            // only closes.
            dialogActionButton.setText("Close");
            dialogActionButton.setBackgroundColor(ContextCompat.getColor(FragmentLayoutAct.this, R.color.ibuttonlight));
            dialogActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // For example, step 3 sets stepDone3 and recolors thirdButton, so a finished step's
            // button looks different from an unfinished one.
            if (step == 1) {
                stepDone1 = true;
                firstButton.setBackgroundColor(ContextCompat.getColor(FragmentLayoutAct.this, R.color.ibutton));
            } else if (step == 2) {
                stepDone2 = true;
                secondButton.setBackgroundColor(ContextCompat.getColor(FragmentLayoutAct.this, R.color.ibutton));
            } else if (step == 3) {
                stepDone3 = true;
                thirdButton.setBackgroundColor(ContextCompat.getColor(FragmentLayoutAct.this, R.color.ibutton));
            } else if (step == 4) {
                stepDone4 = true;
                fourthButton.setBackgroundColor(ContextCompat.getColor(FragmentLayoutAct.this, R.color.ibutton));
            }
        }, 3000);
    }

    /**
     * Back does not return to the previous screen in the stack. It opens FragmentLayoutDow and
     * closes this one, and the callback is enabled from the start.
     */
    public void onBack() {
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(FragmentLayoutAct.this, FragmentLayoutDow.class));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the activity's lifecycle to the ad SDK, paired with the call in onPause.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A step dialog still showing would leak its window, as on a rotation.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
