package com.braletec.mobile.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.braletec.mobile.App;
import com.braletec.mobile.utils.ALWrapperConst;
import com.braletec.mobile.utils.ALWrapperFactory;
import com.braletec.mobile.utils.ALWrapperInterface;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Talks to the account server over HTTP on a background thread. Each answer is posted to every
 * added handler as a Message: what is the event, arg1 1 (ok) or 0 (failed), obj the server's error
 * word (or null).
 */
public class ConfigTransport {
    private static final String KEY_TOKEN = "token";
    private static final String KEY_DEVICE_ID = "device_id";

    private final AppConfigNet config;
    private final List<Handler> handlers = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile boolean sessionLoggedIn = false;

    ConfigTransport(AppConfigNet config) {
        this.config = config;
    }

    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(ConfigTransportConst.PREFS, Context.MODE_PRIVATE);
    }

    public void addHandler(Handler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(Handler handler) {
        handlers.remove(handler);
    }

    public boolean hasToken() {
        String token = prefs().getString(KEY_TOKEN, "");
        return token != null && token.length() > 0;
    }

    /**
     * A login succeeded in this process and its token is still kept.
     */
    public boolean isSessionLoggedIn() {
        return sessionLoggedIn && hasToken();
    }

    /**
     * Sends a login. False when it could not be sent (no network).
     */
    public boolean login(String reqId, String email, String pass) {
        if (!isNetworkAvailable()) {
            return false;
        }
        executor.execute(() -> {
            JSONObject answer = post("/login", "email", email, "password", pass, "device", deviceId());
            boolean ok = answer != null && answer.optBoolean("ok");
            if (ok) {
                prefs().edit().putString(KEY_TOKEN, answer.optString("token")).commit();
                sessionLoggedIn = true;
                config.initialize(email);
            }
            send(ConfigTransportConst.EVENT_LOGIN, ok, answer);
        });
        return true;
    }

    /**
     * Asks the server to check the password of the signed-in account. False when it could not be
     * sent (no network).
     */
    public boolean verifyUserPass(String reqId, String email, String pass) {
        if (!isNetworkAvailable()) {
            return false;
        }
        String token = prefs().getString(KEY_TOKEN, "");
        executor.execute(() -> {
            JSONObject answer = post("/verify", "token", token, "email", email, "password", pass);
            send(ConfigTransportConst.EVENT_VERIFY_PASS, answer != null && answer.optBoolean("ok"), answer);
        });
        return true;
    }

    /**
     * Asks for the section manager config; its security code is stored through the wrapper.
     */
    public boolean requestSectionManagerCfg(String reqId) {
        if (!isNetworkAvailable()) {
            return false;
        }
        String token = prefs().getString(KEY_TOKEN, "");
        executor.execute(() -> {
            JSONObject answer = post("/config", "token", token);
            boolean ok = answer != null && answer.optBoolean("ok");
            if (ok) {
                ALWrapperInterface wrapper = ALWrapperFactory.getInstance();
                wrapper.storeString(wrapper.getFieldName(ALWrapperConst.FIELD_SECURITY_CODE),
                        answer.optString("securityCode"));
            }
            send(ConfigTransportConst.EVENT_SECTION_MANAGER_CFG, ok, answer);
        });
        return true;
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private String deviceId() {
        String id = prefs().getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs().edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    private void send(int event, boolean ok, JSONObject answer) {
        String error = answer == null ? null : answer.optString("error", null);
        for (Handler handler : handlers) {
            Message msg = handler.obtainMessage(event, ok ? 1 : 0, 0, error);
            handler.sendMessage(msg);
        }
    }

    /**
     * Posts the name/value pairs form-encoded; null when the server can't be reached or answers
     * with no JSON.
     */
    private JSONObject post(String path, String... pairs) {
        HttpURLConnection conn = null;
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(pairs[i]).append('=')
                        .append(URLEncoder.encode(pairs[i + 1] == null ? "" : pairs[i + 1], "UTF-8"));
            }
            String server = prefs().getString(ConfigTransportConst.KEY_SERVER_URL, ConfigTransportConst.DEFAULT_SERVER_URL);
            conn = (HttpURLConnection) new URL(server + path).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
            in.close();
            return new JSONObject(buf.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
