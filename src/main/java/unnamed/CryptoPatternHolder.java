/*
 * Pairs a MediaCodec.CryptoInfo with one reusable CryptoInfo.Pattern. setPattern updates the
 * encrypted and skipped block counts and attaches the pattern to the CryptoInfo without allocating
 * a new Pattern. Pattern needs API 24.
 */
package unnamed;

import android.media.MediaCodec;

import androidx.annotation.RequiresApi;

@RequiresApi(24)
final class CryptoPatternHolder {
    private final MediaCodec.CryptoInfo cryptoInfo;
    private final MediaCodec.CryptoInfo.Pattern pattern;

    CryptoPatternHolder(MediaCodec.CryptoInfo cryptoInfo, CryptoHelper helper) {
        this.cryptoInfo = cryptoInfo;
        this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    static void setPattern(CryptoPatternHolder holder, int blocksEncrypted, int blocksSkipped) {
        holder.pattern.set(blocksEncrypted, blocksSkipped);
        holder.cryptoInfo.setPattern(holder.pattern);
    }
}
