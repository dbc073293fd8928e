/*
 * Shows three slogans in turn on the splash screen and then opens MainActivity, while starting an
 * interstitial load for users without premium. messageTicker advances messageIndex through a chain
 * of handler posts: the first slogan appears after 650 ms and each next one 1050 ms later. A full
 * run therefore opens the main screen at 3800 ms, or at 1700 ms when the index starts at the last
 * slogan.
 */
package video.slow.motion.speed.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.PremiumChecker;
import unnamed.ActivitySplashBinding;
import unnamed.InterstitialAdManager;

public class SplashActivity extends AppCompatActivity {
    private ActivitySplashBinding binding;
    private Handler handler = new Handler();
    private int messageIndex;
    private String[] messages = new String[]{
            "make magic slow-mo effect",
            "slow down and speed up",
            "Slow Motion"
    };

    private boolean adInitialized;

    private void goToMain() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Finishing removes the splash from the back stack, so back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        if (!PremiumChecker.hasPremium(this) && !adInitialized) {
            adInitialized = true;

            InterstitialAdManager.getInstance().loadAd("YOUR_INTERSTITIAL_PLACEMENT_ID", getApplicationContext());
        }

        // Skip straight to the last message when the ad is already loading.
        if (InterstitialAdManager.getInstance().isInLoadSpan("YOUR_INTERSTITIAL_PLACEMENT_ID")) {
            messageIndex = messages.length - 1;
        }

        handler.postDelayed(messageTicker, 650L);
    }

    private final Runnable messageTicker = new Runnable() {
        @Override
        public void run() {
            if (messageIndex < messages.length) {
                binding.sloganView.animateText(messages[messageIndex]);
                messageIndex++;
                handler.postDelayed(messageTicker, 1050L);
            } else {
                goToMain();
            }
        }
    };


    /**
     * Back is ignored, so the splash leaves only through goToMain.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A destroyed splash (e.g. turned with the device) shows no more slogans and opens no home.
        handler.removeCallbacks(messageTicker);

        // Also drops the interstitial listener registered under this placement key.
        InterstitialAdManager.getInstance().removeListener("YOUR_INTERSTITIAL_PLACEMENT_ID");
    }
}
