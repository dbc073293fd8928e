/*
 * Lets the user browse audio from the media store page by page, preview an item by tapping it, and
 * return the chosen item to the caller as the activity result. onCreate builds the toolbar and a
 * preloading list, switches the shared VideosPageLoader to audio, and loads the album list. The
 * first album is passed to loadFirstPage, and later pages come through onRecyclerViewPreloadMore
 * as the list nears its bottom. Tags on the title view hold the bucket id used for paging and the
 * first album's count and index. One MediaPlayer is reset for each tap and released in onDestroy;
 * on API 29 CopyMediaTask copies the pick before the activity returns it.
 */
package video.mp3.converter.selector.audio

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import java.lang.ref.WeakReference

import unnamed.AlbumInfo
import unnamed.FileUtils
import unnamed.MediaItem
import unnamed.StringTable
import unnamed.statusBar

import slowmotion.speedup.slowdown.fastmotion.R
import video.slow.motion.speed.SlowMotionApp
import video.slow.motion.speed.local.VideosPageLoader
import video.slow.motion.speed.local.audio.AudioSelectorAdapter
import video.slow.motion.speed.ui.fragment.ProgressFullScreenDialog
import video.slow.motion.speed.ui.widget.PreloadRecyclerView

class AudioSelectorActivity : AppCompatActivity(), View.OnClickListener, PreloadRecyclerView.OnLoadMoreListener,
        AudioSelectorAdapter.OnItemClickedListener {
    /**
     * Running total of adapter sizes, added to on each loadFirstPage callback and compared with
     * the size of the loaded page.
     */
    private var loadedCount :Int = 0
    /**
     * Caches lookups by view id; only non-null views are stored, so a missing view is looked up
     * again next time.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    fun findViewCached(i: Int): View? {
        var view: View? = viewCache[i]
        if (view == null) {
            view = this.findViewById(i)
            if (view != null) {
                this.viewCache[i] = view
            }
        }
        return view
    }

    /**
     * Page number for the next loadMediaPage request: set to 1 by loadFirstPage and raised before
     * each further request, so the first preload asks for page 2.
     */
    private var page = 1
    /**
     * Set from every loader callback; once false, onRecyclerViewPreloadMore does nothing.
     */
    private var hasMore = true
    private var adapter: AudioSelectorAdapter? = null


    private var mediaPlayer: MediaPlayer? = null
    override fun onClick(v: View?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any findViewCached call, because lookups go through findViewById on
        // this layout.
        setContentView(slowmotion.speedup.slowdown.fastmotion.R.layout.activity_audio_selector)
        this.statusBar {
            setFitWindow(true)
            setColor(this@AudioSelectorActivity.getResources().getColor(slowmotion.speedup.slowdown.fastmotion.R.color.background))
            setLight(true)
            setDefaultColor(Color.GRAY)
        }

        // The toolbar has to be installed first, because the next lines read supportActionBar with
        // !! and would throw if it were null.
        this.setSupportActionBar(
            this.findViewCached(R.id.toolbar) as Toolbar?
        )

        val bar: ActionBar = supportActionBar!!
        bar.setDisplayShowTitleEnabled(false)
        bar.setDisplayHomeAsUpEnabled(true)

        (findViewCached(R.id.toolbar) as Toolbar).navigationIcon
            ?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        (findViewCached(R.id.tvTitle) as TextView).setOnClickListener(this)
        (findViewCached(R.id.tvTitle) as TextView).setTag(slowmotion.speedup.slowdown.fastmotion.R.id.view_tag, VideosPageLoader.ALL_BUCKETS)
        (findViewCached(R.id.recyclerView) as PreloadRecyclerView).setLayoutManager(
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        )
        (findViewCached(R.id.recyclerView) as PreloadRecyclerView).setReachBottomRow(2)
        (findViewCached(R.id.recyclerView) as PreloadRecyclerView).setOnRecyclerViewPreloadListener(this)
        adapter = AudioSelectorAdapter(this, this)
        (findViewCached(R.id.recyclerView) as PreloadRecyclerView).setAdapter(adapter)
        // Sets the media type on the shared loader before loadAlbumsList, so the album and page
        // queries that follow use audio.
        VideosPageLoader.getInstance(this).setMediaType(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO)

        // Results that arrive while the activity is finishing are dropped; otherwise hasMore is
        // stored and the albums go to loadFirstPage.
        VideosPageLoader.getInstance(this).loadAlbumsList(object :
            VideosPageLoader.OnQueryResultListener<AlbumInfo?> {
            override fun onComplete(data: List<AlbumInfo?>?, page: Int, hasMore: Boolean) {
                if (!isFinishing) {
                    this@AudioSelectorActivity.hasMore = hasMore
                    loadFirstPage(data)
                }
            }
        })
        mediaPlayer = MediaPlayer().also {
            it.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
        }
        // prepareAsync in onItemClicked leads here, so playback starts only after preparation has
        // finished.
        mediaPlayer?.setOnPreparedListener {

            mediaPlayer?.start()
        }
        // ErrorListener returns false, so errors are not reported as handled.
        mediaPlayer?.setOnErrorListener(ErrorListener())
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
    }

    /**
     * Requests the next page when the list nears its bottom. The album id comes from the title's
     * view_tag and is cast to Long, which onCreate sets to ALL_BUCKETS.
     */
    override fun onRecyclerViewPreloadMore() {
        if (adapter == null || !hasMore) {
            return
        }
        page++
        val titleTv = findViewCached(R.id.tvTitle) as TextView
        val albumId = titleTv.getTag(slowmotion.speedup.slowdown.fastmotion.R.id.view_tag) as Long
        VideosPageLoader.getInstance(this).loadMediaPage(
            albumId, page, VideosPageLoader.PAGE_SIZE
        ) { media: List<MediaItem>, page: Int, hasMore: Boolean ->
            if (!isFinishing) {
                this@AudioSelectorActivity.hasMore = hasMore
                // New items are appended only while the loader reports that more pages exist.
                if (hasMore) {
                    val count: Int = media.size
                    if (count > 0) {
                        // The insert position is the size before adding; with 20 rows shown and 20
                        // new items, rows 20 to 39 are notified.
                        val itemIndex: Int = adapter!!.size
                        adapter!!.items.addAll(media)
                        adapter!!.notifyItemRangeInserted(itemIndex, count)
                    } else {
                        // An empty page that still has more after it requests the next page at
                        // once, raising page again.
                        onRecyclerViewPreloadMore()
                    }
                    // When fewer than 10 items arrived, the list's onScrolled is called with its
                    // current scroll offsets, though no scroll took place.
                    if (count < 10) {
                        (findViewCached(R.id.recyclerView) as PreloadRecyclerView).onScrolled(
                            (findViewCached(R.id.recyclerView) as PreloadRecyclerView).getScrollX(),
                            (findViewCached(R.id.recyclerView) as PreloadRecyclerView).getScrollY()
                        )
                    }
                }
            }
        }
    }

    /**
     * Does nothing for a null or empty list or a null first album; only the first album is loaded.
     */
    private fun loadFirstPage(albums: List<AlbumInfo?>?) {
        if (albums != null && !albums.isEmpty()) {
            page = 1
            val album = albums[0] ?: return
            (findViewCached(R.id.tvTitle) as TextView)
                .setTag(slowmotion.speedup.slowdown.fastmotion.R.id.view_count_tag, album.count)
            (findViewCached(R.id.tvTitle) as TextView)
                .setTag(slowmotion.speedup.slowdown.fastmotion.R.id.view_index_tag, 0)
            val albumId = album.id
            (findViewCached(R.id.recyclerView) as PreloadRecyclerView).setEnabledLoadMore(true)
            // Turns load-more back on and assumes more pages until the first-page callback reports
            // otherwise.
            hasMore = true
            VideosPageLoader.getInstance(this)
                .loadAlbumMedia(albumId, page) { media, page, hasMore ->
                    if (!isFinishing && adapter != null) {
                        this@AudioSelectorActivity.hasMore = hasMore
                        // An empty first page that has more after it goes through the preload
                        // path, which asks for page 2.
                        if (hasMore && media.isEmpty()) {
                            onRecyclerViewPreloadMore()
                        } else {
                            // Example: with 0 rows shown and 20 items, the range check fails and
                            // the list is replaced. With 5 shown, 20 items and loadedCount
                            // reaching 5, the first item decides between replacing and appending.
                            // When fewer items arrive than are shown, nothing changes.
                            val shownCount = adapter!!.size
                            val totalCount = media.size
                            loadedCount += shownCount
                            val currentCount = loadedCount
                            if (totalCount >= shownCount) {
                                if (shownCount in 1 until totalCount && currentCount != totalCount) {
                                    // replace the list when its first item is already shown, otherwise append
                                    if (isDuplicate(media[0])) {
                                        adapter!!.items = media
                                    } else {
                                        adapter!!.items.addAll(media)
                                        adapter!!.notifyItemRangeInserted(shownCount, totalCount)
                                    }
                                } else {
                                    adapter!!.items = media
                                }
                            }
                        }
                    }
                }

        }

    }

    /**
     * Compares the adapter's first item with the given item; a null on either side counts as
     * different.
     */
    private fun isDuplicate(newMedia: MediaItem?): Boolean {
        val oldMedia = adapter!!.getItem(0)
        if (oldMedia == null || newMedia == null) {
            return false
        }
        if (oldMedia.path == newMedia.path) {
            return true
        }
        if (isContentUri(newMedia.path) && isContentUri(oldMedia.path) && !TextUtils.isEmpty(
                newMedia.path
            ) && !TextUtils.isEmpty(oldMedia.path) && newMedia.path.substring(newMedia.path.indexOf("/") + 1) == oldMedia.path.substring(
                oldMedia.path.indexOf("/") + 1
            )
        ) {
            return true
        }
        return false
    }

    /**
     * Empty or null-like empty text is never treated as a content URI.
     */
    private fun isContentUri(url: String): Boolean {
        return if (!TextUtils.isEmpty(url)) {
            url.startsWith("content://")
        } else false
    }

    /**
     * Both positions given by the adapter are redrawn before the clicked item is loaded for
     * preview.
     */
    override fun onItemClicked(media: MediaItem, position: Int, otherPosition: Int) {
        adapter?.notifyItemChanged(position)
        adapter?.notifyItemChanged(otherPosition)
        try {
            // reset returns the player to idle, which setDataSource needs when another item was
            // playing or had failed.
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(applicationContext, Uri.parse(media.path))
            mediaPlayer?.prepareAsync();
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow finishes without setResult, so the caller gets the default
        // RESULT_CANCELED.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onItemUsed(media: MediaItem?) {

        // on API 29 the picked audio is copied to a local file before it is returned
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            // The task sets the result and finishes the activity itself once the copy is done.
            CopyMediaTask(this).execute(media)
        } else {
            // Callers read the picked item from this extra.
            setResult(RESULT_OK, Intent().putExtra(StringTable.resolveString(-5115901364595L), media))
            finish()
        }
    }

    companion object {
        /**
         * Holds the activity only weakly, so a running copy does not keep a destroyed activity
         * alive.
         */
        class CopyMediaTask(context: AudioSelectorActivity) : AsyncTask<MediaItem, String?, MediaItem>() {
            private val activityRef: WeakReference<AudioSelectorActivity>
            private var progressDialog: ProgressFullScreenDialog? = null

            protected override fun onPreExecute() {
                // The progress dialog is shown only if the activity is still alive when the task
                // starts.
                val context: AudioSelectorActivity? = activityRef.get()
                if (context != null && !context.isFinishing) {
                    progressDialog = ProgressFullScreenDialog.show(context, null)
                }
            }

            /**
             * Copies the first item's URI into the cache directory under a name made from the
             * current time in milliseconds, then points that same item's path at the copy.
             */
            override fun doInBackground(vararg media: MediaItem?): MediaItem? {
                val item = media[0]
                val app = SlowMotionApp.getApp()
                val newPath: String = FileUtils.getCacheDirPath(app) + System.currentTimeMillis()
                FileUtils.copyUriToPath(SlowMotionApp.getApp(), Uri.parse(item?.path), newPath)
                item?.path = newPath
                return item
            }

            /**
             * The dialog is dismissed even if the activity has gone, and state loss is allowed
             * because this may run after state is saved; the result is set only on a live
             * activity, using the same extra key as the direct path.
             */
            protected override fun onPostExecute(result: MediaItem?) {
                if (progressDialog != null) {
                    progressDialog!!.dismissAllowingStateLoss()
                }
                val context: AudioSelectorActivity? = activityRef.get()
                if (context != null && !context.isFinishing) {
                    context.setResult(Activity.RESULT_OK, Intent().putExtra(StringTable.resolveString(-5115901364595L), result))
                    context.finish()
                }
            }

            init {
                activityRef = WeakReference(context)
            }
        }
    }
}
