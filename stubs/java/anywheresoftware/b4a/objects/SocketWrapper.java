// Stand-in for B4A's Socket (SocketWrapper): small working replacement written from this app's calls.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SocketWrapper extends AbsObjectWrapper<Socket> {
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName;
        setObject(new Socket());
    }

    public void Connect(final BA ba, final String host, final int port, final int timeoutMs) {
        final Socket s = getObject();
        new Thread(new Runnable() {
            public void run() {
                boolean ok = false;
                try {
                    s.connect(new InetSocketAddress(host, port), timeoutMs);
                    ok = true;
                } catch (Exception e) {
                    ba.setLastException(e);
                }
                // A socket Initialized again meanwhile was dropped: its connect raises nothing.
                if (getObject() != s) {
                    try { s.close(); } catch (IOException e) { }
                    return;
                }
                ba.raiseEventFromUI(SocketWrapper.this, eventName + "_connected", ok);
            }
        }).start();
    }

    public boolean getConnected() {
        Socket s = getObject();
        return s != null && s.isConnected() && !s.isClosed();
    }

    public void Close() throws IOException {
        if (getObject() != null)
            getObject().close();
    }

    public InputStream getInputStream() throws IOException {
        return getObject().getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        return getObject().getOutputStream();
    }
}
