/*
 * Builds the heartbeat payload string while holding the controller's lock. It reads all stored
 * heartbeats, clears the store, and writes one JSON object with a "heartbeats" array of agent and
 * dates entries plus "version" set to "2". That JSON is gzipped and then Base64-encoded.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartBeatPayloadTask implements Callable {
    public final HeartBeatController controller;

    public HeartBeatPayloadTask(HeartBeatController controller) {
        this.controller = controller;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        HeartBeatController controller = this.controller;
        // Calls on the same controller run one after another, so one call's read and cleanUp never
        // interleave with another's.
        synchronized (controller) {
            HeartBeatStore store = controller.heartBeatStore.get();
            ArrayList heartBeats = store.getStoredHeartBeats();
            // The list was read before cleanUp runs, so its entries are still encoded even though
            // the store is cleared.
            store.cleanUp();
            JSONArray jSONArray = new JSONArray();
            int i = 0;
            while (i < heartBeats.size()) {
                HeartBeatInfo heartBeatInfo = (HeartBeatInfo) heartBeats.get(i);
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("agent", heartBeatInfo.getUserAgent());
                jSONObject.put("dates", new JSONArray(heartBeatInfo.getUsedDates()));
                jSONArray.put(jSONObject);
                i++;
            }
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("heartbeats", jSONArray);
            jSONObject2.put("version", "2");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Flags 11: URL-safe Base64 without padding or line wrapping
            try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11)) {
                // GZIP writes into the Base64 stream, so the bytes are compressed first and
                // encoded second. The inner stream closes first, which writes the gzip trailer
                // before the Base64 stream flushes its last characters into the buffer.
                try (GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream)) {
                    gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
                }
            }
            return byteArrayOutputStream.toString("UTF-8");
        }
    }
}
