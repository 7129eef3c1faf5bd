package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's REST server, which is not available here: answers every ApiInterface
 * endpoint (JSON POST bodies and the multipart feedback form) on 127.0.0.1 from an in-memory state
 * loaded from stubs/server/seed.json (the system property stub.seed may name another file). It also
 * serves generated PNG/PDF files under /files/ and a payment page under /payment/page, a billing
 * stand-in that always answers unpaid: nothing here marks a bill or booking paid.
 */
public class ApiServer {
  private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
  private final HttpServer mServer;
  private final String mSeed;
  private final Map<String, Map<String, String>> mLastRequests = new HashMap<>();
  private Store mStore;

  private ApiServer(int port) throws IOException {
    mSeed = new String(Files.readAllBytes(Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json"))),
        StandardCharsets.UTF_8);
    mStore = new Store(mSeed);
    mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    mServer.createContext("/", exchange -> {
      try {
        handle(exchange);
      } catch (Exception e) {
        e.printStackTrace();
        send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
      } finally {
        exchange.close();
      }
    });
    mServer.setExecutor(Executors.newCachedThreadPool());
    mServer.start();
  }

  /** Starts on 127.0.0.1 at this port (0: any free port). */
  public static ApiServer start(int port) throws IOException {
    return new ApiServer(port);
  }

  /** For example http://127.0.0.1:8080/ */
  public String baseUrl() {
    return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
  }

  public void stop() {
    mServer.stop(0);
    ((java.util.concurrent.ExecutorService) mServer.getExecutor()).shutdownNow();
  }

  /** Reloads the seed and forgets the requests received. */
  public synchronized void reset() {
    mStore = new Store(mSeed);
    mLastRequests.clear();
  }

  /** The stored bill or booking with this guid, to read or change, or null. */
  public synchronized JsonObject record(String guid) {
    return mStore.record(guid);
  }

  /** The stored unit with this guid, to read or change. */
  public synchronized JsonObject unit(String guid) {
    return mStore.mUnits.get(guid);
  }

  /** The stored property of the unit with this guid, to read or change. */
  public synchronized JsonObject property(String unitGuid) {
    return mStore.mPropertyOfUnit.get(unitGuid);
  }

  /** The last JSON body or form fields received on this path as written (a file part: its name). */
  public synchronized Map<String, String> lastRequest(String path) {
    return mLastRequests.get(path);
  }

  /** The SOS requests received: their keys plus ReceivedOn. */
  public synchronized List<Map<String, String>> sosRequests() {
    return new ArrayList<>(mStore.mSosRequests);
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    if (path.startsWith("/files/")) {
      byte[] bytes = file(path.substring(7));
      send(exchange, bytes == null ? 404 : 200, path.endsWith(".pdf") ? "application/pdf"
          : path.endsWith(".png") ? "image/png" : "image/jpeg", bytes == null ? new byte[0] : bytes);
    } else if (path.equals("/payment/page")) {
      String query = exchange.getRequestURI().getRawQuery();
      String ref = query == null ? "" : URLDecoder.decode(query.replaceFirst("^.*?ref=([^&]*).*$", "$1"), "UTF-8");
      Double amount;
      synchronized (this) {
        amount = mStore.amount(ref);
      }
      String html = amount == null ? "<html><body><h3>Unknown payment reference</h3></body></html>"
          : "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
          + "<title>Payment</title></head><body><h3>Payment</h3><p>Reference: " + ref + "</p>"
          + "<p>Amount: RM " + String.format(Locale.ROOT, "%.2f", amount) + "</p>"
          + "<p>Billing stand-in: no payment can be made here.</p>"
          + "<button id=\"pay\" onclick=\"payment.postMessage('Payment of " + ref
          + " was not completed', false)\">Pay now</button></body></html>";
      send(exchange, amount == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    } else {
      byte[] body = read(exchange.getRequestBody());
      Map<String, String> fields = new HashMap<>();
      Map<String, byte[]> files = new HashMap<>();
      String type = exchange.getRequestHeaders().getFirst("Content-Type");
      if (type != null && type.startsWith("multipart/")) {
        multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), fields, files);
      } else if (body.length > 0) {
        for (Map.Entry<String, JsonElement> e : new JsonParser().parse(new String(body, StandardCharsets.UTF_8))
            .getAsJsonObject().entrySet()) {
          if (!e.getValue().isJsonNull())
            fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
      }
      JsonObject answer;
      synchronized (this) {
        mLastRequests.put(path, fields);
        answer = mStore.call(path, new HashMap<>(fields), files);
      }
      send(exchange, 200, "application/json; charset=utf-8",
          GSON.toJson(answer).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8));
    }
  }

  /** Text parts into fields; a file part's bytes into files and its file name into fields. */
  private static void multipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
    for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
      int split = part.indexOf("\r\n\r\n");
      Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(part);
      if (split < 0 || !name.find() || name.start() > split) continue;
      String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
      Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
      if (fileName.find()) {
        fields.put(name.group(1), fileName.group(1));
        files.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
      } else {
        fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
      }
    }
  }

  /** An uploaded file, or a small PNG or PDF made here for any other name. */
  private byte[] file(String name) throws IOException {
    synchronized (this) {
      if (mStore.mUploads.containsKey(name)) return mStore.mUploads.get(name);
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    if (name.endsWith(".png")) {
      BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
      for (int i = 0; i < 256; i++) image.setRGB(i % 16, i / 16, (i / 16) % 4 < 2 ? 0x2E7D32 : 0xA5D6A7);
      ImageIO.write(image, "png", out);
      return out.toByteArray();
    }
    if (!name.endsWith(".pdf")) return null;
    String text = "BT /F1 12 Tf 20 50 Td (" + name.replaceAll("[()\\\\]", "") + ") Tj ET";
    String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 100] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
    StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
    StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
    for (int i = 0; i < objects.length; i++) {
      xref.append(String.format("%010d 00000 n \n", pdf.length()));
      pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
    }
    int start = pdf.length();
    pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
    return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
  }

  private static byte[] read(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
    return out.toByteArray();
  }

  private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
    if (bytes.length > 0) exchange.getResponseBody().write(bytes);
  }

  /** Runs the stand-in until killed: java server.ApiServer [port] (default 8080). */
  public static void main(String[] args) throws IOException {
    ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("Server stand-in at " + server.baseUrl());
  }
}
