/*
 * Drives PermissionPlugin through its method channel, with the plugin attached to an engine
 * binding and to a real activity before every test. call sends a method name and argument and
 * returns an Answer that counts callbacks and keeps the last value or error. This lets a test
 * check that a result came exactly once, or has not come yet. Permission and activity results are
 * fed back through the same ActivityBindingImpl the plugin was attached to, so they reach the
 * plugin.
 */
package permissions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.fragment.app.A_2;

import channel.Messenger;
import embedding.ActivityBindingImpl;
import engine.PluginBinding;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import plugin.MethodResult;
import plugin.StandardCodec;

@RunWith(RobolectricTestRunner.class)
public class PermissionPluginTest {

    static final String FINE = "android.permission.ACCESS_FINE_LOCATION";
    static final String COARSE = "android.permission.ACCESS_COARSE_LOCATION";

    /**
     * count exposes a reply that arrives late or twice, and error holds the message for both error
     * and notImplemented.
     */
    static final class Answer implements MethodResult {
        int count;
        Object value;
        String error;

        @Override public void success(Object result) { count++; value = result; }
        @Override public void error(String code, String message, Object details) { count++; error = message; }
        @Override public void notImplemented() { count++; error = "not implemented"; }
    }

    Application app = RuntimeEnvironment.getApplication();
    Messenger messenger = new Messenger();
    PermissionPlugin plugin = new PermissionPlugin();
    A_2 activity;
    ActivityBindingImpl binding;

    @Before
    public void attach() {
        plugin.onAttachedToEngine(new PluginBinding(app, messenger));
        activity = Robolectric.buildActivity(A_2.class).setup().get();
        binding = new ActivityBindingImpl(activity);
        // Attaching through this binding is what lets later onRequestPermissionsResult and
        // onActivityResult calls on it reach the plugin.
        plugin.onAttachedToActivity(binding);
    }

    Answer call(String method, Object args) {
        Answer answer = new Answer();
        messenger.invokeMethod("com.ivehement.plugins/permissions", StandardCodec.INSTANCE, method, args, answer);
        return answer;
    }

    @Test
    public void checkPermissionStatusFollowsGrantsAndManifest() {
        // The status for 3 is 0 until both FINE and COARSE are granted, then 1.
        assertEquals(0, call("checkPermissionStatus", 3).value);
        shadowOf(app).grantPermissions(FINE, COARSE);
        assertEquals(1, call("checkPermissionStatus", 3).value);
        // Not declared in the manifest, and no Android permission at all.
        assertEquals(0, call("checkPermissionStatus", 22).value);
        assertEquals(2, call("checkPermissionStatus", 99).value);
    }

    @Test
    public void checkServiceStatusReadsLocationSetting() {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        // The answers for 3 and 5 follow the location-enabled flag, while 37 answers 2 whatever
        // the flag says.
        assertEquals(1, call("checkServiceStatus", 3).value);
        shadowOf(manager).setLocationEnabled(false);
        assertEquals(0, call("checkServiceStatus", 5).value);
        assertEquals(2, call("checkServiceStatus", 37).value);
    }

    @Test
    public void rationaleNeedsActivity() {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(FINE, true);
        assertEquals(true, call("shouldShowRequestPermissionRationale", 3).value);
        // Code 99 answers false even though FINE's rationale flag is set.
        assertEquals(false, call("shouldShowRequestPermissionRationale", 99).value);
        plugin.onDetachedFromActivity();
        // After detach, both the rationale check and a request fail with this message instead of
        // answering success.
        assertEquals("Unable to detect current Android Activity.", call("shouldShowRequestPermissionRationale", 3).error);
        assertEquals("Unable to detect current Android Activity.", call("requestPermissions", List.of(3)).error);
    }

    @Test
    public void openAppSettingsStartsDetailsScreen() {
        assertEquals(true, call("openAppSettings", null).value);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The data URI carries the app's package name.
        assertEquals("package:com.ivehement.plugins", intent.getDataString());
    }

    @Test
    public void requestPermissionsAnswersWhenResultsArrive() {
        Answer answer = call("requestPermissions", List.of(3, 8));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Codes 3 and 8 expand to 4 Android permissions in one request with code 24. The answer
        // stays pending until the results arrive, and a second request is refused in the meantime.
        assertEquals(24, request.requestCode);
        assertEquals(4, request.requestedPermissions.length);
        assertEquals(0, answer.count);
        assertTrue(call("requestPermissions", List.of(8)).error.startsWith("A request for permissions is already running"));

        int[] grants = new int[4];
        // The first two permissions are granted and the last two denied, so 3 reports 1 and 8
        // reports 0.
        grants[2] = grants[3] = -1;
        assertTrue(binding.onRequestPermissionsResult(24, request.requestedPermissions, grants));
        assertEquals(1, answer.count);
        Map map = (Map) answer.value;
        assertEquals(1, map.get(3));
        assertEquals(0, map.get(8));
        // The request is over: a new one may start.
        assertNull(call("requestPermissions", List.of(8)).error);
    }

    @Test
    public void interruptedRequestIsAnsweredOnce() {
        Answer answer = call("requestPermissions", List.of(3, 21));
        // Empty arrays count as an interrupted request. The pending answer gets an empty map
        // exactly once, and a new request is then accepted.
        assertTrue(binding.onRequestPermissionsResult(24, new String[0], new int[0]));
        assertEquals(1, answer.count);
        assertEquals(Map.of(), answer.value);
        assertNull(call("requestPermissions", List.of(8)).error);
    }

    @Test
    public void grantedAndUndeclaredAreAnsweredAtOnce() {
        shadowOf(app).grantPermissions(FINE, COARSE);
        // Both codes are answered at once from the current state, 3 with 1 and 34 with 0, and no
        // permission request reaches the activity.
        Answer answer = call("requestPermissions", List.of(3, 34));
        assertEquals(Map.of(3, 1, 34, 0), answer.value);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void specialPermissionAnswersFromItsSettingsScreen() {
        Answer answer = call("requestPermissions", List.of(23));
        // Code 23 starts the overlay-permission settings screen for a result instead of asking
        // through a permission request.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());
        assertEquals(0, answer.count);
        ShadowSettings.setCanDrawOverlays(true);
        // The answer follows canDrawOverlays at the time the result arrives, giving 1 even though
        // the result code passed is 0.
        assertTrue(binding.onActivityResult(211, 0, null));
        assertEquals(Map.of(23, 1), answer.value);
    }
}
