// Stand-in for B4A's AsyncStreams: small working replacement written from this app's calls.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;
import java.io.EOFException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncStreams {
    private BA ba;
    private String eventName;
    private InputStream in;
    private OutputStream out;
    private ExecutorService writer;
    private volatile boolean closed;

    public void Initialize(final BA ba, final InputStream in, OutputStream out, final String eventName) {
        this.ba = ba;
        this.in = in;
        this.out = out;
        this.eventName = eventName;
        closed = false;
        writer = Executors.newSingleThreadExecutor();
        new Thread(new Runnable() {
            public void run() {
                byte[] buf = new byte[8192];
                try {
                    for (int n; (n = in.read(buf)) > 0; )
                        ba.raiseEventFromUI(AsyncStreams.this, eventName + "_newdata", (Object) Arrays.copyOf(buf, n));
                    failed(new EOFException("stream closed"), in);
                } catch (Exception e) {
                    failed(e, in);
                }
            }
        }).start();
    }

    private void failed(Exception e, InputStream from) {
        if (closed || from != in)
            return;
        closed = true;
        ba.setLastException(e);
        String t = eventName + "_terminated";
        ba.raiseEventFromUI(this, ba.subExists(t) ? t : eventName + "_error");
    }

    public void Write(final byte[] data) {
        if (writer.isShutdown())
            return;
        final InputStream from = in;
        writer.execute(new Runnable() {
            public void run() {
                try {
                    out.write(data);
                    out.flush();
                } catch (Exception e) {
                    failed(e, from);
                }
            }
        });
    }

    public boolean IsInitialized() {
        return ba != null && !writer.isShutdown();
    }

    public void Close() {
        if (writer.isShutdown())
            return;
        closed = true;
        writer.execute(new Runnable() {
            public void run() {
                try {
                    in.close();
                    out.close();
                } catch (Exception e) {
                }
            }
        });
        writer.shutdown();
    }
}
