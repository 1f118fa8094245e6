package com.norteto.app.battleship.model;

public final class NodeConn {
    private Node fromNode;
    private Node toNode;

    /**
     * Distance between the two tile positions, recomputed on every call rather than stored.
     */
    public float getCost() {
        return fromNode.getTilePos().distance(toNode.getTilePos());
    }

    /**
     * The untyped accessors return the same nodes as the typed ones.
     */
    public Object getFromNode() {
        return getFromNodeTyped();
    }

    public Object getToNode() {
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
