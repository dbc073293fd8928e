/*
 * Lets the user pick a local video from a three-column grid grouped by album, then opens
 * VideoTrimActivity with its path, duration and size. onCreate queries the album list, and
 * showAlbums fills the popup and loads page 1 of the first album into updateVideoList. Scrolling
 * near the bottom calls onRecyclerViewPreloadMore, which fetches further pages into appendVideos
 * while hasMore stays true. Choosing another album in the popup saves the current album's videos,
 * page and hasMore into its AlbumInfo, then restores that album's cache or loads its page 1
 * through replaceVideoList. Tags on albumTitle hold the shared selection state: the bucket id, the
 * popup index and the video count.
 */
package video.slow.motion.speed.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jeffmony.media.MediaSdk;
import com.jeffmony.media.video.IVideoExtract;

import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.ActivityLocalVideosBinding;
import unnamed.AlbumInfo;
import unnamed.DimenUtils;
import unnamed.GridSpacingItemDecoration;
import unnamed.MediaItem;

import video.slow.motion.speed.local.AlbumWindow;
import video.slow.motion.speed.local.VideosPageLoader;
import video.slow.motion.speed.local.video.LocalVideoAdapter;
import video.slow.motion.speed.ui.widget.PreloadRecyclerView;

public class LocalVideosActivity extends AppCompatActivity implements AlbumWindow.OnAlbumItemClickListener, View.OnClickListener, PreloadRecyclerView.OnLoadMoreListener, LocalVideoAdapter.OnItemClickedListener {
    private ActivityLocalVideosBinding binding;
    private AlbumWindow albumPopup;
    /**
     * Set by every loader callback; while false, onRecyclerViewPreloadMore sends no request.
     */
    private boolean hasMore = true;
    /**
     * Changed only in updateVideoList, which adds the adapter size on each call; it is never
     * reset, so it accumulates across albums.
     */
    private int loadedCount = 0;
    /**
     * Last page requested for the current album: reset to 1 for a fresh load, and restored from
     * AlbumInfo when a cached album is reselected.
     */
    private int pageNumber = 1;
    private LocalVideoAdapter videoAdapter;

    // Compares against the adapter's first item; content URIs also match by their last path segment
    private boolean isSameVideo(MediaItem video) {
        MediaItem firstVideo = this.videoAdapter.getItem(0);
        if (firstVideo == null || video == null) {
            return false;
        }
        if (firstVideo.getUri().equals(video.getUri())) {
            return true;
        }
        if (!isContentUri(video.getUri()) || !isContentUri(firstVideo.getUri()) || TextUtils.isEmpty(video.getUri()) || TextUtils.isEmpty(firstVideo.getUri()) || !video.getUri().substring(video.getUri().lastIndexOf("/") + 1).equals(firstVideo.getUri().substring(firstVideo.getUri().lastIndexOf("/") + 1))) {
            return false;
        }
        return true;
    }

    private void showAlbums(List<AlbumInfo> list) {
        if (list != null) {
            this.albumPopup.setItems(list);
            // A new album list restarts paging from the first page.
            this.pageNumber = 1;
            AlbumInfo album = this.albumPopup.getItem(0);
            if (album == null) {
                return;
            }
            // Index 0 is stored here so saveCurrentAlbumState and selectAlbum address the album
            // that is being shown.
            this.binding.albumTitle.setTag(R.id.view_count_tag, Integer.valueOf(album.getCount()));
            this.binding.albumTitle.setTag(R.id.view_index_tag, 0);
            long bucketId = album.getBucketId();
            this.binding.recyclerView.setEnabledLoadMore(true);
            this.hasMore = true;
            // The first page goes to updateVideoList, which merges it with anything already in the
            // adapter.
            VideosPageLoader.getInstance(this).loadAlbumMedia(bucketId, this.pageNumber, this::updateVideoList);
        }
    }

    private static boolean isContentUri(String str) {
        // Null or empty strings are never treated as content URIs.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return str.startsWith("content://");
    }

    // Stores the shown videos, page and load state in the currently selected album
    private void saveCurrentAlbumState() {
        // The cast unboxes the tag, so showAlbums or selectAlbum must already have stored an
        // index; a missing tag would throw NullPointerException.
        int index = (int) this.binding.albumTitle.getTag(R.id.view_index_tag);
        AlbumInfo album = this.albumPopup.getItem(index);
        album.setItems(this.videoAdapter.getItems());
        album.setPageIndex(this.pageNumber);
        album.setHasMore(this.hasMore);
    }

