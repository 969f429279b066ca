/*
 * ERP STAND-IN (not the real back end). A small HTTP server on localhost that answers the app's
 * APIService endpoints from an in-memory state loaded from the seed files in
 * stubs/erp/resources/erpstandin/*.json, so the app's jobs can run here. Each area registers its
 * endpoints in an *Endpoints class beside this one. Answers are {"success", "message", "data"}.
 * Start it alone with: ErpStandIn.main(new String[]{"8080"}), or from the tests and the run command.
 */
package erpstandin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ErpStandIn {

    /** The prefix of every endpoint in the app's committed base URL. */
    public static final String API_PATH = "/index.php/Api_erp/";

    /** The date forms of the requests, the answers and the state. */
    public static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    public static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    public static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One endpoint: answers the request with the "data" value, or throws Refusal for success:false. */
    public interface Endpoint {
        Object handle(Request request);
    }

    /** A refused request: HTTP 200 with success:false and this message. */
    public static class Refusal extends RuntimeException {
        public Refusal(String message) {
            super(message);
        }
    }

    /** A file sent as a multipart part. */
    public static class Upload {
        public String partName;
        public String fileName;
        public String contentType;
        public byte[] bytes;
    }

    /** What the app sent: query, form, JSON body and multipart fields in one map, the files apart. */
    public static class Request {
        public String method;
        public String endpoint;
        public List<String> pathArgs = new ArrayList<>();
        public Map<String, List<String>> params = new LinkedHashMap<>();
        public JsonObject json;
        public List<Upload> files = new ArrayList<>();
        public JsonObject user;
        public JsonObject employee;
        public JsonObject company;

        public String param(String name) {
            List<String> values = params.get(name);
            if (values != null && !values.isEmpty()) {
                return values.get(0);
            }
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                return json.get(name).getAsString();
            }
            return null;
        }

        public List<String> params(String name) {
            List<String> values = params.get(name);
            return values == null ? new ArrayList<>() : values;
        }

        /** A field the app must send: refused with a message when it is missing or empty. */
        public String required(String name) {
            String value = param(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Refusal("The field " + name + " is required.");
            }
            return value;
        }

        public int intParam(String name) {
            return (int) Math.round(Double.parseDouble(required(name)));
        }

        public double doubleParam(String name, double fallback) {
            String value = param(name);
            return value == null || value.trim().isEmpty() ? fallback : Double.parseDouble(value);
        }

        public int pathInt(int index) {
            return Integer.parseInt(pathArgs.get(index));
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Endpoint> openEndpoints = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, Upload> stored = new HashMap<>();
    private final JsonObject state = new JsonObject();
    private HttpServer server;
    private int nextId = 1000;

    public ErpStandIn() {
        CoreEndpoints.register(this);
        DocumentsEndpoints.register(this);
        LeaveEndpoints.register(this);
        AttendanceEndpoints.register(this);
        ClaimEndpoints.register(this);
        ApprovalsEndpoints.register(this);
        SupplierInvoiceEndpoints.register(this);
        PaymentVoucherEndpoints.register(this);
        CustomerInvoiceEndpoints.register(this);
        ReceiptVoucherEndpoints.register(this);
    }

    public static void main(String[] args) throws IOException {
        ErpStandIn standIn = new ErpStandIn();
        standIn.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("ERP stand-in at " + standIn.baseUrl());
    }

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        // A seeded attachment holds its file's text in "content"; now that there is a port, it gets the link that serves it.
        for (JsonElement element : list("attachments")) {
            JsonObject attachment = element.getAsJsonObject();
            if (attachment.has("content") && !attachment.has("link")) {
                Upload file = new Upload();
                file.fileName = attachment.get("fileName").getAsString();
                file.contentType = attachment.get("contentType").getAsString();
                file.bytes = attachment.get("content").getAsString().getBytes(StandardCharsets.UTF_8);
                attachment.addProperty("link", store(file));
            }
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The value for the app's base-URL setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + API_PATH;
    }

    // ---- registration and state, for the *Endpoints classes ----

    /** An endpoint that needs the SME-API-KEY token given at login. */
    public void on(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    /** An endpoint that answers without a token (login). */
    public void onOpen(String name, Endpoint endpoint) {
        openEndpoints.put(name, endpoint);
    }

    /**
     * A seed date, moved to this year or today: {Y} is this year and {Y-1} the one before; {T} is today and {T-400}
     * 400 days before it, written yyyy-MM-dd or in the form that follows, as {T dd-MM-yyyy}.
     */
    private static final Pattern SEED_DATE = Pattern.compile("\\{([YT])([+-]\\d+)?( [^}]+)?}");

    /** Merges a seed file's top-level arrays (added to the list of that name) and objects into the state, its dates moved (SEED_DATE). */
    public void seed(String area) {
        try (InputStream in = ErpStandIn.class.getResourceAsStream("/erpstandin/" + area + ".json")) {
            Matcher date = SEED_DATE.matcher(new String(readAll(in), StandardCharsets.UTF_8));
            StringBuffer text = new StringBuffer();
            while (date.find()) {
                int shift = date.group(2) == null ? 0 : Integer.parseInt(date.group(2));
                date.appendReplacement(text, date.group(1).equals("Y") ? String.valueOf(LocalDate.now().getYear() + shift)
                        : LocalDate.now().plusDays(shift).format(date.group(3) == null ? ISO : DateTimeFormatter.ofPattern(date.group(3).trim())));
            }
            date.appendTail(text);
            for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(text.toString()).getAsJsonObject().entrySet()) {
                if (entry.getValue().isJsonArray()) {
                    list(entry.getKey()).addAll(entry.getValue().getAsJsonArray());
                } else {
                    state.add(entry.getKey(), entry.getValue());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A top-level list of the state, made empty on first use. */
    public synchronized JsonArray list(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    /** The first object of a list whose key holds the value (compared as text), or null. */
    public JsonObject find(String list, String key, Object value) {
        for (JsonElement element : list(list)) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(key) && !object.get(key).isJsonNull() && object.get(key).getAsString().equals(String.valueOf(value))) {
                return object;
            }
        }
        return null;
    }

    /** Like find, but refused with a message when nothing is there. */
    public JsonObject get(String list, String key, Object value) {
        JsonObject object = find(list, key, value);
        if (object == null) {
            throw new Refusal("No record found.");
        }
        return object;
    }

    public synchronized int newId() {
        return nextId++;
    }

    /** Keeps an uploaded file and gives the link that serves it. */
    public synchronized String store(Upload upload) {
        String key = UUID.randomUUID().toString();
        stored.put(key, upload);
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + key + "/" + upload.fileName;
    }

    public JsonObject state() {
        return state;
    }

    // ---- what the document areas share ----

    /** A request as the owner of a seeded document would send it: its employee in its company. */
    public Request owner(String empID, String companyID) {
        Request owner = new Request();
        owner.employee = get("employees", "empID", empID);
        owner.company = get("companies", "companyId", companyID);
        return owner;
    }

    /** Whether the document (its owner under ownerEmpID, or empID) is the user's own in the current company. */
    public static boolean isOwn(JsonObject document, Request r) {
        JsonElement owner = document.has("ownerEmpID") ? document.get("ownerEmpID") : document.get("empID");
        return owner.getAsString().equals(r.employee.get("empID").getAsString())
                && document.get("companyID").getAsString().equals(r.company.get("companyId").getAsString());
    }

    /** The user's own document of the list whose key holds the id, refused when there is none. */
    public JsonObject own(Request r, String list, String key, Object id) {
        JsonObject document = find(list, key, id);
        if (document == null || !isOwn(document, r)) {
            throw new Refusal("No record found.");
        }
        return document;
    }

    /** A document that may still change: status 1 (draft) or 4 (referred back); refused, by its name, in any other. */
    public static JsonObject editable(JsonObject document, int status, String name) {
        if (status != 1 && status != 4) {
            throw new Refusal(name + " is " + (status == 2 ? "confirmed" : status == 3 ? "approved" : "deleted") + " and can no longer be changed.");
        }
        return document;
    }

    /**
     * The user's documents of the list dated (dateKey, yyyy-MM-dd) from date_range_start to date_range_end, in the
     * status asked for (statusKey; "all" or none: any status), in the list's order.
     */
    public List<JsonObject> listed(Request r, String list, String dateKey, String statusKey) {
        LocalDate from = date(r.required("date_range_start"), ISO);
        LocalDate to = date(r.required("date_range_end"), ISO);
        String status = r.param("status") == null ? "all" : r.param("status");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : list(list)) {
            JsonObject document = element.getAsJsonObject();
            LocalDate day = LocalDate.parse(document.get(dateKey).getAsString(), ISO);
            if (isOwn(document, r) && !day.isBefore(from) && !day.isAfter(to)
                    && (status.equals("all") || status.equals(document.get(statusKey).getAsString()))) {
                found.add(document);
            }
        }
        return found;
    }

    /**
     * Removes the entry whose key holds the id from the entries of the user's document (of the list) that holds it,
     * once editable lets that document change; refused when none of the user's documents holds it.
     */
    public void removeFrom(Request r, String list, String entries, String key, int id, Consumer<JsonObject> editable) {
        for (JsonElement element : list(list)) {
            JsonObject document = element.getAsJsonObject();
            JsonArray found = document.getAsJsonArray(entries);
            for (int i = 0; i < found.size(); i++) {
                if (found.get(i).getAsJsonObject().get(key).getAsInt() == id && isOwn(document, r)) {
                    editable.accept(document);
                    found.remove(i);
                    return;
                }
            }
        }
        throw new Refusal("No record found.");
    }

    /** A date the app sent, refused with a message when it is not in the form. */
    public static LocalDate date(String text, DateTimeFormatter format) {
        try {
            return LocalDate.parse(text, format);
        } catch (RuntimeException e) {
            throw new Refusal("Invalid date " + text + ".");
        }
    }

    private static final String[] APPROVAL_ROW_KEYS = {"documentCode", "document", "documentName", "documentAutoID", "date", "Narration",
            "currency", "amount", "segment", "tableName", "feildName", "details"};

    /**
     * Sends a document for approval (CoreEndpoints.submitForApproval) in a row of the keys the approvals list reads,
     * given in this order: documentCode (the type), document (its code), documentName, documentAutoID, date,
     * Narration, currency, amount, segment, tableName, feildName, and details (what its approval screen reads).
     */
    public JsonObject submit(Request r, Object... values) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < values.length; i++) {
            row.add(APPROVAL_ROW_KEYS[i], GSON.toJsonTree(values[i]));
        }
        return CoreEndpoints.submitForApproval(this, r, row);
    }

    /** The session of a token, for the core endpoints (login, switch company, logout). */
    public synchronized Map<String, JsonObject> sessions() {
        return sessions;
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(exchange, path.split("/")[2]);
                return;
            }
            int at = path.indexOf(API_PATH);
            if (at < 0) {
                send(exchange, 404, "{\"success\":false,\"message\":\"Not found\"}", "application/json");
                return;
            }
            Request request = parse(exchange, path.substring(at + API_PATH.length()));
            JsonObject answer = new JsonObject();
            Endpoint endpoint = openEndpoints.get(request.endpoint);
            synchronized (this) {
                if (endpoint == null) {
                    endpoint = endpoints.get(request.endpoint);
                    JsonObject session = sessions.get(String.valueOf(exchange.getRequestHeaders().getFirst("SME-API-KEY")));
                    if (endpoint == null) {
                        send(exchange, 404, "{\"success\":false,\"message\":\"Unknown endpoint " + request.endpoint + "\"}", "application/json");
                        return;
                    }
                    if (session == null) {
                        send(exchange, 401, "{\"success\":false,\"message\":\"Your session has expired. Please log in again.\"}", "application/json");
                        return;
                    }
                    request.user = get("users", "userID", session.get("userID").getAsString());
                    request.company = get("companies", "companyId", session.get("companyID").getAsString());
                    request.employee = find("employees", "empID", request.user.get("empID").getAsString());
                }
                try {
                    Object data = endpoint.handle(request);
                    answer.addProperty("success", true);
                    answer.addProperty("message", data instanceof Message ? ((Message) data).text : "Done");
                    answer.add("data", data instanceof Message ? ((Message) data).data : GSON.toJsonTree(data));
                } catch (Refusal refusal) {
                    answer.addProperty("success", false);
                    answer.addProperty("message", refusal.getMessage());
                    answer.add("data", null);
                }
            }
            send(exchange, 200, GSON.toJson(answer), "application/json");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "{\"success\":false,\"message\":\"" + e + "\"}", "application/json");
        }
    }

    /** An answer with its own message beside the data. */
    public static class Message {
        final String text;
        final JsonElement data;

        public Message(String text, Object data) {
            this.text = text;
            this.data = GSON.toJsonTree(data);
        }
    }

    private Request parse(HttpExchange exchange, String endpointPath) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        List<String> segments = new ArrayList<>(Arrays.asList(endpointPath.split("/")));
        request.endpoint = segments.remove(0);
        for (String segment : segments) {
            request.pathArgs.add(URLDecoder.decode(segment, "UTF-8"));
        }
        addPairs(request.params, exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            addPairs(request.params, new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("application/json")) {
            request.json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } else if (type.startsWith("multipart/")) {
            parseMultipart(request, body, type.substring(type.indexOf("boundary=") + 9));
        }
        return request;
    }

    private static void addPairs(Map<String, List<String>> params, String raw) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static void parseMultipart(Request request, byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (fileName != null) {
                Upload upload = new Upload();
                upload.partName = name;
                upload.fileName = fileName;
                upload.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        upload.contentType = line.substring(13).trim();
                    }
                }
                request.files.add(upload);
            } else if (name != null) {
                String value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                request.params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
        }
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    private void serveFile(HttpExchange exchange, String key) throws IOException {
        Upload upload;
        synchronized (this) {
            upload = stored.get(key);
        }
        if (upload == null) {
            send(exchange, 404, "Not found", "text/plain");
            return;
        }
        exchange.getResponseHeaders().add("Content-Type", upload.contentType == null ? "application/octet-stream" : upload.contentType);
        exchange.sendResponseHeaders(200, upload.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(upload.bytes);
        }
    }

    private static void send(HttpExchange exchange, int code, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
