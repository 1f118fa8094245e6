/*
 * Handles many unrelated callbacks in one class, with behavior set by its untyped delegate field
 * and, for some callbacks, by the int kind chosen in the constructor. Each callback method casts
 * the delegate to the one type it needs and works only on that object; examples are a measurement
 * runtime, JSON writer settings, a reflected Method, a material list, a billing observer, a clock
 * provider and an ad request. The ad-load callback and the task continuation switch on kind to
 * choose between several delegate types. Whatever the delegate holds, whether set at construction
 * or later through the public field, decides which methods can run without a ClassCastException.
 */
package platform;

import adapter.AdConfig;
import adapter.AdLoadCallback;

import adload.AdLoadTask;

import adregistry.AdRegistry;

import adrequest.AdLoadRequest;

import adresult.AdSignal;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import scheduling.SchedulerBuilder;

import com.google.firebase.appcheck.AppCheckTokenResult;

import authconfig.ConfigFetchException;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.Application;

import boundary.BoundaryProxies;

import cache.EntryStore;
import com.google.firebase.database.core.persistence.TrackedQuery;

import cached.CachedAd;

import com.android.billingclient.api.BillingResult;
import client.OverlayEventBridge;
import com.android.billingclient.api.PurchasesResponseListener;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.StreamUtils;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.internal.ads.zzbdz;
import com.google.android.gms.internal.ads.zzdhc;
import com.google.android.gms.internal.ads.zzfvc;
import com.google.android.gms.internal.ads.zzfvd;
import com.google.android.gms.internal.ads.zzgea;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.internal.GenericIdpActivity;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.internal.Preconditions;
import app.scene.MultiTypeHolder;

import com.google.firebase.FirebaseException;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.graphics.Color;

import javax.inject.Provider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;

import jsonio.JsonTreeWriter;
import jsonio.WriterSettings;

import measurement.EventLogger;
import analytics.MeasurementLogger;
import measurement.MeasurementRuntime;
import measurement.ServiceRegistry;
import measurement.SettingState;
import measurement.SettingStates;

import model.MaterialSpec;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import pay.PurchaseFailure;

import pending.PendingAd;

import javax.inject.Provider;

import queued.QueuedAd;

import com.badlogic.gdx.utils.reflect.ReflectionException;

import runnables.TaskRunnable;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import services.AdsFlags;
import services.PurchaseObserver;

import text.Strings;

import com.google.android.datatransport.runtime.time.Clock;

import com.google.android.datatransport.Priority;

import com.google.firebase.database.core.Path;

import com.google.firebase.database.core.utilities.ImmutableTree.TreeVisitor;

public final class ActionHandler implements PurchasesResponseListener, Provider, zzfvd, zzgea, com.google.android.gms.common.internal.BaseGmsClient.BaseOnConnectionFailedListener, EventLogger, Continuation, TreeVisitor, AdLoadCallback {
    public static volatile ActionHandler instance;
    /**
     * Target for every method; each method casts it to the type it expects.
     */
    public Object delegate;
    /**
     * Set once by a constructor; the ad-load and task-continuation callbacks switch on it.
     */
    public final int kind;

    /**
     * Leaves delegate null, so every method that uses it fails until the public field is assigned.
     */
    public ActionHandler() {
        this.kind = 3;
    }

    /**
     * tokens[0] holds the keyword and tokens 1 to 3 the red, green and blue values. An optional
     * tokens[4] gives alpha, which defaults to 1. For example "Kd 0.8 0.2 0.2" gives (0.8, 0.2,
     * 0.2, 1.0). Fewer than four tokens throw ArrayIndexOutOfBoundsException, and non-numeric
     * values throw NumberFormatException.
     */
    public static Color parseColor(String[] tokens) {
        return new Color(Float.parseFloat(tokens[1]), Float.parseFloat(tokens[2]), Float.parseFloat(tokens[3]), tokens.length > 4 ? Float.parseFloat(tokens[4]) : 1.0f);
    }

