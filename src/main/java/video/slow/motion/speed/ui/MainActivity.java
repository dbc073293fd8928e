/*
 * Home screen: each feature button opens LocalVideosActivity with a ROUTE number and logs a
 * HomeClick event to both Firebase Analytics and AnalyticsLogger. A vertical list shows videos
 * from VideosPageLoader; it is queried on every resume and delivered through onComplete into
 * WorkAdapter. For users who are not premium, onCreate may open the billing screen and, if an
 * interstitial is ready, shows a dialog whose dismissal triggers the ad. When BillingManager setup
 * finishes it queries purchases, onPurchasesUpdated records owned products in PremiumChecker, and
 * onDestroy ends the connection.
 */
package video.slow.motion.speed.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import botX.mod.p.ModHook;

import com.android.billingclient.api.Purchase;
import com.anythink.nativead.api.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.ActivityMainBinding;
import unnamed.AnalyticsLogger;
import unnamed.DialogHelper;
import unnamed.DimenUtils;
import unnamed.GridSpacingItemDecoration;
import unnamed.InterstitialAdManager;
import unnamed.MediaItem;
import unnamed.PremiumChecker;
import unnamed.StringTable;

import video.slow.motion.speed.billing.BillingActivity;
import video.slow.motion.speed.billing.BillingManager;
import video.slow.motion.speed.local.VideosPageLoader;
import video.slow.motion.speed.local.video.LocalVideosActivity;
import video.slow.motion.speed.topon.InterstitialAlphaAdListener;
import video.slow.motion.speed.topon.NativeAdCallback;
import video.slow.motion.speed.ui.widget.WorkAdapter;

