package com.norteto.app.battleship.model;

import com.badlogic.gdx.ai.pfa.indexed.IndexedGraph;
import com.badlogic.gdx.utils.Array;

public final class Graph implements IndexedGraph<Node> {
    private Array nodes;

    /**
     * Never returns null: a null node or a null connection list yields a freshly created Array on
     * every call.
     */
    public Array getConnections(Node fromNode) {
        if (fromNode != null) {
            Array connections = fromNode.getConnections();
            if (connections != null) {
                return connections;
            }
        }
        return new Array();
    }

    /**
     * Fails with NullPointerException while nodes is null, which the constructor and setNodes both
     * allow.
     */
    public int getIndex(Node node) {
        return nodes.indexOf(node, false);
    }

    public int getNodeCount() {
        return nodes.size;
    }

    public final Array<Node> getNodes() {
        return nodes;
    }

    public final void setNodes(Array nodes) {
        this.nodes = nodes;
    }

    public Graph(Array nodes) {
        this.nodes = nodes;
    }
}
