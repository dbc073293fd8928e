/*
 * Shows the device's videos in a three-column grid grouped by album, and hands a picked video to
 * one of several editing screens. VideosPageLoader first returns the album list; the first page of
 * album 0 then arrives in onPageLoaded, and later pages come through onRecyclerViewPreloadMore and
 * onVideosLoaded. The AlbumWindow drop-down switches albums. Each album's items, page index and
 * hasMore flag are saved in its AlbumInfo so it can be restored without querying again. Tags on
 * titleText hold the shared selection state: current bucket id, album index and album count.
 * Tapping a video reads its duration and size, then launches a screen chosen by the "ROUTE" extra
 * and the duration, and finishes this activity.
 */
package video.slow.motion.speed.local.video;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.anythink.nativead.api.NativeAd;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jeffmony.media.MediaSdk;
import com.jeffmony.media.video.IVideoExtract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.ActivityLocalVideosBinding;
import unnamed.AlbumInfo;
import unnamed.AnalyticsLogger;
import unnamed.DimenUtils;
import unnamed.ErrorReporter;
import unnamed.FileUtils;
import unnamed.GridSpacingItemDecoration;
import unnamed.InterstitialAdManager;
import unnamed.MediaItem;
import unnamed.NativeAdCache;
import unnamed.PremiumChecker;
import unnamed.ToastUtil;

import video.slow.motion.speed.local.AlbumWindow;
import video.slow.motion.speed.local.VideosPageLoader;
import video.slow.motion.speed.topon.NativeAdCallback;
import video.slow.motion.speed.ui.AddAudioActivity;
import video.slow.motion.speed.ui.BackgroundActivity;
import video.slow.motion.speed.ui.CurveSpeedActivity;
import video.slow.motion.speed.ui.VideoSpeedActivity;
import video.slow.motion.speed.ui.VideoTrimActivity;
import video.slow.motion.speed.ui.fragment.ProgressFullScreenDialog;
import video.slow.motion.speed.ui.widget.PreloadRecyclerView;

/**
 * Listens to album picks from the drop-down, clicks on the title and arrow, preload requests from
 * the grid, and taps on single videos.
 */
