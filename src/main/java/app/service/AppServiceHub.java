/*
 * AppServiceHub is one class that serves many unrelated roles, and each role is chosen by which
 * constructor or factory fills its four Object slots: store, cache, handler and context. The roles
 * are a range filter for Firebase Database query views built from QueryParams, and a Bundle
 * persisted as JSON in SharedPreferences that is loaded lazily and cached. It also serves as Room
 * write helpers, dependency-injection factories (build, get), a Task continuation that retries a
 * failed reCAPTCHA call, a one-shot Firebase listener that loads five battleships, an onDisconnect
 * result callback and a singleton holding four WorkManager constraint trackers. A method only
 * works on an instance whose slots hold the types that method casts to; otherwise the casts throw
 * ClassCastException.
 */
package app.service;

import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;

import analytics.FeatureFlags;
import analytics.MeasurementState;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import auth.RecaptchaClient;

import com.google.firebase.database.DatabaseReference.CompletionListener;

import com.badlogic.gdx.utils.Array;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.internal.firebase_auth_api.zzach;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.norteto.app.battleship.AndroidLauncher;
import com.norteto.app.battleship.model.BattleShipInfo;
import com.norteto.app.battleship.model.RotateDirection;

import com.google.firebase.database.core.view.filter.IndexedFilter;
import dagger.internal.DoubleCheck;
import com.google.android.gms.common.internal.Preconditions;

import component.AssembledService;
import dagger.Lazy;
import component.ServiceCore;
import component.ServiceSettings;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

import com.google.firebase.database.connection.RequestResultCallback;
import com.google.firebase.database.Query;
import com.google.firebase.database.DatabaseError;

import com.google.firebase.database.ValueEventListener;

import dagger.internal.Factory;
import factory.InstanceSource;
import dagger.internal.ProviderOfLazy;

import com.google.firebase.database.core.view.filter.ChildChangeAccumulator;
import com.google.firebase.database.core.view.filter.NodeFilter;
import com.google.firebase.database.core.view.filter.NodeFilter.CompleteChildSource;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executor;

import androidx.work.impl.model.WorkProgress;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import androidx.activity.OperationsCompleteTask;

import com.google.firebase.database.core.view.QueryParams;

import kotlin.Pair;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import app.battleship.BattleScreen;

import com.google.firebase.database.DataSnapshot;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.EmptyNode;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Index;
import com.google.firebase.database.snapshot.Node;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Implementing six interfaces lets a single type be passed to each library, but each interface
 * method reads its own slot layout, so an instance should only be handed to the library whose role
 * it was built for.
 */
public final class AppServiceHub implements Provider, Factory, Continuation, ValueEventListener, NodeFilter, RequestResultCallback {
    /**
     * Assigned only inside getInstance, under the class lock, after all four trackers are in
     * place.
     */
    public static AppServiceHub instance;
    // General-purpose slots; what each one holds depends on the role the instance was built for.
    public Object store;
    public Object cache;
    public Object handler;
    public Object context;



    /**
     * Kind 3 leaves every slot null, which equals the default state, and any kind other than 3 or
     * 4 also leaves all slots null. Kind 4 starts cache as an empty ArrayList and context as a
     * String.
     */
    public AppServiceHub(int kind){
        switch (kind){
            case 3:
                cache = null;
                handler = null;
                context = null;
                break;
            case 4:
                store = null;
                cache = new ArrayList<>();
                handler = null;
                context = "";
                break;
        }

    }

    /**
     * Lazy singleton: the first call builds the trackers, and later calls ignore both arguments
     * and return the same hub. The slots hold, in order, the charging, battery-not-low,
     * network-state and storage-not-low trackers, all sharing the same TaskExecutor.
     */
    public static synchronized AppServiceHub getInstance(Context context, TaskExecutor taskExecutor){
        if(instance==null){
            AppServiceHub hub = new AppServiceHub();
            // The application context is used so the long-lived singleton does not keep a
            // short-lived Activity or Service context alive.
            Context applicationContext = context.getApplicationContext();
            hub.store = new BatteryChargingTracker(applicationContext, taskExecutor);
            hub.cache = new BatteryNotLowTracker(applicationContext, taskExecutor);
            hub.handler = new NetworkStateTracker(applicationContext, taskExecutor);
            hub.context = new StorageNotLowTracker(applicationContext, taskExecutor);
            instance = hub;
        }
        return instance;
    }


