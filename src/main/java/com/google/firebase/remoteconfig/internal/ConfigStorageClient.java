/*
 * Persists a configuration container as UTF-8 JSON text in an app-private file, with one shared
 * client per file name. getInstance hands out the cached client, and that client's synchronized
 * read, write and delete methods take turns on its file. Reading parses the file back into a
 * ConfigContainer, writing replaces the file with the container's string form, and delete removes
 * the file.
 */
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.GuardedBy;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

@AnyThread
public class ConfigStorageClient {
  /**
   * Keyed by file name; the Context passed on the first call for a name is the one kept for all
   * later calls with that name.
   */
  @GuardedBy("ConfigStorageClient.class")
  private static final Map<String, ConfigStorageClient> clients = new HashMap<>();

  private final Context context;
  private final String fileName;

  private ConfigStorageClient(Context context, String fileName) {
    this.context = context;
    this.fileName = fileName;
  }

  /**
   * Returns the {@code ConfigStorageClient} cached for the passed in configurations file name,
   * creating it with the passed in {@code Context} if none exists yet.
   */
  public static synchronized ConfigStorageClient getInstance(Context context, String fileName) {
    if (!clients.containsKey(fileName)) {
      clients.put(fileName, new ConfigStorageClient(context, fileName));
    }

    return clients.get(fileName);
  }

  @Nullable
  public synchronized ConfigContainer readConfigContainer() throws IOException {
    FileInputStream inputStream = null;
    try {
      inputStream = context.openFileInput(fileName);
      byte[] buffer = new byte[inputStream.available()];
      inputStream.read(buffer, 0, buffer.length);
      String containerJsonString = new String(buffer, "UTF-8");
      JSONObject fileJson = new JSONObject(containerJsonString);
      return ConfigContainer.fromJson(fileJson);
    } catch (JSONException | FileNotFoundException ex) {
      // Treat a corrupted file the same way you would treat a non-existing one.
      return null;
    } finally {
      if (inputStream != null) {
        inputStream.close();
      }
    }
  }

  String getFileName() {
    return fileName;
  }

  public synchronized Void writeConfigContainer(ConfigContainer config) throws IOException {
    // MODE_PRIVATE replaces any existing content of the file rather than appending to it.
    FileOutputStream outputSteam = this.context.openFileOutput(this.fileName, Context.MODE_PRIVATE);

    try {
      outputSteam.write(config.toString().getBytes("UTF-8"));
    } finally {
      outputSteam.close();
    }

    // A Void return type admits only null, which is returned after the file has been written and
    // closed.
    return null;
  }

  public synchronized Void delete() {
    this.context.deleteFile(this.fileName);
    return null;
  }
}
