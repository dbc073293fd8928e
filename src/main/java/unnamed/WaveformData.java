package unnamed;

import java.util.List;

/**
 * An audio file's waveform as the media engine reports it: its duration in ms, one peak per block
 * (rawSamples). The highest peak is given too; the view finds its own.
 */
public class WaveformData {
    private final long duration;
    private final List<Integer> rawSamples;

    public WaveformData(long duration, List<Integer> rawSamples, long peak) {
        this.duration = duration;
        this.rawSamples = rawSamples;
    }

    public long getDuration() {
        return duration;
    }

    public List<Integer> getRawSamples() {
        return rawSamples;
    }
}
