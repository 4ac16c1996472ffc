/*
 * Working replacement of the app's servers: main-api (envelope {code,msg,data}), play-api (service
 * header, bare JSON model, errors as HTTP status + plain text, 509 for a bad token), the OSS upload
 * endpoint, image/media URLs, H5 pages and the APK download. One JDK HttpServer on 127.0.0.1 that
 * the app reaches as its HTTP proxy (http.proxyHost/http.proxyPort, set by whoever starts it), and
 * for the two APIs' https addresses a CONNECT proxy (https.proxyHost/https.proxyPort) joined to an
 * HttpsServer with the same handler, whose certificate (stubs/data/stub-tls.p12, self-signed for
 * main-api.example and play-api.example) the client trusts through tls(); requests are dispatched on
 * their host. Bodies of both APIs go through the app's M1 codec.
 */
package stubserver;

import cn.fendedex.peiwan.util.codec.M1;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import io.rong.imlib.ImHub;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Serves the app's requests in-process and keeps hooks (approve, reject, setAppVersion,
 * lastSmsCode) for driving its flows from outside. Each request body is read whole and then
 * handled by host. Both APIs decode it with M1, call PlayApi while holding the store's monitor,
 * and encode the reply with M1. Any other host uses the files map, which is filled by PUT uploads
 * and, at construction, with silent WAVs for seeded voices and an APK built from a Random seeded
 * with versionCode; seed pages and generated PNGs for image paths answer what the map lacks. IM
 * work queued by imRegister and im runs only in flushIm, after the store lock is released, and at
 * the latest when handle finishes. start must run before tlsProxyPort, because the tunnel socket
 * exists only after it; stop closes the listeners and the executor.
 */
public class StubServer {

