/*
 * Carries an audio waveform's sample rate, channel count, duration in microseconds and sample
 * values across Android components by writing them to a Parcel and rebuilding them through the
 * static CREATOR.
 */
package video.slow.motion.speed.ui.widget.audio

import android.os.Parcel
import android.os.Parcelable

class WaveFormData(private val sampleRate: Int, private val channelCount: Int, val durationUs: Long, var samples: IntArray) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Values are written in the exact order createFromParcel reads them back, so reordering either
     * side shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sampleRate)
        parcel.writeInt(channelCount)
        parcel.writeLong(durationUs)
        parcel.writeArray(samples.toTypedArray())
    }

    class WaveFormDataCreator : Parcelable.Creator<WaveFormData> {
        override fun createFromParcel(parcel: Parcel): WaveFormData {
            return WaveFormData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                // readArray hands back an Object[], so the boxed values are unboxed one by one
                (parcel.readArray(Array<Int>::class.java.classLoader) as Array<*>).map { it as Int }.toIntArray()
            )
        }

        override fun newArray(size: Int): Array<WaveFormData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
         * that name.
         */
        @JvmField
        val CREATOR: WaveFormDataCreator = WaveFormDataCreator()
    }
}