    /**
     * The store and handler sources are built here on every call. The cache source is only wrapped
     * with DoubleCheck.lazy, not built in this method.
     */
    @Override
    public final Object build() {
        Object core = ((InstanceSource)this.store).build();
        // DoubleCheck.lazy memoizes the source's first result, but a new Lazy is made on each
        // build call, so the cached value is shared within one AssembledService, not across
        // services.
        Lazy lazyValue = DoubleCheck.lazy((InstanceSource)this.cache);
        ProviderOfLazy lazySource = new ProviderOfLazy(lazyValue);
        Object settings = ((InstanceSource)this.handler).build();
        return new AssembledService((ServiceCore) core, lazySource, (ServiceSettings) settings);
    }


    /**
     * The wrapped IndexedFilter is the one the QueryParams constructor placed in store.
     */
    @Override
    public final IndexedFilter getIndexedFilter() {
        return (IndexedFilter) this.store;
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        // An empty snapshot is ignored and the listener stays attached, so loading waits for a
        // later change that carries data. When data arrives, five entries battleshipInfo0 through
        // battleshipInfo4 are each read as name, position x and y, and direction, then appended to
        // the Array in store. Each direction is unboxed with intValue, so all five must be
        // present. The listener is then removed from the Query in cache so this runs once, the
        // screen is initialized with the filled Array, and the launcher prints it.
        if (!((IndexedNode) dataSnapshot.node).node.isEmpty()) {
            ((Array)this.store).add(new BattleShipInfo(AndroidLauncher.battleshipTypeOf((AndroidLauncher)this.context,
                    dataSnapshot.child("battleshipInfo0/name").getValue(String.class)), new Pair(dataSnapshot.child("battleshipInfo0/position/x").getValue(Integer.class), dataSnapshot.child("battleshipInfo0/position/y").getValue(Integer.class)), RotateDirection.init(
                    dataSnapshot.child("battleshipInfo0/direction").getValue(Integer.class).intValue()), false));
            ((Array)this.store).add(new BattleShipInfo(AndroidLauncher.battleshipTypeOf((AndroidLauncher)this.context,
                    dataSnapshot.child("battleshipInfo1/name").getValue(String.class)), new Pair(dataSnapshot.child("battleshipInfo1/position/x").getValue(Integer.class), dataSnapshot.child("battleshipInfo1/position/y").getValue(Integer.class)), RotateDirection.init(
                    dataSnapshot.child("battleshipInfo1/direction").getValue(Integer.class).intValue()), false));
            ((Array)this.store).add(new BattleShipInfo(AndroidLauncher.battleshipTypeOf((AndroidLauncher)this.context,
                    dataSnapshot.child("battleshipInfo2/name").getValue(String.class)), new Pair(dataSnapshot.child("battleshipInfo2/position/x").getValue(Integer.class), dataSnapshot.child("battleshipInfo2/position/y").getValue(Integer.class)), RotateDirection.init(
                    dataSnapshot.child("battleshipInfo2/direction").getValue(Integer.class).intValue()), false));
            ((Array)this.store).add(new BattleShipInfo(AndroidLauncher.battleshipTypeOf((AndroidLauncher)this.context,
                    dataSnapshot.child("battleshipInfo3/name").getValue(String.class)), new Pair(dataSnapshot.child("battleshipInfo3/position/x").getValue(Integer.class), dataSnapshot.child("battleshipInfo3/position/y").getValue(Integer.class)), RotateDirection.init(
                    dataSnapshot.child("battleshipInfo3/direction").getValue(Integer.class).intValue()), false));
            ((Array)this.store).add(new BattleShipInfo(AndroidLauncher.battleshipTypeOf((AndroidLauncher)this.context,
                    dataSnapshot.child("battleshipInfo4/name").getValue(String.class)), new Pair(dataSnapshot.child("battleshipInfo4/position/x").getValue(Integer.class), dataSnapshot.child("battleshipInfo4/position/y").getValue(Integer.class)), RotateDirection.init(
                    dataSnapshot.child("battleshipInfo4/direction").getValue(Integer.class).intValue()), false));

            ((Query) this.cache).removeEventListener(this);
            ((BattleScreen)this.handler).initialize((Array)this.store);
            ((AndroidLauncher)this.context).println((Array)this.store);
            // The task is posted through Gdx.app.postRunnable, so it runs on the libGDX
            // application thread rather than on the database callback thread.
            OperationsCompleteTask task = new OperationsCompleteTask(this, 25);
            Gdx.app.postRunnable(task);

        }
    }

