package com.norteto.app.battleship.model;

import F0.c_2;

public final class Graph {
    private c_2 nodes;

    /**
     * Never returns null: a null node or a null connection list yields a freshly created c_2 on
     * every call.
     */
    public c_2 getConnections(Node fromNode) {
        if (fromNode != null) {
            c_2 connections = fromNode.getConnections();
            if (connections != null) {
                return connections;
            }
        }
        return new c_2();
    }

    /**
     * A non-Node argument throws ClassCastException.
     */
    public c_2 getConnections(Object fromNode) {
        return getConnections((Node) fromNode);
    }

    /**
     * Fails with NullPointerException while nodes is null, which the constructor and setNodes both
     * allow.
     */
    public int getIndex(Node node) {
        return nodes.g(node, false);
    }

    public int getIndex(Object node) {
        return getIndex((Node) node);
    }

    public int getNodeCount() {
        return nodes.c;
    }

    public final c_2 getNodes() {
        return nodes;
    }

    public final void setNodes(c_2 nodes) {
        this.nodes = nodes;
    }

    public Graph(c_2 nodes) {
        this.nodes = nodes;
    }
}