public class MainActivity extends AppCompatActivity implements VideosPageLoader.OnQueryResultListener,
        WorkAdapter.OnItemClickedListener, InterstitialAlphaAdListener, NativeAdCallback, BillingManager.BillingUpdatesListener {

  /**
   * Data-binding object for activity_main, through which every view in this class is reached.
   */
  private ActivityMainBinding binding;
  /**
   * Created in onCreate with this activity as its click listener; onComplete replaces its
   * contents.
   */
  private WorkAdapter adapter;

  /**
   * Created at the end of onCreate and closed in onDestroy.
   */
  private BillingManager billingManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    // ROUTE values are normal speed 1, curve speed 2, audio editor 3, background 4 and trim 5; the
    // matching attr string goes into both analytics events.
    binding.normalSpeedButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(MainActivity.this, LocalVideosActivity.class);
        intent.putExtra("ROUTE", 1);
        startActivity(intent);
        Bundle bundle = new Bundle();
        bundle.putString("attr", "NormalSpeed");
        FirebaseAnalytics.getInstance(getApplicationContext())
            .logEvent("HomeClick", bundle);
        Map<String, String> params = new HashMap<>();
        params.put("attr", "NormalSpeed");
        AnalyticsLogger.logEvent("HomeClick", params);
      }
    });
    binding.curveSpeedButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(MainActivity.this, LocalVideosActivity.class);
        intent.putExtra("ROUTE", 2);
        startActivity(intent);
        Bundle bundle = new Bundle();
        bundle.putString("attr", "CurveSpeed");
        FirebaseAnalytics.getInstance(getApplicationContext())
            .logEvent("HomeClick", bundle);
        Map<String, String> params = new HashMap<>();
        params.put("attr", "CurveSpeed");
        AnalyticsLogger.logEvent("HomeClick", params);
      }
    });
    binding.trimButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(MainActivity.this, LocalVideosActivity.class);
        intent.putExtra("ROUTE", 5);
        startActivity(intent);
        Bundle bundle = new Bundle();
        bundle.putString("attr", "Trim");
        FirebaseAnalytics.getInstance(getApplicationContext())
            .logEvent("HomeClick", bundle);
        Map<String, String> params = new HashMap<>();
        params.put("attr", "Trim");
        AnalyticsLogger.logEvent("HomeClick", params);
      }
    });
    binding.audioEditorButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(MainActivity.this, LocalVideosActivity.class);
        intent.putExtra("ROUTE", 3);
        startActivity(intent);
        Bundle bundle = new Bundle();
        bundle.putString("attr", "AudioEditor");
        FirebaseAnalytics.getInstance(getApplicationContext())
            .logEvent("HomeClick", bundle);
        Map<String, String> params = new HashMap<>();
        params.put("attr", "AudioEditor");
        AnalyticsLogger.logEvent("HomeClick", params);
      }
    });
    // Vertical list; the decoration gets 14 dp, converted to pixels, as its spacing.
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    int spacing = DimenUtils.dpToPx(this, 14);
    binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, spacing, false));
    adapter = new WorkAdapter(this, this);
    binding.recyclerView.setAdapter(adapter);
    // Android 13 and later ask for READ_MEDIA_VIDEO, older versions for WRITE_EXTERNAL_STORAGE,
    // both with request code 100. Closing the permission dialog resumes the activity, so the
    // onResume query runs again after the user answers.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_VIDEO}, 100);
      }
    } else {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
      }
    }
    binding.backgroundButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(MainActivity.this, LocalVideosActivity.class);
        intent.putExtra("ROUTE", 4);
        startActivity(intent);
        Bundle bundle = new Bundle();
        bundle.putString("attr", "Background");
        FirebaseAnalytics.getInstance(getApplicationContext())
            .logEvent("HomeClick", bundle);
        Map<String, String> params = new HashMap<>();
        params.put("attr", "Background");
        AnalyticsLogger.logEvent("HomeClick", params);
      }
    });
    binding.proButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Premium users get a toast instead of the billing screen, which receives the source tag
        // "Home_Click".
        if (PremiumChecker.isPremium()) {
          Toast.makeText(MainActivity.this, "you are pro now", Toast.LENGTH_LONG)
              .show();
        } else {
          BillingActivity.start(MainActivity.this, "Home_Click");
        }
      }
    });
    binding.settingButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(new Intent(MainActivity.this, SettingActivity.class));
        Bundle bundle = new Bundle();
        bundle.putString("attr", "Setting");
        FirebaseAnalytics.getInstance(getApplicationContext())
            .logEvent("HomeClick", bundle);
        Map<String, String> params = new HashMap<>();
        params.put("attr", "Setting");
        AnalyticsLogger.logEvent("HomeClick", params);
      }
    });
    // Runs only for users who are not premium. The self-show check may open the billing screen.
    // Separately, if the interstitial for the placement is already loaded, a dialog is shown, and
    // the ad is requested only after the dialog is dismissed, with this activity as its listener.
    if (!PremiumChecker.isPremium()) {
      if (PremiumChecker.shouldShowSelfShow()) {
        BillingActivity.start(this, "Home_Self_Show");
      }
      if (InterstitialAdManager.getInstance().isAdReady("YOUR_INTERSTITIAL_PLACEMENT_ID")) {
        DialogHelper.show(this, new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialogInterface) {
            InterstitialAdManager.getInstance().showInterstitial(MainActivity.this, "YOUR_INTERSTITIAL_PLACEMENT_ID", MainActivity.this);
          }
        });
      }
    }
    // Built last, after the UI is wired; its setup callback, onBillingClientSetupFinished, calls
    // back into this activity.
    billingManager = new BillingManager(getApplicationContext(), this);
  }

  @Override
  protected void onResume() {
    ModHook.onActivityResume(MainActivity.this);
    // Refreshes the recent list (the videos of the folder ResultActivity saves into) on every
    // resume. Any exception from the query is swallowed.
    try {
      super.onResume();
      // The media type is set before the query so the loader returns videos; the result arrives in
      // onComplete.
      VideosPageLoader.getInstance(getApplicationContext()).setMediaType(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
      VideosPageLoader.getInstance(getApplicationContext()).query(StringTable.resolveString(-21922108393843L), this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Repeats the two steps of onResume but without the try, so a failure reaches the caller.
   */
  public void loadVideos() {
    VideosPageLoader.getInstance(getApplicationContext()).setMediaType(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
    VideosPageLoader.getInstance(getApplicationContext()).query(StringTable.resolveString(-21922108393843L), this);
  }

  /**
   * index and end are not used, and the whole list replaces the adapter's contents, which is null
   * when the query returned null. A null or empty result shows the empty view. INVISIBLE rather
   * than GONE keeps its space in the layout.
   */
  @Override
  public void onComplete(List videos, int index, boolean end) {
    if (videos == null || videos.size() == 0) {
      binding.emptyView.setVisibility(View.VISIBLE);
    } else {
      binding.emptyView.setVisibility(View.INVISIBLE);
    }
    adapter.setVideos(videos);
  }


  /**
   * Tapping a recent video does nothing here.
   */
  @Override
  public void onItemClicked(MediaItem mediaItem) {

  }

  /**
   * NativeAdCallback's loaded method, distinct from the no-argument onAdLoaded of
   * InterstitialAlphaAdListener below; both bodies are empty.
   */
  @Override
  public void onAdLoaded(NativeAd nativeAd) {

  }

  @Override
  public void onAdLoadError() {

  }

  /**
   * The interstitial callbacks from here to onAdClose take no action, so closing the ad returns to
   * this screen with nothing changed.
   */
  @Override
  public void onAdLoaded() {

  }

  @Override
  public void onAdError() {

  }

  @Override
  public void onAdShow() {

  }

  @Override
  public void onAdClose(boolean adShown) {

  }

  @Override
  public void onBillingClientSetupFinished() {
    // Skips the purchase query once the activity is finishing.
    if (!isFinishing()) {
      billingManager.queryPurchases();
    }
  }

  @Override
  public void onConsumeFinished(String token, int result) {

  }

  /**
   * Each product type is handled separately: for "subs", a PURCHASED sub_yearly_19.99 sets the
   * subscription SKU, and for "inapp", a PURCHASED life_time_24.99 sets the lifetime SKU. A null
   * or empty list clears that SKU to an empty string. A non-empty list with no matching purchased
   * product leaves the stored SKU unchanged; e.g. a single life_time_24.99 purchase in the PENDING
   * state neither sets nor clears it. Other skuType values are ignored.
   */
  @Override
  public void onPurchasesUpdated(String skuType, List<Purchase> purchases) {
    if ("subs".equals(skuType)) {
      if (purchases != null && purchases.size() > 0) {
        for (Purchase purchase : purchases) {
          List<String> skuLists = purchase.getProducts();
          // getProducts can list several products for one purchase, so each one is checked.
          for (String sku : skuLists) {
            if (sku.equals("sub_yearly_19.99")) {
              if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                PremiumChecker.setSubscriptionSku("sub_yearly_19.99");
              }
            }
          }
        }
      } else {
        PremiumChecker.setSubscriptionSku("");
      }
    } else if ("inapp".equals(skuType)) {
      if (purchases != null && purchases.size() > 0) {
        for (Purchase purchase : purchases) {
          List<String> skuLists = purchase.getProducts();
          for (String sku : skuLists) {
            if (sku.equals("life_time_24.99")) {
              if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                PremiumChecker.setLifetimeSku("life_time_24.99");
              }
            }
          }
        }
      } else {
        PremiumChecker.setLifetimeSku("");
      }
    }
  }

  /**
   * Ends the billing connection and removes the listener for the interstitial placement to which
   * onCreate passed this activity.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (billingManager != null) {
      billingManager.endConnection();
    }
    InterstitialAdManager.getInstance().removeListener("YOUR_INTERSTITIAL_PLACEMENT_ID");
  }
}
