// Stand-in for the remote database's client: a path into the JSON tree of the database file.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference {

    /** The listeners that are added and not removed, each with the reference it was added to. */
    private static final Map<ValueEventListener, DatabaseReference> LISTENERS = new LinkedHashMap<>();

    private final String file;
    private final String path;

    DatabaseReference(String file, String path) {
        this.file = file;
        this.path = path;
    }

    /** Reports the node now and again after each change to it, until the listener is removed. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        LISTENERS.put(listener, this);
        report(listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        LISTENERS.remove(listener);
    }

    /** Writes the value at this path of the file and reports the change to the listeners on, above or below it. */
    public void setValue(Object value) throws Exception {
        JSONObject root = read();
        JSONObject parent = root;
        String[] keys = path.split("/");
        for (int i = 0; i < keys.length - 1; i++) {
            if (parent.optJSONObject(keys[i]) == null) {
                parent.put(keys[i], new JSONObject());
            }
            parent = parent.getJSONObject(keys[i]);
        }
        parent.put(keys[keys.length - 1], JSONObject.wrap(value));
        Files.write(Paths.get(file), root.toString().getBytes(StandardCharsets.UTF_8));
        for (Map.Entry<ValueEventListener, DatabaseReference> entry : new ArrayList<>(LISTENERS.entrySet())) {
            DatabaseReference other = entry.getValue();
            if (other.file.equals(file) && ((other.path + "/").startsWith(path + "/") || (path + "/").startsWith(other.path + "/"))) {
                other.report(entry.getKey());
            }
        }
    }

    /** The whole tree as the file holds it now. */
    private JSONObject read() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
    }

    /** Reads the node at this path as the file holds it now and hands it to the listener on the main thread. */
    private void report(final ValueEventListener listener) {
        Runnable report;
        try {
            Object node = read();
            for (String key : path.split("/")) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
            }
            final DataSnapshot snapshot = new DataSnapshot(node);
            report = () -> listener.onDataChange(snapshot);
        } catch (Exception e) {
            final DatabaseError error = new DatabaseError("Can't read " + file + ": " + e);
            report = () -> listener.onCancelled(error);
        }
        new Handler(Looper.getMainLooper()).post(report);
    }
}
