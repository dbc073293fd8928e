package video.slow.motion.speed.ui;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.ActivityLocalVideosBinding;
import unnamed.DensityUtils;

import video.slow.motion.speed.local.AlbumPopupWindow;
import video.slow.motion.speed.local.LocalMediaLoader;
import video.slow.motion.speed.local.LocalVideoAdapter;
import video.slow.motion.speed.local.LocalVideoAlbum;
import video.slow.motion.speed.local.LocalVideoBean;
import video.slow.motion.speed.ui.widget.GridSpacingItemDecoration;
import video.slow.motion.speed.ui.widget.PreloadRecyclerView;

public class LocalVideosActivity extends AppCompatActivity implements AlbumPopupWindow.OnAlbumSelectListener, View.OnClickListener, PreloadRecyclerView.OnRecyclerViewPreloadListener, LocalVideoAdapter.OnVideoClickListener {
    private ActivityLocalVideosBinding binding;
    private AlbumPopupWindow albumPopup;
    private boolean hasMore = true;
    private int loadedCount = 0;
    private int pageNumber = 1;
    private LocalVideoAdapter videoAdapter;

    // Compares against the adapter's first item; content URIs also match by their last path segment
    private boolean isSameVideo(LocalVideoBean localVideoBean) {
        LocalVideoBean firstVideo = this.videoAdapter.getItem(0);
        if (firstVideo == null || localVideoBean == null) {
            return false;
        }
        if (firstVideo.getPath().equals(localVideoBean.getPath())) {
            return true;
        }
        // Content URIs with the same last segment, e.g. ".../video/media/42" and
        // ".../external/file/42", count as one video. Other paths must match exactly.
        if (!isContentUri(localVideoBean.getPath()) || !isContentUri(firstVideo.getPath()) || TextUtils.isEmpty(localVideoBean.getPath()) || TextUtils.isEmpty(firstVideo.getPath()) || !localVideoBean.getPath().substring(localVideoBean.getPath().lastIndexOf("/") + 1).equals(firstVideo.getPath().substring(firstVideo.getPath().lastIndexOf("/") + 1))) {
            return false;
        }
        return true;
    }

    private void showAlbums(List<LocalVideoAlbum> list) {
        if (list != null) {
            this.albumPopup.bindAlbums(list);
            this.pageNumber = 1;
            LocalVideoAlbum album = this.albumPopup.getAlbum(0);
            if (album == null) {
                return;
            }
            this.binding.albumTitle.setTag(R.id.view_count_tag, Integer.valueOf(album.getVideoCount()));
            // The index tag must hold an Integer before saveCurrentAlbumState unboxes it, so album
            // 0 is marked current here.
            this.binding.albumTitle.setTag(R.id.view_index_tag, 0);
            long bucketId = album.getBucketId();
            this.binding.recyclerView.setEnabledLoadMore(true);
            this.hasMore = true;
            // The first page goes through updateVideoList, which may merge it with videos already
            // shown instead of replacing them.
            LocalMediaLoader.getInstance(this).loadFirstPage(bucketId, this.pageNumber, (list2, i, z) -> updateVideoList(list2, i, z));
        }
    }

    private static boolean isContentUri(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return str.startsWith("content://");
    }

    // Stores the shown videos, page and load state in the currently selected album
    private void saveCurrentAlbumState() {
        int intValue = ((Integer) this.binding.albumTitle.getTag(R.id.view_index_tag)).intValue();
        LocalVideoAlbum album = this.albumPopup.getAlbum(intValue);
        album.setVideos(this.videoAdapter.getData());
        album.setCurrentPage(this.pageNumber);
        album.setHasMore(this.hasMore);
    }

    private void appendVideos(List list, int i, boolean z) {
        if (isFinishing()) {
            return;
        }
        this.hasMore = z;
        // When z is false this page is not appended, and hasMore now blocks further loadMore
        // requests.
        if (z) {
            int size = list.size();
            if (size > 0) {
                int dataSize = this.videoAdapter.getDataSize();
                this.videoAdapter.getData().addAll(list);
                this.videoAdapter.notifyItemRangeChanged(dataSize, this.videoAdapter.getItemCount());
            } else {
                // An empty page while more remain immediately asks for the next one.
                loadMore();
            }
            if (size < 10) {
                // Few results: run the scroll check again so the next page can be preloaded
                this.binding.recyclerView.onScrolled(this.binding.recyclerView.getScrollX(), this.binding.recyclerView.getScrollY());
            }
        }
    }

    private void updateVideoList(List list, int i, boolean z) {
        if (!isFinishing() && this.videoAdapter != null) {
            this.hasMore = z;
            if (z && list.size() == 0) {
                loadMore();
                return;
            }
            int dataSize = this.videoAdapter.getDataSize();
            int size = list.size();
            // loadedCount adds the shown count on every callback. With 30 and then 60 shown, it
            // goes to 30 and then 90.
            int i2 = this.loadedCount + dataSize;
            this.loadedCount = i2;
            // A list shorter than the one shown is ignored. A longer list replaces the data when
            // nothing is shown, when the sizes match, when the running total equals its size, or
            // when it starts with the current first video. Otherwise it is appended.
            if (size >= dataSize) {
                if (dataSize > 0 && dataSize < size && i2 != size) {
                    if (isSameVideo((LocalVideoBean) list.get(0))) {
                        this.videoAdapter.setData(list);
                    } else {
                        this.videoAdapter.getData().addAll(list);
                    }
                } else {
                    this.videoAdapter.setData(list);
                }
            }
        }
    }

