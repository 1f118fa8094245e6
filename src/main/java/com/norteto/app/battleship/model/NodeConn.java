/*
 * Represents a directed edge between two path-finding nodes. Its cost is the distance between the
 * nodes' tile positions, so the path finder prefers shorter hops.
 */
package com.norteto.app.battleship.model;

import com.badlogic.gdx.ai.pfa.Connection;

public final class NodeConn implements Connection<Node> {
    private Node fromNode;
    private Node toNode;

    public float getCost() {
        // Recomputed on every call and needs both nodes to be non-null; for tile positions (0,0)
        // and (3,4) the cost is 5.
        return fromNode.getTilePos().dst(toNode.getTilePos());
    }

    /**
     * The Connection accessors return the same nodes as the typed ones.
     */
    public Node getFromNode() {
        return getFromNodeTyped();
    }

    public Node getToNode() {
        return getToNodeTyped();
    }

    public Node getFromNodeTyped() {
        return fromNode;
    }

    public Node getToNodeTyped() {
        return toNode;
    }

    public NodeConn(Node fromNode, Node toNode) {
        this.fromNode = fromNode;
        this.toNode = toNode;
    }
}
