// Stand-in for io.piano.android.composer.Composer (Piano Composer SDK), which Maven Central does not
// serve. It asks the experience service at the endpoint given to init (a form POST of aid, tags,
// custom_variables and user_token) and hands each "showTemplate" event of the answer
// ({"events":[{"eventType":"showTemplate","templateId":…,"templateVariantId":…,"url":…}]}) to the
// listeners, on the main thread; a failed request goes to the exception listener.
package io.piano.android.composer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.piano.android.composer.listeners.ExceptionListener;
import io.piano.android.composer.listeners.ShowTemplateListener;
import io.piano.android.composer.model.Event;
import io.piano.android.composer.model.events.ShowTemplate;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Composer {
    private static Composer instance;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final String aid;
    private final String endpoint;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Composer(String aid, String endpoint) {
        this.aid = aid;
        this.endpoint = endpoint;
    }

    /**
     * The context argument is ignored in this stub, unlike the Piano SDK, which keeps the
     * application context; each call here also replaces the instance that getInstance returns.
     */
    public static synchronized void init(Context context, String aid, String endpoint) {
        instance = new Composer(aid, endpoint);
    }

    /** Throws IllegalStateException before init. */
    public static synchronized Composer getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Composer.init must be called first");
        }
        return instance;
    }

    public void getExperience(ExperienceRequest request, List<ShowTemplateListener> listeners,
                              ExceptionListener exceptionListener) {
        EXECUTOR.execute(() -> {
            try {
                JSONArray events = new JSONObject(post(request)).optJSONArray("events");
                for (int i = 0; events != null && i < events.length(); i++) {
                    JSONObject event = events.getJSONObject(i);
                    if ("showTemplate".equals(event.optString("eventType"))) {
                        Event<ShowTemplate> showTemplate = new Event<>(new ShowTemplate(
                                event.optString("templateId"), event.optString("templateVariantId", null), event.optString("url", null)));
                        mainHandler.post(() -> listeners.forEach(l -> l.onExecuted(showTemplate)));
                    }
                }
            } catch (Exception e) {
                mainHandler.post(() -> exceptionListener.onExecuted(e));
            }
        });
    }

    private String post(ExperienceRequest request) throws IOException {
        String form = "aid=" + encode(aid) + "&tags=" + encode(String.join(",", request.tags))
                + "&custom_variables=" + encode(new JSONObject(request.customVariables).toString())
                + (request.userToken == null ? "" : "&user_token=" + encode(request.userToken));
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) {
                throw new IOException("experience request failed: HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }
}
