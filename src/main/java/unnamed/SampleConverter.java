package unnamed;

import java.util.List;

/**
 * The waveform's peaks as the int array the waveform view draws; a null list gives none.
 */
public final class SampleConverter {

    private SampleConverter() {
    }

    public static int[] convert(List<Integer> samples) {
        if (samples == null) {
            return new int[0];
        }
        int[] out = new int[samples.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = samples.get(i);
        }
        return out;
    }
}