    /**
     * Returning true tells the database core that this filter can drop children, so a view it
     * produces may hold only part of the node.
     */
    @Override
    public final boolean filtersNodes() {
        return true;
    }

    @Override
    public final IndexedNode updateFullNode(IndexedNode oldSnap, IndexedNode newSnap, ChildChangeAccumulator accumulator) {
        IndexedNode filtered;
        // A leaf result is replaced by an empty node under the same ordering, so the view ends up
        // with no children.
        if (newSnap.node.isLeaf()) {
            // a leaf has no children, so nothing can be in range
            filtered = new IndexedNode(EmptyNode.INSTANCE, (Index) this.cache);
        } else {
            // Make sure the snapshot has only nodes in range.
            filtered = new IndexedNode(newSnap.node.withPriority(EmptyNode.INSTANCE), newSnap.ordering, newSnap.children);
            // Iteration runs over the unchanged newSnap while filtered is rebuilt, so removing
            // children never disturbs the loop. For example, with bounds b to d in key order,
            // children a, c and e leave only c.
            for (NamedNode child : newSnap) {
                // Look for out of range children
                if (!this.isInRange(child)) {
                    // Writing EmptyNode to a child removes it from the copy.
                    filtered = filtered.withChild(child.name, EmptyNode.INSTANCE);
                }
            }
        }

        // Let the wrapped filter record the changes.
        ((IndexedFilter) this.store).updateFullNode(oldSnap, filtered, accumulator);
        // The filtered node is returned, not the wrapped filter's result; the wrapped call is made
        // so the accumulator records changes between oldSnap and the filtered view.
        return filtered;

    }

    /**
     * Uses the Room layout: store holds the database, handler holds a shared statement with one
     * parameter, and context holds a second, parameterless statement.
     */
    public final void updateName(String name) {
        ((RoomDatabase) this.store).assertNotMainThread();
        // The shared statement is reused across calls, so it must be released in the finally block
        // below, even if execute throws.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) this.handler).acquire();
        // Parameter indexes start at 1, and a null name is bound through bindNull instead of as a
        // string.
        if(name==null){
            statement.bindNull(1);
        }else{
            statement.bindString(1, name);
        }
        ((RoomDatabase) this.store).beginTransaction();
        try{
            // If execute throws, setTransactionSuccessful is skipped, so endTransaction rolls the
            // write back.
            statement.execute();
            ((RoomDatabase) this.store).setTransactionSuccessful();
        }finally {
            ((RoomDatabase) this.store).endTransaction();
            ((SharedSQLiteStatement) this.handler).release(statement);
        }
    }


