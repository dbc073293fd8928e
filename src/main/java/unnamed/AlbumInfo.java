package unnamed;

import java.util.List;

/**
 * One album of the picker: a MediaStore bucket, or the "All" album over every bucket (type
 * TYPE_ALL, bucket id -1). It also keeps what the picker has loaded of it (items, page, hasMore) so
 * that coming back to it needs no new query. AlbumFolder in the album window is this class.
 */
public class AlbumInfo {
    public static final int TYPE_FOLDER = -1;
    public static final int TYPE_ALL = 0;

    private final long bucketId;
    private final String name;
    private final String thumbPath;
    private final int type;
    private int count;
    private boolean selected;
    private List<MediaItem> items;
    private int pageIndex = 1;
    private boolean hasMore = true;

    public AlbumInfo(long bucketId, String name, String thumbPath, int type) {
        this.bucketId = bucketId;
        this.name = name;
        this.thumbPath = thumbPath;
        this.type = type;
    }

    public long getId() {
        return bucketId;
    }

    public long getBucketId() {
        return bucketId;
    }

    public String getName() {
        return name;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<MediaItem> getItems() {
        return items;
    }

    public void setItems(List<MediaItem> items) {
        this.items = items;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
