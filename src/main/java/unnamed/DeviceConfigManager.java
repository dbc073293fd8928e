/*
 * Holds an optional per-device DeviceConfig and uses it to decide MediaCodec use and packet buffer
 * counts for exports and clips, with fixed defaults when no config is held. One shared instance
 * comes from getInstance. fetchRemoteConfig sets up Firebase Remote Config and fetches and
 * activates it asynchronously. Its completion callback reads the "DeviceConfig" string and parses
 * it as a JSON list through parseDeviceConfigs.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeffmony.media.editor.MediaClip;
import com.jeffmony.media.export.ExportInfo;

import java.lang.reflect.Type;
import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;

import video.slow.motion.speed.DeviceConfig;

public class DeviceConfigManager {
    /**
     * Created lazily on the first getInstance call and shared by every caller after that.
     */
    private static DeviceConfigManager instance;
    /**
     * Stays null until assigned. Each getter and configure method checks it and falls back to
     * built-in values when it is null.
     */
    private DeviceConfig deviceConfig;

    // 私有构造函数，防止外部实例化
    private DeviceConfigManager() {
    }

    // 双重检查锁定机制实现单例模式
    public static DeviceConfigManager getInstance() {
        if (instance == null) {
            synchronized (DeviceConfigManager.class) {
                if (instance == null) {
                    instance = new DeviceConfigManager();
                }
            }
        }
        return instance;
    }

    public int getYuvPacketSize(){
        if (deviceConfig!= null){
            return deviceConfig.getYuvPacketSize();
        }

        // A YUV packet count of 60 is used when no device config is held.
        return 60;
    }

    public int getAudioPacketSize(){
        if (deviceConfig!= null){
            return deviceConfig.getAudioPacketSize();
        }

        // An audio packet count of 100 is used when no device config is held.
        return 100;
    }

    /**
     * Returns null, not an empty list, when the JSON is malformed or decodes to null or to no
     * entries. Callers therefore only need a null check.
     */
    public List<DeviceConfig> parseDeviceConfigs(String jsonString) {
        try {
            Gson gson = new Gson();

            // Define the type of the object you are converting to
            Type listType = new TypeToken<List<DeviceConfig>>() {}.getType();
            // The TypeToken carries the full generic List<DeviceConfig> type to Gson. Without it
            // the element type would be lost to erasure and the entries would not be DeviceConfig
            // objects.
            List<DeviceConfig> configs = gson.fromJson(jsonString, listType);
            if (configs != null && configs.size() > 0){
                return configs;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public DeviceConfig fetchRemoteConfig() {
        String model = android.os.Build.MODEL;
        DeviceConfig config = null;
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Remote values are refetched at most once every 43200 seconds (12 hours). Calls made
        // sooner use the cached values.
        final FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(43200L)
                .build();

        // 设置默认配置
        remoteConfig.setConfigSettingsAsync(configSettings);
        // The values from the bundled XML defaults resource apply for any key not yet set by a
        // successful fetch and activate.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // 获取远程配置
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {

                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            new StringBuilder().append("fetchAndActivate success :").append(updated);
                        }

                        // This runs whether or not the task succeeded, so a failed fetch still
                        // parses the activated or default value.
                        String source = remoteConfig.getString("DeviceConfig");
                        List<DeviceConfig> configs = parseDeviceConfigs(source);
                        if (configs!= null && configs.size() > 0){
                            for (DeviceConfig tmp: configs
                                 ) {
                            }

                        }
                    }
                });
        return config;
    }

    /**
     * When no device config is held, the export's codec flags are left as they are.
     */
    public void configureExport(ExportInfo info){
        if (hasConfig()){
            info.setMediaCodecDecode(isDecodeEnabled());
            info.setMediaCodecEncode(isEncodeEnabled());
        }
    }

    public void configureClip(MediaClip clip){
        if (hasConfig()){
            // Clip MediaCodec use follows the encode flag, not the decode flag.
            clip.setUseMediaCodec(isEncodeEnabled());
            clip.setAudioPacketNum(getAudioPacketSize()); // 限制音频帧缓存
            clip.setVideoPacketNum(getVideoPacketSize()); // 限制视频帧缓存
            clip.setYuvPacketNum(getYuvPacketSize()); // 限制YUV帧缓存
        }else if(Build.VERSION.SDK_INT< Build.VERSION_CODES.P){
            clip.setAudioPacketNum(80);
            clip.setVideoPacketNum(40);
            clip.setYuvPacketNum(40);
        }
    }

    /**
     * The true fallback only matters to direct callers, because configureExport and configureClip
     * call this only when a config is held.
     */
    public boolean isDecodeEnabled(){
        if (deviceConfig!= null){
            return deviceConfig.isDecode();
        }

        return true;
    }


    public boolean isEncodeEnabled(){
        if (deviceConfig!= null){
            return deviceConfig.isEncode();
        }

        return true;
    }

    public boolean hasConfig(){
        return deviceConfig != null;
    }

    public int getVideoPacketSize(){
        if (deviceConfig != null){
            return deviceConfig.getVideoPacketSize();
        }

        return 60;
    }
}
