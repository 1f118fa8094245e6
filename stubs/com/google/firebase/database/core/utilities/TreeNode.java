// Stand-in for Firebase Realtime Database's utilities TreeNode: a value and children by key.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.snapshot.ChildKey;

import java.util.HashMap;
import java.util.Map;

public final class TreeNode {
    public Map<ChildKey, TreeNode> children = new HashMap<>();
    public Object value;

    /** The value, then each child under its key, one level deeper indented with a tab. */
    public String describe(String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix).append("<value>: ").append(value).append('\n');
        for (Map.Entry<ChildKey, TreeNode> child : children.entrySet()) {
            sb.append(prefix).append(child.getKey().asString()).append(":\n");
            sb.append(child.getValue().describe(prefix + "\t"));
        }
        return sb.toString();
    }
}
