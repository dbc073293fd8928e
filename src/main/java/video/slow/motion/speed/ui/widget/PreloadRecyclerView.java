package video.slow.motion.speed.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that asks for the next page before its end shows: once load-more is enabled, each scroll
 * that brings the last item within reachBottomRow rows of the bottom calls the listener. A screen
 * whose page came back short calls onScrolled itself to check again without a scroll.
 */
public class PreloadRecyclerView extends RecyclerView {
    private boolean loadMoreEnabled;
    private int reachBottomRow = 1;
    private OnLoadMoreListener listener;

    public interface OnLoadMoreListener {
        void onRecyclerViewPreloadMore();
    }

    public PreloadRecyclerView(Context context) {
        super(context);
    }

    public PreloadRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PreloadRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setEnabledLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setReachBottomRow(int rows) {
        reachBottomRow = rows;
    }

    public void setOnRecyclerViewPreloadListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (!loadMoreEnabled || listener == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        int span = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int count = manager.getItemCount();
        int last = manager.findLastVisibleItemPosition();
        if (count > 0 && last != NO_POSITION && last / span >= (count - 1) / span - reachBottomRow) {
            listener.onRecyclerViewPreloadMore();
        }
    }
}
