/*
 * Wraps an upstream sample stream and moves its timeline by a fixed offset in microseconds.
 * Timestamps of read samples get the offset added and are clamped at zero. Skip positions have the
 * offset subtracted before they reach upstream, and the other calls pass straight through.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzty;

import java.io.IOException;

final class OffsetSampleStream implements zzty {
  private final long timeOffsetUs;
  private final zzty upstream;

  public OffsetSampleStream(zzty upstream, long timeOffsetUs) {
    this.upstream = upstream;
    this.timeOffsetUs = timeOffsetUs;
  }

  public final zzty getUpstream() {
    return this.upstream;
  }

  @Override
  public final int zza(FormatHolder formatHolder, DecoderInputBuffer buffer, int flags) {
    int result = this.upstream.zza(formatHolder, buffer, flags);
    // a sample was read: shift its timestamp by the offset, never below zero
    if (result == -4) {
      buffer.timeUs = Math.max(0L, buffer.timeUs + this.timeOffsetUs);
      return -4;
    }

    return result;
  }

  @Override
  public final int zzb(long positionUs) {
    // Inverse of the read shift: with an offset of 1000 and a position of 5000, upstream is asked
    // to skip to 4000.
    return this.upstream.zzb(positionUs - this.timeOffsetUs);
  }

  @Override
  public final void zzd() throws IOException {
    this.upstream.zzd();
  }

  @Override
  public final boolean zze() {
    return this.upstream.zze();
  }
}
