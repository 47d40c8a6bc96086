// Stand-in for the HttpUtils2 HttpJob class: small working replacement written from this app's calls.
package it.elvelin.smartfood;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class httpjob {
    public String _jobname = "";
    public String _errormessage = "";
    public boolean _success = false;
    public Object _tag = null;
    private BA ba;
    private java.io.File file;

    public String _initialize(BA _ba, String _name, Object _target) {
        ba = _ba;
        _jobname = _name;
        return "";
    }

    public String _download(final String _link) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(_link).openConnection();
                    if (c.getResponseCode() >= 300)
                        throw new java.io.IOException(c.getResponseCode() + " " + c.getResponseMessage());
                    java.io.File f = java.io.File.createTempFile("job", null, BA.applicationContext.getCacheDir());
                    InputStream in = c.getInputStream();
                    OutputStream out = new FileOutputStream(f);
                    File.Copy2(in, out);
                    out.close();
                    file = f;
                    _success = true;
                } catch (Exception e) {
                    _success = false;
                    _errormessage = String.valueOf(e.getMessage());
                }
                ba.raiseEventFromUI(httpjob.this, "jobdone", httpjob.this);
            }
        }).start();
        return "";
    }

    public File.InputStreamWrapper _getinputstream() throws Exception {
        File.InputStreamWrapper w = new File.InputStreamWrapper();
        w.setObject(new FileInputStream(file));
        return w;
    }

    public String _release() {
        if (file != null)
            file.delete();
        file = null;
        return "";
    }
}
