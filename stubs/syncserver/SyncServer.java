/*
 * STAND-IN for the app's sync server (its PHP endpoints cannot be had here): a small working
 * replacement that the upload screen can post to on this machine. It accepts POSTs of one JSON
 * record to insert.php, insertcompound.php, insertdetails.php, insertEnd.php and insertUser.php,
 * keeps each record as one JSON line in <folder>/<endpoint>.jsonl and answers 200; a body that is
 * not a JSON object gets 400, any other path 404.
 *
 * Run: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=syncserver.SyncServer -Dexec.args="8099 target/sync"
 * then point the app at it with -Dreckit.sync.url=http://127.0.0.1:8099/
 */
package syncserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.List;

public class SyncServer {
    static final List<String> ENDPOINTS = Arrays.asList(
            "insert.php", "insertcompound.php", "insertdetails.php", "insertEnd.php", "insertUser.php");

    private final HttpServer server;
    private final Path folder;

    /** Listens on 127.0.0.1 at the given port (0: any free port) and keeps records in folder. */
    public SyncServer(int port, Path folder) throws IOException {
        this.folder = Files.createDirectories(folder);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        int status;
        if (!"POST".equals(exchange.getRequestMethod()) || !ENDPOINTS.contains(endpoint)) {
            status = 404;
        } else {
            try (InputStream in = exchange.getRequestBody()) {
                JsonElement record = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (!record.isJsonObject()) {
                    throw new IllegalArgumentException("not a JSON object");
                }
                Files.write(folder.resolve(endpoint.replace(".php", ".jsonl")),
                        (record + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                status = 200;
            } catch (RuntimeException e) {
                status = 400;
            }
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        SyncServer server = new SyncServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Sync server stand-in at " + server.url() + ", records in " + args[1]);
    }
}
