/*
 * Tests model classes with plain JUnit: A* path-finding over a four-node graph, a ShipSprite
 * steered along that path by a Box2D body, equality of infos and sprites, dock revenue and
 * FleetInfo states. findPath builds the graph, stores it in the graph field and returns the path.
 * The ship test later asks for its waypoint node in that same graph, so findPath must run first.
 * region sets Gdx.graphics and Gdx.gl before it makes a texture.
 */
package com.norteto.app.battleship.model;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.pfa.DefaultGraphPath;
import com.badlogic.gdx.ai.pfa.indexed.IndexedAStarPathFinder;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxNativesLoader;

import host.NoopGL;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class EmpiresModelTest {
    private Graph graph;

    private static Node node(float x, float y) {
        return new NodeInfo(new Vector2(x, y), false).toNode();
    }

    /**
     * A NodeConn leads from its first node to its second, so one is added on each side to make the
     * edge usable both ways.
     */
    private static void connect(Node a, Node b) {
        a.getConnections().add(new NodeConn(a, b));
        b.getConnections().add(new NodeConn(b, a));
    }

    /** A(0,0)-B(1,0)-C(1,1) costs 2; the way round through D(-1,1) costs about 3.4. */
    private DefaultGraphPath<Node> findPath() {
        Node a = node(0, 0), b = node(1, 0), c = node(1, 1), d = node(-1, 1);
        connect(a, b);
        connect(b, c);
        connect(a, d);
        connect(d, c);
        graph = new Graph(new Array<>(new Node[] {a, b, c, d}));
        IndexedAStarPathFinder<Node> finder = new IndexedAStarPathFinder<>(graph);
        DefaultGraphPath<Node> path = new DefaultGraphPath<>();
        assertTrue(finder.searchNodePath(a, c, new DistanceHeuristic(), path));
        return path;
    }

    @Test
    public void findsShortestPathOverNodes() {
        DefaultGraphPath<Node> path = findPath();
        assertEquals(3, path.getCount());
        assertEquals(new Vector2(0, 0), path.get(0).getTilePos());
        assertEquals(new Vector2(1, 0), path.get(1).getTilePos());
        assertEquals(new Vector2(1, 1), path.get(2).getTilePos());
    }

    private static TextureRegion region() {
        GdxNativesLoader.load();
        Gdx.graphics = new MockGraphics();
        Gdx.gl = Gdx.gl20 = NoopGL.create();
        // Gdx.gl and Gdx.gl20 must be set before the Texture is made, since creating a libGDX
        // texture makes GL calls.
        return new TextureRegion(new Texture(8, 8, Pixmap.Format.RGBA8888));
    }

    @Test
    public void shipFollowsPathOnBodyUntilArrive() {
        TextureRegion region = region();
        World world = new World(new Vector2(), true);
        ShipSprite ship = new ShipSprite(region, new ShipSpriteInfo());
        // Tile centres are 400 pixels apart starting from 200, so tile (1, 1) sits at 200 + 400 =
        // 600 on both axes, as checked below.
        ship.setOriginBasedPosition(200, 200); // centre of tile (0,0)
        ship.createBody(world);
        assertNotNull(ship.getBody());
        ship.setPath(findPath());
        int[] arrived = {0};
        ship.setShipArriveListener(() -> arrived[0]++);
        float dt = 1 / 30f;
        // At most 1000 steps of 1/30 s (about 33 s), so a ship that never arrives ends the loop
        // and fails the count check.
        for (int i = 0; i < 1000 && arrived[0] == 0; i++) {
            world.step(dt, 6, 2);
            ship.update(dt);
        }
        assertEquals(1, arrived[0]);
        assertEquals(600, ship.getX() + ship.getOriginX(), 7); // centre of tile (1,1)
        assertEquals(600, ship.getY() + ship.getOriginY(), 7);
        // The path runs east from A to B, then north to C, so the final heading is 90 degrees,
        // within 1.
        assertEquals(90, ship.getRotation() % 360, 1); // turned north at (1,0)
        assertEquals(new Vector2(1, 1), ship.getCurrentWaypointNode(graph).getTilePos());
        // setMoving(false) must zero the body's velocity; the plane is first given a velocity of
        // (1, 1) so that its check shows the same thing.
        ship.setMoving(false);
        assertTrue(ship.getBody().getLinearVelocity().isZero());
        PlaneSprite plane = new PlaneSprite(region);
        plane.createBody(world);
        plane.getBody().setLinearVelocity(1, 1);
        plane.setMoving(false);
        assertTrue(plane.getBody().getLinearVelocity().isZero());
        world.dispose();
    }

    @Test
    public void equalInfosAndSpritesHashAlikeAndDifferFromNull() {
        ShipSpriteInfo info = new ShipSpriteInfo(), moved = new ShipSpriteInfo();
        moved.setTroops(9);
        moved.setWaypoint(3);
        PlaneSpriteInfo plane = new PlaneSpriteInfo(), flown = new PlaneSpriteInfo();
        flown.setTroops(4);
        // HashSet.contains needs equal hash codes and equals, so the infos must ignore the troops
        // and waypoint that differ.
        assertTrue(new HashSet<>(List.of(info)).contains(moved));
        assertTrue(new HashSet<>(List.of(plane)).contains(flown));
        assertFalse(info.equals(null) || plane.equals(null) || plane.equals(info));
        TextureRegion region = region();
        ShipSprite sprite = new ShipSprite(region, info);
        // Sprites built on equal infos count as equal; a sprite made without an info does not.
        assertTrue(new HashSet<>(List.of(sprite)).contains(new ShipSprite(region, moved)));
        assertFalse(sprite.equals(null) || sprite.equals(new ShipSprite(region)));
    }

    @Test
    public void dockRevenueByUpkeepAndDepletion() {
        Dock dock = new Dock();
        // Low pays 70% and High 40% of the full pay: 14 and 8 of 20 here, and 7 and 4 of the 10
        // below.
        assertEquals(20, dock.getRevenue(UpkeepLevel.No));
        assertEquals(14, dock.getRevenue(UpkeepLevel.Low));
        assertEquals(8, dock.getRevenue(UpkeepLevel.High));
        dock.decreaseMineableCoins();
        assertEquals(14980, dock.getMineableCoins());
        dock.setMineableCoins(10); // fewer than one tick's revenue: the stock sets the pay
        assertEquals(10, dock.getRevenue(UpkeepLevel.No));
        assertEquals(7, dock.getRevenue(UpkeepLevel.Low));
        assertEquals(4, dock.getRevenue(UpkeepLevel.High));
        dock.decreaseMineableCoins();
        assertEquals(0, dock.getMineableCoins());
        for (UpkeepLevel level : UpkeepLevel.values()) {
            assertEquals(2, dock.getRevenue(level)); // depleted
        }
    }

    @Test
    public void fleetInfoStates() {
        // The infos lose states step by step: fresh has all three, damaged loses only
        // full-life-and-ready, building also loses ready, and sunk loses keeping too.
        FleetInfo fresh = new FleetInfo();
        assertTrue(fresh.isFullLifeAndReady() && fresh.isKeeping() && fresh.isReady());
        FleetInfo damaged = new FleetInfo(10, false, 0f);
        assertTrue(!damaged.isFullLifeAndReady() && damaged.isKeeping() && damaged.isReady());
        FleetInfo building = new FleetInfo(0, true, 0.5f);
        assertTrue(!building.isFullLifeAndReady() && building.isKeeping() && !building.isReady());
        FleetInfo sunk = new FleetInfo(0, false, 0f);
        assertTrue(!sunk.isFullLifeAndReady() && !sunk.isKeeping() && !sunk.isReady());
    }
}
