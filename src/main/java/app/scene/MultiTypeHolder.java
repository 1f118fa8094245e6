/*
 * Packs unrelated behaviours into one class: the kind field records which role a holder plays, and
 * the three untyped slots primary, secondary and tertiary hold that role's state. Each method
 * casts the slots to the types it needs, so calling a method meant for another kind fails with
 * ClassCastException. Kind 23 holders wrap a TreeNode with a ChildKey and a parent holder, and
 * traverse, getOrCreateChild, resolvePath and updateParent walk that chain. The other methods
 * validate builder-style properties, read and write SystemIdInfo rows through Room, encode
 * metrics, find Firebase children under pending writes, dispatch lifecycle events and keep
 * parallel lists sorted.
 */
package app.scene;

import androidx.room.util.CursorUtil;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ServiceLifecycleDispatcher.DispatchRunnable;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.internal.ads.zzbev;
import com.google.android.gms.internal.ads.zzbew;
import com.google.android.gms.internal.ads.zzhjn;
import com.norteto.app.battleship.AndroidLauncher;
import com.badlogic.gdx.math.Vector2;
import app.battleship.AbstractOverlayScreen;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;
import com.google.firebase.database.core.CompoundWrite;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.WriteTree;
import com.google.firebase.database.core.WriteTreeRef;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Priority;
import app.defaults.Defaults;
import com.google.firebase.encoders.proto.ProtobufDataEncoderContext;
import com.google.firebase.encoders.Encoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import androidx.work.impl.utils.SerialExecutor;
import com.google.firebase.FirebaseApp;
import com.badlogic.gdx.graphics.Color;
import com.google.firebase.installations.remote.TokenResult.ResponseCode;
import com.google.firebase.installations.remote.TokenResult;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.firebase.database.Query;
import app.query.QueryListener;
import androidx.room.SQLiteCopyOpenHelper;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.ConfigValue;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.Index;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.ChildKey;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.taskexecutor.ExecutorRunnable;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import text.Strings;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.TransportImpl;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportInternal;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.core.utilities.TreeNode;
import com.google.firebase.database.core.utilities.Tree.TreeVisitor;
import com.google.firebase.database.core.view.filter.NodeFilter.CompleteChildSource;
import app.work.SystemIdDeleteStatement;
import androidx.work.impl.model.SystemIdInfo;
import app.work.SystemIdInsertAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public class MultiTypeHolder implements Factory, TaskExecutor, zzbev, ValueEventListener, CompleteChildSource, QueryListener {
    /**
     * Selects the slot layout. Constructors set it, and toString checks it for kind 23.
     */
    public int kind;
    public Object tertiary;

    /**
     * The arguments come in the order tertiary, primary, secondary, unlike the four-argument
     * constructor, which follows slot order.
     */
    public MultiTypeHolder(Object tertiary, Object primary, Object secondary, int kind, int unused) {
        this.kind = kind;
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }

    public static MultiTypeHolder sharedInstance;

    public static void logSkippedInstall(String packageName) {
        Gdx.app.log("gdx-dialogs (1.3.0)", Strings.concat("Skip installing gdx-dialogs (1.3.0) for ", packageName, ". Not running ", packageName, ". \n"));
    }

    public Object primary, secondary;

    /**
     * Preallocates slots for some kinds. Kinds 12, 14 and 26 leave all three slots null. Kind 28
     * nulls only primary and secondary. Any unlisted kind gets two empty lists and a null
     * tertiary.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                primary = new float[4];
                secondary = new Vector2();
                tertiary = new Vector2();
                break;
            case 11:
                primary = new Vector2();
                secondary = new Vector2[]{new Vector2(), new Vector2()};
                tertiary = new float[2];
                break;
            case 12:
                break;
            case 14:
                break;
            case 16:
                primary = new ArrayList<>();
                secondary = new ArrayList<>();
                tertiary = new ArrayList<>();
                break;
            case 21:
                primary = Defaults.create();
                break;
            case 23: {
                this.primary = null;
                secondary = null;
                tertiary = new TreeNode();
                break;
            }
            case 26:
                break;
            case 28:
                primary = null;
                secondary = null;
                break;
            default:
                primary = Collections.emptyList();
                secondary = Collections.emptyList();
        }
    }

    /**
     * Sets only the kind; all three slots stay null.
     */
    public MultiTypeHolder(int kind, int unused) {
        this.kind = kind;
    }

    /**
     * Expects primary to be a Set of Encoding, secondary a TransportContext and tertiary a
     * TransportInternal. The resulting transport uses the identity transformer and a fixed name.
     */
    public final TransportImpl buildEncoding(Encoding encoding) {
        Transformer identity = Transformer.IDENTITY;

        // primary must be the Set of supported encodings. Any other encoding is rejected before a
        // TransportImpl is built.
        if (!((Set) this.primary).contains(encoding)) {
            throw new IllegalArgumentException(
                    String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, (Set) this.primary));
        }
        TransportContext context = (TransportContext) secondary;
        TransportInternal internal = (TransportInternal) tertiary;
        {
            TransportImpl transport = new TransportImpl();
            transport.context = context;
            transport.name = "PLAY_BILLING_LIBRARY";
            transport.encoding = encoding;
            transport.transformer = identity;
            transport.internal = internal;
            return transport;
        }
    }

    /**
     * backendName (primary) and priority (tertiary) are required, while the byte array in
     * secondary may be null. If both are missing, the message ends with " backendName priority".
     */
    public final TransportContext buildRequest() {
        String missingOutput = "";

        if ((String) primary == null) {
            missingOutput += " backendName";
        }
        if ((Priority) tertiary == null) {
            missingOutput += " priority";
        }
        if (!missingOutput.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missingOutput);
        }
        return new TransportContext((String) primary,
                (byte[]) secondary,
                (Priority) tertiary);
    }

    /**
     * Only the expiration timestamp in secondary is required; the token string and the response
     * code may be null.
     */
    public final TokenResult buildToken() {
        String missingOutput = "";

        if ((Long) secondary == null) {
            missingOutput += " tokenExpirationTimestamp";
        }
        if (!missingOutput.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missingOutput);
        }
        return new TokenResult((String) primary,
                (Long) secondary,
                (ResponseCode) tertiary);
    }

    /**
     * All three slots are required: delta, maximum allowed delay and the flag set.
     */
    public final ConfigValue buildWindow() {
        String missingOutput = "";

        if ((Long) primary == null) {
            missingOutput += " delta";
        }
        if ((Long) secondary == null) {
            missingOutput += " maxAllowedDelay";
        }
        if ((Set) tertiary == null) {
            missingOutput += " flags";
        }
        if (!missingOutput.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missingOutput);
        }
        return new ConfigValue((Long) primary,
                (Long) secondary,
                (Set) tertiary);
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // The status child has to be non-empty before its string value is compared with "ready".
        if (!((IndexedNode) snapshot.child("status").node).node.isEmpty()) {
            if (snapshot.child("status").getValue(String.class).equals("ready")) {
                ((AndroidLauncher) tertiary).game.opponentName = snapshot.child("username").getValue(String.class);
                ((Query) primary).removeEventListener(this);
                // The query listener is removed first, so later snapshots are ignored. The
                // follow-up work holding this holder and the screen is then posted with
                // Gdx.app.postRunnable to run on the render thread.
                AbstractOverlayScreen screen = (AbstractOverlayScreen) secondary;
                com.applovin.impl.adview.MergedRunnable task = new com.applovin.impl.adview.MergedRunnable(28, this, screen);
                Gdx.app.postRunnable(task);
            }
        }
    }

    /**
     * Finds the child that comes right after the given one in index order, or right before it when
     * reverse is set. It uses the visible writes under the ref's path, applied to tertiary's node
     * or else to the snapshot's node. Example: for children a, b, c and child b, forward gives c
     * and reverse gives a. It returns null when there is no such child or no complete data.
     */
    @Override
    public final NamedNode findNextChild(Index index, NamedNode child, boolean reverse) {
        NamedNode next = null;
        Node node = (Node) tertiary;

        if (node == null) {
            node = ((DataSnapshot) secondary).getNode();
        }
        WriteTreeRef ref = (WriteTreeRef) primary;

        WriteTree tree = (WriteTree) ref.tree;
        Path path = (Path) ref.path;
        CompoundWrite write = tree.visibleWrites.childCompoundWrite(path);
        Iterable children = write.getCompleteNode(Path.EMPTY);

        if (children == null) {
            if (node != null) {
                children = write.apply(node);
            }
        }
        if (children != null) {
            for (NamedNode candidate : (Iterable<NamedNode>) children) {
                // A positive diff means the candidate lies strictly past the given child in the
                // search direction.
                int diff = -1;

                if (reverse) {
                    diff = index.compare(child, candidate);
                }
                else {
                    diff = index.compare(candidate, child);
                }
                if (diff > 0) {
                    if (next == null) {
                        next = candidate;
                    }
                    else {
                        // A candidate replaces next only when it lies closer to the given child,
                        // so the nearest one wins.
                        if (reverse) {
                            diff = index.compare(next, candidate);
                        }
                        else {
                            diff = index.compare(candidate, next);
                        }
                        if (diff < 0) {
                            next = candidate;
                        }
                    }
                }
            }
        }
        return next;
    }

    /**
     * The helper from tertiary's Factory is wrapped so the database file can be copied first.
     * primary gives the copy source name, secondary its File, and the version comes from the
     * configuration's callback.
     */
    @Override
    public final SupportSQLiteOpenHelper create(final Configuration config) {
        return new SQLiteCopyOpenHelper(
                config.context,
                (String) primary,
                (File) secondary,
                config.callback.version,
                ((Factory) tertiary).create(config));
    }

    /**
     * Writes the payload in protobuf form to the stream. primary maps classes to object encoders,
     * secondary to value encoders, and tertiary is the fallback encoder.
     */
    public final void encodeTo(ClientMetrics payload, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        Map encoders = (Map) primary;
        ProtobufDataEncoderContext context = new ProtobufDataEncoderContext(byteArrayOutputStream,
                encoders,
                (Map) secondary,
                (ObjectEncoder) tertiary);
        Encoder objectEncoder = (ObjectEncoder) encoders.get(ClientMetrics.class);
        // An EncodingException is thrown when no ClientMetrics encoder is registered, and nothing
        // is written.
        if (objectEncoder == null) throw new EncodingException("No encoder for " + String.valueOf(ClientMetrics.class));
        objectEncoder.encode(payload, context);
    }

    /**
     * Runnables posted here run one at a time on the serial executor set up by the kind 5
     * constructor.
     */
    public final void postOnExecutor(Runnable runnable) {
        ((SerialExecutor) primary).execute(runnable);
    }

    /**
     * Visits this node and every descendant, before their children when postOrder is false and
     * after them when it is true. Each child is wrapped in a new kind 23 holder whose parent is
     * this one.
     */
    public final void traverse(TreeVisitor visitor, boolean visitSelf, boolean postOrder) {
        if (visitSelf && !postOrder) {
            visitor.visit(this);
        }
        // The entries are copied into an array first, so the loop walks a fixed list even if
        // visits change the map.
        Object[] array = ((TreeNode) tertiary).children.entrySet().toArray();

        for (int i = 0; i < array.length; ++i) {
            Map.Entry entry = (Map.Entry) array[i];
            new MultiTypeHolder((ChildKey) entry.getKey(), this, (TreeNode) entry.getValue(), 23).traverse(visitor, true, postOrder);
        }
        if (visitSelf && postOrder) {
            visitor.visit(this);
        }
    }

    /**
     * The path is built by recursing to the root and appending each key. A root with a key gives a
     * one-segment path, and a root without a key gives Path.EMPTY. A non-root node must have a
     * key, which the hard assert checks.
     */
    public final Path resolvePath() {
        if ((MultiTypeHolder) secondary != null) {
            Utilities.hardAssert((ChildKey) primary != null);
            return ((MultiTypeHolder) secondary).resolvePath().child((ChildKey) primary);
        }
        if ((ChildKey) primary != null) {
            return new Path((ChildKey) primary);
        }
        return Path.EMPTY;
    }

    public final SystemIdInfo findSystemIdInfo(String workSpecId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(1,
                "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?");

        // A null id is bound as SQL NULL rather than as a string.
        if (workSpecId == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, workSpecId);
        }
        ((RoomDatabase) primary).assertNotMainThread();
        RoomDatabase database = (RoomDatabase) primary;
        final Cursor cursor = database.query(query);
        try {
            final int idColumn = CursorUtil.columnIndex(cursor, "work_spec_id");
            final int systemIdColumn = CursorUtil.columnIndex(cursor, "system_id");
            SystemIdInfo info;

            // Only the first row is read; no row yields null.
            if (cursor.moveToFirst()) {
                info = new SystemIdInfo(cursor.getString(idColumn),
                        cursor.getInt(systemIdColumn));
            }
            else {
                info = null;
            }
            return info;
        }
        finally {
            // The cursor and the pooled query are released on every path, including exceptions.
            cursor.close();
            query.release();
        }
    }

    /**
     * The insert runs in a transaction that is marked successful only if insert returns normally.
     * endTransaction then commits it, or rolls it back after an exception.
     */
    public final void insertSystemIdInfo(SystemIdInfo id) {
        ((RoomDatabase) primary).assertNotMainThread();
        ((RoomDatabase) primary).beginTransaction();
        try {
            ((EntityInsertionAdapter) secondary).insert(id);
            ((RoomDatabase) primary).setTransactionSuccessful();
        }
        finally {
            ((RoomDatabase) primary).endTransaction();
        }
    }

    /**
     * A pending dispatch is run at once before it is replaced, so no earlier event is lost or
     * reordered. The new one goes to the front of the handler's queue.
     */
    public final void observeLifecycle(androidx.lifecycle.Lifecycle.Event event) {
        if (tertiary != null) {
            ((DispatchRunnable) tertiary).run();
        }
        DispatchRunnable dispatch = new DispatchRunnable((LifecycleRegistry) primary, event);
        tertiary = dispatch;
        ((Handler) secondary).postAtFrontOfQueue(dispatch);
    }

    public final void deleteSystemIdInfo(String workSpecId) {
        ((RoomDatabase) primary).assertNotMainThread();
        // The shared statement is acquired before binding and released in the finally block,
        // whether the delete succeeds or throws.
        final SupportSQLiteStatement statement = ((SharedSQLiteStatement) tertiary).acquire();
        if (workSpecId == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, workSpecId);
        }
        ((RoomDatabase) primary).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) primary).setTransactionSuccessful();
        }
        finally {
            ((RoomDatabase) primary).endTransaction();
            ((SharedSQLiteStatement) tertiary).release(statement);
        }
    }

    /**
     * Rejects null at once, so buildRequest only ever finds this property missing, never set to
     * null.
     */
    public final void setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        primary = backendName;
    }

    public final void setPriority(Priority priority) {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        tertiary = priority;
    }

    /**
     * Walks the path key by key, wrapping each child in a kind 23 holder linked to the previous
     * one. A missing child gets a fresh TreeNode that is not put into its parent's map. Example:
     * on an empty tree the path a/b yields the holder chain root, a, b, with the parent maps
     * unchanged until updateParent runs.
     */
    public final MultiTypeHolder getOrCreateChild(Path path) {
        ChildKey key = path.getFront();
        MultiTypeHolder current = this;
        for (; key != null; key = path.getFront()) {
            TreeNode child = ((TreeNode) current.tertiary).children.containsKey(key) ? ((TreeNode) ((TreeNode) current.tertiary).children.get(key)) :
            new TreeNode();
            current = new MultiTypeHolder(key, current, child, 23);
            path = path.popFront();
        }
        return current;
    }

    /**
     * Keeps parent maps in step with this node. An empty node (no value and no children) is
     * removed from its parent, and a non-empty one is added. The walk moves up only while a map
     * actually changes.
     */
    public final void updateParent() {
        final MultiTypeHolder parent = (MultiTypeHolder) secondary;

        if (parent != null) {
            final ChildKey key = (ChildKey) primary;
            final TreeNode node = (TreeNode) tertiary;
            final boolean empty = node.value == null && node.children.isEmpty();
            final boolean containsKey = ((TreeNode) parent.tertiary).children.containsKey(key);
            if (empty && containsKey) {
                ((TreeNode) parent.tertiary).children.remove(key);
                parent.updateParent();
            }
            else if (!empty && !containsKey) {
                ((TreeNode) parent.tertiary).children.put(key, (TreeNode) tertiary);
                parent.updateParent();
            }
        }
    }

    @Override
    public final void zza() {
        CustomTabsSession session = ((zzbew) primary).zza();
        CustomTabsIntent intent = (new CustomTabsIntent.Builder(session)).build();
        final String packageName = zzhjn.zza((Context) secondary);
        intent.intent.setPackage(packageName);
        intent.launchUrl((Context) secondary, (Uri) tertiary);
        ((zzbew) primary).zzf((Activity) secondary);
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 23: {
                ChildKey key = (ChildKey) primary;
                // A node with no key prints as "<anon>", followed by the node's tab-indented
                // description.
                return Strings.builder("", key == null ? "<anon>" : key.name, "\n").append(((TreeNode) tertiary).describe("\t")).toString();
            }
        }
        return super.toString();
    }

    /**
     * Kind 4: the insert adapter and delete statement are built over the same database and receive
     * this holder.
     */
    public MultiTypeHolder(RoomDatabase database) {
        kind = 4;
        primary = database;
        secondary = new SystemIdInsertAdapter(this, database, 2);
        tertiary = new SystemIdDeleteStatement(this, database, 2);
    }

    /**
     * primary holds paths, tertiary their scores and secondary their subscores, as parallel lists
     * sorted by score and then subscore. Example: with scores [1, 3], a score of 2 goes in at
     * index 1. An entry equal to an existing one goes after it, because equality does not stop the
     * loop.
     */
    public final void insertSorted(String path, double score, double subscore) {
        int i = 0;

        while (i < ((List) primary).size()) {
            double existingScore = (Double) ((List) tertiary).get(i);
            double existingSubscore = (Double) ((List) secondary).get(i);
            if (score < existingScore || existingScore == score && subscore < existingSubscore) break;
            ++i;
        }
        ((List) primary).add(i, path);
        ((List) tertiary).add(i, Double.valueOf(score));
        ((List) secondary).add(i, Double.valueOf(subscore));
    }

    /**
     * Kind 20 with all slots null.
     */
    public MultiTypeHolder() {
        this(20, 0);
    }

    /**
     * Kind 17 holds the three values zza needs.
     */
    public MultiTypeHolder(zzbew zzbew, Context context, Uri uri) {
        kind = 17;
        primary = zzbew;
        secondary = context;
        tertiary = uri;
    }

    /**
     * The arguments come in slot order, and the holder keeps them as given.
     */
    public MultiTypeHolder(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Kind 5: the serial executor runs work on the given service, and the handler is bound to the
     * main looper.
     */
    public MultiTypeHolder(ExecutorService executorService) {
        kind = 5;
        secondary = new Handler(Looper.getMainLooper());
        tertiary = new ExecutorRunnable(this, 0);
        primary = new SerialExecutor(executorService);
    }

    /**
     * Kind 1: new Handler() binds to the calling thread's Looper, so this constructor must run on
     * a thread that has one.
     */
    public MultiTypeHolder(androidx.lifecycle.LifecycleOwner owner) {
        kind = 1;
        primary = new LifecycleRegistry(owner);
        secondary = new Handler();
    }

    public MultiTypeHolder(FirebaseApp config) {
        kind = 22;
        secondary = new HashSet<>();
        tertiary = config;
        // Without an app instance, the error is logged and a RuntimeException is thrown, so no
        // holder is returned.
        if (config == null) {
            Log.e("FirebaseDatabase", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
            Log.e("FirebaseDatabase", "ERROR: You must call FirebaseApp.initializeApp() before using Firebase Database.");
            Log.e("FirebaseDatabase", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
            throw new RuntimeException("You need to call FirebaseApp.initializeApp() before using Firebase Database.");
        }
        else {
            // A deleted app throws here before its context is kept in primary.
            config.checkNotDeleted();
            primary = config.context;
        }
    }

    /**
     * Kind 0 pairs a font with a colour, as a label style.
     */
    public MultiTypeHolder(com.badlogic.gdx.graphics.g2d.BitmapFont font, Color color) {
        kind = 0;
        primary = font;
        secondary = color;
    }



}
