/*
 * Unlike Drive, trashed is never set to true on any file, and a list is never split into pages.
 */
package drive.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Replacement for Google's Drive v3 REST server (which can't be had here), on the loopback address,
 * for the endpoints drive.DriveService calls: files list (q with name, mimeType, trashed and
 * 'id' in parents joined by "and"), create (metadata), get (metadata, or alt=media under /download), update
 * (metadata, or multipart upload of metadata and content). Files live in memory; each bearer
 * token has its own Drive. One request per connection.
 * Start: java -cp target/classes:gson.jar drive.server.LocalDriveServer [port], then point the
 * app's Drive root URL (preference "root_url" in "drive_settings") at the printed URL.
 */
public class LocalDriveServer {
    private static final String FOLDER = "application/vnd.google-apps.folder";
    private static final Pattern FIELD = Pattern.compile("(name|mimeType)\\s*=\\s*'((?:[^'\\\\]|\\\\.)*)'");
    private static final Pattern TRASHED = Pattern.compile("trashed\\s*=\\s*(true|false)");
    private static final Pattern PARENT = Pattern.compile("'((?:[^'\\\\]|\\\\.)*)'\\s+in\\s+parents");

    private final Gson gson = new Gson();
    private final Map<String, Entry> files = new LinkedHashMap<>();
    private final ServerSocket socket;
    private int nextId = 1;

    private static class Entry {
        String id, owner, name = "Untitled", mimeType = "application/octet-stream";
        List<String> parents = new ArrayList<>();
        boolean trashed;
        byte[] content = new byte[0];
    }

    private static class Request {
        String method, path;
        Map<String, String> query = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        byte[] body;
    }

    private static class HttpError extends Exception {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Binds 127.0.0.1 on the port (0: any free one). */
    public LocalDriveServer(int port) throws IOException {
        socket = new ServerSocket(port, 16, InetAddress.getLoopbackAddress());
    }

    public static void main(String[] args) throws IOException {
        LocalDriveServer server = new LocalDriveServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Drive replacement at " + server.getRootUrl());
        server.serve();
    }

    public String getRootUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    /** Serves on a daemon thread until stop. */
    public LocalDriveServer start() {
        Thread thread = new Thread(this::serve, "LocalDriveServer");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public void stop() throws IOException {
        socket.close();
    }

    /** Names and sizes of the files in folders of that name (any owner), for a look from outside. */
    public synchronized Map<String, Integer> filesIn(String folderName) {
        Map<String, Integer> result = new LinkedHashMap<>();
        for (Entry folder : files.values()) {
            if (FOLDER.equals(folder.mimeType) && folder.name.equals(folderName)) {
                for (Entry e : files.values()) {
                    if (e.parents.contains(folder.id)) {
                        result.put(e.name, e.content.length);
                    }
                }
            }
        }
        return result;
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                client.setSoTimeout(10000);
                handle(client.getInputStream(), client.getOutputStream());
            } catch (IOException e) {
                // the connection failed or the server was stopped
            }
        }
    }

