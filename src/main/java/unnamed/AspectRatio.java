package unnamed;

/**
 * An output frame shape, width:height. ORIGINAL (-1:-1) keeps the video's own shape; its ratio is
 * -1, while its value (1) stays usable for drawing its preview box.
 */
public class AspectRatio {
    public static final AspectRatio ORIGINAL = new AspectRatio(-1, -1);

    private final int width;
    private final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * width / height.
     */
    public float getValue() {
        return (float) width / height;
    }

    /**
     * width / height, or -1 for ORIGINAL.
     */
    public float getRatio() {
        return this == ORIGINAL ? -1 : getValue();
    }

    /**
     * The app offers only its listed ratios; none is entered by the user.
     */
    public boolean isCustom() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AspectRatio && ((AspectRatio) o).width == width && ((AspectRatio) o).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
