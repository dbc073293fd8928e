/*
 * Holds settings for one device: system version, device model, ROM string, flags for decoding and
 * encoding, and packet sizes for video, audio and YUV data. Each field has a plain getter and
 * setter with no checks. Until a setter runs, numbers read as 0, strings as null and flags as
 * false, so readers must allow for fields that were never set.
 */
package video.slow.motion.speed;

public class DeviceConfig {
    private int systemVersion;
    private String deviceModel;
    private String rom;
    /**
     * The two flags are read through isDecode and isEncode rather than get methods.
     */
    private boolean decode;
    private boolean encode;
    /**
     * The packet size setters accept any int, including zero and negative values; nothing here
     * checks the range.
     */
    private int videoPacketSize;
    private int audioPacketSize;
    private int yuvPacketSize;

    public int getAudioPacketSize() {
        return audioPacketSize;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getRom() {
        return rom;
    }

    public int getSystemVersion() {
        return systemVersion;
    }

    public int getVideoPacketSize() {
        return videoPacketSize;
    }

    public int getYuvPacketSize() {
        return yuvPacketSize;
    }

    public boolean isDecode() {
        return decode;
    }

    public boolean isEncode() {
        return encode;
    }

    public void setAudioPacketSize(int audioPacketSize) {
        this.audioPacketSize = audioPacketSize;
    }

    public void setDecode(boolean decode) {
        this.decode = decode;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setEncode(boolean encode) {
        this.encode = encode;
    }

    public void setRom(String rom) {
        this.rom = rom;
    }

    public void setSystemVersion(int systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setVideoPacketSize(int videoPacketSize) {
        this.videoPacketSize = videoPacketSize;
    }

    public void setYuvPacketSize(int yuvPacketSize) {
        this.yuvPacketSize = yuvPacketSize;
    }
}
