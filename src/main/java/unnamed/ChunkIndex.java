/*
 * Indexes media chunks in four parallel arrays (start time, byte offset, size, duration) and
 * reports the total duration. It answers a seek query by pairing the chunk found for the target
 * time with the next chunk. All four arrays are read at the same index, so each must hold at least
 * sizes.length entries.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaam;

import java.util.Arrays;

public final class ChunkIndex implements zzaam {
   public final int[] sizes;
   public final long[] offsets;
   public final long[] durationsUs;
   public final long[] timesUs;
   public final int length;
   private final long totalDurationUs;

   public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
      this.sizes = sizes;
      this.offsets = offsets;
      this.durationsUs = durationsUs;
      this.timesUs = timesUs;
      // The chunk count comes from sizes alone. An empty sizes array gives length 0 and a total
      // duration of 0.
      int i = sizes.length;
      this.length = i;
      if (i > 0) {
         int lastIndex = i - 1;
         // The total is the last chunk's start time plus its duration. For example, times {0,
         // 1000000} and durations {1000000, 500000} give 1500000 us.
         this.totalDurationUs = durationsUs[lastIndex] + timesUs[lastIndex];
      } else {
         this.totalDurationUs = 0L;
      }

   }

   @Override
   public final String toString() {
      return "ChunkIndex(length=" + this.length + ", sizes=" + Arrays.toString(this.sizes) + ", offsets=" + Arrays.toString(this.offsets) + ", timeUs=" + Arrays.toString(this.timesUs) + ", durationsUs=" + Arrays.toString(this.durationsUs) + ")";
   }

   @Override
   public final long zze() {
      return this.totalDurationUs;
   }

   @Override
   public final SeekPointPair zzg(long timeUs) {
      int index = ArrayUtil.binarySearchFloor(this.timesUs, timeUs, true, true);
      SeekPoint seekPoint = new SeekPoint(this.timesUs[index], this.offsets[index]);
      // A distinct second point is returned only when the found chunk starts strictly before
      // timeUs and is not the last chunk. An exact hit on a start time, or the last chunk, gives
      // the same point twice.
      if (seekPoint.timeUs < timeUs && index != this.length - 1) {
         int nextIndex = index + 1;
         SeekPoint nextSeekPoint = new SeekPoint(this.timesUs[nextIndex], this.offsets[nextIndex]);
         return new SeekPointPair(seekPoint, nextSeekPoint);
      } else {
         return new SeekPointPair(seekPoint, seekPoint);
      }
   }

   @Override
   public final boolean zzh() {
      return true;
   }
}
