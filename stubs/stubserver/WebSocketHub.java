/*
 * Runs a small web socket server on a loopback port: start() opens the listener and an accept
 * thread, and each connection gets its own thread that checks the ticket registered by allow() and
 * the handshake key, then files the connection under its user. send() writes a text frame to each
 * of a user's sockets and drops any whose write fails; each complete incoming text message goes to
 * onMessage, and a non-null result is sent back.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;

/**
 * The zeus notification web socket of the stub server: a minimal RFC 6455 server (handshake, text,
 * ping/pong and close frames, no extensions) on its own loopback port. A client connects with the
 * one-time ticket that {@code v1/notification/wsEndpoint} handed out, which names its user; the
 * server pushes notifications to that user's sockets and answers the client's text messages
 * through the handler it is given.
 */
final class WebSocketHub {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private ServerSocket server;
    private final Map<String, String> tickets = new ConcurrentHashMap<>();
    private final Map<String, List<Conn>> byUser = new ConcurrentHashMap<>();
    /** (user, text) -> reply text or null. */
    volatile BiFunction<String, String, String> onMessage = (u, t) -> null;

    private record Conn(Socket socket, OutputStream out) { }

    void start() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "stubserver-ws");
        t.setDaemon(true);
        t.start();
    }

    int port() { return server.getLocalPort(); }

    void stop() {
        try { if (server != null) server.close(); } catch (IOException ignored) { }
        for (List<Conn> l : byUser.values()) for (Conn c : l) close(c);
        byUser.clear();
    }

    void allow(String ticket, String user) { tickets.put(ticket, user); }

    /** Number of open sockets of a user. */
    int connections(String user) { return byUser.getOrDefault(user, List.of()).size(); }

    void send(String user, String text) {
        for (Conn c : new ArrayList<>(byUser.getOrDefault(user, List.of()))) {
            try { frame(c.out(), 0x1, text.getBytes(StandardCharsets.UTF_8)); } catch (IOException e) { drop(user, c); }
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "stubserver-ws-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        String user = null;
        Conn conn = null;
        try {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            String head = readHead(in);
            String[] lines = head.split("\r\n");
            String target = lines[0].split(" ").length > 1 ? lines[0].split(" ")[1] : "/";
            String key = null;
            for (String l : lines) {
                int i = l.indexOf(':');
                if (i > 0 && l.substring(0, i).trim().equalsIgnoreCase("Sec-WebSocket-Key")) key = l.substring(i + 1).trim();
            }
            String ticket = target.contains("ticket=") ? target.substring(target.indexOf("ticket=") + 7).split("&")[0] : "";
            user = tickets.get(ticket);
            // Only the key and the ticket are checked here; unlike RFC 6455, the Upgrade,
            // Connection and Sec-WebSocket-Version headers are never checked.
            if (key == null || user == null) {
                out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                s.close();
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            conn = new Conn(s, out);
            byUser.computeIfAbsent(user, k -> new CopyOnWriteArrayList<>()).add(conn);
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            while (true) {
                int b0 = in.read();
                if (b0 < 0) break;
                int b1 = in.read();
                long len = b1 & 0x7f;
                if (len == 126) len = (in.read() << 8) | in.read();
                else if (len == 127) { len = 0; for (int i = 0; i < 8; i++) len = (len << 8) | in.read(); }
                // RFC 6455 has a server close the connection when a client frame is unmasked, but
                // here an unmasked frame is accepted and its payload read as it is.
                byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] payload = in.readNBytes((int) len);
                if (mask != null) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                int op = b0 & 0x0f;
                if (op == 0x8) { synchronized (out) { frame(out, 0x8, payload); } break; }
                if (op == 0x9) { synchronized (out) { frame(out, 0xA, payload); } continue; }
                if (op == 0x1 || op == 0x0) {
                    message.write(payload);
                    if ((b0 & 0x80) != 0) {
                        String reply = onMessage.apply(user, message.toString(StandardCharsets.UTF_8));
                        message.reset();
                        if (reply != null) frame(out, 0x1, reply.getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
        } catch (Exception e) {
            if (Boolean.getBoolean("stubserver.debug")) e.printStackTrace();
        } finally {
            if (user != null && conn != null) drop(user, conn);
            try { s.close(); } catch (IOException ignored) { }
        }
    }

    private void drop(String user, Conn c) {
        List<Conn> l = byUser.get(user);
        if (l != null) l.remove(c);
        close(c);
    }

    private static void close(Conn c) {
        try { c.socket().close(); } catch (IOException ignored) { }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int state = 0;
        while (state < 4) {
            int c = in.read();
            if (c < 0) break;
            b.write(c);
            state = (c == '\r' && (state == 0 || state == 2)) || (c == '\n' && (state == 1 || state == 3)) ? state + 1 : 0;
        }
        return b.toString(StandardCharsets.US_ASCII).toLowerCase(Locale.ROOT).startsWith("get") ? b.toString(StandardCharsets.US_ASCII) : "";
    }

    private static void frame(OutputStream out, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream f = new ByteArrayOutputStream(payload.length + 10);
        f.write(0x80 | opcode);
        if (payload.length < 126) f.write(payload.length);
        else if (payload.length < 65536) { f.write(126); f.write(payload.length >> 8); f.write(payload.length & 0xff); }
        else { f.write(127); for (int i = 7; i >= 0; i--) f.write((int) ((long) payload.length >> (8 * i)) & 0xff); }
        f.write(payload);
        synchronized (out) {
            f.writeTo(out);
            out.flush();
        }
    }
}
