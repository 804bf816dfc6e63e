// Stand-in for the app's API server, which can't be had here: an in-memory HTTP server (the JDK's,
// with Gson) that answers every call of the app's ApiService on the port that the app's base-URL
// settings (api.properties) name. Errors answer {"errors": ["mensagem"]} with 404 for an unknown
// user, service or nfe and 422 for a missing or invalid field.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class ApiServer {

    private static final String SETTINGS = "/com/app/bonustracker/service/api.properties";
    private static final List<String> STATUSES = Arrays.asList("closed", "closed_without_photo", "canceled");

    private static class User {
        String telephone;
        double balance;
        String deviceId;
    }

    private static class Service {
        int id;
        String nfe;
        String status;
        String telephone;
        long updated;
        Integer photoSize;
        final List<Location> locations = new ArrayList<>();
    }

    private static class Location {
        double lat;
        double lng;
        Date createdAt;
    }

    /**
     * An answer: its status and its JSON body, none when null.
     */
    private static class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private static class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, User> users = new HashMap<>();
    private final Map<Integer, Service> services = new LinkedHashMap<>();
    private long updates;

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
    }

    /**
     * Starts a server with no data on the port of the app's base-URL settings.
     */
    public static ApiServer start() throws IOException {
        Properties settings = new Properties();
        try (InputStream in = ApiServer.class.getResourceAsStream(SETTINGS)) {
            settings.load(in);
        }
        ApiServer apiServer = new ApiServer(URI.create(settings.getProperty("services.url")).getPort());
        apiServer.server.start();
        return apiServer;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The size of the photo sent with the service's last update, or null when none came with it.
     */
    public synchronized Integer photoSize(int serviceId) {
        return services.get(serviceId).photoSize;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("API stand-in listening; base URLs as in api.properties");
    }

    private void answer(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            synchronized (this) {
                reply = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath().split("/", -1),
                        exchange.getRequestHeaders().getFirst("Content-Type"), body);
            }
        } catch (Failure failure) {
            reply = new Reply(failure.status, Collections.singletonMap("errors",
                    Collections.singletonList(failure.getMessage())));
        }

        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            byte[] json = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.status, json.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(json);
            }
        }
        exchange.close();
    }

    /**
     * path is the decoded path split at '/', so path[0] is empty and path[1] names the API. A call
     * is told by its method, its API, how many segments follow the API and the first of them.
     */
    private Reply route(String method, String[] path, String contentType, byte[] body) throws Failure {
        String call = method + " " + path[1] + " " + (path.length - 2) + " " + (path.length > 2 ? path[2] : "");
        switch (call) {
            case "POST users-api 1 users":
                return insertUser(json(body));
            case "PUT users-api 3 users":
                if (path[4].equals("location"))
                    return updateUserLocation(path[3], json(body));
                break;
            case "GET services-api 3 users":
            case "POST services-api 3 users":
                if (!path[4].equals("services"))
                    break;
                return method.equals("GET") ? getServices(path[3]) : createService(path[3], json(body));
            case "POST services-api 2 services":
                return updateService(path[3], contentType, body);
            case "GET services-api 5 users":
                if (path[4].equals("services") && path[6].equals("locations"))
                    return getLocations(path[3], path[5]);
                break;
        }
        throw new Failure(404, "Rota não encontrada");
    }

    private Reply insertUser(JsonObject body) throws Failure {
        String telephone = string(body, "telephone");
        if (telephone.trim().isEmpty())
            throw new Failure(422, "O telefone é obrigatório");

        User user = users.get(telephone);
        if (user == null) {
            user = new User();
            user.telephone = telephone;
            user.balance = body.has("balance") ? body.get("balance").getAsDouble() : 0;
            user.deviceId = string(body, "device_id");
            users.put(telephone, user);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("telephone", user.telephone);
        reply.put("balance", user.balance);
        return new Reply(200, reply);
    }

    private Reply getServices(String telephone) throws Failure {
        user(telephone);
        List<Object> reply = new ArrayList<>();
        for (Service service : services.values()) {
            if (service.telephone.equals(telephone))
                reply.add(toJson(service));
        }
        return new Reply(200, reply);
    }

    private Reply createService(String telephone, JsonObject body) throws Failure {
        user(telephone);
        String nfe = string(body, "nfe");
        if (nfe.trim().isEmpty())
            throw new Failure(422, "O código da NF-e é obrigatório");

        Service service = new Service();
        service.id = services.size() + 1;
        service.nfe = nfe;
        service.status = "open";
        service.telephone = telephone;
        service.updated = ++updates;
        services.put(service.id, service);
        return new Reply(201, toJson(service));
    }

    private Reply updateService(String id, String contentType, byte[] body) throws Failure {
        Service service = id.matches("[0-9]+") ? services.get(Integer.parseInt(id)) : null;
        if (service == null)
            throw new Failure(404, "Serviço não encontrado");

        Map<String, byte[]> parts = parts(contentType, body);
        String status = parts.containsKey("status") ? new String(parts.get("status"), StandardCharsets.UTF_8) : "";
        if (!STATUSES.contains(status))
            throw new Failure(422, "Escolha o status da entrega");

        service.status = status;
        service.photoSize = parts.containsKey("photo") ? parts.get("photo").length : null;
        service.updated = ++updates;
        return new Reply(200, null);
    }

    /**
     * Records the position against the user's most recently created or updated service.
     */
    private Reply updateUserLocation(String telephone, JsonObject body) throws Failure {
        user(telephone);
        if (!number(body, "lat") || !number(body, "lng"))
            throw new Failure(422, "Latitude e longitude são obrigatórias");

        Service latest = null;
        for (Service service : services.values()) {
            if (service.telephone.equals(telephone) && (latest == null || service.updated > latest.updated))
                latest = service;
        }
        if (latest == null)
            throw new Failure(404, "Serviço não encontrado");

        Location location = new Location();
        location.lat = body.get("lat").getAsDouble();
        location.lng = body.get("lng").getAsDouble();
        location.createdAt = new Date();
        latest.locations.add(location);
        return new Reply(200, null);
    }

    private Reply getLocations(String telephone, String nfe) throws Failure {
        user(telephone);
        for (Service service : services.values()) {
            if (service.telephone.equals(telephone) && service.nfe.equals(nfe)) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                List<Object> reply = new ArrayList<>();
                for (Location location : service.locations) {
                    Map<String, Object> json = new LinkedHashMap<>();
                    json.put("lat", String.valueOf(location.lat));
                    json.put("lng", String.valueOf(location.lng));
                    json.put("created_at", format.format(location.createdAt));
                    reply.add(json);
                }
                return new Reply(200, reply);
            }
        }
        throw new Failure(404, "NF-e não encontrada");
    }

    private User user(String telephone) throws Failure {
        User user = users.get(telephone);
        if (user == null)
            throw new Failure(404, "Usuário não encontrado");
        return user;
    }

    private static Map<String, Object> toJson(Service service) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", service.id);
        json.put("nfe", service.nfe);
        json.put("status", service.status);
        return json;
    }

    private JsonObject json(byte[] body) throws Failure {
        try {
            JsonElement json = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new Failure(422, "Corpo inválido");
        }
    }

    /**
     * The member as a string; "" when it is absent or null.
     */
    private static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean number(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber();
    }

    /**
     * The parts of a multipart/form-data body by name.
     */
    private static Map<String, byte[]> parts(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        if (contentType == null || !contentType.startsWith("multipart/form-data") || !contentType.contains("boundary="))
            return parts;

        int at = contentType.indexOf("boundary=");

        byte[] delimiter = ("\r\n--" + contentType.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter has no line break before it; prefixing one makes all of them alike.
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);

        int start = indexOf(data, delimiter, 0);
        while (start >= 0) {
            int next = indexOf(data, delimiter, start + delimiter.length);
            if (next < 0)
                break;
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start + delimiter.length);
            if (headersEnd < 0 || headersEnd > next)
                break;
            String headers = new String(data, start + delimiter.length, headersEnd - start - delimiter.length, StandardCharsets.UTF_8);
            int name = headers.indexOf("name=\"");
            if (name >= 0)
                parts.put(headers.substring(name + 6, headers.indexOf('"', name + 6)),
                        Arrays.copyOfRange(data, headersEnd + 4, next));
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j])
                    continue outer;
            }
            return i;
        }
        return -1;
    }
}
