// Stand-in for the app's API server: answers POST /feedback and /update on loopback from each
// request. Run: java [-Dlatest=NEWEST_VERSION_CODE] stubs/ApiServer.java PORT
import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.regex.*;

public class ApiServer {
    public static void main(String[] args) throws Exception {
        int latest = Integer.getInteger("latest", 2);
        AtomicInteger received = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/feedback", exchange -> answer(exchange, "content",
                content -> "\"feedback #" + received.incrementAndGet() + " received\""));
        server.createContext("/update", exchange -> answer(exchange, "versionCode",
                versionCode -> "{\"versionCode\":" + latest + ",\"hasUpdate\":" + (latest > Integer.parseInt(versionCode)) + "}"));
        server.start();
        System.out.println("API stub on " + server.getAddress());
    }

    // Code 200 with data made from the request's field, or 400 when the field is missing or empty.
    static void answer(HttpExchange exchange, String field, Function<String, String> data) throws IOException {
        Matcher matcher = Pattern.compile("\"" + field + "\":\"?([^\",}]*)").matcher(new String(exchange.getRequestBody().readAllBytes()));
        String value = matcher.find() ? matcher.group(1) : "";
        byte[] answer = (value.isEmpty() ? "{\"code\":400,\"message\":\"no " + field + " given\"}"
                : "{\"code\":200,\"data\":" + data.apply(value) + "}").getBytes();
        exchange.sendResponseHeaders(200, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }
}
