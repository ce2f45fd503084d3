package accountserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the vendor's account server, which can't be had here (JDK only). Accounts come from
 * stubs/accounts.txt. POST /login (email, password, device): wrong credentials, then licence
 * expired for an unpaid plan, then too many devices past the account's limit, else a token.
 * POST /verify (token, email, password) checks both; POST /config (token) gives the security code.
 * Every plan is unpaid unless a test's own call to markPaid says otherwise.
 * Run alone: java stubs/server/accountserver/AccountServer.java [port]
 */
public class AccountServer {
    private static class Account {
        String password;
        int deviceLimit;
        String securityCode;
        boolean paid;
        Set<String> devices = new HashSet<>();
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final HttpServer server;

    public AccountServer(Path accountsFile, int port) throws IOException {
        for (String line : Files.readAllLines(accountsFile, StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\s+");
            if (f.length < 4 || f[0].startsWith("#")) {
                continue;
            }
            Account a = new Account();
            a.password = f[1];
            a.deviceLimit = Integer.parseInt(f[2]);
            a.securityCode = f[3];
            accounts.put(f[0].toLowerCase(), a);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/login", ex -> answer(ex, login(form(ex))));
        server.createContext("/verify", ex -> answer(ex, verify(form(ex))));
        server.createContext("/config", ex -> answer(ex, config(form(ex))));
        server.start();
    }

    /** The address to point the app's server setting at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Only a test's own call marks a plan paid. */
    public synchronized void markPaid(String email) {
        accounts.get(email.toLowerCase()).paid = true;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized String login(Map<String, String> form) {
        Account a = accounts.get(form.getOrDefault("email", "").toLowerCase());
        if (a == null || !a.password.equals(form.get("password"))) {
            return error("WRONG_CREDENTIALS");
        }
        if (!a.paid) {
            return error("LICENSE_EXPIRED");
        }
        String device = form.getOrDefault("device", "");
        if (!a.devices.contains(device) && a.devices.size() >= a.deviceLimit) {
            return error("TOO_MANY_DEVICES");
        }
        a.devices.add(device);
        String token = UUID.randomUUID().toString();
        tokens.put(token, form.get("email").toLowerCase());
        return "{\"ok\":true,\"token\":\"" + token + "\"}";
    }

    private synchronized String verify(Map<String, String> form) {
        String email = tokens.get(form.getOrDefault("token", ""));
        if (email == null) {
            return error("INVALID_TOKEN");
        }
        Account a = accounts.get(email);
        if (!email.equalsIgnoreCase(form.getOrDefault("email", email)) || !a.password.equals(form.get("password"))) {
            return error("WRONG_CREDENTIALS");
        }
        return "{\"ok\":true}";
    }

    private synchronized String config(Map<String, String> form) {
        String email = tokens.get(form.getOrDefault("token", ""));
        if (email == null) {
            return error("INVALID_TOKEN");
        }
        return "{\"ok\":true,\"securityCode\":\"" + accounts.get(email).securityCode + "\"}";
    }

    private static String error(String word) {
        return "{\"ok\":false,\"error\":\"" + word + "\"}";
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void answer(HttpExchange ex, String json) throws IOException {
        byte[] data = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        AccountServer s = new AccountServer(Paths.get("stubs/accounts.txt"), port);
        System.out.println("account server stand-in on " + s.url());
    }
}
