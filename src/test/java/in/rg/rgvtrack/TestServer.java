package in.rg.rgvtrack;

import android.os.Looper;

import in.rg.rgvtrack.data.DataRepository;
import in.rg.rgvtrack.data.pref.PreferenceManager;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONException;
import org.json.JSONObject;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's server in tests: one MockWebServer on 127.0.0.1 for the run, named by the rgvtrack.baseUrl
 * setting. Each test says what a path answers; other paths answer 404. start() also begins each test as a
 * new app process would: no stored session.
 */
public final class TestServer {
    private static MockWebServer server;
    private static final Map<String, MockResponse> replies = new ConcurrentHashMap<>();
    private static final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    private TestServer() {
    }

    public static void start() throws Exception {
        if (server == null) {
            Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    requests.add(request);
                    MockResponse reply = replies.get(request.getPath());
                    return reply != null ? reply : new MockResponse().setResponseCode(404);
                }
            });
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            System.setProperty("rgvtrack.baseUrl", server.url("/").toString());
        }
        replies.clear();
        requests.clear();
        // Singletons that outlive a test would carry the last test's app and session into the next.
        for (Field field : new Field[]{DataRepository.class.getDeclaredField("ourInstance"),
                PreferenceManager.class.getDeclaredField("preferenceManager")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        PreferenceManager.getInstance().clearPref();
    }

    public static void reply(String path, String json) {
        replies.put(path, new MockResponse().setHeader("Content-Type", "application/json").setBody(json));
    }

    public static void reply(String path, MockResponse response) {
        replies.put(path, response);
    }

    /**
     * The body of the last request made to path, waiting for it while the main thread runs.
     */
    public static JSONObject lastBody(String path) throws JSONException {
        waitFor(() -> requests.stream().anyMatch(request -> request.getPath().equals(path)));
        RecordedRequest last = null;
        for (RecordedRequest request : requests) {
            if (request.getPath().equals(path)) {
                last = request;
            }
        }
        return new JSONObject(last.getBody().clone().readUtf8());
    }

    public static int count(String path) {
        return (int) requests.stream().filter(request -> request.getPath().equals(path)).count();
    }

    /**
     * Runs the main thread, where replies are delivered, until condition holds; fails after 10 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