    private void handle(InputStream in, OutputStream out) throws IOException {
        int code = 200;
        byte[] body;
        String type = "application/json; charset=UTF-8";
        try {
            Request request = read(in);
            Object result = answer(request);
            if (result instanceof byte[]) {
                body = (byte[]) result;
                type = "application/octet-stream";
            } else {
                body = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            code = e.code;
            // The error object holds only code and message, without the errors list that Drive
            // adds inside it.
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("message", e.getMessage());
            JsonObject wrapper = new JsonObject();
            wrapper.add("error", error);
            body = wrapper.toString().getBytes(StandardCharsets.UTF_8);
        }
        String head = "HTTP/1.1 " + code + (code == 200 ? " OK" : " Error") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }

    private static Request read(InputStream in) throws IOException, HttpError {
        String[] first = line(in).split(" ");
        if (first.length < 2) {
            throw new HttpError(400, "Bad request line");
        }
        Request r = new Request();
        r.method = first[0];
        String target = first[1];
        int q = target.indexOf('?');
        r.path = q < 0 ? target : target.substring(0, q);
        if (q >= 0) {
            for (String pair : target.substring(q + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    r.query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        for (String h = line(in); !h.isEmpty(); h = line(in)) {
            int colon = h.indexOf(':');
            if (colon > 0) {
                r.headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
            }
        }
        String override = r.headers.get("x-http-method-override");
        if (override != null) {
            r.method = override;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (r.headers.containsKey("content-length")) {
            copy(in, body, Integer.parseInt(r.headers.get("content-length")));
        }
        r.body = body.toByteArray();
        if ("gzip".equalsIgnoreCase(r.headers.get("content-encoding"))) {
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            copy(new GZIPInputStream(new java.io.ByteArrayInputStream(r.body)), plain, -1);
            r.body = plain.toByteArray();
        }
        return r;
    }

    /** Copies count bytes (-1: to the end). */
    private static void copy(InputStream in, ByteArrayOutputStream out, int count) throws IOException, HttpError {
        byte[] buf = new byte[8192];
        int left = count;
        while (left != 0) {
            int n = in.read(buf, 0, left < 0 ? buf.length : Math.min(left, buf.length));
            if (n < 0) {
                if (count < 0) {
                    return;
                }
                throw new HttpError(400, "Body cut short");
            }
            out.write(buf, 0, n);
            left = left < 0 ? -1 : left - n;
        }
    }

    private synchronized Object answer(Request r) throws HttpError {
        String auth = r.headers.get("authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            throw new HttpError(401, "Login required");
        }
        // Any bearer string is accepted, and the text after "Bearer " is itself the owner key for
        // a set of files; Drive checks the OAuth token and answers 401 when it can't verify it.
        String owner = auth.substring(7);
        boolean upload = r.path.startsWith("/upload/drive/v3/files");
        String rest = r.path.startsWith("/download/") ? r.path.substring("/download".length())
                : r.path.substring(upload ? "/upload".length() : 0);
        if (!rest.startsWith("/drive/v3/files")) {
            throw new HttpError(404, "Not found: " + r.path);
        }
        String id = rest.length() > "/drive/v3/files/".length() ? rest.substring("/drive/v3/files/".length()) : null;
        if (id == null && r.method.equals("GET")) {
            // Every match comes back in one reply: pageSize, pageToken and orderBy are ignored and
            // no nextPageToken is sent.
            return list(owner, r.query.getOrDefault("q", ""));
        }
        if (id == null && r.method.equals("POST")) {
            Entry e = new Entry();
            // Ids are "f" followed by a counter from 1, unlike Drive's long opaque ids.
            e.id = "f" + nextId++;
            e.owner = owner;
            files.put(e.id, e);
            return write(e, r, upload);
        }
        Entry e = files.get(id);
        if (e == null || !e.owner.equals(owner)) {
            throw new HttpError(404, "File not found: " + id);
        }
        if (r.method.equals("GET")) {
            return "media".equals(r.query.get("alt")) ? e.content : json(e);
        }
        if (r.method.equals("PATCH")) {
            return write(e, r, upload);
        }
        // DELETE gives 405 here, though Drive deletes a file on DELETE.
        throw new HttpError(405, r.method + " not supported");
    }

    /** Applies the request's metadata (and, for an upload, its content) to the entry. */
    private JsonObject write(Entry e, Request r, boolean upload) throws HttpError {
        byte[] metadata = r.body;
        if (upload) {
            String type = r.headers.getOrDefault("content-type", "");
            // Every upload is split as multipart, whatever uploadType says; Drive also takes
            // uploadType=media and resumable uploads, and neither is read here.
            List<byte[]> parts = parts(r.body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            if (parts.size() != 2) {
                throw new HttpError(400, "Expected metadata and media parts");
            }
            metadata = parts.get(0);
            e.content = parts.get(1);
        }
        // Only name, mimeType and parents are read; trashed and the other fields Drive lets a
        // request set are dropped.
        if (metadata.length > 0) {
            JsonObject m = gson.fromJson(new String(metadata, StandardCharsets.UTF_8), JsonObject.class);
            if (m.has("name")) e.name = m.get("name").getAsString();
            if (m.has("mimeType")) e.mimeType = m.get("mimeType").getAsString();
            // Parents in an update body replace the old list here; Drive v3 refuses parents in an
            // update and uses addParents and removeParents instead, which are ignored here.
            if (m.has("parents")) {
                e.parents = new ArrayList<>();
                for (JsonElement p : m.getAsJsonArray("parents")) {
                    e.parents.add(p.getAsString());
                }
            }
        }
        // The alias "root" is stored as it is; Drive gives the id of the user's root folder
        // instead.
        if (e.parents.isEmpty()) {
            e.parents.add("root");
        }
        return json(e);
    }

    /** The bodies of a multipart/related body, without their part headers. */
    private static List<byte[]> parts(byte[] body, String boundary) {
        List<byte[]> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int from = headEnd < 0 || headEnd > next ? start : headEnd + 4;
            int to = next >= 2 && body[next - 2] == '\r' && body[next - 1] == '\n' ? next - 2 : next;
            byte[] part = new byte[Math.max(0, to - from)];
            System.arraycopy(body, from, part, 0, part.length);
            parts.add(part);
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * Only terms joined by "and" are read; or, not, contains and the other operators Drive takes
     * end in a 400 here.
     */
    private JsonObject list(String owner, String q) throws HttpError {
        List<String> terms = new ArrayList<>();
        StringBuilder term = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < q.length(); i++) {
            char c = q.charAt(i);
            if (c == '\\' && quoted && i + 1 < q.length()) {
                term.append(c).append(q.charAt(++i));
                continue;
            }
            if (c == '\'') {
                quoted = !quoted;
            }
            if (!quoted && q.regionMatches(true, i, " and ", 0, 5)) {
                terms.add(term.toString().trim());
                term.setLength(0);
                i += 4;
                continue;
            }
            term.append(c);
        }
        if (term.toString().trim().length() > 0) {
            terms.add(term.toString().trim());
        }
        JsonArray found = new JsonArray();
        for (Entry e : files.values()) {
            if (e.owner.equals(owner) && matches(e, terms)) {
                found.add(json(e));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("kind", "drive#fileList");
        result.add("files", found);
        return result;
    }

    private static String unquote(String s) {
        return s.replace("\\'", "'").replace("\\\\", "\\");
    }

    private static boolean matches(Entry e, List<String> terms) throws HttpError {
        for (String t : terms) {
            Matcher m;
            if ((m = FIELD.matcher(t)).matches()) {
                String value = "name".equals(m.group(1)) ? e.name : e.mimeType;
                if (!value.equals(unquote(m.group(2)))) {
                    return false;
                }
            } else if ((m = TRASHED.matcher(t)).matches()) {
                if (e.trashed != Boolean.parseBoolean(m.group(1))) {
                    return false;
                }
            } else if ((m = PARENT.matcher(t)).matches()) {
                if (!e.parents.contains(unquote(m.group(1)))) {
                    return false;
                }
            } else {
                throw new HttpError(400, "Invalid query term: " + t);
            }
        }
        return true;
    }

    /**
     * Every field is always sent and fields= is ignored; Drive v3 sends only a few fields unless
     * fields asks for more, and gives no size for folders.
     */
    private static JsonObject json(Entry e) {
        JsonObject o = new JsonObject();
        o.addProperty("kind", "drive#file");
        o.addProperty("id", e.id);
        o.addProperty("name", e.name);
        o.addProperty("mimeType", e.mimeType);
        o.addProperty("trashed", e.trashed);
        o.addProperty("size", String.valueOf(e.content.length));
        JsonArray parents = new JsonArray();
        for (String p : e.parents) {
            parents.add(p);
        }
        o.add("parents", parents);
        return o;
    }
}