    /**
     * The EntityInsertionAdapter in cache does the insert inside the transaction; without a
     * successful mark, the insert is rolled back.
     */
    public final void insertItem(WorkProgress entity) {
        ((RoomDatabase) this.store).assertNotMainThread();
        ((RoomDatabase) this.store).beginTransaction();
        try {
            ((EntityInsertionAdapter) this.cache).insert(entity);
            ((RoomDatabase) this.store).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.store).endTransaction();
        }

    }


    /**
     * Same transaction and release pattern as updateName, but uses the parameterless statement
     * kept in context.
     */
    public final void runStatement() {
        ((RoomDatabase) this.store).assertNotMainThread();
        SupportSQLiteStatement statement = ((SharedSQLiteStatement)this.context).acquire();
        ((RoomDatabase) this.store).beginTransaction();

        try {
            statement.execute();
            ((RoomDatabase) this.store).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.store).endTransaction();
            ((SharedSQLiteStatement) this.context).release(statement);
        }
    }



    /**
     * The ordering from QueryParams, which also decides isInRange.
     */
    @Override
    public final Index getIndex() {
        return (Index) this.cache;
    }


    /**
     * Priority changes pass through unchanged; range checks happen only in updateFullNode and
     * updateChild.
     */
    @Override
    public final IndexedNode updatePriority(IndexedNode indexedNode, Node newPriority) {
        return indexedNode;
    }

    // Reads the bundle persisted as a JSON array of {n: name, t: type, v: value} objects.
    public final Bundle loadBundle() {
        // A null handler means nothing is loaded yet; once loaded or defaulted, the Bundle is kept
        // in handler and preferences are not read again.
        if (this.handler == null) {
            // The preferences key is the string kept in store; a missing key yields null and leads
            // straight to the default.
            String jsonStr = ((MeasurementState) this.context).getPreferences().getString((String) this.store, null);


            if (jsonStr != null) {
                try {
                    Bundle bundle = new Bundle();
                    JSONArray array = new JSONArray(jsonStr);
                    for (int i = 0; i < array.length(); ++i) {
                        // The per-entry try means a malformed entry drops only that value, while
                        // the outer catch handles a string that is not a JSON array at all.
                        try {
                            JSONObject object = array.getJSONObject(i);
                            String key = object.getString("n");
                            String type = object.getString("t");
                            // Stays -1 for any type string that matches none of the codes, which
                            // reaches the warning in the default branch.
                            byte typeIndex = -1;
                            // hashCode narrows the candidates and equals confirms the match, so
                            // another string with the same hash is not misread. Codes map as s to
                            // 0, d to 1, l to 2, ia to 3 and la to 4.
                            switch (type.hashCode()) {
                                case 100:
                                    if (type.equals("d")) {
                                        typeIndex = 1;
                                    }
                                    break;
                                case 108:
                                    if (type.equals("l")) {
                                        typeIndex = 2;
                                    }
                                    break;
                                case 115:
                                    if (type.equals("s")) {
                                        typeIndex = 0;
                                    }
                                    break;
                                case 3352:
                                    if (type.equals("ia")) {
                                        typeIndex = 3;
                                    }
                                    break;
                                case 3445:
                                    if (type.equals("la")) {
                                        typeIndex = 4;
                                    }
                            }

                            JSONArray jsonArray;
                            int valueCount;
                            switch (typeIndex) {
                                case 0 -> bundle.putString(key, object.getString("v"));
                                // Numbers are stored as text, so a value such as "abc" throws
                                // NumberFormatException and is dropped by the inner catch.
                                case 1 -> bundle.putDouble(key, Double.parseDouble(object.getString("v")));
                                case 2 -> bundle.putLong(key, Long.parseLong(object.getString("v")));
                                case 3 -> {
                                    // Arrays are only restored when zzpg.zza() and the
                                    // BUNDLE_ARRAYS flag both hold; otherwise the entry is skipped
                                    // with no warning.
                                    if (zzpg.zza() && ((MeasurementState) this.context).getConfig().isEnabled((String) null, FeatureFlags.BUNDLE_ARRAYS)) {
                                        // The value is itself JSON array text, such as "[1, 2, 3]"
                                        // as written by Arrays.toString in saveBundle.
                                        jsonArray = new JSONArray(object.getString("v"));
                                        valueCount = jsonArray.length();
                                        int[] valueArray = new int[valueCount];

                                        for (int valueIndex = 0; valueIndex < valueCount; ++valueIndex) {
                                            // optInt yields 0 for an element that is not a number,
                                            // so "[4, x]" loads as {4, 0} rather than failing.
                                            valueArray[valueIndex] = jsonArray.optInt(valueIndex);
                                        }

                                        bundle.putIntArray(key, valueArray);
                                    }
                                }
                                case 4 -> {
                                    if (zzpg.zza() && ((MeasurementState) this.context).getConfig().isEnabled((String) null, FeatureFlags.BUNDLE_ARRAYS)) {
                                        jsonArray = new JSONArray(object.getString("v"));
                                        valueCount = jsonArray.length();
                                        long[] valueArray = new long[valueCount];

                                        for (int valueIndex = 0; valueIndex < valueCount; ++valueIndex) {
                                            valueArray[valueIndex] = jsonArray.optLong(valueIndex);
                                        }

                                        bundle.putLongArray(key, valueArray);
                                    }
                                }
                                default -> ((MeasurementState) this.context).logger().warning
                                        .log("Unrecognized persisted bundle type. Type", type);
                            }
                        } catch (JSONException | NumberFormatException e) {
                            ((MeasurementState) this.context).logger().warning
                                    .log("Error reading value from SharedPreferences. Value dropped");
                        }
                    }

                    // Set only when the outer JSON parsed, even if some entries were dropped.
                    this.handler = bundle;
                } catch (JSONException e) {
                    ((MeasurementState) this.context).logger().warning.log("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }

            if (this.handler == null) {
                // Falls back to the default Bundle in cache when nothing was stored or the string
                // failed to parse; the same object is returned, not a copy.
                this.handler = (Bundle) this.cache;
            }
        }

        return (Bundle) this.handler;
    }

    /**
     * Writes the Bundle as a JSON array of {n, v, t} objects under the key in store, then makes it
     * the in-memory value.
     */
    public final void saveBundle(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        SharedPreferences.Editor editor = ((MeasurementState) this.context).getPreferences().edit();
        // An empty Bundle deletes the key instead of storing an empty array, so the next fresh
        // load returns the default Bundle.
        if (bundle.size() == 0) {
            editor.remove((String) this.store);
        } else {
            String key = (String) this.store;
            JSONArray array = new JSONArray();

            for (String k : bundle.keySet()) {
                Object value = bundle.get(k);
                // Null values are skipped, since no type code could be written for them.
                if (value != null) {
                    try {
                        JSONObject entry = new JSONObject();
                        entry.put("n", k);
                        // With arrays enabled, int[] and long[] are also accepted; without it,
                        // only String, Long and Double are kept, so an Integer or Boolean value is
                        // logged and left out. For example, {a:"x", b:5L} becomes
                        // [{"n":"a","v":"x","t":"s"},{"n":"b","v":"5","t":"l"}].
                        if (zzpg.zza() && ((MeasurementState) this.context).getConfig().isEnabled((String) null, FeatureFlags.BUNDLE_ARRAYS)) {
                            if (value instanceof String) {
                                entry.put("v", String.valueOf(value));
                                entry.put("t", "s");
                            } else if (value instanceof Long) {
                                entry.put("v", String.valueOf(value));
                                entry.put("t", "l");
                            } else if (value instanceof int[]) {
                                // Arrays.toString gives text like "[1, 2]", which loadBundle
                                // parses back with JSONArray.
                                entry.put("v", Arrays.toString((int[]) value));
                                entry.put("t", "ia");
                            } else if (value instanceof long[]) {
                                entry.put("v", Arrays.toString((long[]) value));
                                entry.put("t", "la");
                            } else {
                                if (!(value instanceof Double)) {
                                    ((MeasurementState) this.context).logger().warning
                                            .log("Cannot serialize bundle value to SharedPreferences. Type", value.getClass());
                                    // continue skips array.put, so the unsupported value is left
                                    // out of the stored array.
                                    continue;
                                }

                                entry.put("v", String.valueOf(value));
                                entry.put("t", "d");
                            }
                        } else {
                            entry.put("v", String.valueOf(value));
                            if (value instanceof String) {
                                entry.put("t", "s");
                            } else if (value instanceof Long) {
                                entry.put("t", "l");
                            } else {
                                if (!(value instanceof Double)) {
                                    ((MeasurementState) this.context).logger().warning
                                            .log("Cannot serialize bundle value to SharedPreferences. Type", value.getClass());
                                    continue;
                                }

                                entry.put("t", "d");
                            }
                        }
                        array.put(entry);
                    } catch (JSONException e) {
                        ((MeasurementState) this.context).logger().warning
                                .log("Cannot serialize bundle value to SharedPreferences", e);
                    }
                }
            }

            // The new array replaces the whole previous string under the key.
            editor.putString(key, array.toString());
        }

        // apply writes to disk in the background and does not report failure.
        editor.apply();
        // The caller's Bundle object becomes the loaded value, so loadBundle returns it without
        // reading preferences.
        this.handler = bundle;
    }



    /**
     * Both bounds are inclusive: start is in handler and end is in context, both compared by the
     * ordering in cache. With bounds b and d in key order, b, c and d pass, and a and e do not.
     */
    public final boolean isInRange(NamedNode node) {
        return ((Index) this.cache).compare((NamedNode)this.handler, node) <= 0
                && ((Index)this.cache).compare(node, (NamedNode)this.context) <= 0;
    }

    @Override
    public final IndexedNode updateChild(
            IndexedNode snap,
            ChildKey key,
            Node newChild,
            Path affectedPath,
            CompleteChildSource source,
            ChildChangeAccumulator accumulator) {
        // An out-of-range child is sent to the wrapped filter as EmptyNode, so a child moving out
        // of range is treated as removed.
        if (!this.isInRange(new NamedNode(key, newChild))) {
            newChild = EmptyNode.INSTANCE;
        }
        return ((IndexedFilter) this.store).updateChild(snap, key, newChild, affectedPath, source, accumulator);
    }

    @Override
    public final Object get() {
        // The four providers are queried in slot order, and each call builds a new
        // WorkInitializer.
        Executor executor = (Executor) ((Provider) this.store).get();
        EventStore eventStore = (EventStore) ((Provider) this.cache).get();
        WorkScheduler scheduler = (WorkScheduler) ((Provider) this.handler).get();
        SynchronizationGuard guard = (SynchronizationGuard) ((Provider) this.context).get();
        return new WorkInitializer(executor, eventStore, scheduler, guard);
    }

    @Override
    public final Object then(Task task) {
        // A successful task is passed through unchanged.
        if (task.isSuccessful()) {
            return task;
        } else {
            Exception exception = task.getException();
            // A failed task must carry its exception; otherwise checkNotNull throws.
            Preconditions.checkNotNull(exception);
            // Only exceptions that zzach.zzb accepts lead to a retry; any other failure is
            // returned as is.
            if (!zzach.zzb(exception)) {
                return task;
            }

            if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                Log.i("RecaptchaCallWrapper", "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant " + (String) this.store);
            }

            // Fetches a fresh token for the tenant in store, using the action in handler, and
            // chains the continuation in context, so the retried call runs through the same path.
            return ((RecaptchaClient) this.cache).fetchToken((String) this.store, Boolean.TRUE, (RecaptchaAction) this.handler).continueWithTask((Continuation) this.context);
        }
    }
    @Override
    public final void setValueOnDisconnect(String path, String value) {

        // The two strings are turned into a DatabaseError, and a null error is taken as success
        // below.
        DatabaseError error = Repo.errorFrom(path, value);
        Repo.warnIfFailed((Repo) this.context, "onDisconnect().setValue", (Path) this.store, error);
        // The value is remembered in the onDisconnect tree only on success, so local state matches
        // what the server accepted.
        if(error==null){
            ((Repo) this.context).onDisconnect.remember((Path) this.store, (Node) this.cache);
        }
        ((Repo) this.context).callOnComplete((CompletionListener) this.handler, error, (Path) this.store);
    }

    /**
     * The argument order differs from the other four-slot constructor, so swapped arguments put
     * objects in the wrong slots. For onDataChange, context holds the AndroidLauncher, store the
     * Array, cache the Query and handler the BattleScreen.
     */
    public AppServiceHub(Object context, Iterable store, Object cache, Object handler) {
        this.context = context;
        this.store = store;
        this.cache = cache;
        this.handler = handler;
    }

    /**
     * Arguments map to the slots in declaration order; used by roles such as get, then and
     * setValueOnDisconnect.
     */
    public AppServiceHub(Object store, Object cache, Object handler, Object context) {
        this.store = store;
        this.cache = cache;
        this.handler = handler;
        this.context = context;
    }

    // Range filter: missing bounds fall back to the lowest start and the ordering's highest end.
    public AppServiceHub(QueryParams bounds) {
        Index ordering;
        // The wrapped IndexedFilter and isInRange share the same ordering, kept in cache for
        // getIndex.
        this.store = new IndexedFilter(ordering = bounds.ordering, 24);
        this.cache = ordering;
        NamedNode start;
        if (bounds.hasStart()) {
            ChildKey startName = bounds.startName;
            if (startName == null) {
                // With no start name, MIN_NAME makes every child whose value equals the start
                // value pass; for example, a start of 5 with no key admits all children valued 5.
                startName = ChildKey.MIN_NAME;
            }
            Index startOrdering = bounds.ordering;
            start = startOrdering.makeEntry(startName, bounds.startValue);
        } else {
            start = NamedNode.MIN;
        }
        this.handler = start;
        Node endValue = bounds.endValue;
        NamedNode end;
        // The end bound is detected by a non-null endValue, not by a hasEnd call.
        if (endValue != null) {
            ChildKey endName = bounds.endName;
            if (endName == null) {
                // MAX_NAME likewise admits every child whose value equals the end value.
                endName = ChildKey.MAX_NAME;
            }
            Index endOrdering = bounds.ordering;
            end = endOrdering.makeEntry(endName, endValue);
        } else {
            // With no end bound, the ordering's highest entry is used, so the upper check never
            // excludes a child.
            end = bounds.ordering.maxEntry();
        }
        this.context = end;
    }

    public AppServiceHub(MeasurementState context, String store) {
        this.context = context;
        // An empty or null key throws here, before any slot but context is set.
        Preconditions.checkNotEmpty(store);
        this.store = store;
        // An empty Bundle serves as the default for loadBundle; handler stays null so the first
        // load reads preferences.
        this.cache = new Bundle();
    }

    /**
     * Used by getInstance; every slot starts null until filled.
     */
    public AppServiceHub() {}
}
