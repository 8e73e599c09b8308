/*
 * Runs a screen of four steps, each marked done only after a dialog, a timed wait and, when one is
 * loaded, an interstitial ad. Step 1 opens its dialog at once; steps 2 to 4 first show the shared
 * interstitial if it is ready and open the dialog when it closes or fails to display. In the
 * dialog the action button shows the ad again, then completeStep waits 3 s, flags the step and
 * recolours its button. Each path past an ad clears the listener and loads the next ad. Finish
 * leads to FragmentLayoutAct once steps 1 to 3 are flagged, and back leads to FragmentLayoutInf8.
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

public class FragmentLayoutDow extends AppCompatActivity {
    /**
     * The four step buttons each start one step and turn to the ibutton colour once that step
     * completes; finishButton checks the step flags before leaving.
     */
    private Button stepButton1, stepButton2, stepButton3, stepButton4, finishButton;
    /**
     * One interstitial shared by every button and dialog. It is assigned at the end of onCreate,
     * after the click listeners that use it are set, which works because no click can be handled
     * before onCreate returns.
     */
    private LevelPlayInterstitialAd interstitialAd;
    /**
     * Set to true only by completeStep's delayed callback and never reset here. Nothing stores
     * them across a recreation, so a new instance starts with all four false.
     */
    private boolean stepDone1 = false, stepDone2 = false, stepDone3 = false, stepDone4 = false;

    // Dialog views
    private Dialog stepDialog;
    /**
     * These are reassigned every time showStepDialog builds a new dialog. Delayed callbacks keep
     * the views of the dialog they were posted for.
     */
    private ProgressBar dialogProgressBar;
    private Button dialogActionButton;
    private TextView completedText, dialogInfoText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dow);

        // Initialize Views
        stepButton1 = findViewById(R.id.Button1kdfskga);
        stepButton2 = findViewById(R.id.Button2dlskjaa);
        finishButton = findViewById(R.id.Button3lllalks);
        stepButton3 = findViewById(R.id.Button2dlskjaa2);
        stepButton4 = findViewById(R.id.Button2dlskjaa24);

        // Setup buttons
        stepButton1.setOnClickListener(v -> showStepDialog(1));
        stepButton2.setOnClickListener(v -> {
            // Интерстишал + потом шаг 2
            if (interstitialAd.isAdReady()) {
                // The listener is replaced on every click. Only onAdClosed, or a display failure,
                // moves the flow on; the other callbacks do nothing.
                interstitialAd.setListener(new LevelPlayInterstitialAdListener() {
                    @Override
                    public void onAdLoaded(LevelPlayAdInfo adInfo) {

                    }

                    @Override
                    public void onAdLoadFailed(LevelPlayAdError error) {

                    }

                    @Override
                    public void onAdDisplayed(LevelPlayAdInfo adInfo) {

                    }

                    @Override
                    public void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo adInfo) {
                        // A failed display is handled like a close, so the user still reaches the
                        // dialog.
                        showStepAfterAd(2);
                    }

                    @Override
                    public void onAdClicked(LevelPlayAdInfo adInfo) {

                    }

                    @Override
                    public void onAdClosed(LevelPlayAdInfo adInfo) {
                        showStepAfterAd(2);
                    }

                    @Override
                    public void onAdInfoChanged(LevelPlayAdInfo levelPlayAdInfo) {

                    }
                });
                // The dialog is opened from the listener above, not after this call returns.
                interstitialAd.showAd(FragmentLayoutDow.this);
            } else {
                // With no loaded ad the dialog opens now; showStepAfterAd still starts a load for
                // the next click.
                showStepAfterAd(2);
            }
        });

        // Same flow as step 2, with step 3 passed to both ad callbacks and to the fallback.
        stepButton3.setOnClickListener(v -> {
            // Интерстишал + потом шаг 3
            if (interstitialAd.isAdReady()) {
                interstitialAd.setListener(new LevelPlayInterstitialAdListener() {
                    @Override
                    public void onAdLoaded(LevelPlayAdInfo adInfo) {

                    }

                    @Override
                    public void onAdLoadFailed(LevelPlayAdError error) {

                    }

                    @Override
                    public void onAdDisplayed(LevelPlayAdInfo adInfo) {

                    }

                    @Override
                    public void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo adInfo) {
                        showStepAfterAd(3);
                    }

                    @Override
                    public void onAdClicked(LevelPlayAdInfo adInfo) {

                    }

                    @Override
                    public void onAdClosed(LevelPlayAdInfo adInfo) {
                        showStepAfterAd(3);
                    }

                    @Override
                    public void onAdInfoChanged(LevelPlayAdInfo levelPlayAdInfo) {

                    }
                });
                interstitialAd.showAd(FragmentLayoutDow.this);
            } else {
                showStepAfterAd(3);
            }
        });

        // Same flow again for step 4.
        stepButton4.setOnClickListener(v -> {
            // Интерстишал + потом шаг 4
            if (interstitialAd.isAdReady()) {
                interstitialAd.setListener(new LevelPlayInterstitialAdListener() {
                    @Override
                    public void onAdLoaded(LevelPlayAdInfo adInfo) {

                    }

                    @Override
                    public void onAdLoadFailed(LevelPlayAdError error) {

                    }

                    @Override
                    public void onAdDisplayed(LevelPlayAdInfo adInfo) {

                    }

                    @Override
                    public void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo adInfo) {
                        showStepAfterAd(4);
                    }

                    @Override
                    public void onAdClicked(LevelPlayAdInfo adInfo) {

                    }

                    @Override
                    public void onAdClosed(LevelPlayAdInfo adInfo) {
                        showStepAfterAd(4);
                    }

                    @Override
                    public void onAdInfoChanged(LevelPlayAdInfo levelPlayAdInfo) {

                    }
                });
                interstitialAd.showAd(FragmentLayoutDow.this);
            } else {
                showStepAfterAd(4);
            }
        });

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps 1, 2 and 3 must all be flagged: with steps 1 and 3 done but not 2, the
                // toast shows and this activity stays.
                if (stepDone1 && stepDone2 && stepDone3) {
                    startActivity(new Intent(FragmentLayoutDow.this, FragmentLayoutAct.class));
                    // finish() takes this screen off the back stack, and its step flags go with
                    // it.
                    finish();
                } else {
                    Toast.makeText(FragmentLayoutDow.this, "Active First", Toast.LENGTH_LONG).show();
                }

            }
        });


        // Initialize Interstitial Ad
        interstitialAd = new LevelPlayInterstitialAd(getResources().getString(R.string.how_to_use_of_the_intere));
        // Starts the first load right away so an ad can be ready by the first step click.
        interstitialAd.setListener(null);
        interstitialAd.loadAd();
        // Registers the back handler described at onBack.
        onBack();
    }

    /**
     * Runs from an ad callback or when no ad is ready. The listener is cleared before the next
     * load so later load and show events reach no step listener, and only then does the dialog for
     * that step open.
     */
    private void showStepAfterAd(int step) {
        interstitialAd.setListener(null);
        interstitialAd.loadAd();
        // После закрытия рекламы открываем диалог
        showStepDialog(step);
    }

    /**
     * Same reset and reload as showStepAfterAd, but it ends by completing the step in the open
     * dialog instead of opening one.
     */
    private void completeStepAfterAd(int step) {
        interstitialAd.setListener(null);
        interstitialAd.loadAd();
        // После закрытия рекламы выполняем шаг
        completeStep(step);
    }


    /**
     * Each call builds a new Dialog and repoints stepDialog and the four view fields at it, so
     * completeStep later works on whichever dialog was built last. The step number travels to
     * completeStep inside the action button's listener.
     */
    private void showStepDialog(int step) {
        // Create Dialog
        stepDialog = new Dialog(this);
        stepDialog.setContentView(R.layout.skjdgsd6sjds8d);

        // Initialize dialog views
        dialogProgressBar = stepDialog.findViewById(R.id.kjdjh73ff3);
        dialogActionButton = stepDialog.findViewById(R.id.kdjh38jf);
        completedText = stepDialog.findViewById(R.id.yetetcompleted);
        dialogInfoText = stepDialog.findViewById(R.id.prprprpr);

        // Initial setup
        dialogProgressBar.setVisibility(View.VISIBLE);
        // The action button stays hidden until the 2.7 s delay below, so it cannot be tapped while
        // the progress bar shows.
        dialogActionButton.setVisibility(View.GONE);
        completedText.setVisibility(View.GONE);
        dialogInfoText.setVisibility(View.INVISIBLE); // Инвизибл пока
        // This dialog's own views, so the code below never touches a newer dialog's.
        final ProgressBar dialogProgressBar = this.dialogProgressBar;
        final Button dialogActionButton = this.dialogActionButton;
        final TextView dialogInfoText = this.dialogInfoText;

        // Показываем текст через 2.7 сек
        new Handler().postDelayed(() -> {
            dialogProgressBar.setVisibility(View.GONE);    // убираем прогрессбар
            dialogActionButton.setVisibility(View.VISIBLE); // включаем кнопку
            dialogInfoText.setVisibility(View.VISIBLE);     // включаем текст
        }, 2700);

        // Action Button click
        dialogActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the info text as soon as the action starts; nothing in this dialog shows
                // it again.
                dialogInfoText.setVisibility(View.INVISIBLE);
                // При клике показываем интерстишал
                if (interstitialAd.isAdReady()) {
                    interstitialAd.setListener(new LevelPlayInterstitialAdListener() {
                        @Override
                        public void onAdLoaded(LevelPlayAdInfo adInfo) {

                        }

                        @Override
                        public void onAdLoadFailed(LevelPlayAdError error) {

                        }

                        @Override
                        public void onAdDisplayed(LevelPlayAdInfo adInfo) {

                        }

                        @Override
                        public void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo adInfo) {
                            // A display failure still completes the step.
                            completeStepAfterAd(step);
                        }

                        @Override
                        public void onAdClicked(LevelPlayAdInfo adInfo) {

                        }

                        @Override
                        public void onAdClosed(LevelPlayAdInfo adInfo) {
                            completeStepAfterAd(step);
                        }

                        @Override
                        public void onAdInfoChanged(LevelPlayAdInfo levelPlayAdInfo) {

                        }
                    });
                    // completeStepAfterAd runs from onAdClosed or onAdDisplayFailed once the ad is
                    // done.
                    interstitialAd.showAd(FragmentLayoutDow.this);
                } else {
                    // Если интерстишал не готов, сразу выполняем шаг
                    completeStepAfterAd(step);
                }
            }
        });

        // Dismiss listener does nothing
        stepDialog.setOnDismissListener(dialog -> {});

        // The window is sized only after show(). The transparent background lets the
        // layout's own background show. Width example: 1080 px screen × 0.88 = 950.4, and the int
        // cast gives 950 px.
        stepDialog.show();

        // Make dialog wider (88% of screen width)
        Objects.requireNonNull(stepDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        stepDialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.88), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shows the progress bar for 3000 ms, then turns the action button into Close and marks the
     * step. It reads the dialog view fields at call time, which belong to the dialog built by the
     * latest showStepDialog. The flag is set inside the delayed callback, so finishButton sees it
     * only after those 3 s.
     */
    private void completeStep(int step) {
        // This dialog's own views, so the delayed code never touches a newer dialog's.
        final ProgressBar dialogProgressBar = this.dialogProgressBar;
        final Button dialogActionButton = this.dialogActionButton;
        final TextView completedText = this.completedText;
        // Показываем загрузку перед завершением шага
        dialogProgressBar.setVisibility(View.VISIBLE);
        dialogActionButton.setVisibility(View.GONE);

        new Handler().postDelayed(() -> {
            dialogProgressBar.setVisibility(View.GONE);
            dialogActionButton.setVisibility(View.VISIBLE);
            completedText.setVisibility(View.VISIBLE);

            // Change action button to "Close"
            dialogActionButton.setText("Close");
            // From here the button only dismisses the dialog, because the listener that showed the
            // ad is replaced.
            dialogActionButton.setBackgroundColor(ContextCompat.getColor(this, R.color.ibuttonlight));

            dialogActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads stepDialog when clicked, so it dismisses the most recently built
                    // dialog.
                    stepDialog.dismiss();
                }
            });

            // Update button color
            if (step == 1) {
                stepDone1 = true;
                stepButton1.setBackgroundColor(ContextCompat.getColor(this, R.color.ibutton));
            } else if (step == 2) {
                stepDone2 = true;
                stepButton2.setBackgroundColor(ContextCompat.getColor(this, R.color.ibutton));
            } else if (step == 3) {
                stepDone3 = true;
                stepButton3.setBackgroundColor(ContextCompat.getColor(this, R.color.ibutton));
            } else if (step == 4) {
                stepDone4 = true;
                stepButton4.setBackgroundColor(ContextCompat.getColor(this, R.color.ibutton));
            }
        }, 3000); // 3 seconds loading
    }

    /**
     * The callback is enabled from the start and never disabled, so back always goes to
     * FragmentLayoutInf8 and finishes this activity, dropping any step progress.
     */
    public void onBack(){
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {@Override
        public void handleOnBackPressed() {
            startActivity(new Intent(FragmentLayoutDow.this, FragmentLayoutInf8.class));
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A step dialog still showing would leak its window, as on a rotation.
        if (stepDialog != null) {
            stepDialog.dismiss();
        }
    }
}
