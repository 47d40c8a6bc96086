// Stand-in for the restaurant's till (cassa) server: a small working replacement written from the app's
// requests and parsers (notes/protocol.md, GUIDE "Protocol additions"), not the original. Plain Java 17.
// Start: java stubs/till/src/till/TillServer.java <port> stubs/till/data.txt ; tests: TillServer.start(port, path).
// Data file: one record a line, fields split by '|', '#' starts a comment:
//   OPER|codop|name|type|canccom|password    ROOM|name    TABLES|room|first-last|seats|state (0 free, 1 occupied, 2 pre-bill)
//   ACT|id|name    SET|cover label|cover price|service %    GROUP|name|order
//   ART|plu|name|price|group|variant (0 item, 1 variation)    LINE|table|plu|qty|course|variation (held by the table)
//   WAIT|name|people|table|HH:MM (waiting list)    FILE|/path|text (served to HTTP GET)
package till;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class TillServer {
    /** OPERAT field 6, the handheld licence: this till has none, so it is never "11". */
    static final String LICENCE = "0";
    static final String[] SYNC = {"", "OPERAT", "INTAVO", "INATTI", "INIMPO", "SALREA", "INARCH", "INAGRU"};
    static final int PAGE = 1000, IDLE = 600_000, BURST = 50;

    static final class Table { int n, seats, state, covers; String room; }
    record Art(long plu, String name, double price, String group, int variant) {}
    static final class Line { String art, group, course, var; long plu; double qty, price; }

    private final List<String[]> ops = new ArrayList<>(), acts = new ArrayList<>(), groups = new ArrayList<>();
    private final List<String> rooms = new ArrayList<>();
    private final Map<Integer, Table> tables = new LinkedHashMap<>();
    private final Map<Long, Art> arts = new LinkedHashMap<>();
    private final Map<Integer, List<Line>> lines = new HashMap<>();
    private final Map<Long, String[]> waiting = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Integer> cursors = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();
    private double[] settings = {0, 0};
    private String coverLabel = "COPERTO", change;
    private long nextWait = 1;
    private ServerSocket server;
    private Thread acceptor;

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]), Path.of(args[1])).acceptor.join();
    }

    public static TillServer start(int port, Path data) throws IOException {
        TillServer t = new TillServer();
        t.load(data);
        t.server = new ServerSocket();
        t.server.setReuseAddress(true);
        t.server.bind(new InetSocketAddress(port));
        t.acceptor = new Thread(t::acceptLoop, "till-accept");
        t.acceptor.setDaemon(true);
        t.acceptor.start();
        log("till stand-in listening on port " + t.port() + " with " + data);
        return t;
    }

    public int port() { return server.getLocalPort(); }

    /** Every request received, in order, as sent (with its final '~'; HTTP as its request line). */
    public List<String> requests() { synchronized (requests) { return new ArrayList<>(requests); } }

    public void stop() {
        try { server.close(); } catch (IOException ignored) { }
        for (Socket s : clients) try { s.close(); } catch (IOException ignored) { }
        log("till stand-in stopped");
    }

    private void load(Path data) throws IOException {
        for (String raw : Files.readAllLines(data, UTF_8)) {
            if (raw.isBlank() || raw.startsWith("#")) continue;
            String[] f = raw.split("\\|", -1);
            switch (f[0]) {
                case "OPER" -> ops.add(Arrays.copyOfRange(f, 1, 6));
                case "ROOM" -> rooms.add(f[1]);
                case "TABLES" -> {
                    String[] r = f[2].split("-");
                    for (int n = Integer.parseInt(r[0]); n <= Integer.parseInt(r[r.length - 1]); n++) {
                        Table t = new Table();
                        t.n = n; t.room = f[1]; t.seats = Integer.parseInt(f[3]); t.state = Integer.parseInt(f[4]);
                        tables.put(n, t);
                    }
                }
                case "ACT" -> acts.add(new String[]{f[1], "A", f[2]});
                case "SET" -> { coverLabel = f[1]; settings = new double[]{num(f[2]), num(f[3])}; }
                case "GROUP" -> groups.add(new String[]{"G", f[1], f[2]});
                case "ART" -> arts.put(Long.parseLong(f[1]), new Art(Long.parseLong(f[1]), f[2], num(f[3]), f[4], Integer.parseInt(f[5])));
                case "LINE" -> {
                    Art a = arts.get(Long.parseLong(f[2]));
                    add(Integer.parseInt(f[1]), a.plu(), a.name(), num(f[3]), f[4], f[5], a.price());
                }
                case "WAIT" -> waiting.put(nextWait++, Arrays.copyOfRange(f, 1, 5));
                case "FILE" -> files.put(f[1], f[2].getBytes(UTF_8));
                default -> throw new IOException("bad data line: " + raw);
            }
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                clients.add(s);
                Thread t = new Thread(() -> serve(s), "till-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) { return; }
        }
    }

    /** Reads a burst (until 50 ms of silence), answers each request of it; an identical repeat in one burst is answered once. */
    private void serve(Socket s) {
        String peer = s.getInetAddress().getHostAddress();
        log(peer + " connected");
        try (s) {
            s.setTcpNoDelay(true);
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            byte[] b = new byte[8192];
            String pending = "";
            boolean eof = false;
            while (!eof) {
                s.setSoTimeout(IDLE);
                int n = in.read(b);
                if (n < 0) break;
                ByteArrayOutputStream burst = new ByteArrayOutputStream();
                burst.write(b, 0, n);
                s.setSoTimeout(BURST);
                try {
                    while ((n = in.read(b)) > 0) burst.write(b, 0, n);
                    eof = n < 0;
                } catch (SocketTimeoutException quiet) { }
                pending += burst.toString(UTF_8);
                if (pending.startsWith("GET ")) {
                    if (pending.contains("\r\n\r\n") || pending.contains("\n\n") || eof) { http(peer, pending, out); s.shutdownOutput(); break; }
                    continue;
                }
                pending = pending.substring(pending.lastIndexOf('\n') + 1); // stray text such as "not working\n"
                String last = null;
                while (pending.contains("~")) {
                    String cmd = pending.length() < 4 ? "" : pending.substring(0, 4);
                    boolean free = List.of("ALIS", "ELIS", "WCON", "WCOM").contains(cmd); // free text may hold '~'
                    int end = free ? pending.lastIndexOf('~') : pending.indexOf('~');
                    String req = pending.substring(0, end + 1);
                    pending = pending.substring(end + 1);
                    requests.add(req);
                    if (req.equals(last)) { log(peer + " " + req + " -> repeated in the same burst: answered once"); continue; }
                    last = req;
                    out.write(answer(peer, req).getBytes(UTF_8));
                    out.flush();
                }
            }
        } catch (IOException e) {
            log(peer + " connection ended: " + e.getMessage());
        } finally {
            clients.remove(s);
            log(peer + " closed");
        }
    }

    private void http(String peer, String req, OutputStream out) throws IOException {
        String first = req.lines().findFirst().orElse("");
        requests.add(first);
        String[] p = first.split(" ");
        String path = p.length > 1 ? p[1].split("\\?")[0] : "";
        byte[] body;
        synchronized (this) { body = files.get(path); }
        String head = "HTTP/1.0 200 OK\r\nContent-Type: application/vnd.android.package-archive\r\n";
        if (body == null) { body = ("Not found: " + path).getBytes(UTF_8); head = "HTTP/1.0 404 Not Found\r\nContent-Type: text/plain\r\n"; }
        out.write((head + "Content-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(ISO_8859_1));
        out.write(body);
        out.flush();
        log(peer + " " + first + " -> " + head.substring(9, head.indexOf('\r')) + ", " + body.length + " bytes");
    }

    synchronized String answer(String peer, String req) {
        change = null;
        String cmd = req.length() >= 5 ? req.substring(0, 4) : "", body = req.length() >= 5 ? req.substring(4, req.length() - 1) : "";
        String reply;
        try {
            reply = switch (cmd) {
                case "WTAB" -> wtab(peer, body);
                case "COMA" -> coma(body);
                case "WCOM" -> wcom(body);
                case "STAV" -> stav(body);
                case "WAIT" -> body.isEmpty() ? waitList() : "WAITERRICHIESTA NON VALIDA~";
                case "ALIS" -> alis(body);
                case "ELIS" -> elis(body);
                case "WCON" -> wcon(body);
                default -> "KO RICHIESTA SCONOSCIUTA~";
            };
        } catch (RuntimeException e) {
            reply = (cmd.equals("ALIS") || cmd.equals("ELIS") ? "WAITER" : "KO ") + "RICHIESTA NON VALIDA~";
        }
        String shown = reply.length() > 140 ? reply.substring(0, 140) + "..." : reply;
        log(peer + " " + req + " -> " + shown + (change == null ? "" : " | " + change));
        return reply;
    }

    // ---- sync: WTAB<step><O first page | N next page>~ ----
    private String wtab(String peer, String body) {
        int step = body.length() == 2 ? "1234567".indexOf(body.charAt(0)) + 1 : 0;
        if (step == 0 || "ON".indexOf(body.charAt(1)) < 0) return "KO RICHIESTA NON VALIDA~";
        List<String[]> all = syncRecords(step);
        String key = peer + "/" + step;
        int from = body.charAt(1) == 'O' ? 0 : Math.min(cursors.getOrDefault(key, all.size()), all.size()), to = from, size = 18;
        while (to < all.size()) {
            int len = String.join("|", all.get(to)).getBytes(UTF_8).length + 1;
            if (to > from && size + len > PAGE) break;
            size += len;
            to++;
        }
        cursors.put(key, to);
        change = "sync step " + step + ": records " + from + ".." + to + " of " + all.size() + (step == 1 && to > from ? ", licence field " + LICENCE : "");
        return records(SYNC[step], all.subList(from, to));
    }

    private List<String[]> syncRecords(int step) {
        List<String[]> r = new ArrayList<>();
        int i = 0;
        switch (step) {
            case 1 -> { for (String[] o : ops) r.add(new String[]{"OP", o[2], o[1], o[0], o[3], o[4], LICENCE}); }
            case 2 -> { for (Table t : tables.values()) r.add(new String[]{"T", "" + (++i), "" + t.n, t.room, "" + t.seats, "ATTIVO"}); }
            case 3 -> r.addAll(acts);
            case 4 -> r.add(new String[]{coverLabel, it(settings[0]), it(settings[1])});
            case 5 -> { for (String room : rooms) r.add(new String[]{room}); }
            case 6 -> { for (Art a : arts.values()) r.add(new String[]{"" + a.plu(), a.name(), it(a.price()), it(a.price()), a.group(), "" + (++i), "" + a.variant(), "", "0", "0"}); }
            default -> r.addAll(groups);
        }
        return r;
    }

    // ---- table status, order, room refresh ----
    private String coma(String body) {
        Table t = table(body);
        if (t == null) return "KO TAVOLO INESISTENTE~";
        List<String[]> r = new ArrayList<>();
        for (Line l : lines.getOrDefault(t.n, List.of()))
            r.add(new String[]{l.art, qty(l.qty), "" + l.plu, l.group, l.course, l.var, String.format(Locale.ROOT, "%.2f", l.price)});
        return records("COMAND", r);
    }

    private String wcom(String body) {
        String[] f = body.split("\\|", -1);
        Table t = table(f[0]);
        if (t == null) return "KO TAVOLO INESISTENTE~";
        num(f[1]);
        int covers = (int) num(f[2]), n = Integer.parseInt(f[3].trim());
        if (n < 0 || f.length != 5 + 6 * n || !f[f.length - 1].isEmpty()) return "KO COMANDA NON VALIDA~";
        for (int i = 4; i < f.length - 1; i += 6) {
            num(f[i]); num(f[i + 3]); num(f[i + 5]);
            if (num(f[i + 2]) == 0 || f[i + 1].isBlank()) return "KO COMANDA NON VALIDA~";
        }
        StringBuilder ch = new StringBuilder();
        for (int i = 4; i < f.length - 1; i += 6)
            ch.append(add(t.n, (long) num(f[i]), f[i + 1], num(f[i + 2]), qty(num(f[i + 3])), f[i + 4], num(f[i + 5]))).append(", ");
        String op = ops.stream().filter(o -> o[0].equals(f[1].trim())).map(o -> o[1]).findFirst().orElse("?");
        change = "table " + t.n + " order from operator " + f[1] + " (" + op + "), covers " + t.covers + "->" + covers + ": " + ch
                + "state " + t.state + "->1";
        t.covers = covers;
        t.state = 1;
        return "OK~";
    }

    private String add(int table, long plu, String art, double qty, String course, String var, double price) {
        List<Line> held = lines.computeIfAbsent(table, k -> new ArrayList<>());
        Line l = held.stream().filter(x -> x.plu == plu && x.art.equals(art) && x.course.equals(course) && x.var.equals(var)
                && x.price == price).findFirst().orElse(null);
        if (l == null) {
            l = new Line();
            l.plu = plu; l.art = art; l.course = course; l.var = var; l.price = price;
            l.group = arts.containsKey(plu) ? arts.get(plu).group() : "";
            held.add(l);
        }
        l.qty += qty;
        if (l.qty == 0) held.remove(l);
        return (qty > 0 ? "+" : "") + qty(qty) + " " + art;
    }

    private String stav(String room) {
        if (!rooms.contains(room)) return "KO SALA INESISTENTE~";
        List<String[]> r = new ArrayList<>();
        for (Table t : tables.values()) if (t.room.equals(room)) r.add(new String[]{"" + t.n, "" + t.state});
        return records("STATAV", r);
    }

    // ---- waiting list: rows order|name|people|time|table|0 (the 6th field keeps the last value non-empty) ----
    private String waitList() {
        if (waiting.isEmpty()) return "WAITERLISTA VUOTA~";
        List<String[]> r = new ArrayList<>();
        waiting.forEach((k, w) -> r.add(new String[]{"" + k, w[0], w[1], w[3], w[2], "0"}));
        return records("WAIREA", r);
    }

    /** ALIS<order>.<name>.<people>.<table>.<time>: order 0 (or unknown) adds an entry, a listed order is updated. */
    private String alis(String body) {
        String[] t = body.split("\\.", -1);
        int k = t.length;
        if (k < 5) return "WAITERRICHIESTA NON VALIDA~";
        long order = Long.parseLong(t[0].trim());
        String name = String.join(".", Arrays.copyOfRange(t, 1, k - 3)).trim(), people = "" + Integer.parseInt(t[k - 3].trim()), table = t[k - 2].trim();
        if (name.isEmpty()) return "WAITERNOME CLIENTE MANCANTE~";
        if (!table.isEmpty() && table(table) == null) return "WAITERTAVOLO " + table + " INESISTENTE~";
        boolean added = !waiting.containsKey(order);
        if (added) order = nextWait++;
        waiting.put(order, new String[]{name, people, table, t[k - 1].trim()});
        change = (added ? "waiting list: added " : "waiting list: updated ") + order + " " + name + ", " + people + " people, table '" + table + "'";
        return "OK~";
    }

    private String elis(String body) {
        long order = Long.parseLong(body.split("\\.", -1)[0].trim());
        String[] w = waiting.remove(order);
        if (w == null) return "WAITERCLIENTE NON IN LISTA~";
        change = "waiting list: removed " + order + " " + w[0];
        return "OK~";
    }

    /** WCON<table>.<request>.<document>.<payment>.<message> (the message may hold '.'). */
    private String wcon(String body) {
        String[] f = body.split("\\.", 5);
        if (f.length < 5 || table(f[0]) == null || !List.of("CONTO", "PRECONTO", "SCONTRINO", "MESSAGGIO").contains(f[1])) return "KO RICHIESTA NON VALIDA~";
        change = "table " + f[0].trim() + " asks " + f[1] + " (document " + f[2] + ", payment " + f[3] + ")" + (f[4].isEmpty() ? "" : ", message: " + f[4]);
        return "OK~";
    }

    // ---- helpers ----
    /** Sync layout: CMD + %06d records + '|' + %04d fields + '|' + each value followed by '|'; FINE when empty. */
    static String records(String cmd, List<String[]> rows) {
        if (rows.isEmpty()) return cmd + "000001|0001|FINE|";
        StringBuilder sb = new StringBuilder(String.format("%s%06d|%04d|", cmd, rows.size(), rows.get(0).length));
        for (String[] r : rows) for (String v : r) sb.append(v).append('|');
        if (sb.charAt(sb.length() - 2) == '|') sb.insert(sb.length() - 1, ' '); // the last value is never empty
        return sb.toString();
    }

    private Table table(String s) {
        try { return tables.get(Integer.parseInt(s.trim())); } catch (NumberFormatException e) { return null; }
    }

    static double num(String s) { return Double.parseDouble(s.trim().replace(',', '.')); }

    static String it(double v) { return String.format(Locale.ITALY, "%.2f", v); }

    static String qty(double v) { return v == Math.rint(v) ? "" + (long) v : "" + v; }

    static void log(String s) { System.out.println("[till] " + s); }
}
