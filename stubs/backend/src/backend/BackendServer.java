// Stand-in for the publisher's backend, which can't be had: a JDK-only HTTP server over the JSON
// files of stubs/backend/data. "{backend}" in a file is served as this server's own address.
//   GET  /{tenant}/categories, /{tenant}/menus         categories.json, menus.json
//   GET  /{tenant}/feed/{name}                         feeds/{name}.json (a category or a section)
//   GET  /{tenant}/story/{id}                          stories/{id}.json, 404 for an unknown id
//   GET  /{tenant}/search?q=&offset=&limit=            teasers of the stories whose texts hold q
//   GET  /{tenant}/search/authorlist?id=               teasers of the stories of the author with that short name
//   GET  /comments?type=story&id={tenant}/{story}      that story's comments: comments/{story}.json, then those posted
//   GET  /{story}/comments                             that story's comments page (HTML): each comment's author and text
//   POST /anonymous/comments                           a comment {"assetId":"{tenant}/{story}",…}
//   GET  /polls/{id}, POST /polls/{id}/vote?answer=    a poll and its votes
//   POST /{tenant}/newsletter  email=…                 a newsletter sign-up; 400 without an e-mail address
//   GET  /bookmarks/{userId}                           the ids of the stories the user bookmarked in the old app
//   /piano/…, /paywall/…                            sign-in, entitlements, composer, C1 paywall (PianoBackend)
//   /push/…                                         push tokens and groups (PushBackend)
//   POST /tda/events                                   a TDA tracking event (JSON), kept in tdaEvents
//   GET  /parsely/px?idsite=&url=&action=&…            a Parse.ly pixel, its query kept in parselyEvents
//   GET  /img/{name}                                   img/placeholder.png, one plain image for every image
//   GET  /{page…}                                      pages/{page…}.html (the embed, the links teaser, legal pages)
// Comments, votes and newsletter sign-ups are kept in memory while it runs.
// Start: javac -d target/backend stubs/backend/src/backend/*.java && java -cp target/backend backend.BackendServer <port, 0 = any free> [data folder]
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class BackendServer {
    private static final Pattern TEXT = Pattern.compile("\"(title|lead|text)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Pattern ASSET_ID = Pattern.compile("\"assetId\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern COMMENT = Pattern.compile("\\{[^{}]*\\}");
    private static final Pattern COMMENT_FIELD = Pattern.compile("\"(author|text)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    private final Path data;
    private final HttpServer server;
    private final Map<String, List<String>> comments = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Integer>> votes = new ConcurrentHashMap<>();
    /** The e-mail addresses signed up for the newsletter so far, by tenant. */
    public final Map<String, List<String>> newsletters = new ConcurrentHashMap<>();
    private final PianoBackend piano;
    private final PushBackend push = new PushBackend();
    /** The TDA events posted so far, oldest first. */
    public final List<String> tdaEvents = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The queries of the Parse.ly pixels asked for so far, oldest first. */
    public final List<String> parselyEvents = new java.util.concurrent.CopyOnWriteArrayList<>();

    private BackendServer(int port, Path data) throws IOException {
        this.data = data;
        this.piano = new PianoBackend(data);
        server = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, "{\"error\":\"" + e + "\"}");
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    /** Starts a server on port (0: any free port) over the JSON files in data. */
    public static BackendServer start(int port, Path data) throws IOException {
        return new BackendServer(port, data);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : "stubs/backend/data"));
        System.out.println("backend on http://localhost:" + backend.port());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        boolean post = "POST".equals(exchange.getRequestMethod());
        String backend = "http://" + exchange.getRequestHeaders().getFirst("Host");
        String body;
        if (path[0].equals("piano") || path[0].equals("paywall")) {
            piano.handle(exchange, path, query);
            return;
        }
        if (path[0].equals("push")) {
            push.handle(exchange, path, query);
            return;
        }
        if (String.join("/", path).equals("parsely/px")) {
            parselyEvents.add(exchange.getRequestURI().getRawQuery());
            send(exchange, 200, "{}");
            return;
        }
        if (post && String.join("/", path).equals("tda/events")) {
            tdaEvents.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            send(exchange, 200, "{}");
            return;
        }
        if (path.length == 2 && path[0].equals("img")) {
            send(exchange, 200, "image/png", Files.readAllBytes(data.resolve("img/placeholder.png")));
            return;
        }
        if (path.length == 2 && (path[1].equals("categories") || path[1].equals("menus"))) {
            body = file(path[1] + ".json");
        } else if (path.length == 3 && path[1].equals("feed")) {
            body = file("feeds/" + path[2] + ".json");
        } else if (path.length == 3 && path[1].equals("story")) {
            body = file("stories/" + path[2] + ".json");
        } else if (path.length == 2 && path[1].equals("search")) {
            body = search(query.getOrDefault("q", ""), Integer.parseInt(query.getOrDefault("offset", "0")),
                    Integer.parseInt(query.getOrDefault("limit", "20")));
        } else if (path.length == 3 && path[1].equals("search") && path[2].equals("authorlist")) {
            body = authorList(query.getOrDefault("id", ""));
        } else if (path.length == 1 && path[0].equals("comments")) {
            body = "[" + String.join(",", comments(query.getOrDefault("id", ""))) + "]";
        } else if (path.length == 2 && path[1].equals("comments") && post) {
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Matcher assetId = ASSET_ID.matcher(body);
            if (!assetId.find()) {
                send(exchange, 400, "{\"error\":\"no assetId\"}");
                return;
            }
            comments.computeIfAbsent(assetId.group(1), k -> new ArrayList<>()).add(body);
        } else if (path.length == 2 && path[1].equals("comments")) {
            send(exchange, 200, "text/html; charset=utf-8", commentsPage(path[0]).getBytes(StandardCharsets.UTF_8));
            return;
        } else if (path.length == 2 && path[1].equals("newsletter") && post) {
            String email = query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getOrDefault("email", "");
            if (!email.matches("[^@\\s]+@[^@\\s]+")) {
                send(exchange, 400, "{\"error\":\"no e-mail address\"}");
                return;
            }
            newsletters.computeIfAbsent(path[0], k -> new ArrayList<>()).add(email);
            body = "{\"email\":\"" + email + "\"}";
        } else if (path.length == 2 && path[0].equals("bookmarks")) {
            body = file("bookmarks/" + path[1] + ".json");
            if (body == null) body = "[]";
        } else if (path.length >= 2 && path[0].equals("polls")) {
            Map<String, Integer> poll = votes.computeIfAbsent(path[1], k -> new LinkedHashMap<>());
            synchronized (poll) {
                if (post && path.length == 3 && path[2].equals("vote") && query.containsKey("answer")) {
                    poll.merge(query.get("answer"), 1, Integer::sum);
                }
                body = "{\"pollId\":\"" + path[1] + "\",\"totalCount\":" + poll.values().stream().mapToInt(Integer::intValue).sum()
                        + ",\"answers\":{" + poll.entrySet().stream().map(e -> "\"" + e.getKey() + "\":" + e.getValue())
                        .collect(Collectors.joining(",")) + "}}";
            }
        } else if (file("pages/" + String.join("/", path) + ".html") != null) {
            send(exchange, 200, "text/html; charset=utf-8", file("pages/" + String.join("/", path) + ".html").getBytes(StandardCharsets.UTF_8));
            return;
        } else {
            body = null;
        }
        if (body == null) {
            send(exchange, 404, "{\"error\":\"not found\"}");
        } else {
            send(exchange, 200, body.replace("{backend}", backend));
        }
    }

    /** The file's text, or null when there is no such file. */
    private String file(String name) throws IOException {
        Path file = data.resolve(name).normalize();
        return file.startsWith(data.normalize()) && Files.isRegularFile(file) ? Files.readString(file) : null;
    }

    /** The comments of the story "{tenant}/{story}": those of comments/{story}.json, then those posted to it. */
    private List<String> comments(String assetId) throws IOException {
        List<String> all = new ArrayList<>();
        String file = file("comments/" + assetId.substring(assetId.indexOf('/') + 1) + ".json");
        for (Matcher comment = COMMENT.matcher(file == null ? "" : file); comment.find(); ) {
            all.add(comment.group());
        }
        all.addAll(comments.getOrDefault(assetId, List.of()));
        return all;
    }

    /** The story's comments page: each of its comments (tenant 1's, whose stories the feeds name) as its author and text. */
    private String commentsPage(String story) throws IOException {
        StringBuilder page = new StringBuilder("<!DOCTYPE html>\n<html lang=\"de\"><head><meta charset=\"utf-8\"><title>Kommentare</title></head>\n"
                + "<body><h1>Kommentare</h1>\n");
        for (String comment : comments("1/" + story)) {
            Matcher field = COMMENT_FIELD.matcher(comment);
            page.append("<p>");
            while (field.find()) {
                String text = field.group(2).replace("\\\"", "\"").replace("&", "&amp;").replace("<", "&lt;");
                page.append(field.group(1).equals("author") ? "<b>" + text + "</b> " : text);
            }
            page.append("</p>\n");
        }
        return page.append("</body></html>\n").toString();
    }

    /** The stories whose title, lead or a text holds the text (any case), as teasers with their title; a file without a title (a further page of a story) is none. */
    private String search(String text, int offset, int limit) throws IOException {
        List<String> hits = new ArrayList<>();
        try (Stream<Path> files = Files.list(data.resolve("stories"))) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                Matcher matcher = TEXT.matcher(Files.readString(file));
                String title = "";
                boolean hit = false;
                while (matcher.find()) {
                    title = title.isEmpty() && matcher.group(1).equals("title") ? matcher.group(2) : title;
                    hit |= matcher.group(2).toLowerCase().contains(text.toLowerCase());
                }
                if (hit && !title.isEmpty()) {
                    String id = file.getFileName().toString().replace(".json", "");
                    hits.add("{\"id\":\"" + id + "\",\"type\":\"articles\",\"title\":\"" + title
                            + "\",\"content\":{\"title\":\"" + title + "\"}}");
                }
            }
        }
        List<String> page = hits.subList(Math.min(offset, hits.size()), Math.min(offset + limit, hits.size()));
        return "{\"totalHits\":" + hits.size() + ",\"elements\":[" + String.join(",", page) + "]}";
    }

    /** The stories that name the author's short name among their authors, as teasers with their title. */
    private String authorList(String shortName) throws IOException {
        Pattern author = Pattern.compile("\"shortName\"\\s*:\\s*\"" + Pattern.quote(shortName) + "\"");
        List<String> teasers = new ArrayList<>();
        try (Stream<Path> files = Files.list(data.resolve("stories"))) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                String story = Files.readString(file);
                Matcher title = TEXT.matcher(story);
                if (author.matcher(story).find() && title.find()) {
                    teasers.add("{\"id\":\"" + file.getFileName().toString().replace(".json", "") + "\",\"type\":\"articles\",\"title\":\""
                            + title.group(2) + "\",\"content\":{\"title\":\"" + title.group(2) + "\"}}");
                }
            }
        }
        return "{\"elements\":[" + String.join(",", teasers) + "]}";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