    private void replaceVideoList(List list, int i, boolean z) {
        if (isFinishing() || this.videoAdapter == null) {
            return;
        }
        this.hasMore = z;
        this.videoAdapter.setData(list);
        // Reruns the preload check for the new list and drops the previous album's scroll offset.
        this.binding.recyclerView.onScrolled(0, 0);
        this.binding.recyclerView.scrollToPosition(0);
    }

    // Restores a previously loaded album from its cached videos
    private boolean selectAlbum(int i) {
        // The index tag changes even when the cache is empty, so the next save targets this album.
        this.binding.albumTitle.setTag(R.id.view_index_tag, Integer.valueOf(i));
        LocalVideoAlbum album = this.albumPopup.getAlbum(i);
        if (album == null || album.getVideos() == null || album.getVideos().size() <= 0) {
            return false;
        }
        this.videoAdapter.setData(album.getVideos());
        this.pageNumber = album.getCurrentPage();
        this.hasMore = album.isHasMore();
        this.binding.recyclerView.scrollToPosition(0);
        return true;
    }

    @Override
    public void loadMore() {
        if (this.videoAdapter == null || !this.hasMore) {
            return;
        }
        // Page 1 comes from loadFirstPage, so the counter advances before each request. Each later
        // page asks for 30 videos.
        this.pageNumber++;
        // view_tag holds the current bucket id as a Long. onAlbumSelected updates it only after
        // starting its own load.
        long longValue = ((Long) this.binding.albumTitle.getTag(R.id.view_tag)).longValue();
        LocalMediaLoader loader = LocalMediaLoader.getInstance(this);
        int i = this.pageNumber;
        loader.loadPage(longValue, i, 30, (list, i2, z2) -> appendVideos(list, i2, z2));
    }

    @Override
    public void onVideoClick(LocalVideoBean localVideoBean) {
        // Only API level 29 passes getPath(); every other level passes getRealPath(). The picker
        // then closes.
        VideoTrimActivity.start(this, Build.VERSION.SDK_INT == 29 ? localVideoBean.getPath() : localVideoBean.getRealPath());
        finish();
    }

    @Override
    public void onAlbumSelected(int i, long j, String str, List<LocalVideoBean> list) {
        int videoCount;
        this.binding.albumTitle.setText(str);
        long longValue = ((Long) this.binding.albumTitle.getTag(R.id.view_tag)).longValue();
        ActivityLocalVideosBinding viewBinding = this.binding;
        if (this.albumPopup.getAlbum(i) != null) {
            videoCount = this.albumPopup.getAlbum(i).getVideoCount();
        } else {
            videoCount = 0;
        }
        viewBinding.albumTitle.setTag(R.id.view_count_tag, Integer.valueOf(videoCount));
        // Re-selecting the current bucket refreshes the title and count but keeps the loaded
        // videos.
        if (longValue == j) {
            this.albumPopup.dismiss();
            return;
        }
        // This must run before selectAlbum rewrites the index tag, or the state is stored in the
        // new album.
        saveCurrentAlbumState();
        if (!selectAlbum(i)) {
            this.pageNumber = 1;
            LocalMediaLoader.getInstance(this).loadFirstPage(j, this.pageNumber, (list2, i2, z) -> replaceVideoList(list2, i2, z));
        }
        this.binding.albumTitle.setTag(R.id.view_tag, Long.valueOf(j));
        this.albumPopup.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (this.albumPopup.isShowing()) {
            this.albumPopup.dismiss();
        } else if (!this.albumPopup.isDismissing()) {
            this.albumPopup.showAsDropDown(this.binding.toolbar);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (ActivityLocalVideosBinding) DataBindingUtil.setContentView(this, R.layout.activity_local_videos);
        setSupportActionBar(this.binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.IiiiiI1li(false);
        actionBar.ILIi1L11I1l(true);
        // -1 is opaque white as an ARGB int (0xFFFFFFFF).
        this.binding.toolbar.getNavigationIcon().setColorFilter(-1, PorterDuff.Mode.SRC_IN);
        this.albumPopup = new AlbumPopupWindow(this);
        this.albumPopup.setArrowView(this.binding.albumArrow);
        this.albumPopup.setOnAlbumSelectListener(this);
        this.binding.albumTitle.setOnClickListener(this);
        this.binding.albumArrow.setOnClickListener(this);
        this.binding.albumTitle.setText(R.string.all);
        // -1 stands for "all videos" until an album is chosen
        this.binding.albumTitle.setTag(R.id.view_tag, -1L);
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dip2px(this, 4.0f), true));
        this.binding.recyclerView.setReachBottomRow(2);
        this.binding.recyclerView.setOnRecyclerViewPreloadListener(this);
        this.videoAdapter = new LocalVideoAdapter(true, this, this);
        this.binding.recyclerView.setAdapter(this.videoAdapter);
        LocalMediaLoader.getInstance(this).setPagingEnabled(true);
        LocalMediaLoader.getInstance(this).loadAllAlbums(new LocalMediaLoader.OnQueryResultListener<LocalVideoAlbum>() {
            @Override
            public void onResult(List<LocalVideoAlbum> list, int i, boolean z) {
                if (!LocalVideosActivity.this.isFinishing()) {
                    // The album query's flag seeds hasMore before the first page loads.
                    LocalVideosActivity.this.hasMore = z;
                    LocalVideosActivity.this.showAlbums(list);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
