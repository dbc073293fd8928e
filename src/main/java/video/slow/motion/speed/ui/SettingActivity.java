/*
 * Shows the settings screen through data binding, fills the version text with this package's
 * version name, and turns on the action bar's Up arrow, which finishes the activity.
 */
package video.slow.motion.speed.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.ActivitySettingBinding;

/**
 * Settings, opened from home: the app's name and version; Up returns home.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        try {
            // The package looked up is the app's own; if the lookup throws anyway, the version
            // text keeps whatever the layout gave it.
            binding.versionText.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing returns to whichever activity is beneath this one, and returning true marks Up
        // as handled.
        finish();
        return true;
    }
}
