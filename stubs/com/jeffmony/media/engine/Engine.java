// Stand-in for the native media engine libmediasdk (missing): parts shared by its shadows.
package com.jeffmony.media.engine;

import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.MovieBox;
import org.mp4parser.boxes.iso14496.part12.MovieHeaderBox;
import org.mp4parser.boxes.iso14496.part12.TrackBox;
import org.mp4parser.boxes.iso14496.part12.TrackHeaderBox;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Handles, calls back into the SDK's Java halves by method name (as the native code does), and
 * reads an MP4's duration and size with isoparser.
 */
final class Engine {

    private static final AtomicLong sHandles = new AtomicLong();

    private Engine() {
    }

    /**
     * A new non-zero handle.
     */
    static long newHandle() {
        return sHandles.incrementAndGet();
    }

    /**
     * Calls the target's method of that name and argument count, private ones included.
     */
    static Object call(Object target, String name, Object... args) {
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(name, e);
                }
            }
        }
        throw new IllegalStateException("no method " + name);
    }

    /**
     * {duration ms, width, height} of an MP4 file (width and height 0 without a video track), or
     * null when the file can't be read as one.
     */
    static int[] readInfo(String path) {
        try (IsoFile isoFile = new IsoFile(path)) {
            MovieBox movie = isoFile.getMovieBox();
            if (movie == null) {
                return null;
            }
            MovieHeaderBox header = movie.getMovieHeaderBox();
            int[] info = {(int) (header.getDuration() * 1000 / header.getTimescale()), 0, 0};
            for (TrackBox track : movie.getBoxes(TrackBox.class)) {
                TrackHeaderBox trackHeader = track.getTrackHeaderBox();
                if (trackHeader.getWidth() > 0 && trackHeader.getHeight() > 0) {
                    info[1] = (int) trackHeader.getWidth();
                    info[2] = (int) trackHeader.getHeight();
                    break;
                }
            }
            return info;
        } catch (Exception e) {
            return null;
        }
    }
}
