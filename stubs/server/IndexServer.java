// Stand-in for the wallpaper index server: serves a folder's images and /index.json (category -> image URLs) on 127.0.0.1.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public final class IndexServer {
    /** args: folder, port. */
    public static void main(String[] args) throws IOException {
        HttpServer s = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Index at http://127.0.0.1:" + s.getAddress().getPort() + "/index.json");
    }

    /** Starts serving folder (each subfolder a category, each file in it an image); stop() ends it. Port 0 picks a free one. */
    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String root = folder.getCanonicalPath() + File.separator;
        s.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            byte[] body = null;
            if (path.equals("/index.json")) {
                body = index(folder, "http://127.0.0.1:" + s.getAddress().getPort()).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            } else {
                File f = new File(folder, path);
                if (f.isFile() && f.getCanonicalPath().startsWith(root)) {
                    body = Files.readAllBytes(f.toPath());
                }
            }
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
            } else {
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
            ex.close();
        });
        s.start();
        return s;
    }

    static String index(File folder, String base) throws IOException {
        StringBuilder json = new StringBuilder("{");
        File[] categories = folder.listFiles(File::isDirectory);
        Arrays.sort(categories);
        for (File c : categories) {
            json.append(json.length() > 1 ? "," : "").append(quote(c.getName())).append(":[");
            File[] images = c.listFiles(File::isFile);
            Arrays.sort(images);
            for (int i = 0; i < images.length; i++) {
                json.append(i > 0 ? "," : "")
                        .append(quote(base + "/" + encode(c.getName()) + "/" + encode(images[i].getName())));
            }
            json.append("]");
        }
        return json.append("}").toString();
    }

    static String encode(String part) throws IOException {
        return URLEncoder.encode(part, "UTF-8").replace("+", "%20");
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
