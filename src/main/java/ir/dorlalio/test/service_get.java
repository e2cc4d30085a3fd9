/*
 * Runs as an Android service that other modules call, through CallSubDelayed2, with a request
 * text. Send_code builds the URL from config's server key and school id, posts the text on a new
 * thread, and then posts the reply back to the main handler. There the reply is passed to the sub
 * that config's callback module and callback sub named when Send_code was called. A caller must
 * therefore set config._callbackmodule and config._callbacksub before it queues the call, as
 * signin does.
 */
package ir.dorlalio.test;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends the request texts of the other modules to the app server and hands each reply to the
 * module and sub that config names.
 */
public class service_get extends Service {
    public static service_get mostCurrent;
    /**
     * Built only when null, so one BA serves every start of the service within a process.
     */
    public static BA processBA;

    public static Class<?> getObject() {
        return service_get.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "ir.dorlalio.test", "ir.dorlalio.test.service_get");
            processBA.loadHtSubs(this.getClass());
            main.initializeProcessGlobals();
        }
        BA.LogInfo("** Service (service_get) Create **");
        processBA.raiseEvent(null, "service_create");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BA.LogInfo("** Service (service_get) Start **");
        IntentWrapper iw = new IntentWrapper();
        iw.setObject(intent);
        processBA.raiseEvent(null, "service_start", iw);
        // The calls that started the service run now.
        ServiceHelper.serviceStarted(service_get.class, processBA);
        // With START_NOT_STICKY, Android does not recreate the service with a null intent after
        // killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (service_get) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        mostCurrent = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public config _config = null;

public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Posts the request text to the server selected in config, off the main thread. The reply body
 * goes to config's callback module and sub; a failed request hands on "0".
 */
public static String  _send_code(final String _data) throws Exception{
// A server key "K" and school id 12 give "K/class_test/12".
final String _url = config._selectkey+"/class_test/"+config._selectedschoolid;
// The callback target is read here on the calling thread, so a later caller changing config cannot
// redirect this reply.
final String _module = config._callbackmodule;
final String _sub = config._callbacksub;
new Thread(new Runnable() {
public void run() {
// "0" stays the reply unless a 200 body is read, so a non-200 status ends the same way as an
// exception.
String _res = "0";
try {
HttpURLConnection _con = (HttpURLConnection) new URL(_url).openConnection();
_con.setConnectTimeout(15000);
_con.setReadTimeout(30000);
_con.setDoOutput(true);
_con.setRequestMethod("POST");
_con.setRequestProperty("Content-Type","text/plain; charset=UTF-8");
// Closing the stream finishes the request body before getResponseCode waits for the server.
try (OutputStream _out = _con.getOutputStream()) {
_out.write(_data.getBytes(StandardCharsets.UTF_8));
}
if (_con.getResponseCode()==HttpURLConnection.HTTP_OK) {
try (InputStream _in = _con.getInputStream()) {
ByteArrayOutputStream _body = new ByteArrayOutputStream();
_in.transferTo(_body);
_res = new String(_body.toByteArray(),StandardCharsets.UTF_8);
}
}
} catch (Exception e) {
Common.LogImpl("0service",String.valueOf(e),0);
_res = "0";
}
final String _reply = _res;
// The callback is posted to the main thread, where the modules' subs and views run.
BA.handler.post(new Runnable() {
public void run() {
try {
Common.CallSubDelayed2(processBA,_module,_sub,_reply);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
});
}
}).start();
// Returns at once; the reply reaches the callback later.
return "";
}
}
