// Stand-in for the app's web service (webservices.php), which is not in this repo: a small working
// replacement that keeps the subscriptions the app saves, in memory.
// Start: java -cp target/classes webservices.WebServicesServer 8080
package webservices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class WebServicesServer {
  private final HttpServer server;
  private final List<Map<String, String>> subscriptions = new CopyOnWriteArrayList<>();

  public WebServicesServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public int getPort() {
    return server.getAddress().getPort();
  }

  /** The form fields of each saved subscription. */
  public List<Map<String, String>> getSubscriptions() {
    return subscriptions;
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    Map<String, String> form = new HashMap<>();
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    for (String pair : body.split("&")) {
      int equals = pair.indexOf('=');
      if (equals > 0) {
        form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
      }
    }
    int status = 400;
    String answer = "{\"message\":\"Bad request\"}";
    if ("SUBSCRIPTION_DATA_SAVED_ON_SERVER".equals(form.get("action"))
        && !form.getOrDefault("userID", "").isEmpty() && !form.getOrDefault("subscription_id", "").isEmpty()) {
      subscriptions.add(form);
      System.out.println("saved subscription " + form.get("subscription_id") + " of user " + form.get("userID")
          + ", package " + form.get("packageID"));
      status = 200;
      answer = "{\"message\":\"SUCCESS\"}";
    }
    byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
    exchange.sendResponseHeaders(status, bytes.length);
    exchange.getResponseBody().write(bytes);
    exchange.close();
  }

  public static void main(String[] args) throws IOException {
    WebServicesServer server = new WebServicesServer(Integer.parseInt(args[0]));
    System.out.println("web service replacement on http://localhost:" + server.getPort() + "/webservices.php");
  }
}
