/*
 * Drives the download code end to end against a local JDK HttpServer. Requests are enqueued on the
 * starter's dispatcher, and its workers fetch them and report through the request's listener. A
 * scripted list of status codes lets the first responses fail, so the retries and the policy's
 * timeout can be checked. The hit counter and the last X-Token header show what reached the
 * server, and results collects the listener callbacks while the main looper is idled.
 */
package com.prirato.strategy.base.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Gives each test a fresh directory for destination files, deleted after the test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;
    /**
     * Status for each incoming request by arrival index; requests beyond the end of the list get
     * 200.
     */
    private final List<Integer> codes = new ArrayList<>();
    private final AtomicInteger hits = new AtomicInteger();
    /**
     * volatile because the server's handler thread writes it and the test thread reads it.
     */
    private volatile String token;
    /**
     * Holds the callbacks of the current await call; await clears it before enqueuing.
     */
    private final List<String> results = new ArrayList<>();
    private DownloadStarter starter;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which request() reads back through getAddress;
        // a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // The zero-based index of this request picks its scripted status: with codes [503],
            // the first call gets 503 and the second gets 200.
            int n = hits.getAndIncrement();
            token = ex.getRequestHeaders().getFirst("X-Token");
            byte[] body = ("body of " + ex.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            // The body is sent with every status, including the failing ones.
            ex.sendResponseHeaders(n < codes.size() ? codes.get(n) : 200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        starter = new DownloadStarter();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Each worker gets quit set and an interrupt, so the workers started for this test do not
        // keep running after its server has stopped.
        for (DownloadWorker worker : starter.dispatcher.workers) {
            worker.quit = true;
            worker.interrupt();
        }
    }

    /**
     * Builds a request for the given path on the local server with the given destination and a
     * listener that records "complete", prefixed by "main " when it runs on the main looper, or
     * "error " followed by the message.
     */
    private DownloadRequest request(String path, File dest) {
        DownloadRequest request = new DownloadRequest(Uri.parse(
                "http://127.0.0.1:" + server.getAddress().getPort() + path));
        request.destinationUri = Uri.fromFile(dest);
        request.listener = new DownloadListener() {
            @Override
            public void onComplete(DownloadRequest r) {
                // The prefix is how the tests see which thread completion was delivered on.
                results.add((Looper.myLooper() == Looper.getMainLooper() ? "main " : "") + "complete");
            }

            @Override
            public void onError(DownloadRequest r, String errorMessage) {
                results.add("error " + errorMessage);
            }
        };
        return request;
    }

    /**
     * Polls for up to 500 rounds of 20 ms, about 10 s. Each round idles the main looper so
     * callbacks posted there run. It then requires exactly one callback, so both a missing
     * callback and a repeated one fail.
     */
    private String await(DownloadRequest request) throws Exception {
        // Tests that call await twice must not count the first request's callback.
        results.clear();
        starter.dispatcher.enqueue(request);
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, results.size());
        return results.get(0);
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void downloadsIntoDestinationAndCompletesOnMainThread() throws Exception {
        File dest = tmp.newFile("a.bin");
        // The file starts with longer content, so the exact match below proves the download
        // truncated it and did not just overwrite from the start.
        Files.write(dest.toPath(), "an older and longer content".getBytes(StandardCharsets.UTF_8));
        DownloadRequest request = request("/files/a.bin", dest);
        // The header must reach the server, which stores it in token.
        request.headers.put("X-Token", "t1");
        assertEquals("main complete", await(request));
        assertEquals("body of /files/a.bin", read(dest));
        assertEquals("t1", token);
        // A finished request must no longer be listed as pending.
        assertTrue(starter.dispatcher.pendingRequests.isEmpty());
    }

    @Test
    public void failedTryIsRetriedWithLongerTimeout() throws Exception {
        // Only the first response fails, so one retry succeeds and the server sees two hits.
        codes.add(503);
        File dest = new File(tmp.getRoot(), "b.bin");
        DownloadRequest request = request("/b", dest);
        DefaultRetryPolicy policy = new DefaultRetryPolicy();
        request.retryPolicy = policy;
        assertEquals("main complete", await(request));
        assertEquals(2, hits.get());
        // After the one retry the policy's timeout reads 10000 ms.
        assertEquals(10000, policy.getTimeoutMs());
        assertEquals("body of /b", read(dest));
    }

    @Test
    public void errorAfterRetriesForHttpAndFileFailures() throws Exception {
        // Two failures use up the attempts, so two hits end in the fixed "Maximum retry exceeded"
        // error.
        codes.addAll(Arrays.asList(500, 500));
        assertEquals("error Maximum retry exceeded", await(request("/c", new File(tmp.getRoot(), "c.bin"))));
        assertEquals(2, hits.get());
        // The parent directories do not exist, so saving fails although the server answers 200;
        // hits goes from 2 to 4, so a file failure is retried just like an HTTP failure.
        File unwritable = new File(tmp.getRoot(), "no/such/dir/d.bin");
        assertEquals("error Maximum retry exceeded", await(request("/d", unwritable)));
        assertEquals(4, hits.get());
    }

    @Test
    public void onlyHttpUrisAreAccepted() {
        // The constructor must reject file and ftp URIs with IllegalArgumentException; fail runs
        // only if it accepts one.
        for (String uri : new String[] {"file:///sdcard/a.bin", "ftp://127.0.0.1/a.bin"}) {
            try {
                new DownloadRequest(Uri.parse(uri));
                fail(uri);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void queueServesHigherPriorityFirstThenEnqueueOrder() {
        // A separate dispatcher, so its queue holds only these four requests.
        DownloadDispatcher dispatcher = new DownloadDispatcher();
        File dest = new File(tmp.getRoot(), "q");
        DownloadRequest low = request("/low", dest);
        low.priority = DownloadRequest.Priority.PRIORITY_LOW;
        DownloadRequest high1 = request("/h1", dest);
        high1.priority = DownloadRequest.Priority.PRIORITY_HIGH;
        // normal keeps the default priority, which the order check below places between high and
        // low.
        DownloadRequest normal = request("/n", dest);
        DownloadRequest high2 = request("/h2", dest);
        high2.priority = DownloadRequest.Priority.PRIORITY_HIGH;
        // enqueue returns a count that goes up with each request: 1 for the first and 4 for the
        // fourth.
        assertEquals(1, dispatcher.enqueue(low));
        dispatcher.enqueue(high1);
        dispatcher.enqueue(normal);
        assertEquals(4, dispatcher.enqueue(high2));
        // The two high requests come out in the order they were enqueued, so equal priorities keep
        // insertion order, ahead of normal and then low.
        assertEquals(Arrays.asList(high1, high2, normal, low), Arrays.asList(
                dispatcher.requestQueue.poll(), dispatcher.requestQueue.poll(),
                dispatcher.requestQueue.poll(), dispatcher.requestQueue.poll()));
    }
}
