package com.norteto.app.battleship.model;

public final class DistanceHeuristic {
    /**
     * Always 0 for any pair, so the nodes are never dereferenced and may be null.
     */
    public float estimate(Node start, Node end) {
        return 0f;
    }

    public float estimate(Object start, Object end) {
        // A non-Node argument throws ClassCastException.
        return estimate((Node) start, (Node) end);
    }
}