    static final String MAIN_HOST = "main-api.example";
    static final String PLAY_HOST = "play-api.example";
    static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    static class Blob {
        final byte[] data; final String type;
        Blob(byte[] data, String type) { this.data = data; this.type = type; }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Store store;
    final PlayApi play;
    final Map<String, Blob> files = new ConcurrentHashMap<>();
    final Map<String, String> lastSms = new ConcurrentHashMap<>();
    /** IM deliveries queued while the state lock is held, sent after it is released. */
    private final List<Runnable> imQueue = new ArrayList<>();
    private HttpServer server;
    private HttpsServer tlsServer;
    private ServerSocket tunnel;
    private SSLContext tls;
    private ExecutorService executor;

    public StubServer() {
        this(new File(System.getProperty("stubserver.seed", "stubs/data/seed.json")));
    }

    public StubServer(File seedFile) {
        try {
            store = new Store(seedFile);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed " + seedFile, e);
        }
        play = new PlayApi(this, store);
        seedFiles();
    }

    /** Starts listening on 127.0.0.1 and a free port; returns the port. */
    public int start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        try {
            tlsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            tlsServer.setHttpsConfigurator(new HttpsConfigurator(tls()));
            tlsServer.setExecutor(executor);
            tlsServer.createContext("/", this::handle);
            tlsServer.start();
            tunnel = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor.execute(this::acceptTunnels);
        return server.getAddress().getPort();
    }

    /** The port of the CONNECT proxy that reaches the https listener (https.proxyPort). */
    public int tlsProxyPort() {
        return tunnel.getLocalPort();
    }

    /** The server's key and certificate, also the one certificate a client needs to trust. */
    public synchronized SSLContext tls() {
        if (tls == null) {
            try (InputStream in = new FileInputStream(System.getProperty("stubserver.tls", "stubs/data/stub-tls.p12"))) {
                char[] pass = "stubserver".toCharArray();
                KeyStore ks = KeyStore.getInstance("PKCS12");
                ks.load(in, pass);
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, pass);
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(ks);
                tls = SSLContext.getInstance("TLS");
                tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            } catch (Exception e) {
                throw new IllegalStateException("cannot read the stub certificate", e);
            }
        }
        return tls;
    }

    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                executor.execute(() -> connect(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers one CONNECT, whatever host it names, and joins the client to the https listener. */
    private void connect(Socket client) {
        try (Socket c = client; Socket target = new Socket("127.0.0.1", tlsServer.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            int run = 0; // bytes of the "\r\n\r\n" that ends the request head, seen in a row
            while (run < 4) {
                int b = in.read();
                if (b < 0) return;
                run = b == (run % 2 == 0 ? '\r' : '\n') ? run + 1 : (b == '\r' ? 1 : 0);
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            executor.execute(() -> pipe(target, c));
            pipe(c, target);
        } catch (IOException ignored) {
            // either side closed
        }
    }

    private static void pipe(Socket from, Socket to) {
        byte[] buf = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
            // either side closed
        }
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (tlsServer != null) tlsServer.stop(0);
        try {
            if (tunnel != null) tunnel.close();
        } catch (IOException ignored) {
            // already closed
        }
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    /** The last verification code sent to a mobile number, or null. */
    public String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** The reviewer accepts the pending entry application of a user. */
    public void approve(long uid) {
        synchronized (store) {
            play.decideAudit(uid, true, null);
        }
        flushIm();
    }

    /** The reviewer rejects the pending entry application of a user. */
    public void reject(long uid, String reason) {
        synchronized (store) {
            play.decideAudit(uid, false, reason);
        }
        flushIm();
    }

    /** Sets the version app.update offers (the app is versionCode 7); returns the one it replaces. */
    public int setAppVersion(int versionCode) {
        synchronized (store) {
            int old = store.seed.app.versionCode;
            store.seed.app.versionCode = versionCode;
            return old;
        }
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = ex.getRequestURI().getHost();
            host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
            if (MAIN_HOST.equals(host)) {
                mainApi(ex, body);
            } else if (PLAY_HOST.equals(host)) {
                playApi(ex, body);
            } else {
                files(ex, host, body);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "text/plain;charset=utf-8", M1.encode("服务器错误".getBytes(StandardCharsets.UTF_8)));
            } catch (IOException ignored) {
                // the response was already under way
            }
        } finally {
            ex.close();
            flushIm();
        }
    }

    private void mainApi(HttpExchange ex, byte[] body) throws IOException {
        int code = 0;
        String msg = "success";
        Object data = null;
        if (!M1.isEncoded(body)) {
            code = 1;
            msg = "请求格式错误";
        } else {
            try {
                JsonObject env = new JsonParser().parse(decode(body)).getAsJsonObject();
                JsonElement d = env.get("data");
                JsonObject client = env.has("client") && env.get("client").isJsonObject() ? env.getAsJsonObject("client") : new JsonObject();
                synchronized (store) {
                    data = play.main(env.get("service").getAsString(), d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject(), client);
                }
            } catch (Fail f) {
                code = f.status;
                msg = f.getMessage();
            } catch (RuntimeException e) {
                code = 1;
                msg = "请求格式错误";
            }
        }
        String json = "{\"code\":" + code + ",\"msg\":" + gson.toJson(msg) + ",\"data\":" + (data == null ? "null" : gson.toJson(data)) + "}";
        send(ex, 200, "application/json;charset=utf-8", M1.encode(json.getBytes(StandardCharsets.UTF_8)));
    }

    private void playApi(HttpExchange ex, byte[] body) throws IOException {
        String service = ex.getRequestHeaders().getFirst("service");
        int status = 200;
        String text;
        try {
            if (service == null || service.isEmpty()) throw new Fail(400, "缺少服务名");
            if (!M1.isEncoded(body)) throw new Fail(400, "请求格式错误");
            String plain = decode(body).trim();
            JsonElement req;
            try {
                req = plain.isEmpty() ? new JsonObject() : new JsonParser().parse(plain);
            } catch (RuntimeException e) {
                throw new Fail(400, "请求格式错误");
            }
            if (req.isJsonNull()) req = new JsonObject();
            Object result;
            synchronized (store) {
                result = play.call(service, ex.getRequestHeaders().getFirst("token"), ex.getRequestHeaders().getFirst("appVersion"), req);
            }
            // before the answer goes out: the app connects with an IM token as soon as it has it
            flushIm();
            text = result == null ? "null" : gson.toJson(result);
        } catch (Fail f) {
            status = f.status;
            text = f.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 400;
            text = "请求参数错误";
        }
        send(ex, status, status == 200 ? "application/json;charset=utf-8" : "text/plain;charset=utf-8",
                M1.encode(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** OSS uploads (PUT), media/image/page GETs with Range support, for every other host, keyed by path. */
    private void files(HttpExchange ex, String host, byte[] body) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        if ("PUT".equals(method)) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            files.put(path, new Blob(body, type == null || type.isEmpty() ? typeOf(path) : type));
            ex.getResponseHeaders().set("ETag", "\"" + Store.md5Bytes(body).toUpperCase() + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", store.newToken());
            ex.sendResponseHeaders(200, -1);
            return;
        }
        if ("DELETE".equals(method)) {
            files.remove(path);
            ex.sendResponseHeaders(204, -1);
            return;
        }
        Blob b = files.get(path);
        if (b == null && store.seed.pages != null && store.seed.pages.containsKey(path)) {
            b = new Blob(store.seed.pages.get(path).getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
        }
        if (b == null && (host.startsWith("images.") || typeOf(path).startsWith("image/"))) {
            b = new Blob(png(240, 240, path.hashCode()), "image/png");
        }
        if (b == null) {
            send(ex, 404, "text/plain;charset=utf-8", ("文件不存在: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        long len = b.data.length, start = 0, end = len - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=")) {
            String[] p = range.substring(6).split(",")[0].trim().split("-", 2);
            try {
                if (p[0].isEmpty()) {
                    start = Math.max(0, len - Long.parseLong(p[1]));
                } else {
                    start = Long.parseLong(p[0]);
                    if (p.length > 1 && !p[1].isEmpty()) end = Math.min(Long.parseLong(p[1]), len - 1);
                }
            } catch (NumberFormatException e) {
                start = len;
            }
            if (start >= len || start > end) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + len);
        }
        ex.getResponseHeaders().set("Content-Type", b.type);
        long n = end - start + 1;
        if ("HEAD".equals(method) || n <= 0) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, n);
        OutputStream out = ex.getResponseBody();
        out.write(b.data, (int) start, (int) n);
        out.close();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(data);
            out.close();
        }
    }

    private static String decode(byte[] body) {
        StringBuffer sb = new StringBuffer();
        M1.decode(body, sb);
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- SMS and IM

    /** Makes a random 6-digit code for a mobile number and "sends" it (prints it). */
    void sendSms(String mobile) {
        if (mobile == null || !MOBILE.matcher(mobile).matches()) throw new Fail(400, "请输入正确的手机号");
        String code = String.format("%06d", store.random.nextInt(1000000));
        store.smsCodes.put(mobile, code);
        lastSms.put(mobile, code);
        System.out.println("SMS " + mobile + ": " + code);
    }

    /** Checks and uses up the code sent to a mobile number. */
    void checkSms(String mobile, String code) {
        String c = mobile == null ? null : store.smsCodes.get(mobile);
        if (c == null || !c.equals(code == null ? null : code.trim())) throw new Fail(400, "验证码错误");
        store.smsCodes.remove(mobile);
    }

    void imRegister(String token, long uid) {
        synchronized (imQueue) {
            imQueue.add(() -> ImHub.registerToken(token, String.valueOf(uid)));
        }
    }

    /** Queues a custom IM message {from,to,title,titleColor,type,body} from a system user to a user. */
    void im(String from, long to, String objectName, String type, String title, Map<String, Object> body) {
        Map<String, Object> content = PlayApi.obj("from", from, "to", String.valueOf(to), "title", title,
                "titleColor", "19C8A9", "type", type, "body", body);
        byte[] bytes = gson.toJson(content).getBytes(StandardCharsets.UTF_8);
        synchronized (imQueue) {
            imQueue.add(() -> ImHub.deliver(from, String.valueOf(to), objectName, bytes));
        }
    }

    private void flushIm() {
        List<Runnable> todo;
        synchronized (imQueue) {
            todo = new ArrayList<>(imQueue);
            imQueue.clear();
        }
        for (Runnable r : todo) {
            try {
                r.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    // ---------------------------------------------------------------- media

    /** Seeded voices (silent WAV of their length) and the APK of the update flow. */
    private void seedFiles() {
        for (Store.User u : store.users.values()) {
            if (u.voice != null) files.put(pathOf(u.voice), new Blob(wav(Math.max(1, u.voiceLength)), "audio/wav"));
        }
        Store.App app = store.seed.app;
        byte[] apk = new byte[app.size];
        new Random(app.versionCode).nextBytes(apk);
        apk[0] = 'P';
        apk[1] = 'K';
        apk[2] = 3;
        apk[3] = 4;
        files.put(pathOf(app.downloadUrl), new Blob(apk, "application/vnd.android.package-archive"));
    }

    static String pathOf(String url) {
        return java.net.URI.create(url).getPath();
    }

    static String typeOf(String path) {
        String p = path.toLowerCase();
        String ext = p.contains(".") ? p.substring(p.lastIndexOf('.') + 1) : "";
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "mp4": return "video/mp4";
            case "mp3": return "audio/mpeg";
            case "wav": return "audio/wav";
            case "amr": return "audio/amr";
            case "apk": return "application/vnd.android.package-archive";
            case "html": return "text/html;charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    /** A placeholder picture: a diagonal shade of a colour taken from the seed value. */
    static byte[] png(int w, int h, int seed) {
        try {
            int r0 = 90 + (seed & 0x7f), g0 = 90 + ((seed >> 8) & 0x7f), b0 = 90 + ((seed >> 16) & 0x7f);
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    float k = 0.7f + 0.3f * (x + y) / (w + h);
                    raw.write((int) (r0 * k));
                    raw.write((int) (g0 * k));
                    raw.write((int) (b0 * k));
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                raw.writeTo(d);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, w);
            writeInt(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** Silent 8 kHz 8-bit mono WAV of the given seconds. */
    static byte[] wav(int seconds) {
        int n = 8000 * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('R'); out.write('I'); out.write('F'); out.write('F');
        writeIntLe(out, 36 + n);
        for (char c : "WAVEfmt ".toCharArray()) out.write(c);
        writeIntLe(out, 16);
        out.write(1); out.write(0); out.write(1); out.write(0);  // PCM, mono
        writeIntLe(out, 8000);
        writeIntLe(out, 8000);
        out.write(1); out.write(0); out.write(8); out.write(0);  // block align 1, 8 bits
        for (char c : "data".toCharArray()) out.write(c);
        writeIntLe(out, n);
        for (int i = 0; i < n; i++) out.write(0x80);
        return out.toByteArray();
    }

    private static void writeIntLe(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >>> 8);
        out.write(v >>> 16);
        out.write(v >>> 24);
    }

    /** An answer other than 200: HTTP status (play-api) or envelope code (main-api) and the message shown. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }
}
