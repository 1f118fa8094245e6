// Stand-in for an R8-merged static class: kotlin's Throwable.addSuppressed, and the Firebase
// Realtime Database's conversion of a plain value (a map, a leaf or null) to a node.
package ai;

import java.util.Map;

import snapshot.DataNode;
import snapshot.ParentNode;
import snapshot.PathUtils;
import snapshot.ValueNode;

public final class AiTargeter {
    private AiTargeter() {
    }

    public static void addSuppressed(Throwable target, Throwable exception) {
        if (target != exception) {
            target.addSuppressed(exception);
        }
    }

    /** A map becomes a parent node of its entries (".priority" gives the priority). */
    public static DataNode nodeFromValue(Object value, DataNode priority) {
        if (value instanceof Map) {
            Map map = (Map) value;
            ParentNode node = ParentNode.EMPTY;
            DataNode ownPriority = priority;
            for (Object o : map.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                String key = String.valueOf(entry.getKey());
                if (key.equals(".priority")) {
                    ownPriority = nodeFromValue(entry.getValue(), ValueNode.EMPTY);
                } else if (!key.startsWith(".")) {
                    DataNode child = nodeFromValue(entry.getValue(), ValueNode.EMPTY);
                    if (!child.isEmpty()) {
                        node = node.updateImmediateChild(PathUtils.fromString(key), child);
                    }
                }
            }
            return node.isEmpty() ? ValueNode.EMPTY : node.withPriority(ownPriority);
        }
        return value == null ? ValueNode.EMPTY : new ValueNode(value, priority);
    }
}