    // A single-character code selects the state; anything else is uninitialized.
    public static ActionHandler fromCode(String code) {
        // For example "a" goes through SettingStates.fromChar, while "", null or "ab" all give
        // UNINITIALIZED; the state becomes the delegate with kind 15.
        SettingState state = !TextUtils.isEmpty(code) && code.length() <= 1 ? SettingStates.fromChar(code.charAt(0)) : SettingState.UNINITIALIZED;
        return new ActionHandler(state, 15);
    }

    public ActionHandler(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void logEvent(String appId, String name, Bundle params) {
        if (TextUtils.isEmpty(appId)) {
            ServiceRegistry registry = ((MeasurementRuntime) this.delegate).services;
            if (registry != null) {
                MeasurementLogger log = registry.log;
                // Makes sure the logger is set up before its warning channel is used.
                ServiceRegistry.ensureInitialized(log);
                log.warning.log("AppId not known when logging event", name);
                return;
            }
            return;
        }
        ((MeasurementRuntime) this.delegate).getScheduler().schedule(new TaskRunnable(this, appId, name, params, 14));
    }

    /**
     * Builds a writer from the delegate WriterSettings (indent, separator, HTML escaping, null
     * serialization) and writes the tree. It then finishes the output and flushes it so the
     * buffered text reaches the given writer. The writer is flushed but not closed; closing it is
     * left to the caller.
     */
    public final void writeJson(JsonElement item, BufferedWriter bufferedWriter) throws IOException {
        JsonTreeWriter writer = new JsonTreeWriter(bufferedWriter, ((WriterSettings) this.delegate).indent, ((WriterSettings) this.delegate).separator, ((WriterSettings) this.delegate).escapeHtml, ((WriterSettings) this.delegate).serializeNulls);
        writer.write(item);
        writer.finish();
        writer.out.flush();
    }

    public final Set snapshot() {
        // Locks on the set itself while wrapping it. The result is an unmodifiable view, not a
        // copy, so later changes to the set show through it, and reads through the view happen
        // outside this lock.
        synchronized (((Set) this.delegate)) {
            Set unmodifiableSet = Collections.unmodifiableSet((Set) this.delegate);
            return unmodifiableSet;
        }
    }

    /**
     * The delegate is a reflected Method. Only the three reflection exceptions are wrapped in
     * ReflectionException, and each message names the method. An exception thrown by the method
     * itself arrives as the cause of the InvocationTargetException case.
     */
    public final Object invoke(Object target, Object... args) throws ReflectionException {
        try {
            return ((Method) this.delegate).invoke(target, args);
        } catch (IllegalArgumentException e) {
            throw new ReflectionException("Illegal argument(s) supplied to method: ".concat(((Method) this.delegate).getName()), e);
        } catch (IllegalAccessException e) {
            throw new ReflectionException("Illegal access to method: ".concat(((Method) this.delegate).getName()), e);
        } catch (InvocationTargetException e) {
            throw new ReflectionException("Exception occurred in method: ".concat(((Method) this.delegate).getName()), e);
        }
    }

    // Reads material definitions line by line; each "newmtl" line closes the current material and starts a new one.
    public final void loadMaterials(FileHandle file) {
        // Defaults for the material in progress; the same values are restored after each newmtl.
        // The first newmtl adds whatever is in progress, so the list always starts with a material
        // named "default", even when the file opens with newmtl.
        MaterialSpec spec = new MaterialSpec();
        spec.name = "default";
        spec.ambient = null;
        spec.specular = Color.WHITE;
        spec.diffuse = Color.WHITE;
        spec.opacity = 1.0f;
        spec.shininess = 0.0f;
        spec.alphaTexture = null;
        spec.ambientTexture = null;
        spec.diffuseTexture = null;
        spec.shininessTexture = null;
        spec.specularTexture = null;
        // A null or missing file adds nothing to the delegate Array.
        if (file != null && file.exists()) {
            // Reads through a 4096-character buffer.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(file.read()), 4096);
            while (true) {
                try {
                    String line = bufferedReader.readLine();
                    // At end of input the reader is closed and the loop ends, after which the last
                    // material in progress is added.
                    if (line == null) {
                        bufferedReader.close();
                        break;
                    }
                    // Character 9 is a tab: one leading tab is removed and the rest is trimmed
                    // before splitting on whitespace.
                    if (line.length() > 0 && line.charAt(0) == 9) {
                        line = line.substring(1).trim();
                    }
                    String[] tokens = line.split("\\s+");
                    // Blank lines give an empty first token and are skipped, as are lines whose
                    // first token starts with '#'.
                    if (tokens[0].length() != 0) {
                        if (tokens[0].charAt(0) != '#') {
                            // Keywords match case-insensitively, so "Kd" and "KD" are treated
                            // alike; unknown keywords are ignored.
                            String keyword = tokens[0].toLowerCase();
                            if (keyword.equals("newmtl")) {
                                ((Array) this.delegate).add(spec.build());
                                if (tokens.length > 1) {
                                    String name = tokens[1];
                                    spec.name = name;
                                    // Dots in the name become underscores, so "brick.001" is
                                    // stored as "brick_001"; a newmtl with no name falls back to
                                    // "default".
                                    spec.name = name.replace('.', '_');
                                } else {
                                    spec.name = "default";
                                }
                                spec.ambient = null;
                                spec.specular = Color.WHITE;
                                spec.diffuse = Color.WHITE;
                                spec.opacity = 1.0f;
                                spec.shininess = 0.0f;
                                spec.alphaTexture = null;
                                spec.ambientTexture = null;
                                spec.diffuseTexture = null;
                                spec.shininessTexture = null;
                                spec.specularTexture = null;
                            } else if (keyword.equals("ka")) {
                                spec.ambient = parseColor(tokens);
                            } else if (keyword.equals("kd")) {
                                spec.diffuse = parseColor(tokens);
                            } else if (keyword.equals("ks")) {
                                spec.specular = parseColor(tokens);
                            } else if (keyword.equals("tr") || keyword.equals("d")) {
                                spec.opacity = Float.parseFloat(tokens[1]);
                            } else if (keyword.equals("ns")) {
                                spec.shininess = Float.parseFloat(tokens[1]);
                            } else if (keyword.equals("map_d")) {
                                // Texture paths are resolved against the directory that holds the
                                // material file; a map line with no file name throws
                                // ArrayIndexOutOfBoundsException.
                                spec.alphaTexture = file.parent().child(tokens[1]).path();
                            } else if (keyword.equals("map_ka")) {
                                spec.ambientTexture = file.parent().child(tokens[1]).path();
                            } else if (keyword.equals("map_kd")) {
                                spec.diffuseTexture = file.parent().child(tokens[1]).path();
                            } else if (keyword.equals("map_ks")) {
                                spec.specularTexture = file.parent().child(tokens[1]).path();
                            } else if (keyword.equals("map_ns")) {
                                spec.shininessTexture = file.parent().child(tokens[1]).path();
                            }
                        }
                    }
                } catch (IOException e) {
                    // On a read error the reader is closed and the method returns without adding
                    // the material in progress. Number parse errors are not caught here and leave
                    // the method.
                    StreamUtils.closeQuietly(bufferedReader);
                    return;
                }
            }
            ((Array) this.delegate).add(spec.build());
        }
    }

    public final void onQueryPurchasesResponse(BillingResult response, List list) {
        int i = response.responseCode;
        // Response code 0 is the billing library's OK code, and the delegate PurchaseObserver then
        // gets the purchase list with true. Any other code is logged and thrown as a
        // PurchaseFailure whose message carries the code.
        if (i == 0) {
            ((PurchaseObserver) this.delegate).onPurchases(list, true);
            return;
        }
        ((Application) Gdx.app).log("GdxPay/GoogleBilling", Strings.concat("queryPurchases failed with responseCode ", i));
        throw new PurchaseFailure(Strings.concat("queryPurchases failed with responseCode ", i));
    }

    @Override
    public final Object get() {
        Clock clock = (Clock) ((Provider) this.delegate).get();
        SchedulerBuilder builder = new SchedulerBuilder(24);
        Priority priority = Priority.DEFAULT;
        MultiTypeHolder multiTypeHolder = new MultiTypeHolder(14);
        Set emptySet = Collections.emptySet();
        if (emptySet != null) {
            multiTypeHolder.tertiary = emptySet;
            multiTypeHolder.primary = 30000L;
            multiTypeHolder.secondary = 86400000L;
            ((Map) builder.values).put(priority, multiTypeHolder.buildWindow());
            Priority priority2 = Priority.HIGHEST;
            MultiTypeHolder multiTypeHolder2 = new MultiTypeHolder(14);
            Set emptySet2 = Collections.emptySet();
            if (emptySet2 != null) {
                multiTypeHolder2.tertiary = emptySet2;
                multiTypeHolder2.primary = 1000L;
                multiTypeHolder2.secondary = 86400000L;
                ((Map) builder.values).put(priority2, multiTypeHolder2.buildWindow());
                Priority priority3 = Priority.VERY_LOW;
                MultiTypeHolder multiTypeHolder3 = new MultiTypeHolder(14);
                Set emptySet3 = Collections.emptySet();
                if (emptySet3 != null) {
                    multiTypeHolder3.tertiary = emptySet3;
                    multiTypeHolder3.primary = 86400000L;
                    multiTypeHolder3.secondary = 86400000L;
                    Flag[] jobFlags = {Flag.DEVICE_IDLE};
                    Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(jobFlags)));
                    if (unmodifiableSet != null) {
                        // Replaces the empty flag set assigned above with a set holding only
                        // DEVICE_IDLE.
                        multiTypeHolder3.tertiary = unmodifiableSet;
                        ((Map) builder.values).put(priority3, multiTypeHolder3.buildWindow());
                        builder.clock = clock;
                        // A null clock from the provider throws here, after all three windows are
                        // built.
                        if (clock == null) {
                            throw new NullPointerException("missing required property: clock");
                        } else if (((Map) builder.values).keySet().size() >= Priority.values().length) {
                            Map map = (Map) builder.values;
                            // The filled map goes to the config and the builder gets a fresh map,
                            // so reusing the builder would not change the returned config.
                            builder.values = new HashMap();
                            return new SchedulerConfig((Clock) builder.clock, map);
                        } else {
                            throw new IllegalStateException("Not all priorities have been configured");
                        }
                    } else {
                        throw new NullPointerException("Null flags");
                    }
                } else {
                    throw new NullPointerException("Null flags");
                }
            } else {
                throw new NullPointerException("Null flags");
            }
        } else {
            throw new NullPointerException("Null flags");
        }
    }

    @Override
    public final Object visit(Path path, Object value, Object accumulated) {
        Iterator it = ((Map) value).entrySet().iterator();
        while (it.hasNext()) {
            TrackedQuery entry = (TrackedQuery) ((Map.Entry) it.next()).getValue();
            if (!entry.complete) {
                ((EntryStore) this.delegate).save(new TrackedQuery(entry.id, entry.spec, entry.timestamp, true, entry.active));
            }
        }
        return null;
    }

    @Override
    public final void onAdLoaded() {
        switch (this.kind) {
            case 26:
                AdLoadTask task = (AdLoadTask) this.delegate;
                ((AdRegistry) task.registry).ads.put(((AdConfig) task.config).key, (CachedAd) task.ad);
                return;
            case 27:
                AdLoadRequest request = (AdLoadRequest) this.delegate;
                ((AdRegistry) request.registry).ads.put(((AdConfig) request.config).key, (QueuedAd) request.ad);
                return;
            default:
                AdLoadRequest request2 = (AdLoadRequest) this.delegate;
                ((AdRegistry) request2.registry).ads.put(((AdConfig) request2.config).key, (PendingAd) request2.ad);
                return;
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult status) {
        ((OnConnectionFailedListener) this.delegate).onConnectionFailed(status);
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 19:
                Uri uri = (Uri) this.delegate;
                int i = GenericIdpActivity.r;
                Uri.Builder builder = uri.buildUpon();
                // A successful task still sets the fragment even when its result carries an error:
                // the error is only logged and the result's token is used, giving "fac=" followed
                // by the token. A failed task is logged and the Uri is rebuilt without a new
                // fragment.
                if (task.isSuccessful()) {
                    AppCheckTokenResult tokenResult = (AppCheckTokenResult) task.getResult();
                    FirebaseException error = tokenResult.error;
                    if (error != null) {
                        Log.w("GenericIdpActivity", "Error getting App Check token; using placeholder token instead. Error: ".concat(String.valueOf(error)));
                    }
                    builder.fragment("fac=".concat(String.valueOf(tokenResult.token)));
                } else {
                    Log.e("GenericIdpActivity", "Unexpected error getting App Check token: " + task.getException().getMessage());
                }
                return builder.build();
            default:
                // A successful task yields the RecaptchaTasksClient, which runs the delegate
                // action; its task becomes the result.
                if (task.isSuccessful()) {
                    return ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) this.delegate);
                }
                Exception exception = task.getException();
                // A failed task must carry an exception; checkNotNull enforces that before the
                // type test.
                Preconditions.checkNotNull(exception);
                // A config fetch error is not passed on. It is logged at INFO (level 4) when that
                // level is enabled, and the chain continues with a task resolved to an empty
                // string. Any other exception becomes a failed task.
                if (exception instanceof ConfigFetchException) {
                    if (Log.isLoggable("RecaptchaHandler", 4)) {
                        StringBuilder sb = new StringBuilder("Ignoring error related to fetching recaptcha config - ");
                        sb.append(exception.getMessage());
                        Log.i("RecaptchaHandler", sb.toString());
                    }
                    return Tasks.forResult("");
                }
                return Tasks.forException(exception);
        }
    }

    @Override
    public final void zza(zzfvc event) {
        OverlayEventBridge bridge = (OverlayEventBridge) this.delegate;
        // Throws NullPointerException at once if the delegate is null.
        bridge.getClass();
        if (!TextUtils.isEmpty(event.zzb()) && !((Boolean) AdsFlags.instance.store.zza(zzbdz.zzlg)).booleanValue()) {
            bridge.token = event.zzb();
        }
        switch (event.zza()) {
            case 8152:
                bridge.dispatch("onLMDOverlayOpened", new HashMap());
                return;
            case 8153:
                bridge.dispatch("onLMDOverlayClicked", new HashMap());
                return;
            case 8160:
            case 8161:
            case 8162:
                HashMap hashMap = new HashMap();
                hashMap.put("error", String.valueOf(event.zza()));
                bridge.dispatch("onLMDOverlayFailedToOpen", hashMap);
                return;
            case 8155:
                bridge.dispatch("onLMDOverlayClose", new HashMap());
                return;
            case 8157:
                bridge.token = null;
                bridge.session = null;
                bridge.active = false;
                return;
            default:
                return;
        }
    }

    @Override
    public final void zzb(Object signal) {
        ((zzdhc) this.delegate).zza((AdSignal) signal);
    }

    @Override
    public final void zza(Throwable th) {
        ((zzdhc) this.delegate).zzb(th.getMessage());
    }

    public ActionHandler(int kind) {
        this.kind = kind;
        // Kind selects the starting delegate: 4 gets an Array, 7 a Vector2, 21 a Handler on
        // the main looper, and any other kind a HashSet.
        if (kind != 4) {
            if (kind != 7) {
                if (kind != 21) {
                    this.delegate = new HashSet();
                } else {
                    // Uses a Handler on the main looper, so anything posted to it runs on the main
                    // thread.
                    this.delegate = new Handler(Looper.getMainLooper());
                }
            } else {
                this.delegate = new Vector2();
            }
        } else {
            this.delegate = new Array();
        }
    }

    /**
     * Kind 1: the delegate is a proxy implementing WebMessagePortBoundaryInterface whose calls go
     * to the given InvocationHandler.
     */
    public ActionHandler(InvocationHandler invocationHandler) {
        this.kind = 1;
        this.delegate = (WebMessagePortBoundaryInterface) BoundaryProxies.create(WebMessagePortBoundaryInterface.class, invocationHandler);
    }

    public ActionHandler(RecaptchaAction recaptchaAction) {
        // Kind 20 sends then() to its default branch, which runs this action.
        this.kind = 20;
        this.delegate = recaptchaAction;
    }
}