public class LocalVideosActivity extends AppCompatActivity implements AlbumWindow.OnAlbumItemClickListener
        , View.OnClickListener, PreloadRecyclerView.OnLoadMoreListener, LocalVideoAdapter.OnItemClickedListener {

    private ActivityLocalVideosBinding binding;
    private AlbumWindow albumWindow;
    private LocalVideoAdapter adapter;
    /**
     * Whether the loader reported further pages for the current album; once it is false, preload
     * requests are ignored.
     */
    private boolean hasMore = true;
    /**
     * One-based number of the last requested page; onRecyclerViewPreloadMore raises it before each
     * request.
     */
    private int pageIndex = 1;
    /**
     * Running sum of adapter sizes seen by onPageLoaded, used in its choice between replacing and
     * appending.
     */
    private int loadedCount = 0;
    /**
     * Shown while a picked video is copied in the background, and dismissed when the copy
     * finishes.
     */
    protected ProgressFullScreenDialog progressDialog;
    /**
     * Picks the screen a tapped video opens; read from the "ROUTE" extra, 0 when absent.
     */
    private int routeType;

    /**
     * Compares a candidate with the adapter's first item: true when the URI strings match exactly,
     * or when both are content URIs with the same last path segment. A null argument or an empty
     * adapter gives false.
     */
    private boolean isSameVideo(MediaItem itemA) {
            MediaItem itemB = adapter.getItem(0);
            if (itemB != null && itemA != null) {
                  if (itemB.getUri().equals(itemA.getUri())) {
                        return true;
                  }
                  if(isContentUri(itemA.getUri()) && isContentUri(itemB.getUri())){
                        if (TextUtils.isEmpty(itemA.getUri()) || TextUtils.isEmpty(itemB.getUri())) {
                              return false;
                        }
                        // Keeps only the text after the last slash, so ".../media/42" and
                        // ".../video/42" both give "42" and count as the same video.
                        String fileNameA = itemA.getUri().substring(itemA.getUri().lastIndexOf("/") + 1);
                        String fileNameB = itemB.getUri().substring(itemB.getUri().lastIndexOf("/") + 1);
                        return fileNameA.equals(fileNameB);
                  }
            }
            return false;
    }

    /**
     * Receives pages asked for by onRecyclerViewPreloadMore and appends them after the current
     * last position. The index argument is not used, and items are appended only while hasMore is
     * true.
     */
    private void onVideosLoaded(List<MediaItem> items, int index, boolean hasMore) {
            if (isFinishing()) {
                  return;
            }
            this.hasMore = hasMore;
            if (hasMore) {
                  int size = items.size();
                  if (size > 0) {
                        int startPosition = adapter.getSize();
                        adapter.getItems().addAll(items);
                        adapter.notifyItemRangeInserted(startPosition, size);
                  } else {
                        // An empty page that still reports more asks at once for the next page, so
                        // a run of empty pages is skipped in a chain.
                        onRecyclerViewPreloadMore();
                  }
                  // A short page may not fill the screen, so no real scroll would follow; calling
                  // onScrolled with the current offsets makes the list run its scroll handling
                  // again, which can request the next page.
                  if (size < 10) {
                        binding.recyclerView.onScrolled(binding.recyclerView.getScrollX(), binding.recyclerView.getScrollY());
                  }
            }
    }

    /**
     * Writes the index tag before anything else, so it changes even when this returns false.
     * Restores the album's saved items, page index and hasMore, then scrolls to the top. Returns
     * false when the album is missing or has no saved items, and the caller must then load it.
     */
    private boolean selectAlbum(int index) {
            binding.titleText.setTag(R.id.view_index_tag, index);
            AlbumInfo albumInfo = albumWindow.getItem(index);
            if (albumInfo != null && albumInfo.getItems() != null && albumInfo.getItems().size() > 0) {
                  adapter.setItems(albumInfo.getItems());
                  pageIndex = albumInfo.getPageIndex();
                  hasMore = albumInfo.hasMore();
                  binding.recyclerView.scrollToPosition(0);
                  return true;
            }
            return false;
    }

    /**
     * Null or empty strings are not content URIs.
     */
    private static boolean isContentUri(String uri) {
            if (TextUtils.isEmpty(uri)) {
                  return false;
            }
            return uri.startsWith("content://");
    }

    /**
     * Handles the first page of album 0. If the page is empty but more exist, it moves straight on
     * to the next page. Otherwise the page is applied only when it is at least as large as the
     * current list: it replaces the list when the adapter is empty, when the sizes are equal, when
     * the running total equals the new size, or when its first item matches the shown first item.
     * In every other case it is appended.
     */
    private void onPageLoaded(List<MediaItem> items, int pageIndex, boolean hasMore) {
            if (isFinishing() || adapter == null) {
                  return;
            }
            this.hasMore = hasMore;
            if (hasMore && items.size() == 0) {
                  onRecyclerViewPreloadMore();
            } else {
                  int count = adapter.getSize();
                  int newSize = items.size();
                  // Compound assignment: loadedCount grows by the current size on every call.
                  // Example: with a first call where count is 20 and loadedCount is 0, total is
                  // 20.
                  int total = (loadedCount += count);
                  if (newSize >= count) {
                        // Continuing the example: with newSize 30 and count 20, total 20 differs
                        // from 30, so replacement depends on isSameVideo; a different first item
                        // appends all 30.
                        if (count <= 0 || count >= newSize || total == newSize) {
                              adapter.setItems(items);
                        } else if (isSameVideo(items.get(0))) {
                              adapter.setItems(items);
                        } else {
                              adapter.getItems().addAll(items);
                              adapter.notifyItemRangeInserted(count, newSize);
                        }
                  }
            }
    }

    /**
     * A null list is ignored. Otherwise the window gets the albums, paging restarts at 1, album
     * 0's count and index are stored as tags, and its first page is requested into onPageLoaded.
     */
    private void onAlbumsLoaded(List<AlbumInfo> albums) {
            if (albums != null) {
                  albumWindow.setItems(albums);

                  pageIndex = 1;
                  AlbumInfo albumInfo = albumWindow.getItem(0);
                  // Stops here when the window holds no first album; the window keeps the list but
                  // nothing is loaded.
                  if (albumInfo == null) {
                        return;
                  }
                  binding.titleText.setTag(R.id.view_count_tag, albumInfo.getCount());
                  binding.titleText.setTag(R.id.view_index_tag, 0);
                  long bucketId = albumInfo.getBucketId();
                  binding.recyclerView.setEnabledLoadMore(true);
                  hasMore = true;
                  VideosPageLoader.getInstance(this).loadAlbumMedia(bucketId, pageIndex, this::onPageLoaded);
            }
    }

    /**
     * First page for an album with nothing saved: it replaces the grid outright; the pageIndex
     * argument is ignored.
     */
    private void onAlbumVideosLoaded(List<MediaItem> items, int pageIndex, boolean hasMore) {
            if (isFinishing() || adapter == null) {
                  return;
            }
            this.hasMore = hasMore;
            adapter.setItems(items);
            // A zero-offset onScrolled lets the list run its scroll handling again before the jump
            // back to the top.
            binding.recyclerView.onScrolled(0, 0);
            binding.recyclerView.scrollToPosition(0);
    }

    /**
     * Stores the shown items, page index and hasMore into the album whose index is in the tag. It
     * must run before selectAlbum, which overwrites that tag, and only after the tag has been set,
     * since unboxing a missing tag throws.
     */
    private void saveAlbumState() {
            int index = (int) binding.titleText.getTag(R.id.view_index_tag);
            AlbumInfo albumInfo = albumWindow.getItem(index);
            albumInfo.setItems(adapter.getItems());
            albumInfo.setPageIndex(pageIndex);
            albumInfo.setHasMore(hasMore);
    }

    /**
     * Shared by the title and the arrow: a second tap closes the open window, and the window opens
     * below the toolbar only when it holds albums.
     */
    @Override
    public void onClick(View v) {
            if (albumWindow.isShowing()) {
                  albumWindow.dismiss();
                  return;
            }
            if (!albumWindow.isEmpty()) {
                  albumWindow.showAsDropDown(binding.toolbar);
            }
    }

    /**
     * The binding must exist before the toolbar, grid and listeners are wired to its views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            binding = DataBindingUtil.setContentView(this, R.layout.activity_local_videos);

            setSupportActionBar(binding.toolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The up arrow exists once home-as-up is enabled, and is tinted white here.
            binding.toolbar.getNavigationIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            albumWindow = new AlbumWindow(this);
            albumWindow.setArrowView(binding.arrowView);
            albumWindow.setOnItemClickListener(this);
            binding.titleText.setOnClickListener(this);
            binding.arrowView.setOnClickListener(this);

            binding.titleText.setText(R.string.all);
            // The bucket tag starts as ALL_BUCKETS. onItemClick reads it as the previous bucket,
            // and onRecyclerViewPreloadMore uses it as the bucket for later pages.
            binding.titleText.setTag(R.id.view_tag, VideosPageLoader.ALL_BUCKETS);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            int space = DimenUtils.dp2px(this, 4.0F);
            binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, space, true));
            binding.recyclerView.setReachBottomRow(2);
            binding.recyclerView.setOnRecyclerViewPreloadListener(this);
            adapter = new LocalVideoAdapter(true, this, this);
            binding.recyclerView.setAdapter(adapter);

            // The media type is set before the album query so the loader lists videos.
            VideosPageLoader.getInstance(this).setMediaType(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
            VideosPageLoader.getInstance(this).loadAlbumsList(new VideosPageLoader.OnQueryResultListener<AlbumInfo>() {
                  @Override
                  public void onComplete(List<AlbumInfo> data, int pageIndex, boolean hasMore) {
                        if (isFinishing()) {
                              return;
                        }
                        // The album query's hasMore is stored before onAlbumsLoaded, which sets it
                        // to true again.
                        LocalVideosActivity.this.hasMore = hasMore;
                        onAlbumsLoaded(data);
                  }
            });


            // Known values are 2 curve speed, 3 add audio, 4 background and 5 trim; any other
            // value opens the plain speed screen unless the video is long.
            routeType = getIntent().getIntExtra("ROUTE", 0);

    /**
     * native ad
     */
    if(!PremiumChecker.isPremium()){
      // Users without premium get a native ad in the container, which is hidden if loading fails;
      // premium users never see the container.
      NativeAdCache.getInstance().getNativeAd("YOUR_NATIVE_PLACEMENT_ID", new NativeAdCallback() {

        @Override
        public void onAdLoadError() {
          binding.adContainer.setVisibility(View.GONE);
        }

        @Override
        public void onAdLoaded(NativeAd nativeAd) {
          binding.adContainer.setVisibility(View.VISIBLE);
          binding.adContainer.setNativeAd(nativeAd);
        }
      });

      // An interstitial is shown only if one is already loaded; nothing is requested here.
      if (InterstitialAdManager.getInstance().isAdReady("YOUR_INTERSTITIAL_PLACEMENT_ID")){
        InterstitialAdManager.getInstance().showInterstitial(this,"YOUR_INTERSTITIAL_PLACEMENT_ID",null);
      }
    }else{
      binding.adContainer.setVisibility(View.GONE);
    }

    }

    @Override
    protected void onDestroy() {
            super.onDestroy();
            // Frees Glide's memory cache of thumbnails, then asks the ad cache to drop the
            // callback set in onCreate, which refers to this activity's views.
            Glide.get(getApplicationContext()).clearMemory();
      NativeAdCache.getInstance().clearCallback("YOUR_NATIVE_PLACEMENT_ID",false);
    }

    @Override
    public void onItemClick(int position, long bucketId, String title, List<MediaItem> items) {
            binding.titleText.setText(title);
            long lastBucketId = (long) binding.titleText.getTag(R.id.view_tag);
            binding.titleText.setTag(R.id.view_count_tag, albumWindow.getItem(position) != null
                    ? albumWindow.getItem(position).getCount() : 0);
            if (lastBucketId != bucketId) {
                  // Runs before selectAlbum while the index tag still names the old album, so the
                  // state is saved into the album being left.
                  saveAlbumState();

                  // No saved items for the new album, so paging restarts at page 1 and its first
                  // page goes to onAlbumVideosLoaded.
                  if (!selectAlbum(position)) {
                        pageIndex = 1;
                        VideosPageLoader.getInstance(this).loadAlbumMedia(bucketId, pageIndex, this::onAlbumVideosLoaded);
                  }
            }
            // Recorded after the comparison above, so the next pick compares against this bucket.
            binding.titleText.setTag(R.id.view_tag, bucketId);
            albumWindow.dismiss();
    }

    @Override
    public void onItemClicked(MediaItem mediaItem) {
            if (!TextUtils.isEmpty(mediaItem.getMimeType())) {
                  Map<String, String> map = new HashMap<>();
                  map.put("MimeType", mediaItem.getMimeType());
                  AnalyticsLogger.logEvent("MimeType", map);

                  Bundle bundle = new Bundle();
                  bundle.putString("MimeType", mediaItem.getMimeType());
                  FirebaseAnalytics.getInstance(this).logEvent("MimeType", bundle);
                  ErrorReporter.report(mediaItem.getMimeType());
            }

            // This branch runs only on API level 29 exactly; other versions read the item's file
            // path directly.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                  // copy the content uri to a local file before reading it
                  new AsyncTask<Void, Void, String>() {

                  @Override
                  protected void onPostExecute(String path) {
                        // Dismissed only if the dialog is still attached, since the activity may
                        // have changed while the copy ran.
                        if (progressDialog != null && progressDialog.isAdded()) {
                              progressDialog.dismiss();
                        }
                        // An empty path means the copy failed; the dialog closes and the user
                        // stays on the grid.
                        if (!TextUtils.isEmpty(path)) {
                              IVideoExtract videoExtract = MediaSdk.createVideoExtract();
                              videoExtract.setPath(path);
                              int duration = videoExtract.getDuration();
                              int videoWidth = videoExtract.getWidth();
                              int videoHeight = videoExtract.getHeight();
                              // The extractor is released once duration and size are read, before
                              // any return below.
                              videoExtract.destroy();
                              // A non-positive duration means the video cannot be read; a toast is
                              // shown and the activity stays open.
                              if (duration <= 0) {
                                    ToastUtil.show(LocalVideosActivity.this,
                                            getString(R.string.toast_no_support_video));
                                    return;
                              }
                              // Order decides the target. Routes 3, 4 and 5 win whatever the
                              // duration. Then any video longer than 45000 goes to trim, passing
                              // routeType on. Example: route 2 with duration 60000 opens trim,
                              // while route 0 with 30000 opens the speed screen.
                              if (routeType == 3) {
                                    AddAudioActivity.start(LocalVideosActivity.this, path, duration, videoWidth, videoHeight, false);
                              } else if (routeType == 4) {
                                    BackgroundActivity.launch(
                                            LocalVideosActivity.this,
                                            path,
                                            duration,
                                            videoWidth,
                                            videoHeight
                                    );
                              } else if (routeType == 5) {
                                    VideoTrimActivity.start(LocalVideosActivity.this,
                                            path, duration, videoWidth, videoHeight, routeType);
                              } else if (duration > 45000) {
                                    VideoTrimActivity.start(LocalVideosActivity.this,
                                            path, duration, videoWidth, videoHeight, routeType);
                              } else if(routeType == 2){
                                CurveSpeedActivity.launch(LocalVideosActivity.this,
                                  path, 0, duration, videoWidth, videoHeight);
                              }else{
                                VideoSpeedActivity.launch(LocalVideosActivity.this,
                                  path, 0, duration, videoWidth, videoHeight);
                              }
                              // Runs only after a screen has been launched, so the picker closes
                              // behind it.
                              finish();
                        }
                  }

                  @Override
                  protected String doInBackground(Void... params) {
                        // The temp file name is the current time in milliseconds appended to the
                        // temp directory path, with no extension.
                        String newPath = FileUtils.getTempDirPath(LocalVideosActivity.this) + System.currentTimeMillis();
                        boolean ret = FileUtils.copyUriToFile(LocalVideosActivity.this, Uri.parse(mediaItem.getUri()), newPath);
                        // Returns null on failure so onPostExecute skips extraction.
                        return ret ? newPath : null;
                  }

                  @Override
                  protected void onPreExecute() {
                        // Shown on the main thread before the copy starts.
                        progressDialog = ProgressFullScreenDialog.show(LocalVideosActivity.this, null);
                  }
            }.execute();
            } else {
                  IVideoExtract videoExtract = MediaSdk.createVideoExtract();
                  // Outside API 29 the file path is read directly, with no copy and no progress
                  // dialog.
                  videoExtract.setPath(mediaItem.getPath());
                  int duration = videoExtract.getDuration();
                  int videoWidth = videoExtract.getWidth();
                  int videoHeight = videoExtract.getHeight();
                  videoExtract.destroy();
                  if (duration <= 0) {
                        ToastUtil.show(LocalVideosActivity.this,
                                getString(R.string.toast_no_support_video));
                        return;
                  }
                  // Same routing order as the copied-file branch, using the item's own path.
                  if (routeType == 3) {
                        AddAudioActivity.start(LocalVideosActivity.this, mediaItem.getPath(), duration, videoWidth, videoHeight, false);
                  } else if (routeType == 4) {
                        BackgroundActivity.launch(
                                LocalVideosActivity.this,
                                mediaItem.getPath(),
                                duration,
                                videoWidth,
                                videoHeight
                        );
                  } else if (routeType == 5) {
                        VideoTrimActivity.start(LocalVideosActivity.this,
                                mediaItem.getPath(), duration, videoWidth, videoHeight, routeType);
                  } else if (duration > 45000) {
                        VideoTrimActivity.start(LocalVideosActivity.this,
                                mediaItem.getPath(), duration, videoWidth, videoHeight, routeType);
                  } else if(routeType == 2){
                    CurveSpeedActivity.launch(LocalVideosActivity.this,
                      mediaItem.getPath(), 0, duration, videoWidth, videoHeight);
                  }else{
                    VideoSpeedActivity.launch(LocalVideosActivity.this,
                      mediaItem.getPath(), 0, duration, videoWidth, videoHeight);
                  }
                  finish();
            }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
            if (item.getItemId() == android.R.id.home) {
                  finish();
                  return true;
            }
            return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRecyclerViewPreloadMore() {
            if (adapter == null || !hasMore) {
                  return;
            }
            pageIndex++;
            long bucketId = (long) binding.titleText.getTag(R.id.view_tag);
            VideosPageLoader.getInstance(this).loadMediaPage(bucketId, pageIndex, VideosPageLoader.PAGE_SIZE, this::onVideosLoaded);
    }
}
