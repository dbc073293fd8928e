package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video or audio file from MediaStore: its file path, its content Uri (as a string), names,
 * MIME type, size in bytes and duration in ms. MediaFile in the album window is this class.
 */
public class MediaItem implements Parcelable {
    private String path;
    private final String uri;
    private final String name;
    private final String title;
    private final String mimeType;
    private final long size;
    private final long duration;

    public MediaItem(String path, String uri, String name, String title, String mimeType, long size, long duration) {
        this.path = path;
        this.uri = uri;
        this.name = name;
        this.title = title;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
    }

    protected MediaItem(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong());
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * The file name's extension, or "" when it has none.
     */
    public String getFormat() {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(uri);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
