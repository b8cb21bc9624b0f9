// Stand-in for the networking library's request and its builders, for runs and tests on this machine only.
// Requests go over java.net.HttpURLConnection on background daemon threads; results are delivered
// on the main looper. When the system property "server.origin" is set, it replaces every URL's
// scheme, host and port (path and query kept).
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ANRequest {

    private static final int TIMEOUT_MS = 15000;
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "an-request-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    });

    private enum Kind { GET, POST, MULTIPART }

    private final Kind kind;
    private final String url;
    private final List<Map.Entry<String, String>> headers;
    private final List<Map.Entry<String, String>> params;
    private final List<Map.Entry<String, File>> files;
    /**
     * Stored but never read: requests run in the order the pool takes them, unlike the library,
     * which orders its queue by priority.
     */
    private final Priority priority;

    private ANRequest(Kind kind, String url, List<Map.Entry<String, String>> headers,
                      List<Map.Entry<String, String>> params, List<Map.Entry<String, File>> files,
                      Priority priority) {
        this.kind = kind;
        this.url = url;
        this.headers = new ArrayList<Map.Entry<String, String>>(headers);
        this.params = new ArrayList<Map.Entry<String, String>>(params);
        this.files = new ArrayList<Map.Entry<String, File>>(files);
        this.priority = priority;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String body = execute();
                    final JSONObject json;
                    try {
                        json = new JSONObject(body);
                    } catch (JSONException e) {
                        deliverError(listener, new ANError("Response is not a JSON object: " + e.getMessage(), e));
                        return;
                    }
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onResponse(json);
                            }
                        }
                    });
                } catch (ANError e) {
                    deliverError(listener, e);
                }
            }
        });
    }

    private static void deliver(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static void deliverError(final JSONObjectRequestListener listener, final ANError error) {
        deliver(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }

    private String execute() throws ANError {
        URL target = resolve();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) target.openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setUseCaches(false);
            for (Map.Entry<String, String> h : headers) {
                conn.addRequestProperty(h.getKey(), h.getValue() == null ? "" : h.getValue());
            }
            byte[] body = null;
            String contentType = null;
            if (kind == Kind.POST) {
                body = formBody();
                contentType = "application/x-www-form-urlencoded; charset=UTF-8";
            } else if (kind == Kind.MULTIPART) {
                String boundary = "----ANRequestBoundary" + UUID.randomUUID().toString().replace("-", "");
                body = multipartBody(boundary);
                contentType = "multipart/form-data; boundary=" + boundary;
            }
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", contentType);
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            } else {
                conn.setRequestMethod("GET");
            }
            int status = conn.getResponseCode();
            if (status < 200 || status > 299) {
                // Only the message carries the status here, and the response body is discarded;
                // the library's ANError also exposes the error code and the error body of a failed
                // response.
                throw new ANError("HTTP " + status);
            }
            return readAll(conn.getInputStream(), charsetOf(conn.getContentType()));
        } catch (IOException e) {
            throw new ANError(e.getMessage() != null ? e.getMessage() : e.toString(), e);
        } catch (RuntimeException e) {
            throw new ANError(e.getMessage() != null ? e.getMessage() : e.toString(), e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private URL resolve() throws ANError {
        try {
            URL given = new URL(url);
            String origin = System.getProperty("server.origin");
            if (origin == null || origin.trim().isEmpty()) {
                return given;
            }
            origin = origin.trim();
            while (origin.endsWith("/")) {
                origin = origin.substring(0, origin.length() - 1);
            }
            String file = given.getFile();
            return new URL(origin + (file.isEmpty() ? "/" : file));
        } catch (MalformedURLException e) {
            throw new ANError("Malformed URL: " + url + " (" + e.getMessage() + ")", e);
        }
    }

    private byte[] formBody() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> p : params) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(p.getKey() == null ? "" : p.getKey(), "UTF-8"));
            sb.append('=');
            sb.append(URLEncoder.encode(p.getValue() == null ? "" : p.getValue(), "UTF-8"));
        }
        return sb.toString().getBytes(UTF8);
    }

    private byte[] multipartBody(String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, String> p : params) {
            write(out, "--" + boundary + "\r\n");
            write(out, "Content-Disposition: form-data; name=\"" + quote(p.getKey()) + "\"\r\n\r\n");
            write(out, p.getValue() == null ? "" : p.getValue());
            write(out, "\r\n");
        }
        for (Map.Entry<String, File> f : files) {
            File file = f.getValue();
            if (file == null) {
                continue;
            }
            write(out, "--" + boundary + "\r\n");
            write(out, "Content-Disposition: form-data; name=\"" + quote(f.getKey())
                    + "\"; filename=\"" + quote(file.getName()) + "\"\r\n");
            write(out, "Content-Type: " + guessType(file.getName()) + "\r\n\r\n");
            InputStream in = new FileInputStream(file);
            try {
                copy(in, out);
            } finally {
                in.close();
            }
            write(out, "\r\n");
        }
        write(out, "--" + boundary + "--\r\n");
        return out.toByteArray();
    }

    private static String guessType(String name) {
        String type = null;
        try {
            type = URLConnection.guessContentTypeFromName(name);
        } catch (RuntimeException ignored) {
            // fall through to the default below
        }
        return type != null ? type : "application/octet-stream";
    }

    private static String quote(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("\"", "%22").replace("\r", "%0D").replace("\n", "%0A");
    }

    private static void write(OutputStream out, String s) throws IOException {
        out.write(s.getBytes(UTF8));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }

    private static String readAll(InputStream in, Charset charset) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copy(in, out);
        } finally {
            in.close();
        }
        return new String(out.toByteArray(), charset);
    }

    private static Charset charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String p = part.trim();
                if (p.toLowerCase().startsWith("charset=")) {
                    String name = p.substring(8).trim().replace("\"", "");
                    try {
                        return Charset.forName(name);
                    } catch (RuntimeException ignored) {
                        // unknown charset: use UTF-8
                    }
                }
            }
        }
        return UTF8;
    }

    private static <V> Map.Entry<String, V> entry(String key, V value) {
        return new AbstractMap.SimpleEntry<String, V>(key, value);
    }

    public static class GetRequestBuilder {
        private final String url;
        private final List<Map.Entry<String, String>> headers = new ArrayList<Map.Entry<String, String>>();
        private Priority priority = Priority.MEDIUM;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder addHeaders(String key, String value) {
            headers.add(entry(key, value));
            return this;
        }

        public GetRequestBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(Kind.GET, url, headers, new ArrayList<Map.Entry<String, String>>(),
                    new ArrayList<Map.Entry<String, File>>(), priority);
        }
    }

    public static class PostRequestBuilder {
        private final String url;
        private final List<Map.Entry<String, String>> headers = new ArrayList<Map.Entry<String, String>>();
        private final List<Map.Entry<String, String>> params = new ArrayList<Map.Entry<String, String>>();
        private Priority priority = Priority.MEDIUM;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addHeaders(String key, String value) {
            headers.add(entry(key, value));
            return this;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            params.add(entry(key, value));
            return this;
        }

        public PostRequestBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(Kind.POST, url, headers, params, new ArrayList<Map.Entry<String, File>>(), priority);
        }
    }

    public static class MultiPartBuilder {
        private final String url;
        private final List<Map.Entry<String, String>> headers = new ArrayList<Map.Entry<String, String>>();
        private final List<Map.Entry<String, String>> params = new ArrayList<Map.Entry<String, String>>();
        private final List<Map.Entry<String, File>> files = new ArrayList<Map.Entry<String, File>>();
        private Priority priority = Priority.MEDIUM;

        public MultiPartBuilder(String url) {
            this.url = url;
        }

        public MultiPartBuilder addHeaders(String key, String value) {
            headers.add(entry(key, value));
            return this;
        }

        public MultiPartBuilder addMultipartParameter(String key, String value) {
            params.add(entry(key, value));
            return this;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            files.add(entry(key, file));
            return this;
        }

        public MultiPartBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(Kind.MULTIPART, url, headers, params, files, priority);
        }
    }
}