    private void appendVideos(List<MediaItem> list, int pageIndex, boolean hasMore) {
        // Pages that arrive after the activity has started finishing are dropped.
        if (isFinishing()) {
            return;
        }
        this.hasMore = hasMore;
        // When hasMore is false this page is not appended, and the field now blocks further
        // onRecyclerViewPreloadMore requests.
        if (hasMore) {
            int size = list.size();
            if (size > 0) {
                // New rows start at the old size, e.g. 30 shown plus 12 new notifies positions 30
                // to 41.
                int dataSize = this.videoAdapter.getSize();
                this.videoAdapter.getItems().addAll(list);
                this.videoAdapter.notifyItemRangeInserted(dataSize, size);
            } else {
                // An empty page that still reports more data moves on to the next page at once.
                onRecyclerViewPreloadMore();
            }
            if (size < 10) {
                // Few results: run the scroll check again so the next page can be preloaded
                this.binding.recyclerView.onScrolled(this.binding.recyclerView.getScrollX(), this.binding.recyclerView.getScrollY());
            }
        }
    }

    private void updateVideoList(List<MediaItem> list, int pageIndex, boolean hasMore) {
        if (!isFinishing() && this.videoAdapter != null) {
            this.hasMore = hasMore;
            // An empty first page with more data behind it skips ahead to the next page instead of
            // clearing the grid.
            if (hasMore && list.size() == 0) {
                onRecyclerViewPreloadMore();
                return;
            }
            int dataSize = this.videoAdapter.getSize();
            int size = list.size();
            // loadedCount is increased by the current adapter size before the checks below use it
            // as the running total.
            int total = this.loadedCount + dataSize;
            this.loadedCount = total;
            // A result smaller than what is already shown is ignored.
            if (size >= dataSize) {
                // With an empty adapter, an equal size, or a total equal to the new size, the list
                // replaces the adapter contents. Otherwise the list replaces the contents when its
                // first video is the one already shown first, and is appended when it is not.
                if (dataSize > 0 && dataSize < size && total != size) {
                    if (isSameVideo(list.get(0))) {
                        this.videoAdapter.setItems(list);
                    } else {
                        this.videoAdapter.getItems().addAll(list);
                        this.videoAdapter.notifyItemRangeInserted(dataSize, size);
                    }
                } else {
                    this.videoAdapter.setItems(list);
                }
            }
        }
    }

    private void replaceVideoList(List<MediaItem> list, int pageIndex, boolean hasMore) {
        if (isFinishing() || this.videoAdapter == null) {
            return;
        }
        this.hasMore = hasMore;
        // Unlike appendVideos, this replaces the whole grid, because it carries page 1 of a newly
        // chosen album.
        this.videoAdapter.setItems(list);
        // Re-runs the scroll check for the new list, so a short first page can trigger the next
        // load.
        this.binding.recyclerView.onScrolled(0, 0);
        this.binding.recyclerView.scrollToPosition(0);
    }

    // Restores a previously loaded album from its cached videos
    private boolean selectAlbum(int index) {
        // The index is stored even if this returns false, so the next saveCurrentAlbumState writes
        // into this album.
        this.binding.albumTitle.setTag(R.id.view_index_tag, index);
        AlbumInfo album = this.albumPopup.getItem(index);
        // An album with no cached videos returns false, and the caller then loads its page 1.
        if (album == null || album.getItems() == null || album.getItems().size() <= 0) {
            return false;
        }
        this.videoAdapter.setItems(album.getItems());
        this.pageNumber = album.getPageIndex();
        this.hasMore = album.hasMore();
        this.binding.recyclerView.scrollToPosition(0);
        return true;
    }

    @Override
    public void onRecyclerViewPreloadMore() {
        if (this.videoAdapter == null || !this.hasMore) {
            return;
        }
        // Page 1 comes from loadAlbumMedia, so the counter advances before each request. Each later
        // page asks for 30 videos.
        this.pageNumber++;
        // view_tag holds the current bucket id as a Long. onItemClick updates it only after
        // starting its own load.
        long bucketId = (long) this.binding.albumTitle.getTag(R.id.view_tag);
        // Each further page is added to the grid through appendVideos.
        VideosPageLoader.getInstance(this).loadMediaPage(bucketId, this.pageNumber, VideosPageLoader.PAGE_SIZE, this::appendVideos);
    }

