/*
 * Defines three named stages a job can report: processing, downloading and decoding.
 */
package video.slow.motion.speed.ffmpeg.amplitude;

public enum JobStage {
    PROCESSING,
    DOWNLOADING,
    DECODING
}
