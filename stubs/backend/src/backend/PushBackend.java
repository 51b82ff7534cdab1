// The receiver-manager part of the backend stand-in: push tokens and their push groups, kept in
// memory while it runs. Groups are answered as XML, <groups><group>name</group>…</groups>.
//   GET  /push/register?token=&udid=              registers the token → <registered/>
//   GET  /push/registrations?token=               → <registrations>how often it was registered</registrations>
//   GET  /push/groups?token=                      the token's groups
//   POST /push/subscriptions?token=  ["name",…]   replaces the token's groups → its groups
//   GET  /push/subscribe?token=&group=, /push/unsubscribe?token=&group=   → its groups
//   GET  /push/language?token=&language=          the token's language → its groups
// A call without a token → 400.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class PushBackend {
    private static final Pattern NAME = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"");

    private final Map<String, Integer> registrations = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> groups = new ConcurrentHashMap<>();
    private final Map<String, String> languages = new ConcurrentHashMap<>();

    void handle(HttpExchange exchange, String[] path, Map<String, String> query) throws IOException {
        String token = query.getOrDefault("token", "");
        if (token.isEmpty() || path.length != 2) {
            send(exchange, token.isEmpty() ? 400 : 404, "<error/>");
            return;
        }
        Set<String> tokenGroups = groups.computeIfAbsent(token, k -> new ConcurrentSkipListSet<>());
        switch (path[1]) {
            case "register" -> {
                registrations.merge(token, 1, Integer::sum);
                send(exchange, 200, "<registered/>");
                return;
            }
            case "registrations" -> {
                send(exchange, 200, "<registrations>" + registrations.getOrDefault(token, 0) + "</registrations>");
                return;
            }
            case "subscriptions" -> {
                Matcher names = NAME.matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                tokenGroups.clear();
                while (names.find()) {
                    tokenGroups.add(names.group(1));
                }
            }
            case "subscribe" -> tokenGroups.add(query.getOrDefault("group", ""));
            case "unsubscribe" -> tokenGroups.remove(query.getOrDefault("group", ""));
            case "language" -> languages.put(token, query.getOrDefault("language", ""));
            case "groups" -> { }
            default -> {
                send(exchange, 404, "<error/>");
                return;
            }
        }
        send(exchange, 200, "<groups>" + tokenGroups.stream().map(g -> "<group>" + g + "</group>").collect(Collectors.joining()) + "</groups>");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