    @Override
    public void onItemClicked(MediaItem video) {
        // Only API level 29 passes getUri(); every other level passes getPath(). The picker
        // then closes.
        String path = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q ? video.getUri() : video.getPath();
        // The extractor is opened only to read the width and height, and it is destroyed before
        // the trim screen starts.
        IVideoExtract videoExtract = MediaSdk.createVideoExtract();
        videoExtract.setPath(path);
        int videoWidth = videoExtract.getWidth();
        int videoHeight = videoExtract.getHeight();
        videoExtract.destroy();
        VideoTrimActivity.start(this, path, (int) video.getDuration(), videoWidth, videoHeight, 0);
        finish();
    }

    @Override
    public void onItemClick(int position, long bucketId, String name, List<MediaItem> items) {
        int videoCount;
        this.binding.albumTitle.setText(name);
        // The bucket id of the album shown before this click, compared below to detect a repeat
        // selection.
        long lastBucketId = (long) this.binding.albumTitle.getTag(R.id.view_tag);
        if (this.albumPopup.getItem(position) != null) {
            videoCount = this.albumPopup.getItem(position).getCount();
        } else {
            videoCount = 0;
        }
        // The count tag is updated even when the same album is chosen again.
        this.binding.albumTitle.setTag(R.id.view_count_tag, videoCount);
        // Choosing the album already shown only closes the popup, which keeps its loaded pages and
        // scroll position.
        if (lastBucketId == bucketId) {
            this.albumPopup.dismiss();
            return;
        }
        // The outgoing album is saved first, so that switching back restores its videos and page
        // without a new query.
        saveCurrentAlbumState();
        if (!selectAlbum(position)) {
            this.pageNumber = 1;
            VideosPageLoader.getInstance(this).loadAlbumMedia(bucketId, this.pageNumber, this::replaceVideoList);
        }
        // Stored so that later preload requests and the next click use the new album.
        this.binding.albumTitle.setTag(R.id.view_tag, bucketId);
        this.albumPopup.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Tapping the title or arrow toggles the popup; it is not opened while it has no albums,
        // e.g. before the album query returns.
        if (this.albumPopup.isShowing()) {
            this.albumPopup.dismiss();
        } else if (!this.albumPopup.isEmpty()) {
            this.albumPopup.showAsDropDown(this.binding.toolbar);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_local_videos);
        setSupportActionBar(this.binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        this.binding.toolbar.getNavigationIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        this.albumPopup = new AlbumWindow(this);
        this.albumPopup.setArrowView(this.binding.albumArrow);
        this.albumPopup.setOnItemClickListener(this);
        this.binding.albumTitle.setOnClickListener(this);
        this.binding.albumArrow.setOnClickListener(this);
        this.binding.albumTitle.setText(R.string.all);
        // -1 stands for "all videos" until an album is chosen
        this.binding.albumTitle.setTag(R.id.view_tag, VideosPageLoader.ALL_BUCKETS);
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DimenUtils.dp2px(this, 4.0f), true));
        this.binding.recyclerView.setReachBottomRow(2);
        this.binding.recyclerView.setOnRecyclerViewPreloadListener(this);
        this.videoAdapter = new LocalVideoAdapter(true, this, this);
        this.binding.recyclerView.setAdapter(this.videoAdapter);
        // The media type is set before the album query, so the albums and pages hold only videos.
        VideosPageLoader.getInstance(this).setMediaType(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        VideosPageLoader.getInstance(this).loadAlbumsList(new VideosPageLoader.OnQueryResultListener<AlbumInfo>() {
            @Override
            public void onComplete(List<AlbumInfo> albums, int pageIndex, boolean hasMore) {
                if (!LocalVideosActivity.this.isFinishing()) {
                    // The hasMore value from the album query is applied before showAlbums starts
                    // the first page load.
                    LocalVideosActivity.this.hasMore = hasMore;
                    LocalVideosActivity.this.showAlbums(albums);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the picker without choosing a video.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
