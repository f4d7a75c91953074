/*
 * Builds a tile manager with three tile kinds costing 1, 5 and 10, the last two solid. It then
 * sets a World's fields directly and checks that AStar.findPath returns a chain of 4-neighbour
 * steps that avoids costly tiles or keeps the summed tile cost lowest.
 */
package thegame.game.ai.path;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Point;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import thegame.game.gfx.BasicSolidTile;
import thegame.game.gfx.BasicTile;
import thegame.game.gfx.TileManager;
import thegame.game.level.World;

class AStarTest {

  private TileManager tileManager;
  private World world;

  @BeforeEach
  void createAWorldOfThreeTileCosts() {
    tileManager = new TileManager("/resources/tiles/tiles.png", 16, 16);
    tileManager.addTile(new BasicTile(0, 0, 1), 0);
    tileManager.addTile(new BasicSolidTile(1, 0, 5), 1);
    tileManager.addTile(new BasicSolidTile(2, 0, 10), 2);
    world = new World(null, tileManager);
  }

  @Test
  void findsTheCheapestPathAroundAWallOfCostlyTiles() {
    for (int x = 0; x < 7; x++) {
      for (int y = 0; y < 4; y++) {
        // Column 2 holds cost-10 tiles in rows 0 and 1, so the route from (0,0) to (4,0) must drop
        // to row 2: 2 steps down, 4 across and 2 up make 8 steps, or 9 points counting the start.
        world.updateField(x, y, x == 2 && y < 2 ? 2 : 0);
      }
    }

    List<Point> path = new AStar(world, tileManager).findPath(0, 0, 4, 0);

    assertEquals(new Point(0, 0), path.get(0));
    assertEquals(new Point(4, 0), path.get(path.size() - 1));
    for (int i = 1; i < path.size(); i++) {
      Point from = path.get(i - 1);
      Point to = path.get(i);
      assertEquals(1, Math.abs(to.x - from.x) + Math.abs(to.y - from.y));
      assertEquals(0, world.getField(to.x, to.y));
    }
    assertEquals(9, path.size());
  }

  @Test
  void takesTheCheaperRouteToATileFoundAfterItWasQueued() {
    String[] rows = {"00120", "01000", "00020"};
    for (int y = 0; y < rows.length; y++) {
      for (int x = 0; x < rows[y].length(); x++) {
        // Each digit becomes a tile index.
        world.updateField(x, y, rows[y].charAt(x) - '0');
      }
    }

    // The cheapest route runs down column 0 to row 2, along to column 2, up to row 1 and across to
    // (4,1) before stepping up to (4,0): eight cost-1 steps. Passing the cost-5 tile at (2,0)
    // instead gives 10.
    List<Point> path = new AStar(world, tileManager).findPath(0, 0, 4, 0);

    int cost = 0;
    // The start point is skipped, so only the cells entered are counted.
    for (Point step : path.subList(1, path.size())) {
      cost += tileManager.getTile(world.getField(step.x, step.y)).getPathCost();
    }
    assertEquals(8, cost);
  }
}
