/*
 * Gives the gdx-ai path finder a heuristic that estimates zero for any pair of nodes.
 */
package com.norteto.app.battleship.model;

import com.badlogic.gdx.ai.pfa.Heuristic;

public final class DistanceHeuristic implements Heuristic<Node> {
    public float estimate(Node start, Node end) {
        return 0f;
    }
}
