// Stand-in for the app's API server: answers POST /feedback and /update on loopback from each
// request. Run: java [-Dlatest=NEWEST_VERSION_CODE] stubs/ApiServer.java PORT
import com.sun.net.httpserver.HttpServer;
import java.net.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.*;

public class ApiServer {
    public static void main(String[] args) throws Exception {
        int latest = Integer.getInteger("latest", 2);
        AtomicInteger received = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        for (String name : new String[] {"content", "versionCode"}) {
            server.createContext(name.equals("content") ? "/feedback" : "/update", exchange -> {
                Matcher field = Pattern.compile("\"" + name + "\":\"?([^\",}]*)").matcher(new String(exchange.getRequestBody().readAllBytes()));
                String value = field.find() ? field.group(1) : "";
                byte[] answer = (value.isEmpty() ? "{\"code\":400,\"message\":\"no " + name + " given\"}"
                        : "{\"code\":200,\"data\":" + (name.equals("content")
                        ? "\"feedback #" + received.incrementAndGet() + " received\""
                        : "{\"versionCode\":" + latest + ",\"hasUpdate\":" + (latest > Integer.parseInt(value)) + "}") + "}").getBytes();
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
                exchange.close();
            });
        }
        server.start();
        System.out.println("API stub on " + server.getAddress());
    }
}
